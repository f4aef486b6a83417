/*
 * Contract for a presenter: attachView links it to a view of type V, and onDestory removes that
 * link.
 */
package com.fenvolia.fenvolia.base;

public interface BasePresenter<V extends BaseView> {
    /**
     * 将View层和Presenter绑定
     */
    void attachView(V view);
    /**
     * 取消View层与Presenter的绑定
     */
    void onDestory();
}
