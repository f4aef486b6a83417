/*
 * Sends a phone-binding request with an action, phone number and zone, and hands a non-empty Kinds
 * reply to BindPhoneActivity.getdata. The call is asynchronous, so start returns before the reply
 * arrives.
 */
package com.fenvolia.fenvolia.module.my.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.my.BindPhoneContract;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.module.my.view.myset.BindPhoneActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindPhonePresenter implements BindPhoneContract.BindPhonePresenter {
    private String TAG = "bindPhoneActivity";
    private BindPhoneActivity bindPhoneActivity;

    public BindPhonePresenter(BindPhoneActivity bindPhoneActivity) {
        this.bindPhoneActivity = bindPhoneActivity;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void start(String action, String phone, String zone) {
        // The arguments go through unchanged, in the same order the method receives them.
        RetrofitClient.getLogingRetrofit().create(MyServices.IsbindServices.class).queryDistributeRequest(action, phone, zone).enqueue(new Callback<Kinds>() {
            @Override
            public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                // A null body, as Retrofit gives for non-success HTTP codes, also leaves the
                // activity uncalled.
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    LogUtil.i(TAG, "------->" + response.body().toString());
                    bindPhoneActivity.getdata(response.body());
                }
            }

            // Network or conversion failures end here without logging, and the activity receives
            // no callback.
            @Override
            public void onFailure(Call<Kinds> call, Throwable t) {

            }
        });
    }
}
