/*
 * Looks up story details for RecentlyActivity by a single string key through the album service of
 * the distribute Retrofit client. Rencnet enqueues the request and returns at once, and a
 * StoryDetails body is handed to getdata later. Empty bodies and failures are only logged. Each
 * call is independent, so calling Rencnet for several keys yields several getdata callbacks in the
 * order the server answers, not the order of the calls.
 */
package com.fenvolia.fenvolia.module.my.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.StoryDetails;
import com.fenvolia.fenvolia.module.buy.model.BuyService;
import com.fenvolia.fenvolia.module.my.RecentlyContract;
import com.fenvolia.fenvolia.module.my.view.RecentlyActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RencentlyPresenter implements RecentlyContract.RecentlyPresenter {


    private String TAG = "RencentlyPresenter";

    private RecentlyActivity recentlyActivity;

    public RencentlyPresenter(RecentlyActivity recentlyActivity) {
        this.recentlyActivity = recentlyActivity;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void Rencnet(String i) {
        RetrofitClient.getDistributeRetrofit().create(BuyService.GetAlbumService.class)
                .queryDistributeRequest(i).enqueue(new Callback<StoryDetails>() {
            @Override
            public void onResponse(Call<StoryDetails> call, Response<StoryDetails> response) {
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    LogUtil.i(TAG, "通过pid找故事---------->" + response.body().toString());
                    recentlyActivity.getdata(response.body());
                }
            }

            @Override
            public void onFailure(Call<StoryDetails> call, Throwable t) {
                LogUtil.i(TAG, "详情错误信息---------->" + t.getMessage());
            }
        });

    }
}
