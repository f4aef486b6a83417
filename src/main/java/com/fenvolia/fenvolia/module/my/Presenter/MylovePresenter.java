/*
 * Loads the list shown by LoveActivity and sends removal requests, both through the login Retrofit
 * client. start passes count as the single request argument and delivers a LoveModel to getdata.
 * remove calls MusicService.Collectionstory and delivers the resulting Kinds to the activity's
 * kinds method. Both calls run asynchronously and independently, so a list requested after a
 * removal can still arrive before the removal's reply.
 */
package com.fenvolia.fenvolia.module.my.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.LoveModel;
import com.fenvolia.fenvolia.module.musicplayer.model.MusicService;
import com.fenvolia.fenvolia.module.my.MyLoveContract;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.module.my.view.mylove.LoveActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MylovePresenter implements MyLoveContract.MyLovePresenter {


    private String TAG = "MylovePresenter";
    private LoveActivity loveActivity;

    public MylovePresenter(LoveActivity loveActivity) {
        this.loveActivity = loveActivity;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void start(int count) {
        // count goes straight to the service without any range check, so a zero or negative value
        // is sent as is.
        RetrofitClient.getLogingRetrofit().create(MyServices.MyLove.class)
                .queryDistributeRequest(count)
                .enqueue(new Callback<LoveModel>() {
                    @Override
                    public void onResponse(Call<LoveModel> call, Response<LoveModel> response) {
                        // A null body, which Retrofit returns for non-2xx responses, means the
                        // activity gets no callback at all for this load.
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            LogUtil.i(TAG, "获取我喜欢的数据---------->" + response.body().toString());
                            loveActivity.getdata(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<LoveModel> call, Throwable t) {
                        LogUtil.i(TAG, "错误信息------------>" + t.getMessage());
                    }
                });
    }

    @Override
    public void remove(String ac, String pids) {
        RetrofitClient.getLogingRetrofit().create(MusicService.Collectionstory.class)
                .queryDistributeRequest(pids, ac).enqueue(new Callback<Kinds>() {
            @Override
            public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    LogUtil.i(TAG, "移除数据-------------->" + response.body().toString());
                    loveActivity.kinds(response.body());
                }
            }

            @Override
            public void onFailure(Call<Kinds> call, Throwable t) {
                LogUtil.i(TAG, "错误信息-------------->" + t.getMessage());
            }
        });

    }
}
