/*
 * Defines the MVP pair for password login. The presenter takes the username, a remember_me string
 * and the password, and the view gets the result as a CodeLogingBean through getData.
 */
package com.fenvolia.fenvolia.module.loging;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.CodeLogingBean;
import com.fenvolia.fenvolia.module.loging.view.VerificationActivity;

/**
 * Is MVP
 * 密码登陆
 */
public interface PswLogingContract {


    interface LogingView extends BaseView<VerificationActivity>{

        void getData(CodeLogingBean codeLogingBean);

    }


    interface LogingPresenter extends BasePresenter{

        /**
         * 密码登陆
         */
        void pswLoging(String username, String remember_me,String password);
    }

}
