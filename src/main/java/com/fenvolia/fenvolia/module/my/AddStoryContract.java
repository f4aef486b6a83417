/*
 * Declares the add-story contract: the view receives a NavigationDetailsBean listing through
 * getdata and a Kinds result through addStory.
 */
package com.fenvolia.fenvolia.module.my;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.NavigationDetailsBean;

/**
 * 添加故事
 */
public interface AddStoryContract {
    interface  AddStoryView extends BaseView{
        void getdata(NavigationDetailsBean bean);

        void addStory(Kinds kinds);
    }
    interface  AddStoryPresenter extends BasePresenter{
        /**
         * Paged request keyed by cid; the presenter's addStory takes ac, aid and pid as strings.
         */
        void start(int cid, int page);

        void addStory(String ac, String aid, String pid);
    }
}
