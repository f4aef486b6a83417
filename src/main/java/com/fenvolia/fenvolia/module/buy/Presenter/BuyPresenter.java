/*
 * Sends the purchase screen's network requests through Retrofit and hands each usable reply to the
 * view held in buyActivity. Each request method builds a service from RetrofitClient and enqueues
 * an asynchronous call. In onResponse it forwards the body only when it is non-empty, and failures
 * are logged or dropped. The view reference is set only by the one-argument constructor and is
 * read by most callbacks, so requests must come from a presenter built with that constructor.
 * Replies arrive in whatever order the server answers, and no call here waits for another.
 */
package com.fenvolia.fenvolia.module.buy.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.CheckProductPricesBean;
import com.fenvolia.fenvolia.model.CoinPayBean;
import com.fenvolia.fenvolia.model.CouponBean;
import com.fenvolia.fenvolia.model.InquirePayBean;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.OrderBean;
import com.fenvolia.fenvolia.model.StoryDetails;
import com.fenvolia.fenvolia.module.buy.BuyContract;
import com.fenvolia.fenvolia.module.buy.model.BuyService;
import com.fenvolia.fenvolia.module.buy.view.BuyActivity;
import com.fenvolia.fenvolia.module.musicplayer.model.MusicService;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyPresenter implements BuyContract.BuyPresenter {
    private String TAG = "BuyPresenter";
    /**
     * This is the view that receives reply beans. It is assigned only in the constructor, because
     * attachView ignores its argument.
     */
    private BuyContract.BuyView buyActivity;

    /**
     * This constructor leaves buyActivity null, so any callback that reaches the view would throw
     * a NullPointerException.
     */
    public BuyPresenter() {
    }

    public BuyPresenter(BuyContract.BuyView buyActivity) {
        this.buyActivity = buyActivity;
    }

    /**
     * Enqueued calls are not cancelled here, so their callbacks can still reach the view after
     * this is called.
     */
    @Override
    public void onDestory() {

    }

    /**
     * The argument is ignored, so the view has to be supplied through the constructor instead.
     */
    @Override
    public void attachView(BaseView mvpview) {

    }

    /**
     * 商品订单，获得订单号
     *
     * @param pids                 pids
     * @param purchase_quantity    数量
     * @param pay_platform         支付方式
     */
    @Override
    public void Buy(String pids, int purchase_quantity, float coin_amount, String pay_platform, String coupon_code) {
        // Builds the order form. coin_amount is sent under the key amount, and order_channel is
        // always "1". For example, Buy("12", 2, 9.9f, p, c) sends pids=12, purchase_quantity=2,
        // amount=9.9, pay_platform=p, order_channel=1 and coupon_code=c.
        Map<String, Object> map = new HashMap<>();
        map.put("pids", pids);
        map.put("purchase_quantity", purchase_quantity);
        map.put("amount", coin_amount);
        map.put("pay_platform", pay_platform);
        map.put("order_channel", "1");
        map.put("coupon_code", coupon_code);

        // enqueue returns at once. The order reply arrives later in the callback, not as the
        // result of Buy.
        RetrofitClient
                .getLogingRetrofit()
                .create(BuyService.BuyAlipay.class)
                .queryDistributeRequest(map)
                .enqueue(new Callback<OrderBean>() {
                    @Override
                    public void onResponse(Call<OrderBean> call, Response<OrderBean> response) {
                        // Retrofit's body() is null for non-2xx responses, so server errors never
                        // reach getData. Only a non-empty body is passed to the view.
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            LogUtil.i(TAG, "获取订单号----------->" + response.body().toString());
                            buyActivity.getData(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderBean> call, Throwable t) {
                        // Network and parse failures are only logged, and the view is not told.
                        LogUtil.i(TAG, "订单错误信息----------->" + t.getMessage());
                    }
                });
    }

    /**
     * 订单查询
     *
     * @param pids                 pids
     */
    @Override
    public void Inquire(String pids) {
        // pids is handed to the service unchanged, and the reply goes to the view's Inquire
        // method.
        RetrofitClient
                .getLogingRetrofit()
                .create(BuyService.InquirePay.class)
                .queryDistributeRequest(pids)
                .enqueue(new Callback<InquirePayBean>() {
                    @Override
                    public void onResponse(Call<InquirePayBean> call, Response<InquirePayBean> response) {
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            LogUtil.i(TAG, "订单查询----------->" + response.body().toString());
                            buyActivity.Inquire(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<InquirePayBean> call, Throwable t) {
                        LogUtil.i(TAG, "订单查询错误信息----------->" + t.getMessage());
                    }
                });
    }

    /**
     * 币支付
     *
     * @param pids                 pids
     */
    @Override
    public void coinpay(String pids, String order_channel, int purchase_quantity, float amount, String coupon_code) {
        LogUtil.i(TAG,"-------------->"+coupon_code);
        // The arguments go to ZbBuyService by position, in the same order as this method's
        // parameters. Reordering either side would send values in the wrong fields.
        RetrofitClient
                .getLogingRetrofit()
                .create(BuyService.ZbBuyService.class)
                .queryDistributeRequest(pids, order_channel, purchase_quantity, amount, coupon_code)
                .enqueue(new Callback<CoinPayBean>() {
                    @Override
                    public void onResponse(Call<CoinPayBean> call, Response<CoinPayBean> response) {
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            LogUtil.i(TAG, "Zb支付结果----------->" + response.body().toString());
                            buyActivity.coinPay(response.body());
                        }

                    }

                    @Override
                    public void onFailure(Call<CoinPayBean> call, Throwable t) {
                        LogUtil.i(TAG, "Zb支付错误信息----------->" + t.getMessage());
                    }
                });
    }

    /**
     * 获取专辑信息
     *
     * @param pids pids
     */
    @Override
    public void getStoryDetails(String pids) {
        LogUtil.i(TAG, "pids--------------->" + pids);
        // Unlike the other requests in this class, details are fetched through
        // getDistributeRetrofit rather than getLogingRetrofit.
        RetrofitClient
                .getDistributeRetrofit()
                .create(BuyService.GetAlbumService.class)
                .queryDistributeRequest(pids)
                .enqueue(new Callback<StoryDetails>() {
                    @Override
                    public void onResponse(Call<StoryDetails> call, Response<StoryDetails> response) {
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            LogUtil.i(TAG, "详情---------->" + response.body().toString());
                            buyActivity.getstoryDetails(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<StoryDetails> call, Throwable t) {
                        LogUtil.i(TAG, "详情错误信息---------->" + t.getMessage());
                    }
                });
    }

    /**
     * 收藏、取消收藏
     */
    @Override
    public void Addlove(String pids, String ac) {

        // Favourite toggling uses the music player's Collectionstory service, with pids and ac
        // forwarded unchanged.
        RetrofitClient
                .getLogingRetrofit()
                .create(MusicService.Collectionstory.class)
                .queryDistributeRequest(pids, ac)
                .enqueue(new Callback<Kinds>() {
                    @Override
                    public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            // Only a reply whose code equals Constants.RESULT_OK is forwarded, and
                            // any other code is ignored. The cast requires the constructor's view
                            // to be a BuyActivity, because is_love is not part of BuyView. Any
                            // other BuyView implementation throws ClassCastException here.
                            if (response.body().getCode() == Constants.RESULT_OK) {
                                ((BuyActivity) buyActivity).is_love(response.body());
                                LogUtil.i(TAG, "--------->" + response.body().toString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Kinds> call, Throwable t) {
                        LogUtil.i(TAG, "错误信息------------->" + t.getMessage());
                    }
                });
    }

    /**
     * 查询专辑可用优惠券信息
     */
    @Override
    public void InquireCoupon(int calculate_type, int pid) {
        LogUtil.i(TAG, "------->state:" + calculate_type + "-------->pid:" + pid);
        // Here calculate_type and pid are ints, while the other requests take pids as a String.
        RetrofitClient
                .getLogingRetrofit()
                .create(BuyService.InquireCouponServices.class)
                .queryDistributeRequest(calculate_type, pid)
                .enqueue(new Callback<CouponBean>() {
                    @Override
                    public void onResponse(Call<CouponBean> call, Response<CouponBean> response) {
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            LogUtil.i(TAG, "查询可用优惠券信息------>" + response.body().toString());
                            buyActivity.getCoupon(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<CouponBean> call, Throwable t) {
                        LogUtil.i(TAG, "查询可用优惠券错误信息------>" + t.getMessage());
                    }
                });
    }

    /**
     * 校验专辑价格
     */
    @Override
    public void CheckProductPrices(String pids, int purchase_quantity, String coupon_code) {
        // Validates the price for the given quantity and coupon code. The checked result is
        // delivered to getCheckProductPrices.
        RetrofitClient.getLogingRetrofit().create(BuyService.CheckProductPrices.class).queryDistributeRequest(pids, purchase_quantity, coupon_code)
                .enqueue(new Callback<CheckProductPricesBean>() {
                    @Override
                    public void onResponse(Call<CheckProductPricesBean> call, Response<CheckProductPricesBean> response) {
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            LogUtil.i(TAG, "产品价格-------->" + response.body().toString());
                            buyActivity.getCheckProductPrices(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckProductPricesBean> call, Throwable t) {

                    }
                });
    }


    /**
     * 取消订单
     */
    public void failure(String order_id) {
        // This method is not part of BuyContract, so callers need a BuyPresenter reference to
        // cancel an order. The reply is only logged, and the view is not notified.
        RetrofitClient
                .getLogingRetrofit()
                .create(BuyService.BuyColse.class)
                .queryDistributeRequest(order_id)
                .enqueue(new Callback<Kinds>() {
                    @Override
                    public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            LogUtil.i(TAG, "订单取消------------->" + response.body().toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<Kinds> call, Throwable t) {
                        LogUtil.i(TAG, "订单取消错误信息------------->" + t.getMessage());
                    }
                });
    }
}
