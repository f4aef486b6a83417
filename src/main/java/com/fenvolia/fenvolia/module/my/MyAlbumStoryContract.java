/*
 * Declares the album-story contract: start pages through an album by aid, page and count,
 * removeStory takes ac, aid and pids, and the view receives AlbumStoryListBean and Kinds.
 */
package com.fenvolia.fenvolia.module.my;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.AlbumStoryListBean;
import com.fenvolia.fenvolia.model.Kinds;

/**
 * 我的专辑故事
 */
public interface MyAlbumStoryContract {
    interface  MyAlbumStoryView extends BaseView{
        void getData(AlbumStoryListBean bean);

        void getKinds(Kinds kinds);
    }
    interface  MyAlbumStoryPresenter extends BasePresenter{
        void start(String aid, int page, int count);

        void removeStory(String ac, String aid, String pids);
    }
}
