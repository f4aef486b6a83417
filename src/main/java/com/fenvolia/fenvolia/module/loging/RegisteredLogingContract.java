/*
 * Defines the MVP pair for registration. The presenter takes a username and password, and the view
 * gets the result as a CodeLogingBean through getData, like the other login contracts.
 */
package com.fenvolia.fenvolia.module.loging;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.CodeLogingBean;
import com.fenvolia.fenvolia.module.loging.view.VerificationActivity;

/**
 * Is MVP
 * 注册
 */
public interface RegisteredLogingContract {

    interface LogingView extends BaseView<VerificationActivity>{
        void getData(CodeLogingBean codeLogingBean);
    }

    interface LogingPresenter extends BasePresenter{

        /**
         * 注册
         */
        void register(String username,String password);

    }
}
