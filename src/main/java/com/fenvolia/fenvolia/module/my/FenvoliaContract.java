/*
 * Pairs a no-argument presenter request for the protocol with the view callback that receives it
 * as an AgreementBean.
 */
package com.fenvolia.fenvolia.module.my;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.AgreementBean;

/**
 * 皮皮麓服务协议
 */
public interface FenvoliaContract {
    interface  FenvoliaView extends BaseView{
        void getData(AgreementBean protocol);
    }
    interface  FenvoliaPresenter extends BasePresenter{
        void getProtocol();
    }
}
