/*
 * Pairs a presenter whose start takes no arguments with a view that receives one
 * StoryClassificationBean.
 */
package com.fenvolia.fenvolia.module.story;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.StoryClassificationBean;

/**
 * 故事分类
 */

public interface StoryClassificationContract {

    interface StoryClassificationPresenter extends BasePresenter{
        void start();
    }

    interface StoryClassificationView extends BaseView{
        void initData(StoryClassificationBean bean);
    }
}
