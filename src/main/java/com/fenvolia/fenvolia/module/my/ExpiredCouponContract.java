/*
 * Pairs a no-argument presenter start call with the view callback that receives the loaded data as
 * a Kinds object.
 */
package com.fenvolia.fenvolia.module.my;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;

/**
 * 优惠券 已过期
 */
public interface ExpiredCouponContract {
    interface  ExpiredCouponView extends BaseView{
        void getdata(Kinds kinds);
    }
    interface  ExpiredCouponPresenter extends BasePresenter{
        void start();
    }
}
