/*
 * Pairs a no-argument presenter start call with the view callback that receives the loaded data as
 * a BuyBean.
 */
package com.fenvolia.fenvolia.module.my;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.BuyBean;

/**
 * 我的购买
 */
public interface MyBuyContract {
    interface  MyBuyView extends BaseView{
        void getData(BuyBean buyBean);
    }
    interface  MyBuyPresenter extends BasePresenter{
        void start();
    }
}
