/*
 * Pairs a presenter call that takes a story id string with the view callback that receives the
 * matching StoryDetails.
 */
package com.fenvolia.fenvolia.module.my;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.StoryDetails;
import com.fenvolia.fenvolia.module.loging.view.VerificationActivity;

/**
 * 最近：获取故事详情
 */
public  interface RecentlyContract {
    /**
     * As in MyContract, BaseView's type argument is fixed to VerificationActivity rather than left
     * raw.
     */
    interface  RecentlyView extends BaseView<VerificationActivity>{
        void getdata(StoryDetails storyDetails);
    }

    interface  RecentlyPresenter extends BasePresenter{
      void Rencnet( String storyId);
    }
}
