/*
 * Loads system messages for the system tab of the news screen and hands them to the SystemFragment
 * given at construction. start builds a MyServices.SystemNewServices from RetrofitClient's
 * getLogingRetrofit instance and queues an asynchronous request carrying the limit. The callback
 * passes any non-empty body to the fragment's getdata. attachView and onDestory do nothing, so the
 * fragment set in the constructor is the only view this presenter ever reports to.
 */
package com.fenvolia.fenvolia.module.news.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.NewsModel;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.module.news.NewsConstract;
import com.fenvolia.fenvolia.module.news.view.SystemFragment;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 系统消息
 */

public class SystemPresenter implements NewsConstract.NewsPresenter {

    private SystemFragment systemFragment;
    private String TAG = "SystemPresenter";

    public SystemPresenter(SystemFragment systemFragment) {
        this.systemFragment = systemFragment;

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void start(int limit) {
        RetrofitClient.getLogingRetrofit()
                .create(MyServices.SystemNewServices.class)
                .queryDistrbuteRequest(limit)
                .enqueue(new Callback<NewsModel>() {
                    @Override
                    public void onResponse(Call<NewsModel> call, Response<NewsModel> response) {
                        // A null or empty body, as judged by EmptyUtils, is dropped without
                        // notifying the fragment, so the view keeps whatever it showed before.
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            LogUtil.i(TAG, "系统消息------------->" + response.body().toString());
                            systemFragment.getdata(response.body());
                        }
                    }

                    // Network and conversion failures are only logged, and the fragment gets no
                    // callback.
                    @Override
                    public void onFailure(Call<NewsModel> call, Throwable t) {
                        LogUtil.i(TAG, "错误信息------------->" + t.getMessage());
                    }
                });
    }

}
