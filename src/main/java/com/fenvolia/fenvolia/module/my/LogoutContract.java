/*
 * Declares the logout contract: the presenter has seven requests and the view six callbacks, five
 * of which receive a Kinds and one a VersionBean.
 */
package com.fenvolia.fenvolia.module.my;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.VersionBean;

/**
 *  注销
 */
public interface LogoutContract {
    interface  LogoutView extends BaseView{
        void getdata(Kinds bean);

        void pswForget(Kinds bean);

        void IsSetpsw(Kinds bean);

        void getVersion(VersionBean version);

        void getWxdata(Kinds kinds);

        void Unbundled(Kinds kinds);
    }
    interface  LogoutPresenter extends BasePresenter{
         void start();

        void pswForget(String phone, String password, String resetpassword);

        void issetpsw();

        void getVersion(int platform);

        /**
         * Both getUserMessage and bindweixin take a single JSON string rather than typed fields.
         */
        void getUserMessage(String json);

        void bindweixin(String json);

        void Unbundled(String bind_openid);
    }
}
