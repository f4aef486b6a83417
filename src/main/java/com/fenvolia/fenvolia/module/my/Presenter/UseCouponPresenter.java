/*
 * Requests a list for UseCouponStoryActivity through the login Retrofit client, keyed by a coupon
 * code. start logs the code, enqueues the request and returns immediately. A MoreBean reply
 * reaches the activity's getdata later, while empty bodies and network failures are only logged
 * and never reported to the activity.
 */
package com.fenvolia.fenvolia.module.my.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.MoreBean;
import com.fenvolia.fenvolia.module.my.UseCouponContract;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.module.my.view.mycoupon.UseCouponStoryActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UseCouponPresenter implements UseCouponContract.UseCouponPresenter {

    private String TAG = "UseCouponPresenter";
    private UseCouponStoryActivity useCouponStoryActivity;
    public UseCouponPresenter(UseCouponStoryActivity useCouponStoryActivity) {
        this.useCouponStoryActivity=useCouponStoryActivity;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void start(String coupon_code) {
        // The code is logged before the request so that the exact value sent can be matched
        // against the reply or error logged below.
        LogUtil.i(TAG,"coupon_code------->"+coupon_code);
        RetrofitClient.getLogingRetrofit().create(MyServices.CouponListServices.class)
                .queryDistributeRequest(coupon_code).enqueue(new Callback<MoreBean>() {
            @Override
            public void onResponse(Call<MoreBean> call, Response<MoreBean> response) {
                // Retrofit gives a null body for non-2xx responses, so those replies never call
                // getdata.
                if (!EmptyUtils.isNullOrEmpty(response.body())){
                    LogUtil.i(TAG,"优惠券列表信息---------->"+response.body().toString());
                    useCouponStoryActivity.getdata(response.body());
                }
            }

            @Override
            public void onFailure(Call<MoreBean> call, Throwable t) {
                LogUtil.i(TAG,"优惠券列表错误信息---------->"+t.getMessage());
            }
        });
    }
}
