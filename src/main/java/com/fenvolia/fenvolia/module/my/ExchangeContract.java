/*
 * Pairs a presenter method that takes a cdkey string with the view callback that receives the
 * resulting Kinds object.
 */
package com.fenvolia.fenvolia.module.my;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;

/**
 * 兑换
 */
public interface ExchangeContract {
    interface  ExchangeView extends BaseView{
        void getExchange(Kinds exchangesBean);
    }
    interface  ExchangPresenter extends BasePresenter{
        void exchange(String cdkey);
    }
}
