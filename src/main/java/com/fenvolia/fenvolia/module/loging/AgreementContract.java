/*
 * Pairs a view and presenter for the agreement text: the presenter's getProtocol requests it, and
 * the view's getData receives the AgreementBean. The view is typed with VerificationActivity.
 */
package com.fenvolia.fenvolia.module.loging;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.AgreementBean;
import com.fenvolia.fenvolia.module.loging.view.VerificationActivity;

public interface AgreementContract {

    interface AgreementView extends BaseView<VerificationActivity> {

        void getData(AgreementBean agreementBean);
    }

    interface AgreementPresenter extends BasePresenter{

        /**
         * 获取协议
         */
        void getProtocol();

    }
}
