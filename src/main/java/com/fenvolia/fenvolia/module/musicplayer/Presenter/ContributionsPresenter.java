/*
 * Fetches contribution data from the server and reports it to the ContributionsActivity given to
 * the constructor. Each call builds a Retrofit service from getLogingRetrofit and enqueues an
 * asynchronous request. start passes its WordBean reply to getData, read passes its Kinds reply to
 * read, and like only logs its reply. Failures are logged and never reach the activity.
 */
package com.fenvolia.fenvolia.module.musicplayer.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.WordBean;
import com.fenvolia.fenvolia.module.musicplayer.WordContract;
import com.fenvolia.fenvolia.module.musicplayer.model.MusicService;
import com.fenvolia.fenvolia.module.musicplayer.view.ContributionsActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 投稿文章的Presenter
 */
public class ContributionsPresenter implements WordContract.WordPresenter {
    private String TAG = ContributionsPresenter.class.getSimpleName();
    /**
     * Receives every result. It is set once in the constructor, and onDestory never clears it, so
     * a reply that arrives after the screen closes still calls into it.
     */
    private ContributionsActivity contributionsActivity;

    public ContributionsPresenter(ContributionsActivity presenter) {
        this.contributionsActivity = presenter;
    }

    @Override
    public void onDestory() {

    }

    /**
     * Ignores its argument; results always go to the activity given to the constructor, not to a
     * view attached here.
     */
    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void read(int pid) {
        RetrofitClient.getLogingRetrofit().create(MusicService.WordReadServices.class)
                .queryDistributeRequest(pid).enqueue(new Callback<Kinds>() {
            @Override
            public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                // Retrofit gives a null body for a non-2xx status. The activity's read is called
                // only when the body passes the EmptyUtils.isNullOrEmpty check.
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    LogUtil.i(TAG, "文稿信息------->" + response.body().toString());
                    contributionsActivity.read(response.body());
                }
            }

            @Override
            public void onFailure(Call<Kinds> call, Throwable t) {
                LogUtil.i(TAG, "错误信息------->" + t.getMessage());
            }
        });

    }

    /**
     * Uses the WordServices endpoint rather than the one read uses, and parses the reply as a
     * WordBean for getData.
     */
    @Override
    public void start(int pid) {
        RetrofitClient.getLogingRetrofit().create(MusicService.WordServices.class)
                .queryDistributeRequest(pid).enqueue(new Callback<WordBean>() {
            @Override
            public void onResponse(Call<WordBean> call, Response<WordBean> response) {
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    LogUtil.i(TAG, "文稿信息------->" + response.body().toString());
                    contributionsActivity.getData(response.body());
                }
            }

            @Override
            public void onFailure(Call<WordBean> call, Throwable t) {
                LogUtil.i(TAG, "错误信息------->" + t.getMessage());
            }
        });
    }

    /**
     * ac and pids are sent unchanged. The Kinds reply is only logged and no activity method is
     * called, so the screen gets neither confirmation nor failure.
     */
    @Override
    public void like(String ac, String pids) {
        RetrofitClient.getLogingRetrofit().create(MusicService.WordLikeServices.class)
                .queryDistributeRequest(ac, pids).enqueue(new Callback<Kinds>() {
            @Override
            public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    LogUtil.i(TAG, "文稿点赞信息------->" + response.body().toString());
                }
            }

            @Override
            public void onFailure(Call<Kinds> call, Throwable t) {
                LogUtil.i(TAG, "错误信息------->" + t.getMessage());
            }
        });
    }
}
