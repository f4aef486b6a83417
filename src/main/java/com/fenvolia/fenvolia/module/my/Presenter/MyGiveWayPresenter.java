/*
 * Fetches MyGiveBean data for MyGiveWayActivity with one asynchronous call through the shared
 * login Retrofit client. start returns at once, and a later reply with a body goes to the
 * activity's getdata, while a failed call is only logged. The activity passed to the constructor
 * is the only view, since attachView and onDestory do nothing.
 */
package com.fenvolia.fenvolia.module.my.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.MyGiveBean;
import com.fenvolia.fenvolia.module.my.MyGiveWayContract;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.module.my.view.MyGiveWayActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyGiveWayPresenter implements MyGiveWayContract.MyGiveWayPresenter {
    private String TAG = "MyGiveWayPresenter";
    private MyGiveWayActivity myGiveWayActivity;

    public MyGiveWayPresenter(MyGiveWayActivity myGiveWayActivity) {
        this.myGiveWayActivity = myGiveWayActivity;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    /**
     * Takes no arguments, and calling it again sends a new request whose reply also goes to
     * getdata.
     */
    @Override
    public void start() {
        RetrofitClient.getLogingRetrofit()
                .create(MyServices.MyGiveServices.class)
                .queryDistributeRequest()
                .enqueue(new Callback<MyGiveBean>() {
                    @Override
                    public void onResponse(Call<MyGiveBean> call, Response<MyGiveBean> response) {
                        // A null body, which Retrofit gives for a non-2xx status, is skipped
                        // without calling the activity.
                        if(!EmptyUtils.isNullOrEmpty(response.body())){
                            LogUtil.i(TAG,"我赠送的数据---------->"+response.body().toString());
                            myGiveWayActivity.getdata(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<MyGiveBean> call, Throwable t) {
                        LogUtil.i(TAG,"错误信息------------>"+t.getMessage());
                    }
                });
    }
}
