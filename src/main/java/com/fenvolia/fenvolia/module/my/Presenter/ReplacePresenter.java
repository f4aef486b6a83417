/*
 * Drives phone verification, phone replacement and phone binding for ReplacePhoneActivity by
 * posting code data as JSON to the login Retrofit client. Each of the three methods packs its four
 * strings into a CodeModel, serializes it with Gson and sends it to its own service: code
 * checking, replacement or binding. The Kinds reply goes to the activity's code, relpace or
 * bindphone method respectively. No state is kept between calls, so the activity must enforce any
 * ordering between checking a code and replacing or binding, and it sees each reply separately.
 */
package com.fenvolia.fenvolia.module.my.Presenter;

import com.google.gson.Gson;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.CodeModel;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.loging.model.LogingService;
import com.fenvolia.fenvolia.module.my.ReplacePhoneContract;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.module.my.view.myset.ReplacePhoneActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReplacePresenter implements ReplacePhoneContract.ReplacePhonePresenter {


    private String TAG = "ReplacePresenter";
    /**
     * Receiver for all three replies; each service's reply goes to its own method on it.
     */
    private ReplacePhoneActivity replacePhoneActivity;

    public ReplacePresenter(ReplacePhoneActivity replacePhoneActivity) {
        this.replacePhoneActivity = replacePhoneActivity;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void codeXiaoYan(String country_code, String phone, String code, String mob_key) {
        Gson gson = new Gson();
        // Arguments go in the order mob_key, phone, country_code, code. RelpaceCode and bindphone
        // put appkey and zone in the same first and third slots, so all three requests share one
        // JSON shape.
        String s = gson.toJson(new CodeModel(mob_key, phone, country_code, code));
        // Because the media type names the charset, the JSON text is encoded as UTF-8, so
        // non-ASCII characters in the fields are kept.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitClient.getLogingRetrofit().create(LogingService.CodePhone.class).queryDistributeRequest(requestBody)
                .enqueue(new Callback<Kinds>() {
                    @Override
                    public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                        // This early return is the check the other two callbacks make in inverted
                        // form: a null body, as Retrofit gives for non-2xx responses, never
                        // reaches the activity.
                        if (EmptyUtils.isNullOrEmpty(response.body())) {
                            return;
                        }
                        LogUtil.i(TAG, "校验验证码----------->" + response.body().toString());
                        replacePhoneActivity.code(response.body());
                    }

                    @Override
                    public void onFailure(Call<Kinds> call, Throwable t) {
                        LogUtil.i(TAG, "错误信息---------------->" + t.getMessage());
                    }
                });

    }

    @Override
    public void RelpaceCode(String appkey, String phone, String code, String zone) {
        Gson gson = new Gson();
        // Here zone takes the slot that codeXiaoYan fills with country_code.
        String s = gson.toJson(new CodeModel(appkey, phone, zone, code));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // This differs from bindphone only in the service called and in the activity method that
        // receives the reply.
        RetrofitClient.getLogingRetrofit().create(MyServices.ReplaceService.class).queryDistributeRequest(requestBody)
                .enqueue(new Callback<Kinds>() {
                    @Override
                    public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            LogUtil.i(TAG, "绑定验证码----------->" + response.body().toString());
                            replacePhoneActivity.relpace(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<Kinds> call, Throwable t) {
                        LogUtil.i(TAG, "错误信息---------------->" + t.getMessage());
                    }
                });

    }

    @Override
    public void bindphone(String appkey, String phone, String code, String zone) {
        Gson gson = new Gson();
        String s = gson.toJson(new CodeModel(appkey, phone, zone, code));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitClient.getLogingRetrofit().create(MyServices.BindService.class).queryDistributeRequest(requestBody)
                .enqueue(new Callback<Kinds>() {
                    @Override
                    public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            LogUtil.i(TAG, "绑定验证码----------->" + response.body().toString());
                            replacePhoneActivity.bindphone(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<Kinds> call, Throwable t) {
                        // Failures of all three requests are logged with the same text and not
                        // forwarded, so the activity cannot tell which step failed.
                        LogUtil.i(TAG, "错误信息---------------->" + t.getMessage());
                    }
                });
    }
}
