/*
 * Pairs a view that receives a GiftDetailsBean via getdata and a Kinds via shareData with a
 * presenter whose start takes an order_id and giveshare a JSON string.
 */
package com.fenvolia.fenvolia.module.my;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.GiftDetailsBean;
import com.fenvolia.fenvolia.model.Kinds;

/**
 * 礼物详情
 */
public interface GiftDetailsContract {
    interface  GiftDetailsView extends BaseView{
        void getdata(GiftDetailsBean dataBean);

        void shareData(Kinds bean);
    }
    interface  GiftDetailsPresenter extends BasePresenter{
        void start(String order_id);

        void giveshare(String json);
    }
}
