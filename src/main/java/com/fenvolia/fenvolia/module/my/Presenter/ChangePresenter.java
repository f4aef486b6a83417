/*
 * Submits a password change for ChangeActivity. The old password, the new password and its
 * confirmation are packed into a ChangeModel, serialized to JSON with Gson and posted as the
 * request body. A non-empty Kinds reply goes to changeActivity.getdata, and failures are only
 * logged.
 */
package com.fenvolia.fenvolia.module.my.Presenter;

import com.google.gson.Gson;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.ChangeModel;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.my.ChangeContract;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.module.my.view.ChangeActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePresenter implements ChangeContract.ChangePresenter {

    private String TAG = "ChangePresenter";
    private ChangeActivity changeActivity;

    public ChangePresenter(ChangeActivity changeActivity) {
        this.changeActivity = changeActivity;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void start(String old, String pwd, String pwd_confirm) {
        // The JSON field names come from ChangeModel's fields as Gson serializes them, so renaming
        // those fields changes what the server receives.
        Gson gson = new Gson();
        String s = gson.toJson(new ChangeModel(old, pwd, pwd_confirm));
        //上传的数据类型json类型
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // pwd and pwd_confirm are sent side by side without being compared here.
        RetrofitClient.getLogingRetrofit().create(MyServices.ChangeServices.class).queryDistributeRequest(body).enqueue(new Callback<Kinds>() {
            @Override
            public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                // Only a non-empty body is forwarded. A non-success HTTP reply yields a null body
                // and is dropped without notice.
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    LogUtil.i(TAG, "修改密码-------->" + response.body().toString());
                    changeActivity.getdata(response.body());
                }
            }

            @Override
            public void onFailure(Call<Kinds> call, Throwable t) {
                LogUtil.i(TAG, "修改密码错误信息-------->" + t.getMessage());
            }
        });
    }
}
