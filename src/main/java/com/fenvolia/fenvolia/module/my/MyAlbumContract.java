/*
 * Declares the my-albums contract: start takes no arguments, remove takes aids as one string, and
 * the view receives an AlbumListBean and a Kinds result.
 */
package com.fenvolia.fenvolia.module.my;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.AlbumListBean;
import com.fenvolia.fenvolia.model.Kinds;

/**
 * 我的专辑
 */
public interface MyAlbumContract {
    interface  MyAlbumView extends BaseView{
        void getData(AlbumListBean bean);

        void getkinds(Kinds bean);
    }
    interface  MyAlbumPresenter extends BasePresenter{
        void start();

        void remove(String aids);
    }
}
