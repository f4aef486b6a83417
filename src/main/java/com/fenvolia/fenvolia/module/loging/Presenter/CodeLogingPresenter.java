/*
 * Drives the SMS-code step of login for a VerificationActivity. Each public call serializes its
 * inputs into a CodeModel JSON body and posts it through a service built from
 * RetrofitClient.getLogingRetrofit(). The parsed reply goes back to the activity from the
 * asynchronous callback. codeXiaoYan sends the code to the CodePhone endpoint and returns a Kinds
 * through code(). codeloging sends it to LoggingCodePhone and, on RESULT_OK, saves the returned
 * credentials before calling getData().
 */
package com.fenvolia.fenvolia.module.loging.Presenter;

import com.google.gson.Gson;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.CodeLogingBean;
import com.fenvolia.fenvolia.model.CodeModel;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.loging.CodeLogingContract;
import com.fenvolia.fenvolia.module.loging.model.LogingService;
import com.fenvolia.fenvolia.module.loging.view.VerificationActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.EncryptionUtils;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CodeLogingPresenter implements CodeLogingContract.LogingPresenter{


    /**
     * Kept for the presenter's whole life; it is both the Context for SharedPreferences writes and
     * the receiver of every result.
     */
    private VerificationActivity verificationActivity;

    public CodeLogingPresenter(VerificationActivity verificationActivity) {
        this.verificationActivity = verificationActivity;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView view) {

    }

    /**
     * CodeModel takes its arguments as key, phone, cc, captcha, which is not the order of this
     * method's parameters, so edits to either signature must match values by meaning rather than
     * by position.
     */
    @Override
    public void codeloging(String cc, String phone, String captcha, String key) {
       Gson gson = new Gson();
        String json = gson.toJson(new CodeModel(key,phone,cc,captcha));
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // OkHttp encodes the string with the charset named in the media type, here UTF-8.
        RequestBody requestBody = RequestBody.create(JSON,json);
        Retrofit retrofit = RetrofitClient.getLogingRetrofit();
        LogingService.LoggingCodePhone LogingCode = retrofit.create(LogingService.LoggingCodePhone.class);
        Call<CodeLogingBean> call =LogingCode.queryDistributeRequest(requestBody);
        // enqueue returns at once; the callback below runs later, when the reply or a failure
        // arrives.
        call.enqueue(new Callback<CodeLogingBean>() {
            @Override
            public void onResponse(Call<CodeLogingBean> call, Response<CodeLogingBean> response) {
                // Nothing reaches the activity unless EmptyUtils reports a body, so a response for
                // which Retrofit produced no body, as it does for non-2xx statuses, is dropped
                // here.
                if (!EmptyUtils.isNullOrEmpty(response.body())){
                    LogUtil.i("CodeLogingPresenter",response.body().toString());
                    if (response.body().getCode() == Constants.RESULT_OK){
                        // The three credentials are written before the sticky event is posted and
                        // before getData runs; access_key and refresh_token pass through
                        // EncryptionUtils.toURLDecoded, while client_id is stored as received.
                        SharedPreferencesUtils.setParam(verificationActivity,"access_key", EncryptionUtils.toURLDecoded(response.body().getAccess_key()));
                        SharedPreferencesUtils.setParam(verificationActivity,"client_id",response.body().getClient_id());
                        SharedPreferencesUtils.setParam(verificationActivity,"refresh_token",EncryptionUtils.toURLDecoded(response.body().getRefresh_token()));
                        // A sticky post keeps this bean as the latest event of its type on the
                        // default bus, so subscribers that register after this point still receive
                        // it.
                        EventBus.getDefault().postSticky(response.body());
                    }
                    // Called for every non-empty body, success or not, so the activity has to
                    // check the code itself.
                    verificationActivity.getData(response.body());

                }
            }

            @Override
            public void onFailure(Call<CodeLogingBean> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the same request body as codeloging but sends it to the CodePhone endpoint; the reply
     * is a Kinds, and nothing is stored or posted.
     */
    @Override
    public void codeXiaoYan(String cc, String phone, String captcha, String key) {
      Gson gson = new Gson();
        String json = gson.toJson(new CodeModel(key,phone,cc,captcha));
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON,json);
        Retrofit retrofit = RetrofitClient.getLogingRetrofit();
        LogingService.CodePhone LogingCode = retrofit.create(LogingService.CodePhone.class);
        Call<Kinds> call =LogingCode.queryDistributeRequest(requestBody);
        call.enqueue(new Callback<Kinds>() {
            @Override
            public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                if (!EmptyUtils.isNullOrEmpty(response.body())){
                    LogUtil.i("CodeLogingPresenter",response.body().toString());
                    verificationActivity.code(response.body());
                }
            }

            @Override
            public void onFailure(Call<Kinds> call, Throwable t) {

            }
        });
    }
}
