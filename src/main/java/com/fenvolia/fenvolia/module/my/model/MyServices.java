/*
 * Declares the Retrofit endpoint interfaces for the signed-in user's account area. Each nested
 * interface has one method that returns an unexecuted Call for one path relative to the Retrofit
 * base URL. A caller creates the interface from a Retrofit instance, invokes the method, then
 * enqueues or executes the Call, and that instance's converter turns the reply into the Call's
 * type parameter. Action endpoints answer with Kinds, while list and detail endpoints have their
 * own beans. The interfaces share no state, so they can be created and used in any order.
 */
package com.fenvolia.fenvolia.module.my.model;

import com.fenvolia.fenvolia.model.AlbumListBean;
import com.fenvolia.fenvolia.model.AlbumStoryListBean;
import com.fenvolia.fenvolia.model.BuyBean;
import com.fenvolia.fenvolia.model.ContactusBean;
import com.fenvolia.fenvolia.model.CouponBean;
import com.fenvolia.fenvolia.model.GiftDetailsBean;
import com.fenvolia.fenvolia.model.IsLogingbean;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.LoveModel;
import com.fenvolia.fenvolia.model.MoreBean;
import com.fenvolia.fenvolia.model.MyDownLoadBean;
import com.fenvolia.fenvolia.model.MyGiveBean;
import com.fenvolia.fenvolia.model.NewsModel;
import com.fenvolia.fenvolia.model.TransactionBean;
import com.fenvolia.fenvolia.model.UserMessageModel;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * MyServices holds no fields or methods of its own; it only groups the interfaces so callers name
 * them as MyServices.X.
 */
public class MyServices {
    public static interface BindService {

        @Headers({"Content-Type: application/json", "Accept: application/json"})
        @POST("us/bind-phone")
        Call<Kinds> queryDistributeRequest(@Body RequestBody baseEntry);
    }

    public static interface ReplaceService {
        @Headers({"Content-Type: application/json", "Accept: application/json"})
        @POST("us/change-phone")
        Call<Kinds> queryDistributeRequest(@Body RequestBody baseEntry);
    }

    public interface IssetpswServices {
        @GET("us/check-password")
        Call<Kinds> queryDistributeRequest();
    }

    public interface ChangeServices {
        @Headers({"Content-Type: application/json", "Accept: application/json"})
        @POST("us/change-pwd")
        Call<Kinds> queryDistributeRequest(@Body RequestBody baseEntry);
    }

    public interface UploadImage {
        @Multipart
        @POST("us/set-avatar")
        Call<Kinds> queryDistributeRequest(@Part MultipartBody.Part avatar);
    }

    public interface Mybuy {
        @GET("us/list-purchased")
        Call<BuyBean> queryDistributeRequest();
    }

    public interface Mytransaction {
        @GET("us/list-deal")
        Call<TransactionBean> queryDistributeRequest();
    }

    /**
     * This method is spelled queryDistrbuteRequest, as it is on CouponService, SystemNewServices,
     * GiftDetailsServices and MyAlbumStoryServices; callers must use that exact spelling for those
     * five interfaces.
     */
    public interface ExchangeService {
        @GET("us/exchange")
        Call<Kinds> queryDistrbuteRequest(@Query("code") String code);
    }

    public interface CouponService {
        @GET("us/coupon")
        Call<CouponBean> queryDistrbuteRequest(@Query("state") int state);
    }

    public interface CouponListServices {
        @GET("us/coupon-product")
        Call<MoreBean> queryDistributeRequest(@Query("coupon_code") String couponCode);
    }


    public interface SystemNewServices {
        @GET("hm/pull-message-queue")
        Call<NewsModel> queryDistrbuteRequest(@Query("rec") int rec);
    }

    public interface GiftDetailsServices {
        @GET("us/received-record")
        Call<GiftDetailsBean> queryDistrbuteRequest(@Query("order_id") String orderId);
    }

    public interface MyGiveServices {
        @GET("us/list-present")
        Call<MyGiveBean> queryDistributeRequest();
    }

    public interface MyDownload {
        @GET("us/down")
        Call<MyDownLoadBean> queryDistributeRequest(@Query("tp") int tp);
    }

    public interface RemoveDownloadService {
        /**
         * pids is a single String, so Retrofit sends it as one query value, and several ids must
         * already be joined by the caller.
         */
        @GET("us/remove-down")
        Call<Kinds> queryDistributeRequest(@Query("aid") String aid, @Query("pids") String ids);
    }

    public interface MyLove {
        @GET("us/list-like")
        Call<LoveModel> queryDistributeRequest(@Query("count") int count);
    }

    public interface CorRLoveStory {
        @GET("us/like")
        Call<Kinds> queryDistributeRequest(@Query("ac") String ac, @Query("pids") String ids);
    }


