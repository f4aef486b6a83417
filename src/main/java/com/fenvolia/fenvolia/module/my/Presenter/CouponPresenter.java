/*
 * Loads the coupon list for one state value and delivers a non-empty CouponBean to
 * CouponFragment.getdata, logging both the reply and any failure. Each call to start sends one
 * asynchronous request.
 */
package com.fenvolia.fenvolia.module.my.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.CouponBean;
import com.fenvolia.fenvolia.module.my.CouponContract;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.module.my.view.mycoupon.CouponFragment;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponPresenter implements CouponContract.CouponPresenter {
    private String TAG = "CouponPresenter";
    /**
     * Supplied by the constructor; every result of start is handed to this fragment.
     */
    private CouponFragment couponFragment;

    public CouponPresenter(CouponFragment couponFragment) {
        this.couponFragment = couponFragment;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void start(int state) {
        // The state int is passed straight to the service without range checks, so any value the
        // caller supplies is sent.
        RetrofitClient.getLogingRetrofit().create(MyServices.CouponService.class).queryDistrbuteRequest(state).enqueue(new Callback<CouponBean>() {
            @Override
            public void onResponse(Call<CouponBean> call, Response<CouponBean> response) {
                // A null or empty body, including the null Retrofit returns for non-success HTTP
                // codes, is skipped without telling the fragment.
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    LogUtil.i(TAG, "优惠券信息---------------->" + response.body().toString());
                    couponFragment.getdata(response.body());
                }
            }

            @Override
            public void onFailure(Call<CouponBean> call, Throwable t) {
                LogUtil.i(TAG, "优惠券错误信息---------------------->" + t.getMessage());
            }
        });
    }
}
