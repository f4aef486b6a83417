/*
 * Drives GiftDetailsActivity with two independent asynchronous requests. start loads the details
 * of a gift order by its id and passes the GiftDetailsBean to getdata. giveshare posts a
 * ready-made JSON string to the order module's give-share service and passes the Kinds reply to
 * shareData. The two share only the activity reference and TAG, neither reads state the other
 * sets, and each forwards a reply only when its body is non-empty.
 */
package com.fenvolia.fenvolia.module.my.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.GiftDetailsBean;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.my.GiftDetailsContract;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.module.my.view.GiftDetailsActivity;
import com.fenvolia.fenvolia.module.order.model.OrderService;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftDetailsPresenter implements GiftDetailsContract.GiftDetailsPresenter {
    private String TAG = "GiftDetailsPresenter";
    private GiftDetailsActivity giftDetailsActivity;

    public GiftDetailsPresenter(GiftDetailsActivity giftDetailsActivity) {
        this.giftDetailsActivity = giftDetailsActivity;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void start(String order_id) {
        // order_id goes to the service as given. A non-success reply leaves body() null, and the
        // activity gets nothing.
        RetrofitClient.getLogingRetrofit().create(MyServices.GiftDetailsServices.class).queryDistrbuteRequest(order_id).enqueue(new Callback<GiftDetailsBean>() {
            @Override
            public void onResponse(Call<GiftDetailsBean> call, Response<GiftDetailsBean> response) {
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    LogUtil.i(TAG, "礼物详情-------->" + response.body().toString());
                    giftDetailsActivity.getdata(response.body());
                }
            }

            @Override
            public void onFailure(Call<GiftDetailsBean> call, Throwable t) {
                LogUtil.i(TAG, "错误信息-------->" + t.getMessage());
            }
        });
    }

    @Override
    public void giveshare(String json) {
        // The caller supplies the complete JSON text, which is logged and wrapped as it is with no
        // Gson step, so its field names must already match what the service reads.
        LogUtil.i(TAG, "---------------------" + json);
        //上传的数据类型json类型
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // This request uses OrderService rather than MyServices, so the give-share endpoint is
        // defined in the order module's service interface.
        RetrofitClient.getLogingRetrofit().create(OrderService.GiveShareService.class).queryDistributeRequest(body).enqueue(new Callback<Kinds>() {
            @Override
            public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    LogUtil.i(TAG, "分享赠送数据------------------->" + response.body().toString());
                    giftDetailsActivity.shareData(response.body());
                }
            }

            @Override
            public void onFailure(Call<Kinds> call, Throwable t) {
                LogUtil.i(TAG, "错误信息----------->" + t.getMessage());
            }
        });
    }
}
