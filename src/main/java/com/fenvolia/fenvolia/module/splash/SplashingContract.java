/*
 * Declares the splash screen's contract between view and presenter: the presenter starts the
 * carousel and token-refresh requests, and hands each parsed result back through the matching view
 * callback.
 */
package com.fenvolia.fenvolia.module.splash;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.CodeLogingBean;
import com.fenvolia.fenvolia.model.StartBean;

public interface SplashingContract {
    /**
     * Callbacks the presenter invokes only after a non-empty response.
     */
    interface SplashingView extends BaseView{
        /**
         * 初始化数据
         * @param startBean
         */
        void initData(StartBean startBean);

        /**
         * 刷新token
         * @param codeLogingBean
         */
        void getrefreshToken(CodeLogingBean codeLogingBean);
    }

    interface SplashingPrsenter extends BasePresenter {
        /**
         * 开始请求数据
         * @param offset
         * @param count
         * @param pt
         */
        void start(int offset, int count, int pt);

        /**
         * 刷新token
         */
        void refreshToken();
    }
}
