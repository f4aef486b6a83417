/*
 * Pairs a view and presenter for version checks: the presenter's getVersion takes a platform type,
 * and the view's getVersion receives the resulting VersionBean.
 */
package com.fenvolia.fenvolia.module.home;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.VersionBean;

public interface MainContract {
    interface MainView extends BaseView {
        /**
         * 版本更新
         * @param versionBean
         */
        void getVersion(VersionBean versionBean);
    }
    interface MainPresenter extends BasePresenter {
        /**
         * 版本更新
         */
        void getVersion(int platformType);
    }

}
