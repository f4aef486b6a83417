/*
 * Sends three asynchronous requests for an order, a payment inquiry and a coin payment, and hands
 * each parsed reply to the GiveAwayActivity passed to the constructor. Each method builds its
 * service from RetrofitClient.getLogingRetrofit() and enqueues the call, so it returns before any
 * reply arrives. Replies to separate calls can come back in any order. The activity is the only
 * state shared between the methods.
 */
package com.fenvolia.fenvolia.module.order.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.CoinPayBean;
import com.fenvolia.fenvolia.model.InquirePayBean;
import com.fenvolia.fenvolia.model.OrderBean;
import com.fenvolia.fenvolia.module.buy.model.BuyService;
import com.fenvolia.fenvolia.module.order.GiveAwayContract;
import com.fenvolia.fenvolia.module.order.view.GiveAwayActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiveAwayPresenter implements GiveAwayContract.GiveAwayPresenter{
    private String TAG = "GiveAwayPresenter";
    /**
     * Only consumer of results: getData, Inquire and coinPay are called on it from inside the
     * network callbacks below.
     */
    private GiveAwayActivity giveAwayActivity;

    public GiveAwayPresenter(GiveAwayActivity giveAwayActivity) {
        this.giveAwayActivity = giveAwayActivity;
    }

    @Override
    public void onDestory() {
    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void Buy(String pids, int purchase_quantity, float coin_amount, String pay_platform) {
        // Parameters go to the service as a map, so each key must match the name the server
        // expects; numbers are stored boxed as Integer and Float.
        Map<String, Object> map = new HashMap<>();
        map.put("pids", pids);
        map.put("purchase_quantity", purchase_quantity);
        map.put("coin_amount", coin_amount);
        map.put("pay_platform", pay_platform);
        // The channel is fixed to "1" here, while coinpay lets the caller choose it.
        map.put("order_channel", "1");
        RetrofitClient.getLogingRetrofit().create(BuyService.BuyAlipay.class)
                .queryDistributeRequest(map).enqueue(new Callback<OrderBean>() {
            @Override
            public void onResponse(Call<OrderBean> call, Response<OrderBean> response) {
                // Retrofit gives a null body for non-2xx replies, and EmptyUtils also filters
                // empty ones; neither case notifies the activity or logs anything.
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    LogUtil.i(TAG, "获取订单--------------->" + response.body().toString());
                    giveAwayActivity.getData(response.body());
                }
            }
            @Override
            public void onFailure(Call<OrderBean> call, Throwable t) {
                // Network or parsing failures are only logged, so the activity receives no
                // callback for them.
                LogUtil.i(TAG, "订单错误信息--------------->" + t.getMessage());
            }
        });
    }

    @Override
    public void Inquire(String pids) {
        // Only the pids string is sent, and the reply goes to the activity's Inquire method under
        // the same null and empty check.
        RetrofitClient.getLogingRetrofit().create(BuyService.InquirePay.class)
                .queryDistributeRequest(pids)
                .enqueue(new Callback<InquirePayBean>() {
                    @Override
                    public void onResponse(Call<InquirePayBean> call, Response<InquirePayBean> response) {
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            giveAwayActivity.Inquire(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<InquirePayBean> call, Throwable t) {
                    }
                });
    }

    @Override
    public void coinpay(String pids, String order_channel, int purchase_quantity, float amount) {

        // Unlike Buy, the arguments are passed positionally, so their order must match the
        // parameter list of ZbBuyService.queryDistributeRequest.
        RetrofitClient.getLogingRetrofit().create(BuyService.ZbBuyService.class)
                .queryDistributeRequest(pids,order_channel,purchase_quantity,amount,"")
                .enqueue(new Callback<CoinPayBean>() {
                    @Override
                    public void onResponse(Call<CoinPayBean> call, Response<CoinPayBean> response) {
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            LogUtil.i(TAG,"Zb支付结果----------->"+response.body().toString());
                            giveAwayActivity.coinPay(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<CoinPayBean> call, Throwable t) {
                        LogUtil.i(TAG,"Zb支付错误信息----------->"+t.getMessage());
                    }
                });
    }
}
