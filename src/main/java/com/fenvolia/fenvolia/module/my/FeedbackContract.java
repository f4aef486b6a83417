/*
 * Declares the feedback contract: start takes a list of files together with the feedback text, and
 * the view's getdata receives a Kinds result.
 */
package com.fenvolia.fenvolia.module.my;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;

import java.io.File;
import java.util.List;

/**
 * 意见反馈
 */
public interface FeedbackContract {
    interface  FeedbackView extends BaseView{
        void getdata(Kinds kinds);
    }
    interface  FeedbackPresenter extends BasePresenter{
        void start(List<File> files, String feedback);
    }
}
