/*
 * Pairs a no-argument presenter start call with the view callback that receives the loaded data as
 * a MyGiveBean.
 */
package com.fenvolia.fenvolia.module.my;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.MyGiveBean;

/**
 * 我的赠送
 */
public interface MyGiveWayContract {
    interface  MyGiveWayView extends BaseView{
        void getdata(MyGiveBean bean);
    }
    interface  MyGiveWayPresenter extends BasePresenter{
        void start();
    }
}
