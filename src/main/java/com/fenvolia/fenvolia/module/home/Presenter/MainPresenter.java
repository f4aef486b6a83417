/*
 * Fetches upgrade information for a platform and hands the result to the main screen. getVersion
 * builds a VersionModel service from RetrofitClient's login retrofit and queues the request
 * asynchronously. On a response, a body that passes the empty check is logged and passed to
 * MainActivity.getVersion. The activity is fixed at construction, and attachView and onDestory do
 * nothing.
 */
package com.fenvolia.fenvolia.module.home.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.VersionBean;
import com.fenvolia.fenvolia.module.home.MainContract;
import com.fenvolia.fenvolia.module.home.model.VersionModel;
import com.fenvolia.fenvolia.module.home.view.MainActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPresenter implements MainContract.MainPresenter {
    private String TAG = MainPresenter.class.getSimpleName();

    /**
     * Receives the results. It is set only by the constructor, because attachView ignores its
     * argument.
     */
    private MainActivity context;

    public MainPresenter(MainActivity context) {
        this.context = context;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void getVersion(int platformType) {
        RetrofitClient.getLogingRetrofit()
                .create(VersionModel.class)
                .version(platformType)
                .enqueue(new Callback<VersionBean>() {
                    @Override
                    public void onResponse(Call<VersionBean> call, Response<VersionBean> response) {
                        // The check guards both the log and the callback, so the activity only
                        // gets bodies that EmptyUtils accepts as non-empty.
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            LogUtil.i(TAG, response.body().toString());
                            context.getVersion(response.body());
                        }

                    }

                    @Override
                    public void onFailure(Call<VersionBean> call, Throwable t) {

                    }
                });
    }
}
