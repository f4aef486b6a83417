/*
 * Drives the personal-centre screen by making two asynchronous Retrofit calls through the login
 * client. start reads the stored access key and client id, asks the server for the login state
 * along with the device brand and system version, and hands any non-empty reply to the fragment.
 * ModifyUserMessage sends the edited profile as a JSON body. On a success code it shows a toast
 * and broadcasts the reply over EventBus, so listeners elsewhere can refresh.
 */
package com.fenvolia.fenvolia.module.my.Presenter;

import com.google.gson.Gson;
import com.fenvolia.fenvolia.MyApp.MyApp;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.IsLogingbean;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.PersonalCenterModel;
import com.fenvolia.fenvolia.module.my.MyContract;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.module.my.view.MyFragment;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.EncryptionUtils;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;
import com.fenvolia.fenvolia.util.SystemUtil;
import com.fenvolia.fenvolia.util.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPresenter implements MyContract.MyPresenter {

    private String TAG = "MyPresenter";
    /**
     * Only set by the one-argument constructor; start calls back into it, so a presenter built
     * with the empty constructor has nothing to deliver results to.
     */
    private MyFragment myFragment;

    public MyPresenter() {
    }

    public MyPresenter(MyFragment myFragment) {
        this.myFragment = myFragment;
    }


    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void start() {
        // Both keys default to an empty string when nothing has been saved yet, so the request
        // still goes out, just without credentials.
        String access_key = (String) SharedPreferencesUtils.getParam(MyApp.mContext, "access_key", "");
        String client_id = (String) SharedPreferencesUtils.getParam(MyApp.mContext, "client_id", "");
        LogUtil.i(TAG, "client_id-----------" +
                ">" + client_id);
        // enqueue runs the call in the background, and Retrofit posts the callbacks back, so start
        // returns before any data arrives.
        RetrofitClient.getLogingRetrofit().create(MyServices.IsLoging.class)
                .queryDistributeRequest(EncryptionUtils.toURLDecoded(access_key), client_id,
                        SystemUtil.getDeviceBrand(), SystemUtil.getSystemVersion())
                .enqueue(new Callback<IsLogingbean>() {
                    @Override
                    public void onResponse(Call<IsLogingbean> call, Response<IsLogingbean> response) {
                        // A null or empty body is dropped silently, and the fragment is left
                        // showing whatever it had.
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            LogUtil.i(TAG, "我的----------->" + response.body().toString());
                            myFragment.getData(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<IsLogingbean> call, Throwable t) {
                        LogUtil.i(TAG, "我的错误信息----------->" + t.getMessage());
                    }
                });


    }

    /**
     * 修改用户信息
     */
    public void ModifyUserMessage(String nn, int sex, String bd, String pca, String addr, String em) {
        Gson gson = new Gson();
        // The six arguments are passed unchanged, in order, to PersonalCenterModel, whose Gson
        // serialisation becomes the request payload.
        String s = gson.toJson(new PersonalCenterModel(nn, sex, bd, pca, addr, em));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitClient.getLogingRetrofit().create(MyServices.ModifyUserMessage.class).queryDistributeRequest(body)
                .enqueue(new Callback<Kinds>() {
                    @Override
                    public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                        // An empty body ends the callback before the body is logged or its code is
                        // checked.
                        if (EmptyUtils.isNullOrEmpty(response.body())) {
                            return;
                        }
                        LogUtil.i("PersonalCenterAactivity", "修改用户信息------->" + response.body().toString());
                        // Replies with any code other than Constants.RESULT_OK are logged but
                        // produce neither a toast nor an event.
                        if (response.body().getCode() == Constants.RESULT_OK) {
                            ToastUtils.showShort(MyApp.mContext, "修改成功");
                            // The whole Kinds reply is posted, so subscribers must accept that
                            // type to hear about the update.
                            EventBus.getDefault().post(response.body());
                        }
                    }

                    // Network errors are ignored here, and the user gets no message.
                    @Override
                    public void onFailure(Call<Kinds> call, Throwable t) {

                    }
                });
    }


}
