/*
 * Pairs a presenter that requests a category's content list by integer id and an album's details
 * by id string with a view that receives each parsed result.
 */
package com.fenvolia.fenvolia.module.story;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.NavigationDetailsBean;
import com.fenvolia.fenvolia.model.NavigationInquireBean;

/**
 *故事----详情协议类
 */

public interface NavigationDetailsContract {

    interface NavigationDetailsPresenter extends BasePresenter{
        void start(int cid);//获取内容列表
        void Inquire(String ids);//专辑详情数据
    }

    interface NavigationDetailsView extends BaseView {
        void initData(NavigationDetailsBean bean);//内容列表
        void InquireData(NavigationInquireBean bean);//专辑详情
    }
}
