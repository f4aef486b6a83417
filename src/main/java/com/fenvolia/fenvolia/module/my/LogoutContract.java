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

        void pswForget(String code, String phone, String newComfiredPassword);

        void issetpsw();

        void getVersion(int versionCode);

        void getUserMessage(String userId);

        void bindweixin(String wxcode);

        void Unbundled(String type);
    }
}
