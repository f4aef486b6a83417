/*
 * Declares the replace-phone contract: the three presenter requests bindphone, codeXiaoYan and
 * RelpaceCode each take four strings, and the view has three Kinds callbacks.
 */
package com.fenvolia.fenvolia.module.my;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.loging.view.VerificationActivity;

/**
 * 更换手机
 */
public interface ReplacePhoneContract {
    interface  ReplacePhoneView extends BaseView<VerificationActivity>{
        void bindphone(Kinds mKinds);

        void code(Kinds kinds);

        void relpace(Kinds kinds);
    }
    interface  ReplacePhonePresenter extends BasePresenter{
        void bindphone( String appkey, String phone, String code, String zone);

        /**
         * Unlike the other two requests, this one takes country_code first and the key last.
         */
        void codeXiaoYan(String country_code, String phone, String code, String mob_key);

        void RelpaceCode(String appkey, String phone, String code, String zone);
    }
}
