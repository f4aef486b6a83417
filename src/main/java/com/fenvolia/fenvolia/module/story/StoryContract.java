/*
 * Declares the three fetches the story screen needs and the three view callbacks, one for each
 * result type.
 */
package com.fenvolia.fenvolia.module.story;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.StoryBean;
import com.fenvolia.fenvolia.model.StoryFloorBean;
import com.fenvolia.fenvolia.model.StoryNavigationBean;
import com.fenvolia.fenvolia.module.story.view.StoryFragment;

/**
 *故事
 */

public interface StoryContract {

    interface StoryPresenter extends BasePresenter{
        void getData();//热卖界面

        void getNavigation();//故事导航

        void getFloor();//故事楼层
    }

    /**
     * BaseView is parameterised with StoryFragment; StoryPresenter also casts the attached view to
     * StoryFragment.
     */
    interface StoryView extends BaseView<StoryFragment>{
        //热卖界面
        void getData(StoryBean bean);

        //导航接口
        void getNavigation(StoryNavigationBean bean);

        //楼层接口
        void getFloor(StoryFloorBean bean);
    }
}
