/*
 * Declares the downloaded-album contract: start takes an int tp, remove takes aid and pids, and
 * the view receives a MyDownLoadBean and a Kinds result.
 */
package com.fenvolia.fenvolia.module.my;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.MyDownLoadBean;

/**
 * 我的下载专辑
 */
public interface MyDownloadAlbumContract {
    interface  MyDownloadAlbumView extends BaseView{
        void getData(MyDownLoadBean dowmLoad);

        void getKinds(Kinds kinds);
    }
    interface  MyDownloadAlbumPresenter extends BasePresenter{
        void start(int tp);

        void remove(String aid, String pids);
    }
}
