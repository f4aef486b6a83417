/*
 * Pairs a no-argument presenter request with the view callback that receives the result as a
 * StoryClassificationBean, both built on the shared base view and presenter types.
 */
package com.fenvolia.fenvolia.module.my;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.StoryClassificationBean;

/**
 * 添加故事
 */
public interface AddStoryActivityContract {
    interface  AddStoryActivityView extends BaseView{
        void getclassification(StoryClassificationBean bean);
    }
    interface  AddStoryActivityPresenter extends BasePresenter{
        void getclassification();
    }
}
