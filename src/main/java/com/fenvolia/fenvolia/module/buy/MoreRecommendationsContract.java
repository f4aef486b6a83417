/*
 * Pairs a presenter whose start(pids, page, count) requests one page of recommendations with a
 * view that takes the decoded StoryFloorMoreBean through getData.
 */
package com.fenvolia.fenvolia.module.buy;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.StoryFloorMoreBean;

public interface MoreRecommendationsContract {

    interface MoreRecommendationsView extends BaseView{
        void getData(StoryFloorMoreBean body);
    }

    interface MoreRecommendationsPresenter extends BasePresenter{
        void start(int pids, int page, int count);
    }
}
