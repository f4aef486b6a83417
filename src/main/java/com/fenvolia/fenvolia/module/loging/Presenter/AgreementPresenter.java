/*
 * Fetches agreement data over the network and hands it to the agreement screen: getProtocol builds
 * a service from the distribute Retrofit client, queues the request, and passes any non-empty
 * response body to the stored activity through getData. Failures are only logged, so the screen
 * gets nothing then.
 */
package com.fenvolia.fenvolia.module.loging.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.AgreementBean;
import com.fenvolia.fenvolia.module.loging.AgreementContract;
import com.fenvolia.fenvolia.module.loging.model.LogingService;
import com.fenvolia.fenvolia.module.loging.view.AgreementActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AgreementPresenter implements AgreementContract.AgreementPresenter{


    /**
     * Set only by the constructor; attachView and onDestory leave it as is.
     */
    private AgreementActivity agreementActivity;
    private String TAG ="AgreementPresenter";


    public AgreementPresenter(AgreementActivity agreementActivity) {
        this.agreementActivity = agreementActivity;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView view) {

    }

    @Override
    public void getProtocol() {
        Retrofit retrofit = RetrofitClient.getDistributeRetrofit();
        LogingService.ProtocolService protocolService = retrofit.create(LogingService.ProtocolService.class);
        Call<AgreementBean> call = protocolService.queryDistributeRequest();
        // The request is queued, so getProtocol returns before any response arrives.
        call.enqueue(new Callback<AgreementBean>() {
            @Override
            public void onResponse(Call<AgreementBean> call, Response<AgreementBean> response) {
                // A null or empty body skips the hand-off, so getData never receives missing data.
                if (!EmptyUtils.isNullOrEmpty(response.body())){
                    LogUtil.i(TAG,"协议---------->"+response.body().toString());
                    agreementActivity.getData(response.body());
                }
            }
            @Override
            public void onFailure(Call<AgreementBean> call, Throwable t) {
                LogUtil.i(TAG,"协议---------->"+t.getMessage());
            }
        });
    }
}
