/*
 * Fetches the agreement data from the distribute Retrofit client and hands it to the
 * FenvoliaActivity given at construction. getProtocol only enqueues the call and returns at once.
 * The result reaches the activity later through getData, and only if EmptyUtils does not judge the
 * body null or empty. Network failures are only logged.
 */
package com.fenvolia.fenvolia.module.my.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.AgreementBean;
import com.fenvolia.fenvolia.module.loging.model.LogingService;
import com.fenvolia.fenvolia.module.my.FenvoliaContract;
import com.fenvolia.fenvolia.module.my.view.FenvoliaActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FenvoliaPresenter implements FenvoliaContract.FenvoliaPresenter {

    private String TAG = "FenvoliaPresenter";
    /**
     * Target of every successful result; set once in the constructor, since attachView does not
     * store its argument.
     */
    private FenvoliaActivity fenvoliaActivity;

    public FenvoliaPresenter(FenvoliaActivity fenvoliaActivity) {
        this.fenvoliaActivity = fenvoliaActivity;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void getProtocol() {
        RetrofitClient.getDistributeRetrofit().create(LogingService.ProtocolService.class)
                .queryDistributeRequest().enqueue(new Callback<AgreementBean>() {
            @Override
            public void onResponse(Call<AgreementBean> call, Response<AgreementBean> response) {
                // Retrofit gives a null body for non-2xx HTTP responses, so those are dropped here
                // and never reach the activity.
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    LogUtil.i(TAG, "协议---------->" + response.body().toString());
                    fenvoliaActivity.getData(response.body());
                }
            }

            @Override
            public void onFailure(Call<AgreementBean> call, Throwable t) {
                LogUtil.i(TAG, "协议---------->" + t.getMessage());
            }
        });
    }
}
