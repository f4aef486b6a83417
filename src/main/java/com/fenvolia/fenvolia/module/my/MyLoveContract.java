/*
 * Declares the favourites contract: start takes a count, remove takes ac and pids, and the view
 * receives LoveModel and Kinds.
 */
package com.fenvolia.fenvolia.module.my;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.LoveModel;
import com.fenvolia.fenvolia.module.loging.view.VerificationActivity;

/**
 * 我的收藏
 */
public interface MyLoveContract {
    /**
     * Typed with VerificationActivity, unlike the raw BaseView used by most contracts in this
     * package.
     */
    interface  MyLoveView extends BaseView<VerificationActivity>{
        void getdata(LoveModel loveModel);

        void kinds(Kinds kinds);
    }
    interface  MyLovePresenter extends BasePresenter{
        void start(int count);

        void remove(String ac, String pids);
    }
}
