/*
 * Posts a caller-supplied JSON string to the give-present endpoint and passes the parsed Kinds
 * reply to the GiveShareActivity given at construction. Failures and empty replies are only logged
 * or ignored, so the activity is called back only when a usable body arrives.
 */
package com.fenvolia.fenvolia.module.order.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.order.GiveShareContract;
import com.fenvolia.fenvolia.module.order.model.OrderService;
import com.fenvolia.fenvolia.module.order.view.GiveShareActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiveSharePresenter implements GiveShareContract.GiveSharePresenter{
    private String TAG = "GiveSharePresenter";
    private GiveShareActivity giveShareActivity;

    public GiveSharePresenter(GiveShareActivity giveShareActivity) {
        this.giveShareActivity = giveShareActivity;
    }

    @Override
    public void onDestory() {
    }

    @Override
    public void attachView(BaseView mvpview) {
    }

    @Override
    public void giveShare(String json) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The string is wrapped as-is with a UTF-8 JSON media type and is neither parsed nor
        // checked here, so malformed JSON reaches the server unchanged.
        RequestBody body = RequestBody.create(JSON, json);
        RetrofitClient.getLogingRetrofit().create(OrderService.GiveShareService.class)
                .queryDistributeRequest(body)
                .enqueue(new Callback<Kinds>() {
                    @Override
                    public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                        // A null body, which Retrofit returns for error replies, or a body that
                        // EmptyUtils reports as empty, is dropped without notifying the activity.
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            LogUtil.i(TAG,"分享赠送数据------------------->"+response.body().toString());
                            giveShareActivity.getData(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<Kinds> call, Throwable t) {
                        LogUtil.i(TAG,"错误信息----------->"+t.getMessage());
                    }
                });
    }
}
