/*
 * Runs the splash screen's network requests and routes their results to the activity. Each method
 * builds a Retrofit service from its matching shared client, enqueues the call asynchronously, and
 * calls back into the stored activity on a non-empty body. Failures and empty bodies are only
 * logged, so in those cases the activity receives nothing.
 */
package com.fenvolia.fenvolia.module.splash.presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.CodeLogingBean;
import com.fenvolia.fenvolia.model.StartBean;
import com.fenvolia.fenvolia.module.splash.SplashingContract;
import com.fenvolia.fenvolia.module.splash.model.SplashingService;
import com.fenvolia.fenvolia.module.splash.view.SplashingActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashingPrsenterIml implements SplashingContract.SplashingPrsenter{
    /**
     * Receives every callback, and stays set for the presenter's lifetime because attachView and
     * onDestory leave it unchanged.
     */
    private SplashingActivity splashingActivity;
    private String TAG = "SplashingPrsenterIml";

    public SplashingPrsenterIml(SplashingActivity splashingActivity) {
        this.splashingActivity = splashingActivity;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView baseView) {

    }

    /**
     * 请求欢迎页轮播图数据
     * @param offset
     * @param count
     * @param pt
     */
    @Override
    public void start(final int offset, int count, int pt) {
        // Uses the URL client, and passes offset, count and pt straight into the query parameters
        // of the same names.
        RetrofitClient.getUrlRetrofit().create(SplashingService.SplPagerServices.class).queryDistributeRequest(
                offset,count,pt
        ).enqueue(new Callback<StartBean>() {
            @Override
            public void onResponse(Call<StartBean> call, Response<StartBean> response) {
                LogUtil.e(TAG, String.valueOf(response.body()));
                // Retrofit leaves body() null for unsuccessful responses; such bodies, and any
                // body EmptyUtils reports as empty, skip initData.
                if (!EmptyUtils.isNullOrEmpty(response.body())){
                    splashingActivity.initData(response.body());
                }
            }

            @Override
            public void onFailure(Call<StartBean> call, Throwable t) {
                LogUtil.e(TAG, "错误信息------------" + t.getMessage());
            }
        });
    }

    @Override
    public void refreshToken() {
        LogUtil.i(TAG,"-------refresh_token");
        // Uses the separate refresh client and sends the stored refresh_token preference; if none
        // is stored, the empty default is sent as it is.
        RetrofitClient.getRefreshRetrofit().create(SplashingService.RefreshTokenServices.class).queryDistributeRequest(
                "refresh_token",
                (String) SharedPreferencesUtils.getParam(splashingActivity,"refresh_token","")
        ).enqueue(new Callback<CodeLogingBean>() {
            @Override
            public void onResponse(Call<CodeLogingBean> call, Response<CodeLogingBean> response) {
                if (!EmptyUtils.isNullOrEmpty(response.body())){
                    LogUtil.i(TAG,"更新token--------->"+response.body().toString());
                    // The activity receives the new token bean; this presenter does not store it
                    // itself.
                    splashingActivity.getrefreshToken(response.body());
                }

            }

            @Override
            public void onFailure(Call<CodeLogingBean> call, Throwable t) {
                LogUtil.i(TAG,"错误信息--------->"+t.getMessage());
            }
        });
    }
}
