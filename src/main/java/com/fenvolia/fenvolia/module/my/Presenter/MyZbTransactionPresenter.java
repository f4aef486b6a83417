/*
 * Loads user information and transaction records for MyZbActivity through the login Retrofit
 * client. start posts a caller-supplied JSON string and delivers the reply to the activity's
 * getdata; gettransaction sends a request with no arguments and delivers to the activity's
 * gettransaction. The two calls are asynchronous and independent, so their replies may arrive in
 * either order. In neither call does an empty body or a network failure reach the activity; both
 * only produce a log line.
 */
package com.fenvolia.fenvolia.module.my.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.TransactionBean;
import com.fenvolia.fenvolia.model.UserMessageModel;
import com.fenvolia.fenvolia.module.my.MyZbContract;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.module.my.view.MyZbActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyZbTransactionPresenter implements MyZbContract.MyZbPresenter {

    private String TAG = "MyZbTransactionPresenter";
    /**
     * Receiver of both results; set once in the constructor.
     */
    private MyZbActivity myZbActivity;

    public MyZbTransactionPresenter(MyZbActivity myZbActivity) {
        this.myZbActivity = myZbActivity;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void start(String json) {
        // The string is sent as-is with a UTF-8 JSON content type, so the caller must pass
        // already-serialized JSON; nothing here checks its form.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitClient.getLogingRetrofit().create(MyServices.GetUserMessage.class).queryDistributeRequest(body)
                .enqueue(new Callback<UserMessageModel>() {
                    @Override
                    public void onResponse(Call<UserMessageModel> call, Response<UserMessageModel> response) {
                        // Retrofit yields a null body for non-2xx responses, so a server error is
                        // skipped here rather than passed on to the activity.
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            LogUtil.i(TAG, "返回用户信息---------->" + response.body().toString());
                            myZbActivity.getdata(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<UserMessageModel> call, Throwable t) {
                        // A network or parsing failure lands here and is only logged; the activity
                        // is never told, so any loading state it shows stays as it was.
                        LogUtil.i(TAG, "返回错误信息---------->" + t.getMessage());
                    }
                });

    }

    @Override
    public void gettransaction() {
        RetrofitClient.getLogingRetrofit().create(MyServices.Mytransaction.class)
                .queryDistributeRequest().enqueue(new Callback<TransactionBean>() {
            @Override
            public void onResponse(Call<TransactionBean> call, Response<TransactionBean> response) {
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    LogUtil.i(TAG, "交易记录返回---------->" + response.body().toString());
                    myZbActivity.gettransaction(response.body());
                }
            }

            @Override
            public void onFailure(Call<TransactionBean> call, Throwable t) {
                LogUtil.i(TAG, "交易记录返回错误信息---------->" + t.getMessage());
            }
        });
    }


}
