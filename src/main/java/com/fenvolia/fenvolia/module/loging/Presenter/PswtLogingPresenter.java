/*
 * Performs username and password login for UserLoginActivity. pswLoging serializes the credentials
 * into a LogingModel and posts them to the LoggingPhone endpoint. On a RESULT_OK reply it stores
 * access_key, client_id and refresh_token in SharedPreferences and posts the reply as a sticky
 * EventBus event. It then shows a toast and finishes the activity; other codes only show the
 * server's message.
 */
package com.fenvolia.fenvolia.module.loging.Presenter;

import com.google.gson.Gson;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.CodeLogingBean;
import com.fenvolia.fenvolia.model.LogingModel;
import com.fenvolia.fenvolia.module.loging.PswLogingContract;
import com.fenvolia.fenvolia.module.loging.model.LogingService;
import com.fenvolia.fenvolia.module.loging.view.UserLoginActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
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

public class PswtLogingPresenter implements PswLogingContract.LogingPresenter{


    /**
     * Context for toasts and preference writes, and the screen closed after a successful login.
     */
    private UserLoginActivity userLoginActivity;

    public PswtLogingPresenter(UserLoginActivity userLoginActivity) {
        this.userLoginActivity = userLoginActivity;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView view) {

    }

    /**
     * LogingModel takes username, password, remember_me, while this method receives remember_me
     * before password, so match the constructor's arguments by meaning when editing either side.
     */
    @Override
    public void pswLoging(String username, String remember_me, String password) {
        Gson gson = new Gson();
        LogUtil.i("TAG","username:-->"+username);
        String json = gson.toJson(new LogingModel(username,password,remember_me));
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON,json);
        Retrofit retrofit = RetrofitClient.getLogingRetrofit();
        LogingService.LoggingPhone LogingPhone = retrofit.create(LogingService.LoggingPhone.class);
        Call<CodeLogingBean> call =LogingPhone.queryDistributeRequest(requestBody);
        call.enqueue(new Callback<CodeLogingBean>() {
            @Override
            public void onResponse(Call<CodeLogingBean> call, Response<CodeLogingBean> response) {
                // A missing body, which Retrofit gives for non-2xx statuses, ends handling with no
                // message to the user.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == Constants.RESULT_OK){
                    // access_key and refresh_token pass through EncryptionUtils.toURLDecoded
                    // before storage; client_id is saved unchanged.
                    SharedPreferencesUtils.setParam(userLoginActivity,"access_key", EncryptionUtils.toURLDecoded(response.body().getAccess_key()));
                    SharedPreferencesUtils.setParam(userLoginActivity,"client_id",response.body().getClient_id());
                    SharedPreferencesUtils.setParam(userLoginActivity,"refresh_token",EncryptionUtils.toURLDecoded(response.body().getRefresh_token()));
                    // Sticky, so a subscriber that registers after this post still receives the
                    // latest login bean.
                    EventBus.getDefault().postSticky(response.body());
                    ToastUtils.showShort(userLoginActivity,"登录成功");
                    // The activity is closed only after the credentials are saved and the event is
                    // posted.
                    userLoginActivity.finish();
                }else {
                    ToastUtils.showShort(userLoginActivity,response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<CodeLogingBean> call, Throwable t) {
                // Failures are logged with the throwable's message; the screen stays as it is.
                LogUtil.i("TAG",t.getMessage());

            }
        });
    }
}