    public interface FeedBackService {
        /**
         * Each map entry becomes its own part named by its key, and the message is added as one
         * more part named ppl_message.
         */
        @Multipart
        @POST("us/feed-back")
        Call<Kinds> queryDistributeRequest(@PartMap Map<String, RequestBody> stringRequestBodyMap,@Part("ppl_message") RequestBody message);
    }

    public interface GiveWayService {
        @GET("us/get-present")
        Call<Kinds> queryDistributeRequest();
    }

    public interface CancleLoggin {
        @GET("ss/logout")
        Call<Kinds> queryDistributeRequest();
    }


    public interface IsbindServices {
        @GET("us/check-phone")
        Call<Kinds> queryDistributeRequest(@Query("action") String action, @Query("phone") String phone, @Query("zone") String zone);
    }

    public interface UnbundledWeixin {
        @GET("us/un-bind")
        Call<Kinds> queryDistributeRequest(@Query("bind_openid") String bind_openid);
    }

    public interface BindWeixin {
        @Headers({"Content-Type: application/json", "Accept: application/json"})
        @POST("us/bind-wx")
        Call<Kinds> queryDistributeRequest(@Body RequestBody baseEntry);
    }

    public interface ContactusServices {
        @GET("hm/contact")
        Call<ContactusBean> queryDistributeRequest();
    }




    /**
     * 已登陆获取专辑列表
     */
    public interface ObtainUserAblumList {
        @GET("us/list-album")
        Call<AlbumListBean> queryDistributeRequest();
    }

    /**
     * 已登陆获取专辑故事列表
     */
    public interface ObtainUserStoryList {
        /**
         * Shares us/list-album-product with MyAlbumStoryServices, but sends count as a String and
         * reads the reply as IsLogingbean rather than AlbumStoryListBean.
         */
        @GET("us/list-album-product")
        Call<IsLogingbean> queryDistributeRequest(@Query("aid") String aid, @Query("page") int page, @Query("count") String count);
    }

    /**
     * 已登陆添加删除专辑故事
     */
    public interface RemoveObtainUserAblum {
        /**
         * Calls the same us/album-product path as RemoveUserAlbumStory with the same three query
         * names, and only the parameter order differs. Retrofit writes query pairs in parameter
         * order, so this sends aid, ac, pids, while the other sends ac, aid, pids.
         */
        @GET("us/album-product")
        Call<Kinds> queryDistributeRequest(@Query("aid") String aid, @Query("ac") String ac, @Query("pids") String ids);
    }

    /**
     * 添加专辑
     */
    public interface AddUserAlbum {
        @GET("us/create-album")
        Call<Kinds> queryDistributeRequest(@Query("abn") String name);
    }

    /**
     * 移除专辑
     */
    public interface RemoveUserAlbum {
        @GET("us/remove-album")
        Call<Kinds> queryDistributeRequest(@Query("aids") String aids);
    }

    /**
     * 添加或移除专辑内的故事
     */
    public interface RemoveUserAlbumStory {
        @GET("us/album-product")
        Call<Kinds> queryDistributeRequest(@Query("ac") String ac, @Query("aid") String aid, @Query("pids") String ids);
    }

    /**
     * 修改用户信息
     */
    public interface ModifyUserMessage {
        @Headers({"Content-Type: application/json", "Accept: application/json"})
        @POST("us/edit")
        Call<Kinds> queryDistributeRequest(@Body RequestBody baseEntry);
    }

    /**
     * 获取用户信息
     */
    public interface GetUserMessage {
        /**
         * Reading the profile is a POST with a JSON body rather than a GET, so the caller must
         * supply a RequestBody even for this read.
         */
        @Headers({"Content-Type: application/json", "Accept: application/json"})
        @POST("us/get")
        Call<UserMessageModel> queryDistributeRequest(@Body RequestBody body);
    }

    /**
     * 检查登录状态
     */
    public interface IsLoging {
        @GET("ss/check-login-access")
        Call<IsLogingbean> queryDistributeRequest(@Query("access_key") String access_key, @Query("client_id") String client_id, @Query("os") String os, @Query("device") String device);
    }

    /**
     * 修改专辑名称
     */
    public interface ModifyAlbumName {
        @GET("us/rename-album")
        Call<Kinds> queryDistributeRequest(@Query("aid") int aid, @Query("abn") String name);
    }

    /**
     * 专辑故事列表  专辑故事
     */
    public interface MyAlbumStoryServices {
        /**
         * The thumb_wh pair is fixed in the path, so every request carries it. Retrofit appends
         * aid, page and count after it with &, e.g.
         * us/list-album-product?thumb_wh=345x250&aid=7&page=1&count=20.
         */
        @GET("us/list-album-product?thumb_wh=345x250")
        Call<AlbumStoryListBean> queryDistrbuteRequest(@Query("aid") String aid,@Query("page") int page,@Query("count") int  count);
    }

}
