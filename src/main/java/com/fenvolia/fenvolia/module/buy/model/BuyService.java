/*
 * Declares the Retrofit GET endpoints for the buy flow: album details, related works, works in a
 * compilation, comments, price and coupon lookups, coin payment, order creation, payment-status
 * polling and order closing. Each nested interface holds a single method. Retrofit turns that
 * method into a request whose relative path resolves against the configured base URL. The returned
 * Call does nothing until the caller executes or enqueues it, and each Call can be run only once.
 */
package com.fenvolia.fenvolia.module.buy.model;

import com.fenvolia.fenvolia.model.CheckProductPricesBean;
import com.fenvolia.fenvolia.model.CoinPayBean;
import com.fenvolia.fenvolia.model.CouponBean;
import com.fenvolia.fenvolia.model.InquirePayBean;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.LeaveCommentsBean;
import com.fenvolia.fenvolia.model.OrderBean;
import com.fenvolia.fenvolia.model.StoryDetails;
import com.fenvolia.fenvolia.model.StoryFloorMoreBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class BuyService {
    /**
     * 获取专辑故事介绍
     */
    public interface GetAlbumService {
        /**
         * The thumbnail size is fixed in the path's own query string, so the caller passes only
         * the id, which is sent as the i parameter.
         */
        @GET("pd/get?thumb_wh=690x500")
        Call<StoryDetails> queryDistributeRequest(@Query("i") String id);
    }

    /**
     * 获取汇编相关推荐
     */
    public interface RelatedService {
        @GET("pd/rel")
        Call<StoryFloorMoreBean> queryDistributeRequest(@Query("id") int id,
                                                        @Query("page") int page,
                                                        @Query("count") int count);
    }

    /**
     * 汇编中作品列表接口
     */
    public interface ComPliationService {
        /**
         * Here page is sent as text, while RelatedService and LeaveCommentsService take it as an
         * int.
         */
        @GET("ab/list-album-product")
        Call<StoryFloorMoreBean> queryDistributeRequest(@Query("id") int id,
                                                        @Query("sortby") String sortby,
                                                        @Query("page") String page,
                                                        @Query("count") int count);
    }

    /**
     * 获取汇编评论接口
     */
    public interface LeaveCommentsService {
        /**
         * sub_comment_num is sent next to the paging values; all four are primitives, so every
         * request carries all of them.
         */
        @GET("msg/list-comment")
        Call<LeaveCommentsBean> queryDistributeRequest(@Query("pid") int pid,
                                                       @Query("sub_comment_num") int sub_comment_num,
                                                       @Query("page") int page,
                                                       @Query("count") int count);
    }

    /**
     * 植呗币直接支付购买
     */
    public interface ZbBuyService {
        /**
         * pids carries the product ids as one string. Retrofit leaves out a query parameter whose
         * value is null, so a null coupon_code sends no coupon. The primitive quantity and amount
         * are always sent.
         */
        @GET("od/z-coin-pay")
        Call<CoinPayBean> queryDistributeRequest(@Query("pids") String pids,
                                                 @Query("order_channel") String order_channel,
                                                 @Query("purchase_quantity") int purchase_quantity,
                                                 @Query("amount") float amount, //实际支付的植呗币的数量
                                                 @Query("coupon_code") String coupon_code);
    }

    /**
     * 查询该专辑价格
     */
    public interface CheckProductPrices {
        /**
         * Uses the same pids, purchase_quantity and coupon_code parameters as ZbBuyService, and
         * the same null rule applies to coupon_code.
         */
        @GET("od/amount")
        Call<CheckProductPricesBean> queryDistributeRequest(@Query("pids") String pids,
                                                            @Query("purchase_quantity") int purchase_quantity,
                                                            @Query("coupon_code") String coupon_code);
    }

    /**
     * 查询订单支付状态
     */
    public interface InquirePay {
        @GET("od/trade-status")
        Call<InquirePayBean> queryDistributeRequest(@Query("order_id") String order_id);
    }

    /**
     * 取消订单
     */

    public interface BuyColse {
        @GET("od/close")
        Call<Kinds> queryDistributeRequest(@Query("order_id") String order_id);
    }

    /**
     * 查询代金券
     */

    public interface InquireCouponServices {
        @GET("us/coupon")
        Call<CouponBean> queryDistributeRequest(@Query("state") int state, @Query("pid") int pid);
    }

    /***
     * 付款
     */
    public interface BuyAlipay {
        /**
         * Each map entry becomes a query parameter named by its key, with the value's string form
         * as the value. Retrofit throws when the request is built if the map holds a null key or
         * value.
         */
        @GET("od/order")
        Call<OrderBean> queryDistributeRequest(@QueryMap Map<String, Object> map);
    }


}
