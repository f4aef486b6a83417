/*
 * Defines the MVP pair for resetting a forgotten password. The presenter takes a username, the new
 * password and its confirmation, and the view gets the answer as a CodeLogingBean through getData.
 */
package com.fenvolia.fenvolia.module.loging;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.CodeLogingBean;
import com.fenvolia.fenvolia.module.loging.view.VerificationActivity;

/**
 * Is MVP
 * 忘记密码
 */
public interface FrogetLogingContract {


    interface LogingView extends BaseView<VerificationActivity>{

        void getData(CodeLogingBean codeLogingBean);

    }


    interface LogingPresenter extends BasePresenter{

        /**
         * 忘记密码
         */
        void pswForget(String username,String psw,String pwd_confirm);
    }

}
