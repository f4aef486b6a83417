/*
 * Redeems a coupon code for MyCouponActivity. exchange sends the code in one asynchronous request
 * and passes a non-empty Kinds reply to getExchange.
 */
package com.fenvolia.fenvolia.module.my.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.my.ExchangeContract;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.module.my.view.mycoupon.MyCouponActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 优惠券数据填写提交请求P(兑换券)
 */

public class ExchangePresenter implements ExchangeContract.ExchangPresenter {
    /**
     * The activity that receives the redemption result, set once in the constructor.
     */
    private MyCouponActivity mMyCouponActivity;

    public ExchangePresenter(MyCouponActivity myCouponActivity) {
        mMyCouponActivity = myCouponActivity;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void exchange(String code) {
        // The code is forwarded unchanged, with no trimming or empty check here.
        RetrofitClient.getLogingRetrofit().create(MyServices.ExchangeService.class)
                .queryDistrbuteRequest(code).enqueue(new Callback<Kinds>() {
            @Override
            public void onResponse(Call<Kinds> call, Response<Kinds> response) {

                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    mMyCouponActivity.getExchange(response.body());
                }

            }

            // A failed request is dropped without logging, so getExchange is called only when a
            // body arrives.
            @Override
            public void onFailure(Call<Kinds> call, Throwable t) {

            }
        });
    }
}
