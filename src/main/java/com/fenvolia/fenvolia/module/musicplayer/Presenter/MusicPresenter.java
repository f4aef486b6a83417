/*
 * Sends asynchronous Retrofit requests for the music player screen: play a track, like a story,
 * list albums, add a story to an album, load one story's details and load free stories. Each
 * method builds a service from one of two RetrofitClient instances and enqueues the call. When the
 * body is not empty, the result goes to the default EventBus or, for the like request, straight to
 * the stored activity. Callers get results only through subscribers registered for the posted
 * type, never as return values.
 */
package com.fenvolia.fenvolia.module.musicplayer.Presenter;

import com.fenvolia.fenvolia.MyApp.MyApp;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.AlbumListBean;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.PlayMusicbean;
import com.fenvolia.fenvolia.model.StoryDetails;
import com.fenvolia.fenvolia.module.buy.model.BuyService;
import com.fenvolia.fenvolia.module.musicplayer.model.MusicService;
import com.fenvolia.fenvolia.module.musicplayer.view.MusicPlayerActivity;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MusicPresenter {
    private final String TAG = MusicPresenter.class.getSimpleName();
    /**
     * Only the one-argument constructor sets this, and only Collectionstory reads it, so that
     * method needs an instance built with an activity.
     */
    private MusicPlayerActivity musicPlayerActivity;

    public MusicPresenter() {
    }

    public MusicPresenter(MusicPlayerActivity musicPlayerActivity) {
        this.musicPlayerActivity = musicPlayerActivity;
    }


    //播放音乐
    public void playmusic(int pid) {
        RetrofitClient.getLogingRetrofit().create(MusicService.MusicPlayService.class)
                .queryDistributeRequest(pid).enqueue(new Callback<PlayMusicbean>() {
            @Override
            public void onResponse(Call<PlayMusicbean> call, Response<PlayMusicbean> response) {
                // Bodies that EmptyUtils counts as null or empty are dropped with no log, so
                // subscribers get no event for them.
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    LogUtil.i(TAG, "开始播放音乐--------->" + String.valueOf(response.body()));
                    // EventBus picks subscribers by type, so every listener for PlayMusicbean
                    // receives this body.
                    EventBus.getDefault().post(response.body());
                }
            }

            @Override
            public void onFailure(Call<PlayMusicbean> call, Throwable t) {
                LogUtil.i(TAG, "错误信息--------->" + t.getMessage());
            }
        });

    }

    //添加喜欢故事
    public void Collectionstory(String pids, String ac) {
        RetrofitClient.getLogingRetrofit().create(MusicService.Collectionstory.class)
                .queryDistributeRequest(pids, ac).enqueue(new Callback<Kinds>() {
            @Override
            public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                // The activity hears back only when the body exists and its code equals
                // Constants.RESULT_OK; other codes are dropped without a log.
                if (!EmptyUtils.isNullOrEmpty(response.body()) && response.body().getCode() == Constants.RESULT_OK) {
                    // Unlike the other requests here, this result skips EventBus and goes directly
                    // to the activity.
                    musicPlayerActivity.is_love( response.body());
                    LogUtil.i(TAG, "--------->" + response.body().toString());

                }
            }

            @Override
            public void onFailure(Call<Kinds> call, Throwable t) {
                LogUtil.i(TAG, "错误信息------------->" + t.getMessage());
            }
        });

    }

    //弹窗专辑页面的网络请求
    public void AddAlbum() {
        RetrofitClient.getLogingRetrofit().create(MyServices.ObtainUserAblumList.class)
                .queryDistributeRequest().enqueue(new Callback<AlbumListBean>() {
            @Override
            public void onResponse(Call<AlbumListBean> call, Response<AlbumListBean> response) {
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    LogUtil.i(TAG, "获取专辑信息--------->" + response.body().toString());
                    // The popup that asked for albums must subscribe to AlbumListBean to receive
                    // this list.
                    EventBus.getDefault().post(response.body());
                }
            }

            @Override
            public void onFailure(Call<AlbumListBean> call, Throwable t) {
                LogUtil.i(TAG, "错误信息" + t.getMessage());
            }
        });

    }

    //由pid去寻找故事(获取单个故事的详情)
    public void getStoryDetails(String i) {
        // Unlike the like and album requests, this call and getFreeStory use
        // getDistributeRetrofit.
        RetrofitClient.getDistributeRetrofit().create(BuyService.GetAlbumService.class)
                .queryDistributeRequest(i).enqueue(new Callback<StoryDetails>() {
            @Override
            public void onResponse(Call<StoryDetails> call, Response<StoryDetails> response) {
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    LogUtil.i(TAG, "通过pid找故事---------->" + response.body().toString());
                    // getFreeStory posts the same StoryDetails type, so a subscriber cannot tell
                    // from the type which request produced the event.
                    EventBus.getDefault().post(response.body());

                }
            }

            @Override
            public void onFailure(Call<StoryDetails> call, Throwable t) {
                LogUtil.i(TAG, "详情错误信息---------->" + t.getMessage());
            }
        });
    }
    //添加故事到专辑
    public void AddAlbumStory(String ac, String aid, String pids) {
        RetrofitClient.getLogingRetrofit().create(MyServices.RemoveObtainUserAblum.class)
                .queryDistributeRequest(aid, ac, pids).enqueue(new Callback<Kinds>() {
            @Override
            public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    // The Kinds body is posted whatever its code; the toast is added only when the
                    // code is Constants.RESULT_OK.
                    EventBus.getDefault().post(response.body());
                    if (response.body().getCode() == Constants.RESULT_OK) {
                        ToastUtils.showShort(MyApp.mContext, "添加成功");
                    }
                }
            }

            // A network failure here produces no log, toast or event.
            @Override
            public void onFailure(Call<Kinds> call, Throwable t) {

            }
        });

    }
    //免费故事
    public void getFreeStory( int tp, int count, int pbuy) {
        RetrofitClient.getDistributeRetrofit().create(MusicService.getFreeStoryService.class)
                .queryDistributeRequest(tp, count, pbuy).enqueue(new Callback<StoryDetails>() {
            @Override
            public void onResponse(Call<StoryDetails> call, Response<StoryDetails> response) {
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    LogUtil.i(TAG, "获取免费故事------------->" + response.body().toString());
                    EventBus.getDefault().post(response.body());
                }
            }

            @Override
            public void onFailure(Call<StoryDetails> call, Throwable t) {
                // The log text names a timeout, but any failure passed to onFailure reaches this
                // line.
                LogUtil.i(TAG, "连接超时------------->" + t.getMessage());

            }
        });

    }
}
