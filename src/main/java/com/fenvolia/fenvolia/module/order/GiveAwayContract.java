/*
 * Declares the view and presenter sides of a purchase-and-pay flow. The presenter places orders,
 * pays with coins and queries payment status. The view, typed on VerificationActivity, receives an
 * OrderBean, InquirePayBean or CoinPayBean result for each of these.
 */
package com.fenvolia.fenvolia.module.order;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.CoinPayBean;
import com.fenvolia.fenvolia.model.InquirePayBean;
import com.fenvolia.fenvolia.model.OrderBean;
import com.fenvolia.fenvolia.module.loging.view.VerificationActivity;

/**
 *     desc   : 送宝贝
 */

public interface GiveAwayContract {
   interface GiveAwayView extends BaseView<VerificationActivity> {

       public void  getData (OrderBean orderBean);

       public void  Inquire(InquirePayBean orderBean);

       public void  coinPay(CoinPayBean coinPayBean);

   }

   interface GiveAwayPresenter extends BasePresenter {

        void  Buy(String pids,int purchase_quantity,float coin_amount,String pay_platform);

        void  coinpay(String pids,String order_channel,int purchase_quantity, float amount);

        void  Inquire(String orderId);
    }
}
