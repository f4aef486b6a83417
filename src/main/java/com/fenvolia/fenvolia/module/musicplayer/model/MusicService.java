/*
 * Holds the Retrofit interfaces for the player screens as nested types. Each declares one
 * queryDistributeRequest method returning a Call, which the caller enqueues or executes. All but
 * one are GET requests with query parameters; comments go out as a POST with a ready-made
 * RequestBody. Paths are relative, so the base URL comes from whichever Retrofit instance creates
 * the service.
 */
package com.fenvolia.fenvolia.module.musicplayer.model;

import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.LeaveGoodBean;
import com.fenvolia.fenvolia.model.PlayMusicbean;
import com.fenvolia.fenvolia.model.StoryDetails;
import com.fenvolia.fenvolia.model.WordBean;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 播放器相关的接口
 */
public class MusicService {
    //播放一次
    public interface MusicPlayService {
        @GET("pd/play")
        Call<PlayMusicbean> queryDistributeRequest(@Query("pid") int pid);
    }

    //收藏、取消收藏
    public interface Collectionstory {
        /**
         * Ids go as one string in pids, and ac chooses whether to add or remove.
         */
        @GET("us/like")
        Call<Kinds> queryDistributeRequest(@Query("pids") String pids, @Query("ac") String ac);
    }

    //免费故事
    public interface getFreeStoryService {
        @GET("pd/list")
        Call<StoryDetails> queryDistributeRequest(@Query("tp") int tp, @Query("count") int count, @Query("pbuy") int pbuy);
    }

    //下载完成
    public interface MusicDownloadSucces {
        @GET("us/add-down")
        Call<Kinds> queryDistributeRequest(@Query("pids") String pids);
    }

    //文稿阅读
    public interface WordReadServices {
        @GET("pd/read")
        Call<Kinds> queryDistributeRequest(@Query("pid") int pid);
    }

    //文稿
    public interface WordServices {
        @GET("pd/word")
        Call<WordBean> queryDistributeRequest(@Query("pid") int pid);
    }

    //文稿点赞
    public interface WordLikeServices {
        /**
         * Parameter order is ac then pids, the reverse of Collectionstory, so keep argument order
         * in mind when calling.
         */
        @GET("pd/thumb")
        Call<Kinds> queryDistributeRequest(@Query("ac") String ac, @Query("pids") String pids);
    }

    //新建专辑
    public interface NewAlbumServices {
        @GET("us/create-album")
        Call<Kinds> queryDistributeRequest(@Query("abn") String abn);
    }

    //评论、回复
    public interface LeaveServices {
        /**
         * The body is sent as given with JSON headers, so the caller must build the JSON
         * RequestBody itself.
         */
        @Headers({"Content-Type: application/json", "Accept: application/json"})
        @POST("msg/comment")
        Call<Kinds> queryDistributeRequest(@Body RequestBody requestBody);
    }

    //评论点赞
    public interface LeaveGoodService {
        /**
         * Unlike the other services, this takes an int mid and returns LeaveGoodBean instead of
         * Kinds.
         */
        @GET("msg/thumb")
        Call<LeaveGoodBean> queryDistributeRequest(@Query("ac") String action, @Query("mid") int mid);
    }
}
