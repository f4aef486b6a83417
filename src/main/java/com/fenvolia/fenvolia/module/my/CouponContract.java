/*
 * Declares the coupon contract: the presenter's start takes an int state, and the view's getdata
 * receives a CouponBean result.
 */
package com.fenvolia.fenvolia.module.my;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.CouponBean;

/**
 * 优惠券
 */
public interface CouponContract {
    interface  CouponView extends BaseView{
        void getdata(CouponBean bean);
    }
    interface  CouponPresenter extends BasePresenter{
        void start(int state);
    }
}
