/*
 * Declares the album screen contract. The presenter takes an album name to create an album, or an
 * album id and a new name to rename one. The view receives each server reply as a Kinds: getData
 * for creation and getkinds for renaming.
 */
package com.fenvolia.fenvolia.module.musicplayer;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.loging.view.VerificationActivity;

public interface NewAlbumContract {
    interface NewAlbumPresenter extends BasePresenter {
        /**
         * 新建专辑
         * @param abn
         */
        void start(String abn);

        /**
         * 修改专辑名称
         * @param ablum_id
         * @param abn
         */
        void modifyAlbumName(int ablum_id,String abn);
    }

    interface NewAlbumView extends BaseView<VerificationActivity> {
        /**
         * 创建专辑返回值
         * @param kinds
         */
        void getData(Kinds kinds);

        /**
         * 修改专辑名称返回值
         * @param kinds
         */
        void getkinds(Kinds kinds);
    }
}
