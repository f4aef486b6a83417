/*
 * Sends and loads comments for the LeaveCommentsActivity passed to the constructor. start posts a
 * JSON comment and passes the Kinds reply to getData. getLeave loads a comment list and passes the
 * LeaveCommentsBean to getLeave. getgood sends a comment like and passes the LeaveGoodBean to
 * getLeaveGood. Each request is enqueued asynchronously, so replies to separate calls can arrive
 * in any order; failures are only logged.
 */
package com.fenvolia.fenvolia.module.musicplayer.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.LeaveCommentsBean;
import com.fenvolia.fenvolia.model.LeaveGoodBean;
import com.fenvolia.fenvolia.module.buy.model.BuyService;
import com.fenvolia.fenvolia.module.musicplayer.LeaveContract;
import com.fenvolia.fenvolia.module.musicplayer.model.MusicService;
import com.fenvolia.fenvolia.module.musicplayer.view.LeaveCommentsActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeavePresenter implements LeaveContract.LeavePresenter {
    private String TAG = LeavePresenter.class.getSimpleName();
    /**
     * Set once in the constructor. onDestory and attachView are empty, so it is never replaced or
     * cleared, and late replies still reach it.
     */
    private LeaveCommentsActivity leaveCommentsActivity;

    public LeavePresenter(LeaveCommentsActivity leaveCommentsActivity) {
        this.leaveCommentsActivity = leaveCommentsActivity;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void start(String json) {
        // The json string is encoded as UTF-8 and labelled application/json. It is not parsed or
        // checked here, so the caller must pass a complete JSON document.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitClient.getLogingRetrofit().create(MusicService.LeaveServices.class)
                .queryDistributeRequest(body)
                .enqueue(new Callback<Kinds>() {
                    @Override
                    public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                        // A reply reaches getData only when its body passes the EmptyUtils check;
                        // for a non-2xx status Retrofit's body is null.
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            LogUtil.i(TAG, "评论数据---------->" + response.body().toString());
                            leaveCommentsActivity.getData(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<Kinds> call, Throwable t) {
                        LogUtil.i(TAG, "错误信息" + t.getMessage());
                    }
                });
    }

    /**
     * The four ints are forwarded in this order to the comment-list request. None is checked here,
     * so zero or negative page or count values go out as given.
     */
    @Override
    public void getLeave(int pids, int sub_comment_num, int page, int count) {
        // The list endpoint comes from the buy module's BuyService, while start and getgood use
        // MusicService.
        RetrofitClient.getLogingRetrofit().create(BuyService.LeaveCommentsService.class)
                .queryDistributeRequest(pids, sub_comment_num, page, count)
                .enqueue(new Callback<LeaveCommentsBean>() {
                    @Override
                    public void onResponse(Call<LeaveCommentsBean> call, Response<LeaveCommentsBean> response) {
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            LogUtil.i(TAG, "留言数据---------->" + response.body().toString());
                            leaveCommentsActivity.getLeave(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<LeaveCommentsBean> call, Throwable t) {
                        LogUtil.i(TAG, "错误信息---------->" + t.getMessage());
                    }
                });
    }

    /**
     * action and mid go to the like endpoint unchanged. The LeaveGoodBean reply passes the same
     * body check as the other calls before reaching getLeaveGood.
     */
    @Override
    public void getgood(String action, int mid) {
        RetrofitClient.getLogingRetrofit().create(MusicService.LeaveGoodService.class)
                .queryDistributeRequest(action, mid)
                .enqueue(new Callback<LeaveGoodBean>() {
                    @Override
                    public void onResponse(Call<LeaveGoodBean> call, Response<LeaveGoodBean> response) {
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            LogUtil.i(TAG, "评论点赞数据----------->" + response.body().toString());
                            leaveCommentsActivity.getLeaveGood(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<LeaveGoodBean> call, Throwable t) {
                        LogUtil.i(TAG, "错误信息----------->" + t.getMessage());
                    }
                });
    }
}
