/*
 * Loads, posts and likes comments through Retrofit services and returns each result to a
 * LeaveCommentsFragment. Every method builds its service from RetrofitClient.getLogingRetrofit()
 * and enqueues the call asynchronously. On a non-empty body it forwards the result to the
 * fragment's getData, getReply or getLeaveGood. Failures are only logged. The three requests share
 * only the fragment reference and can be issued in any order.
 */
package com.fenvolia.fenvolia.module.buy.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.LeaveCommentsBean;
import com.fenvolia.fenvolia.model.LeaveGoodBean;
import com.fenvolia.fenvolia.module.buy.LeaveCommentsContract;
import com.fenvolia.fenvolia.module.buy.model.BuyService;
import com.fenvolia.fenvolia.module.buy.view.LeaveCommentsFragment;
import com.fenvolia.fenvolia.module.musicplayer.model.MusicService;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveCommentsPresenter implements LeaveCommentsContract.LeaveCommentsPresenter {
    private String TAG = "LeaveCommentsPresenter";
    /**
     * The fragment that every success callback reports to. It is set once in the constructor and
     * is never cleared here.
     */
    private LeaveCommentsFragment leaveCommentsFragment;

    public LeaveCommentsPresenter(LeaveCommentsFragment leaveCommentsFragment) {
        this.leaveCommentsFragment = leaveCommentsFragment;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    /**
     * 留言数据
     *
     * @param pids              pids
     * @param sub_comment_num   子评论数量
     * @param page              接口页数
     * @param count             接口数量
     */
    @Override
    public void start(int pids, int sub_comment_num, int page, int count) {
        // The comment list comes from BuyService, while posting and liking use MusicService
        // interfaces. All of them share the same Retrofit instance.
        RetrofitClient
                .getLogingRetrofit()
                .create(BuyService.LeaveCommentsService.class)
                .queryDistributeRequest(pids, sub_comment_num, page, count)
                .enqueue(new Callback<LeaveCommentsBean>() {
                    @Override
                    public void onResponse(Call<LeaveCommentsBean> call, Response<LeaveCommentsBean> response) {
                        // Retrofit also calls onResponse for non-2xx statuses, and body() is then
                        // null. This check keeps such replies, and empty ones, away from the
                        // fragment.
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            LogUtil.i(TAG, "留言数据---------->" + response.body().toString());
                            leaveCommentsFragment.getData(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<LeaveCommentsBean> call, Throwable t) {
                        // The fragment is not told about network or parse failures, so the screen
                        // keeps whatever it showed before.
                        LogUtil.i(TAG, "错误信息---------->" + t.getMessage());
                    }
                });
    }

    /**
     * 发表评论
     *
     * @param json      json
     */
    @Override
    public void reply(String json) {
        // The caller's JSON string is sent as the body exactly as given, labelled application/json
        // in UTF-8. Its content is not checked here, so the server alone decides whether it is
        // valid.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitClient
                .getLogingRetrofit()
                .create(MusicService.LeaveServices.class)
                .queryDistributeRequest(body)
                .enqueue(new Callback<Kinds>() {
                    @Override
                    public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            LogUtil.i(TAG, "评论数据---------->" + response.body().toString());
                            // The Kinds reply is handed over as-is. The fragment decides what a
                            // successful post means for the list.
                            leaveCommentsFragment.getReply(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<Kinds> call, Throwable t) {
                        LogUtil.i(TAG, "错误信息" + t.getMessage());
                    }
                });
    }



    /**
     * 评论点赞
     */
    @Override
    public void getgood(String action, int mid) {
        // action and mid go straight to LeaveGoodService. What values action may take is defined
        // by that service, not here.
        RetrofitClient
                .getLogingRetrofit()
                .create(MusicService.LeaveGoodService.class)
                .queryDistributeRequest(action, mid)
                .enqueue(new Callback<LeaveGoodBean>() {
                    @Override
                    public void onResponse(Call<LeaveGoodBean> call, Response<LeaveGoodBean> response) {
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            LogUtil.i(TAG, "评论点赞数据----------->" + response.body().toString());
                            // Only a non-empty like reply reaches the fragment. A rejected or
                            // failed like produces no callback.
                            leaveCommentsFragment.getLeaveGood(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<LeaveGoodBean> call, Throwable t) {
                        LogUtil.i(TAG,"错误信息----------->"+t.getMessage());
                    }
                });
    }
}
