/*
 * Pairs a presenter that sends a share request as a JSON string with a view that receives the
 * resulting Kinds.
 */
package com.fenvolia.fenvolia.module.order;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;

/**
 *     desc   : 分享送宝贝
 */

public interface GiveShareContract {


    interface GiveShareView extends BaseView {

        public void  getData (Kinds kinds);

    }

    interface GiveSharePresenter extends BasePresenter {

        void  giveShare(String json);
    }
}
