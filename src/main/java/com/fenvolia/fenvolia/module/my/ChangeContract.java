/*
 * Declares the change-password contract: start takes the old value, the new one and its
 * confirmation, and the view's getdata receives a Kinds result.
 */
package com.fenvolia.fenvolia.module.my;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;

/**
 *  修改密码
 */
public interface ChangeContract {
    interface  ChangeView extends BaseView{
        void getdata(Kinds bean);
    }
    interface  ChangePresenter extends BasePresenter{
        void start(String old, String pwd, String pwd_confirm);
    }
}
