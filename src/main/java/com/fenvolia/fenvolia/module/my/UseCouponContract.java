/*
 * Declares the use-coupon contract: the presenter's start takes a coupon_code string, and the
 * view's getdata receives a MoreBean result.
 */
package com.fenvolia.fenvolia.module.my;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.MoreBean;

/**
 * 使用优惠券
 */
public interface UseCouponContract {
    interface  UseCouponView extends BaseView{
        void getdata(MoreBean dataBean);
    }
    interface  UseCouponPresenter extends BasePresenter{
        void start(String coupon_code);
    }
}
