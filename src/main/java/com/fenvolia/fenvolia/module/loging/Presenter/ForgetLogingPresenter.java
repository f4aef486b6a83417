/*
 * Submits a password reset for ResetPswActivity. pswForget wraps the username, new password and
 * confirmation in a ForgetBean and posts it as JSON to the LoggingForget endpoint. A RESULT_OK
 * reply shows a success toast and closes the activity; any other code shows the server's message
 * and leaves the screen open.
 */
package com.fenvolia.fenvolia.module.loging.Presenter;

import com.google.gson.Gson;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.ForgetBean;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.loging.FrogetLogingContract;
import com.fenvolia.fenvolia.module.loging.model.LogingService;
import com.fenvolia.fenvolia.module.loging.view.ResetPswActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ForgetLogingPresenter implements FrogetLogingContract.LogingPresenter{


    /**
     * Used both as the toast Context and as the screen that is finished on success.
     */
    private ResetPswActivity resetPswActivity;

    public ForgetLogingPresenter(ResetPswActivity resetPswActivity) {
        this.resetPswActivity = resetPswActivity;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView view) {

    }

    /**
     * ForgetBean receives the three arguments in the order they arrive; nothing here compares psw
     * with pwd_confirm, so the request carries both.
     */
    @Override
    public void pswForget(String username, String psw, String pwd_confirm) {
        Gson gson = new Gson();
        String json = gson.toJson(new ForgetBean(username,psw,pwd_confirm));
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON,json);
        Retrofit retrofit = RetrofitClient.getLogingRetrofit();
        LogingService.LoggingForget LogingPsw = retrofit.create(LogingService.LoggingForget.class);
        Call<Kinds> call =LogingPsw.queryDistributeRequest(requestBody);
        call.enqueue(new Callback<Kinds>() {
            @Override
            public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                // A reply without a body produces no toast and does not close the screen.
                if (!EmptyUtils.isNullOrEmpty(response.body())){
                    LogUtil.i("TAG",response.body().toString());
                    if (response.body().getCode() == Constants.RESULT_OK){
                        ToastUtils.showShort(resetPswActivity,"密码修改成功");
                        // finish runs only after a successful code, so an error leaves the form in
                        // place for another attempt.
                        resetPswActivity.finish();
                    }else {
                        // The server's message is shown as returned.
                        ToastUtils.showShort(resetPswActivity,response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<Kinds> call, Throwable t) {

            }
        });
    }
}
