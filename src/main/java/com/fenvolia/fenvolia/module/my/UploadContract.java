/*
 * Declares a presenter that takes an image File to upload, paired with a view that declares no
 * callbacks of its own.
 */
package com.fenvolia.fenvolia.module.my;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.module.loging.view.VerificationActivity;

import java.io.File;

/**
 * 修改头像
 */
public interface UploadContract {
    /**
     * Only what BaseView, typed with VerificationActivity, declares is available to this view.
     */
    interface  UploadView extends BaseView<VerificationActivity>{

    }
    interface  UploadPresenter extends BasePresenter{
        void uploadImage(File file);
    }
}
