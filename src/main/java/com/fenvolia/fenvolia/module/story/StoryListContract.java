/*
 * Pairs a paging presenter with a view. The view receives the same NavigationDetailsBean the
 * details screen uses, and the start argument is sent as the page number.
 */
package com.fenvolia.fenvolia.module.story;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.NavigationDetailsBean;

/**
 * 无条件分页数据协议类
 */

public interface StoryListContract {

    interface StoryListPresenter extends BasePresenter{
        void start(String pageSize);//获取内容列表
    }

    interface StoryListView extends BaseView{
        void initData(NavigationDetailsBean bean);//内容列表
    }
}
