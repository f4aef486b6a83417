/*
 * Registers a new account. register builds a RegisteredModel from the username and password and
 * posts it as JSON to the LoggingRegister endpoint. On RESULT_OK it shows a toast, saves the three
 * credentials, posts the reply as a sticky EventBus event and finishes the held activity. Any
 * other code is passed to initcode, which turns a fixed set of codes into toasts. Toasts and
 * preference writes use MyApp.mContext rather than the held activity.
 */
package com.fenvolia.fenvolia.module.loging.Presenter;

import com.google.gson.Gson;
import com.fenvolia.fenvolia.MyApp.MyApp;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.CodeLogingBean;
import com.fenvolia.fenvolia.model.RegisteredModel;
import com.fenvolia.fenvolia.module.loging.RegisteredLogingContract;
import com.fenvolia.fenvolia.module.loging.model.LogingService;
import com.fenvolia.fenvolia.module.loging.view.ResetPswActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.EncryptionUtils;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;
import com.fenvolia.fenvolia.util.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RegisteredLogingPresenter implements RegisteredLogingContract.LogingPresenter{


    /**
     * Used only to finish the screen after a successful registration.
     */
    private ResetPswActivity resetPswActivity;

    public RegisteredLogingPresenter(ResetPswActivity resetPswActivity) {
        this.resetPswActivity = resetPswActivity;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView view) {

    }

    @Override
    public void register(String username, String password) {
        Gson gson = new Gson();
        LogUtil.i("TAG","username:----->"+username);
        String json = gson.toJson(new RegisteredModel(username,password));
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON,json);
        Retrofit retrofit = RetrofitClient.getLogingRetrofit();
        LogingService.LoggingRegister LoggingRegister = retrofit.create(LogingService.LoggingRegister.class);
        Call<CodeLogingBean> call =LoggingRegister.queryDistributeRequest(requestBody);
        call.enqueue(new Callback<CodeLogingBean>() {
            @Override
            public void onResponse(Call<CodeLogingBean> call, Response<CodeLogingBean> response) {
                // A reply without a body produces no toast and leaves the screen open.
                if (!EmptyUtils.isNullOrEmpty(response.body())){
                    LogUtil.i("TAG",response.body().toString());
                    if (response.body().getCode() == Constants.RESULT_OK){
                        // All four calls on this path use MyApp.mContext, not the activity.
                        ToastUtils.showShort(MyApp.mContext,"注册成功");
                        // Same storage as the login presenters: the two tokens are URL-decoded
                        // through EncryptionUtils, and client_id is stored as received.
                        SharedPreferencesUtils.setParam(MyApp.mContext,"access_key", EncryptionUtils.toURLDecoded(response.body().getAccess_key()));
                        SharedPreferencesUtils.setParam(MyApp.mContext,"client_id",response.body().getClient_id());
                        SharedPreferencesUtils.setParam(MyApp.mContext,"refresh_token",EncryptionUtils.toURLDecoded(response.body().getRefresh_token()));
                        // Sticky, so subscribers registering later still get the account data; it
                        // is posted before the screen is finished.
                        EventBus.getDefault().postSticky(response.body());
                        resetPswActivity.finish();
                    }else {
                        // Every non-OK code goes through initcode.
                        initcode(response.body().getCode());
                    }
                }
            }
            // Maps the server's code to a fixed toast. For example, 405 shows the message that the
            // user already exists and the activity stays open.
            private void initcode(int code) {
                switch (code){
                    case 456:
                    ToastUtils.showShort(MyApp.mContext,"国家代码或手机号码为空");
                        break;
                    case 467:
                    ToastUtils.showShort(MyApp.mContext,"请求校验验证码频繁（5分钟内同一个appkey的同一个号码最多只能校验三次）");
                        break;
                    case 405:
                    ToastUtils.showShort(MyApp.mContext,"该用户已经存在");
                        break;
                    case 474:
                    ToastUtils.showShort(MyApp.mContext,"没有打开服务端验证开关");
                        break;
                    case 468:
                    ToastUtils.showShort(MyApp.mContext,"验证码错误");
                        break;
                    // Codes not listed above produce no toast, and the reply's own message text is
                    // not used on this path.
                    default:break;
                }
            }
            @Override
            public void onFailure(Call<CodeLogingBean> call, Throwable t) {

            }
        });
    }
}
