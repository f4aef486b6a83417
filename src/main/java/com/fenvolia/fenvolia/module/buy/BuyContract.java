/*
 * Declares the purchase screen's contract with its presenter. The presenter's methods start order,
 * payment, detail, favourite, coupon and price-check requests, and the view's methods each receive
 * the parsed reply bean of one of those requests. BaseView is parameterised here with
 * VerificationActivity.
 */
package com.fenvolia.fenvolia.module.buy;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.CheckProductPricesBean;
import com.fenvolia.fenvolia.model.CoinPayBean;
import com.fenvolia.fenvolia.model.CouponBean;
import com.fenvolia.fenvolia.model.InquirePayBean;
import com.fenvolia.fenvolia.model.OrderBean;
import com.fenvolia.fenvolia.model.StoryDetails;
import com.fenvolia.fenvolia.module.loging.view.VerificationActivity;

public interface BuyContract {
    /**
     * These are callbacks the presenter invokes with a reply body, one bean type per request. None
     * of them signals that a request failed.
     */
    interface BuyView extends BaseView<VerificationActivity> {
        void getData(OrderBean body);

        void Inquire(InquirePayBean body);

        void coinPay(CoinPayBean body);

        void getstoryDetails(StoryDetails body);

        void getCoupon(CouponBean body);

        void getCheckProductPrices(CheckProductPricesBean body);

    }


    /**
     * This is the request side of the contract. Every method returns void, and results come back
     * later through BuyView. Addlove has no matching BuyView callback.
     */
    interface BuyPresenter extends BasePresenter {
        /**
         * 下单，获取订单号
         */
        void Buy(String pids, int purchase_quantity, float coin_amount, String pay_platform, String coupon_code);

        /**
         * 订单查询
         */
        void Inquire(String pids);

        /**
         * 币支付
         */
        void coinpay(String pids, String order_channel, int purchase_quantity, float amount, String coupon_code);

        /**
         * 获取详情
         */
        void getStoryDetails(String pids);

        /**
         * 收藏、取消收藏
         */
        void Addlove(String pids, String ac);


        /**
         * 查询优惠券
         */

        void InquireCoupon(int calculate_type, int pid);

        /**
         * 校验产品价格
         */
        void CheckProductPrices(String pids, int purchase_quantity, String coupon_code);


    }

}
