/*
 * Sends a caller-built JSON string to the WeixinLoging endpoint. On RESULT_OK it stores the
 * returned credentials and posts the reply as a sticky EventBus event. It holds no view: the
 * constructor only keeps the JSON, start() performs the request, and every toast and preference
 * write goes through MyApp.mContext. Callers learn the result only through that sticky event or
 * the toast.
 */
package com.fenvolia.fenvolia.module.loging.Presenter;

import com.fenvolia.fenvolia.MyApp.MyApp;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.CodeLogingBean;
import com.fenvolia.fenvolia.module.loging.model.LogingService;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.EncryptionUtils;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;
import com.fenvolia.fenvolia.util.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class WeixinPersenter {
    /**
     * An already-serialized request body, sent exactly as given with no Gson step here, so its
     * format is the caller's responsibility.
     */
    private String json;

    public WeixinPersenter(String json) {
        this.json = json;
    }

    /**
     * Each call builds and enqueues a fresh request from the same json, so calling it twice sends
     * the payload twice.
     */
    public void start() {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON,json);
        Retrofit retrofit = RetrofitClient.getLogingRetrofit();
        LogingService.WeixinLoging weixinLoging = retrofit.create(LogingService.WeixinLoging.class);
        Call<CodeLogingBean> call =weixinLoging.queryDistributeRequest(requestBody);
        call.enqueue(new Callback<CodeLogingBean>() {
            @Override
            public void onResponse(Call<CodeLogingBean> call, Response<CodeLogingBean> response) {
                // A reply without a body is ignored with no toast.
                if (!EmptyUtils.isNullOrEmpty(response.body())){
                    if (response.body().getCode() == Constants.RESULT_OK){
                        // access_key and refresh_token are URL-decoded through EncryptionUtils
                        // before storage; client_id is saved unchanged.
                        SharedPreferencesUtils.setParam(MyApp.mContext,"access_key", EncryptionUtils.toURLDecoded(response.body().getAccess_key()));
                        SharedPreferencesUtils.setParam(MyApp.mContext,"client_id",response.body().getClient_id());
                        SharedPreferencesUtils.setParam(MyApp.mContext,"refresh_token",EncryptionUtils.toURLDecoded(response.body().getRefresh_token()));
                        // The sticky event is the only way other components hear of the
                        // authorization, and it stays available to subscribers that register
                        // later.
                        EventBus.getDefault().postSticky(response.body());
                        ToastUtils.showShort(MyApp.mContext,"授权成功");
                    }else {
                        // Non-OK codes show the server's message, and nothing is stored.
                        ToastUtils.showShort(MyApp.mContext,response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CodeLogingBean> call, Throwable t) {

            }
        });
    }


}
