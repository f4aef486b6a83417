/*
 * Pairs a presenter that requests related items by pids, page and count with a view that receives
 * the StoryFloorMoreBean through getData.
 */
package com.fenvolia.fenvolia.module.buy;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.StoryFloorMoreBean;

public interface RelatedContract {

    interface RelatedView extends BaseView{
        void getData(StoryFloorMoreBean body);
    }

    interface RelatedPresenter extends BasePresenter{
        void start(int pids, int page, int count);
    }
}
