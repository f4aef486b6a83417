/*
 * Declares the contribution screen contract. The presenter's start and read are paired with the
 * view's getData, which takes a WordBean, and read, which takes a Kinds. like has no view
 * callback, so a like result is never delivered back to the screen.
 */
package com.fenvolia.fenvolia.module.musicplayer;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.WordBean;
import com.fenvolia.fenvolia.module.loging.view.VerificationActivity;

public interface WordContract {

    interface WordPresenter extends BasePresenter {
        void start(int pid);
        /**
         * 阅读投稿文字版
         *
         * @param pid
         */
        void read(int pid);
        /**
         * 文稿点赞
         *
         * @param ac
         * @param pids
         */
        void like(String ac, String pids);
    }

    interface WordView extends BaseView<VerificationActivity> {
        void getData(WordBean wordBean);

        /**
         * 阅读投稿文字版
         *
         * @param kinds
         */
        void read(Kinds kinds);
    }
}
