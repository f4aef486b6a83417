/*
 * Declares the bind-phone contract: the presenter's start takes action, phone and zone strings,
 * and the view's getdata receives a Kinds result.
 */
package com.fenvolia.fenvolia.module.my;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;

/**
 *  绑定手机号
 */
public interface BindPhoneContract {
    interface  BindPhoneView extends BaseView{
        void getdata(Kinds bean);
    }
    interface  BindPhonePresenter extends BasePresenter{
        void start(String action, String phone, String zone);
    }
}
