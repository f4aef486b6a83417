/*
 * Sends the settings screen's account requests through the shared login Retrofit client and hands
 * each parsed reply back to the MySetActivity given to the constructor. Each public method builds
 * a service from a MyServices, LogingService or VersionModel interface, enqueues one asynchronous
 * call and returns at once. Results arrive later in a callback that forwards a non-empty body to
 * the matching activity method. No state is kept beyond the activity reference, so the methods can
 * be called in any order, and replies to overlapping calls come back in whatever order the server
 * answers.
 */
package com.fenvolia.fenvolia.module.my.Presenter;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.google.gson.Gson;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.ForgetBean;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.UserMessageModel;
import com.fenvolia.fenvolia.model.VersionBean;
import com.fenvolia.fenvolia.module.home.model.VersionModel;
import com.fenvolia.fenvolia.module.loging.model.LogingService;
import com.fenvolia.fenvolia.module.my.LogoutContract;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.module.my.view.MySetActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutPresenter implements LogoutContract.LogoutPresenter {
    private String TAG = "LogoutPresenter";
    /**
     * Receives every result, and is typed as the concrete activity so each callback can call its
     * own method on it.
     */
    private MySetActivity mySetActivity;

    public LogoutPresenter(MySetActivity loginActivity) {
        this.mySetActivity = loginActivity;
    }

    /**
     * Does nothing, so calls already enqueued are not cancelled and their callbacks can still
     * reach mySetActivity after this runs.
     */
    @Override
    public void onDestory() {

    }

    /**
     * The BaseView passed here is not stored; mySetActivity stays whatever the constructor set.
     */
    @Override
    public void attachView(BaseView mvpview) {

    }

    /**
     * Takes no arguments and forwards a reply with a body to mySetActivity.getdata; a network or
     * conversion error reaches onFailure below, which does nothing.
     */
    @Override
    public void start() {
        RetrofitClient.getLogingRetrofit().create(MyServices.CancleLoggin.class)
                .queryDistributeRequest()
                .enqueue(new Callback<Kinds>() {
                    @Override
                    public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                        // Retrofit gives a null body for a non-2xx status, so this check runs
                        // before body() is dereferenced for the log and the handoff.
                        if(!EmptyUtils.isNullOrEmpty(response.body())){
                            LogUtil.i(TAG,"退出登录----------->"+response.body().toString());
                            mySetActivity.getdata(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<Kinds> call, Throwable t) {

                    }
                });
    }

    /**
     * Posts the caller's JSON string as it is, without building or checking it, so matching the
     * bind service's fields is up to the caller; the reply goes to mySetActivity.getWxdata.
     */
    @Override
    public void bindweixin(String json) {
        // OkHttp encodes the string with the charset named in the media type, UTF-8 here, and
        // sends that type as the Content-Type header.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitClient.getLogingRetrofit().create(MyServices.BindWeixin.class)
                .queryDistributeRequest(requestBody)
                .enqueue(new Callback<Kinds>() {
                    @Override
                    public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                        if(!EmptyUtils.isNullOrEmpty(response.body())){
                            LogUtil.i(TAG,"绑定微信---------->"+response.body().toString());
                            mySetActivity.getWxdata(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<Kinds> call, Throwable t) {

                    }
                });
    }

    /**
     * Logs bind_openid, then passes it straight to the unbind service as a plain argument rather
     * than in a JSON body; the reply goes to mySetActivity.Unbundled.
     */
    @Override
    public void Unbundled(String bind_openid) {
        LogUtil.i(TAG,"-------------->"+bind_openid);
        RetrofitClient.getLogingRetrofit().create(MyServices.UnbundledWeixin.class)
                .queryDistributeRequest(bind_openid)
                .enqueue(new Callback<Kinds>() {
                    @Override
                    public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                        if(!EmptyUtils.isNullOrEmpty(response.body())){
                            LogUtil.i(TAG,"解绑微信数据------------->"+response.body());
                            mySetActivity.Unbundled(response.body());
                        }

                    }

                    // Only the failure message is logged; the activity is not told that the call
                    // failed.
                    @Override
                    public void onFailure(Call<Kinds> call, Throwable t) {
                        LogUtil.i(TAG,"错误信息--------->"+t.getMessage());
                    }
                });
    }

    /**
     * Sends the JSON the same way as bindweixin, but the UserMessageModel reply is only logged and
     * no activity method receives it.
     */
    @Override
    public void getUserMessage(String json) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitClient.getLogingRetrofit().create(MyServices.GetUserMessage.class)
                .queryDistributeRequest(requestBody)
                .enqueue(new Callback<UserMessageModel>() {
                    @Override
                    public void onResponse(Call<UserMessageModel> call, Response<UserMessageModel> response) {
                        if(!EmptyUtils.isNullOrEmpty(response.body())){
                            LogUtil.i(TAG,"返回用户信息----------->"+response.body().toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<UserMessageModel> call, Throwable t) {
                        LogUtil.i(TAG,"返回错误信息---------->"+t.getMessage());
                    }
                });
    }

    @Override
    public void issetpsw() {
        RetrofitClient.getLogingRetrofit().create(MyServices.IssetpswServices.class)
                .queryDistributeRequest()
                .enqueue(new Callback<Kinds>() {
                    // RequiresApi only tells lint that this method needs KitKat or later; it adds
                    // no runtime version check.
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                        if(!EmptyUtils.isNullOrEmpty(response.body())){
                            LogUtil.i(TAG,"返回用户信息----------->"+response.body().toString());
                            mySetActivity.IsSetpsw(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<Kinds> call, Throwable t) {
                        LogUtil.i(TAG,"返回错误信息---------->"+t.getMessage());
                    }
                });
    }

    /**
     * Wraps the three arguments in a ForgetBean and posts them through LogingService.LoggingForget
     * on the same login client; the reply goes to mySetActivity.pswForget.
     */
    @Override
    public void pswForget(String phone, String password, String resetpassword) {
        // A Gson with default settings, so the JSON keys follow ForgetBean's fields and any null
        // argument is left out of the JSON rather than sent as null.
        Gson gson = new Gson();
        String json = gson.toJson(new ForgetBean(phone, password, resetpassword));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitClient.getLogingRetrofit()
                .create(LogingService.LoggingForget.class)
                .queryDistributeRequest(requestBody)
                .enqueue(new Callback<Kinds>() {
                             @Override
                             public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                                 if (!EmptyUtils.isNullOrEmpty(response.body())) {
                                     LogUtil.i("TAG", response.body().toString());
                                     mySetActivity.pswForget(response.body());
                                 }
                             }

                             @Override
                             public void onFailure(Call<Kinds> call, Throwable t) {

                             }
                         }
                );
    }

    /**
     * The platform code goes to VersionModel.version unchanged, and a non-empty VersionBean goes
     * to mySetActivity.getVersion; a failed call produces no callback to the activity.
     */
    @Override
    public void getVersion(int platform) {
        RetrofitClient.getLogingRetrofit()
                .create(VersionModel.class)
                .version(platform)
                .enqueue(new Callback<VersionBean>() {
                             @Override
                             public void onResponse(Call<VersionBean> call, Response<VersionBean> response) {
                                 if (!EmptyUtils.isNullOrEmpty(response.body())) {
                                     LogUtil.i(TAG, response.body().toString());
                                     mySetActivity.getVersion(response.body());
                                 }
                             }

                             @Override
                             public void onFailure(Call<VersionBean> call, Throwable t) {

                             }
                         }
                );
    }
}
