/*
 * Defines the MVP pair for SMS-code login: the presenter takes cc, phone, captcha and key both for
 * logging in and for requesting a code, and the view receives a CodeLogingBean through getData and
 * a Kinds through code.
 */
package com.fenvolia.fenvolia.module.loging;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.CodeLogingBean;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.loging.view.VerificationActivity;

/**
 * Is MVP
 * 验证码 登陆
 */
public interface CodeLogingContract {


    interface LogingView extends BaseView<VerificationActivity>{

        void getData(CodeLogingBean codeLogingBean);

        /**
         * This is the second callback, separate from getData, and it carries a Kinds rather than a
         * CodeLogingBean.
         */
        void code(Kinds kinds);

    }


    interface LogingPresenter extends BasePresenter{

        /**
         * 验证码 登陆
         */
        void codeloging(String cc,String phone,String captcha,String key);


        /**
         * 短信验证码
         */
        void codeXiaoYan(String cc,String phone,String captcha,String key);


    }


}
