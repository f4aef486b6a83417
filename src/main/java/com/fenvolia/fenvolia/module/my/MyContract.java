/*
 * Pairs a no-argument presenter start call with the view callback that receives the result as an
 * IsLogingbean.
 */
package com.fenvolia.fenvolia.module.my;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.IsLogingbean;
import com.fenvolia.fenvolia.module.loging.view.VerificationActivity;

/**
 * 我的
 */
public interface MyContract {
    /**
     * Unlike the raw BaseView used by most contracts here, this view fixes BaseView's type
     * argument to VerificationActivity.
     */
    interface  MyView extends BaseView<VerificationActivity>{
        void getData(IsLogingbean bean);

    }
    interface  MyPresenter extends BasePresenter{
        void start();
    }
}
