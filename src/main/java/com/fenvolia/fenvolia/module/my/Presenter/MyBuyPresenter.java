/*
 * Fetches the user's purchase records for MyBuyActivity with one asynchronous call through the
 * shared login Retrofit client. start returns at once, and a later reply with a body is passed to
 * the activity's getData, while a failed call is only logged. The activity given to the
 * constructor is the only view, because attachView and onDestory do nothing.
 */
package com.fenvolia.fenvolia.module.my.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.BuyBean;
import com.fenvolia.fenvolia.module.my.MyBuyContract;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.module.my.view.MyBuyActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBuyPresenter implements MyBuyContract.MyBuyPresenter {
    private String TAG = "MyBuyPresenter";
    private MyBuyActivity myBuyActivity;

    public MyBuyPresenter(MyBuyActivity myBuyActivity) {
        this.myBuyActivity = myBuyActivity;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void start() {
        RetrofitClient.getLogingRetrofit()
                .create(MyServices.Mybuy.class)
                .queryDistributeRequest()
                .enqueue(new Callback<BuyBean>() {
                    @Override
                    public void onResponse(Call<BuyBean> call, Response<BuyBean> response) {
                        // A null body, as Retrofit gives for a non-2xx status, is skipped and the
                        // activity hears nothing.
                        if(!EmptyUtils.isNullOrEmpty(response.body())){
                            LogUtil.i(TAG,"我的购买记录--------->"+response.body().toString());
                            myBuyActivity.getData(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<BuyBean> call, Throwable t) {
                        LogUtil.i(TAG,"我的购买错误信息--------->"+t.getMessage());
                    }
                });
    }
}
