/*
 * Declares the MyZb contract: start takes a JSON string and gettransaction takes nothing, while
 * the view receives a UserMessageModel and a TransactionBean.
 */
package com.fenvolia.fenvolia.module.my;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.TransactionBean;
import com.fenvolia.fenvolia.model.UserMessageModel;
import com.fenvolia.fenvolia.module.loging.view.VerificationActivity;

/**
 * 我的皮皮麓币
 */
public interface MyZbContract {
    /**
     * Like MyLoveView, this view's BaseView is typed with VerificationActivity.
     */
    interface  MyZbView extends BaseView<VerificationActivity>{
        void getdata(UserMessageModel dataBean);

        void gettransaction(TransactionBean bean);
    }
    interface  MyZbPresenter extends BasePresenter{
        void start(String json);

        void gettransaction();
    }
}
