/*
 * Runs the purchase page for one story album: it loads the album's details by product id, fills a
 * collapsing header and three tabs, and handles checkout in a bottom popup offering coin, WeChat
 * or Alipay payment. initPresenter reads the intent and calls initdata, which shows a progress
 * dialog and asks BuyPresenter for details; the presenter answers through getstoryDetails, which
 * stores storyMusic and calls initView. The buy button opens the popup, which requests the payable
 * price and the user's coin balance; the pay button calls coinpay or Buy, and Buy's order arrives
 * in getData, which launches the chosen payment library. Alipay results come back through
 * mHandler, and WeChat results come back through an EventBus PayStatusModel plus an order id saved
 * in shared preferences; both paths end in Inquire, which reloads the details on success.
 * storyMusic, order_id, the coupon fields and the popup views are shared by these steps, and the
 * popup views stay null until initpopwindow has run.
 */
package com.fenvolia.fenvolia.module.buy.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.fenvolia.fenvolia.MyApp.MyApp;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.NewsFragmentPagerAdapter;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.executor.AppBarStateChangeListener;
import com.fenvolia.fenvolia.model.BaseCodeBean;
import com.fenvolia.fenvolia.model.CheckProductPricesBean;
import com.fenvolia.fenvolia.model.CoinPayBean;
import com.fenvolia.fenvolia.model.CouponBean;
import com.fenvolia.fenvolia.model.InquirePayBean;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.OrderBean;
import com.fenvolia.fenvolia.model.PayStatusModel;
import com.fenvolia.fenvolia.model.StoryDetails;
import com.fenvolia.fenvolia.model.UserMessageModel;
import com.fenvolia.fenvolia.model.UseridBean;
import com.fenvolia.fenvolia.module.buy.BuyContract;
import com.fenvolia.fenvolia.module.buy.Presenter.BuyPresenter;
import com.fenvolia.fenvolia.module.buy.model.PayResult;
import com.fenvolia.fenvolia.module.loging.view.LogingActivity;
import com.fenvolia.fenvolia.module.musicplayer.view.MusicPlayerActivity;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.module.my.view.MyFragment;
import com.fenvolia.fenvolia.module.order.view.GiveAwayActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.ProgressRoundUtils;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;
import com.fenvolia.fenvolia.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BuyActivity extends BaseActivity implements BuyContract.BuyView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    /**
     * Log tag for the balance request and the payment-status log lines.
     */
    private String TAG = "BuyStoryFragment";

    @BindView(R.id.image_storylist_back)
    ImageView imageStorylistBack;
    @BindView(R.id.tv_toolbar_storylist_title)
    TextView tvToolbarStorylistTitle;
    @BindView(R.id.image_music_music)
    ImageView imageMusicMusic;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.tv_album_name)
    TextView tvAlbumName;
    @BindView(R.id.tv_album_price)
    TextView tvAlbumPrice;
    @BindView(R.id.tv_album_story_count)
    TextView tvAlbumStoryCount;
    @BindView(R.id.checkbox_story_like)
    CheckBox checkboxStoryLike;
    @BindView(R.id.tv_buy_listen_count)
    TextView tvBuyListenCount;
    @BindView(R.id.image_give_away)
    ImageView imageGiveAway;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.image_buy_share)
    ImageView imageBuyShare;
    @BindView(R.id.btn_listen)
    Button btnListen;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.recy_buy)
    RecyclerView recyBuy;
    @BindView(R.id.line_bottom_btn)
    LinearLayout lineBottomBtn;
    /**
     * Created in initPresenter; every network request goes through it, and its results come back
     * through the BuyView callbacks below.
     */
    private BuyPresenter buyPresenter;

    /**
     * The album being shown, set from the intent and then replaced by the first item of each
     * details response; most handlers dereference it, so they assume details have loaded.
     */
    private StoryMusic storyMusic;
    /**
     * A new dialog is created by each initdata call; it is dismissed in getstoryDetails and
     * coinPay, and shown again by the coin payment path that uses a coupon.
     */
    private ProgressRoundUtils dialog;
    private CheckProductPricesBean checkProductPricesBean;


    /**
     * Built anew on each initpopwindow call and dismissed when the close text is tapped or a
     * payment succeeds.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * These views belong to the popup layout and are assigned only in initPopView.
     */
    private CheckBox checkBox_aliba, checkBox_weixin, checkBox_zb;
    private RelativeLayout mWeixin, mAliba;
    private Button pay;
    private TextView price, count, name, balance, insufficient, coupon;
    private ImageView story_pay;
    /**
     * Order currently being paid through Alipay or WeChat; it is set in initAlipay or initWxPay
     * and read by mHandler to inquire or to report failure, and it stays empty until one of those
     * runs.
     */
    private String order_id = "";

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // msg.obj is the map returned by PayTask.payV2; PayResult reads the status and result
            // fields out of it.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 向服务端查询订单的支付状态
                buyPresenter.Inquire(order_id);
            } else {
                // Any status other than success reports the order to the presenter as failed
                // before the toast is shown.
                buyPresenter.failure(order_id);
                Toast.makeText(BuyActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }

    };

    //分享当前的页面的数据
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Share outcomes only show a toast; nothing on the page changes.
            Toast.makeText(BuyActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(BuyActivity.this, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(BuyActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }

    };
    /**
     * Starts with no items and is replaced only when InquireCoupon returns a non-empty list; it is
     * passed whole to SelectCouponActivity.
     */
    private CouponBean couponBean = new CouponBean();
    /**
     * The coupon the user picked; while its code is empty, the pay requests send "" as the coupon
     * code. It is replaced by the result of SelectCouponActivity.
     */
    private CouponBean.ItemsBean itemsBean = new CouponBean.ItemsBean();



    @Override
    protected int getLayoutID() {

        // The same layout is also inflated in initpopwindow to serve as the popup's anchor view.
        return R.layout.collapsing_toolbarlayout;
    }

    @Override
    protected void initPresenter() {

        // The presenter has to exist before initdata runs, because initdata uses it straight away.
        buyPresenter = new BuyPresenter(this);

        Intent intent = getIntent();
        // When no "story" extra is present, the int extra "pid" is used, with 0 as its default.
        if (EmptyUtils.isNullOrEmpty((StoryMusic) intent.getSerializableExtra("story")))  {
            int pid = intent.getIntExtra("pid", 0);
            initdata(pid);
        } else {
            // Even when a story object is passed in, details are fetched again by its pid, so the
            // page shows the server's current purchase and like state.
            storyMusic = (StoryMusic) intent.getSerializableExtra("story");
            initdata(storyMusic.getPid());
        }
        //初始化EventBus
        EventBus.getDefault().register(this);
    }

    /**
     * Shows the loading dialog and requests details; the page is built later in getstoryDetails.
     * This also runs after a successful payment and on restart.
     */
    private void initdata(int pid) {

        //请求网络
        dialog = ProgressRoundUtils.show(BuyActivity.this, "正在加载", true, null);
        buyPresenter.getStoryDetails(pid + "");
    }

    /**
     * Set to -1 when the server marks the story as liked, and to 0 otherwise.
     */
    private int is_liked = 0;

    /**
     * Runs after each details response: it requests coupons, rebuilds the pager, switches the buy
     * bar by purchase state and fills the header.
     */
    private void initView() {

        //请求优惠券
        buyPresenter.InquireCoupon(1, storyMusic.getPid());
        // The attached listener's method is empty; like requests are sent from onViewClicked
        // instead.
        checkboxStoryLike.setOnCheckedChangeListener(this);
        initViewpager();

        // The list is hidden first and shown again only for compilations, so a reload of a
        // non-compilation leaves it hidden.
        recyBuy.setVisibility(View.GONE);
        // st 0 shows the buy bar and price, st 1 (purchased) hides them, and any other value
        // leaves the previous visibility.
        if (storyMusic.getSt() == 0) {
            lineBottomBtn.setVisibility(View.VISIBLE);
            tvAlbumPrice.setVisibility(View.VISIBLE);

        }
        if (storyMusic.getSt() == 1) {
            //已经购买
            lineBottomBtn.setVisibility(View.GONE);
            tvAlbumPrice.setVisibility(View.GONE);
        }
        if (storyMusic.getTp() == Constants.TYPE_COMPILATION) {
            recyBuy.setVisibility(View.VISIBLE);
        }

        if (storyMusic != null) {
            Glide.with(this).load(storyMusic.getLongpp()).placeholder(R.drawable.rectangle_one).into(imageview);
            tvAlbumName.setText(storyMusic.getNm());
            tvAlbumPrice.setText("￥" + storyMusic.getRpr());
            //判断这本书是完结还是更新的标记
            if (storyMusic.getAbc() == storyMusic.getAbu()) {

                tvAlbumStoryCount.setText("共" + storyMusic.getAbc() + "个故事");

            } else {

                // For example, abc 20 and abu 12 give "共20个故事,已更新12个故事", while 20 and 20 give the
                // shorter text above.
                tvAlbumStoryCount.setText("共" + storyMusic.getAbc() + "个故事," + "已更新" + storyMusic.getAbu() + "个故事");
            }
            // ves is shown as a head count followed by "人".
            tvBuyListenCount.setText(storyMusic.getVes() + "人");
            if (storyMusic.getIs_liked() == 1) {
                is_liked = -1;
                checkboxStoryLike.setChecked(true);
            } else {
                is_liked = 0;
                checkboxStoryLike.setChecked(false);
            }
        }
        // Expanded shows one icon set and an empty title; collapsed shows the other set and the
        // album name; intermediate states change nothing.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态

                    imageStorylistBack.setImageResource(R.drawable.music_icon_back);
                    imageMusicMusic.setImageResource(R.drawable.music_icon_music);
                    imageBuyShare.setImageResource(R.drawable.music_icon_share);
                    tvToolbarStorylistTitle.setText("");
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    imageStorylistBack.setImageResource(R.drawable.icon_buy_back);
                    imageMusicMusic.setImageResource(R.drawable.icon_buy_music);
                    imageBuyShare.setImageResource(R.drawable.icon_buy_it);
                    tvToolbarStorylistTitle.setText(storyMusic.getNm());
                }


            }
        });

    }

    /**
     * Builds the three tabs; the titles array must follow the order of the fragments list:
     * details, stories, comments.
     */
    private void initViewpager() {

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new BuyStoryFragment());
        fragments.add(new CompilationFragment());
        fragments.add(new LeaveCommentsFragment());
        tablayout.setupWithViewPager(viewpage);
        String[] titles = {"详情", "故事", "留言"};
        NewsFragmentPagerAdapter newsFragmentPagerAdapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpage.setAdapter(newsFragmentPagerAdapter);
        viewpage.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Bind ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    public void getData(OrderBean orderBeans) {
        // pay_platform 0 starts Alipay and 1 starts WeChat, matching the "0" and "1" passed to Buy
        // in onClick; other values do nothing.
        if (orderBeans.getPay_platform() == 0) {
            //支付宝支付
            initAlipay(orderBeans);
        }
        if (orderBeans.getPay_platform() == 1) {
            initWxPay(orderBeans);
        }

    }

    /**
     * The order string is the order id and the sign joined by "&". payV2 blocks until the Alipay
     * flow ends, so it runs on a new thread and passes its result map to mHandler.
     */
    private void initAlipay(OrderBean orderBeans) {
        String orderInfo = null;
        order_id = orderBeans.getOrder_id();
        orderInfo = orderBeans.getOrder_id() + "&" + orderBeans.getSign();
        final String finalOrderInfo = orderInfo;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyActivity.this);
                Map<String, String> result = alipay.payV2(finalOrderInfo, true);
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The sign is a query string of key=value pairs; each field is cut from "key=" to the next "&"
     * after the key, so "partnerid=12&prepayid=wx9&" yields partnerId "12". Each key read here
     * must be followed by an "&".
     */
    private void initWxPay(OrderBean orderBeans) {

        //微信支付
        order_id = orderBeans.getOrder_id();
        String s = orderBeans.getSign();
        // The local named appid holds the partnerid value and is placed in partnerId.
        String appid = s.substring(s.indexOf("partnerid="), s.indexOf("&", s.indexOf("partnerid"))).replace("partnerid=", "");
        String prepayid = s.substring(s.indexOf("prepayid="), s.indexOf("&", s.indexOf("prepayid"))).replace("prepayid=", "");
        String timestamp = s.substring(s.indexOf("timestamp="), s.indexOf("&", s.indexOf("timestamp"))).replace("timestamp=", "");
        String noncestr = s.substring(s.indexOf("noncestr="), s.indexOf("&", s.indexOf("noncestr"))).replace("noncestr=", "");
        String sign2 = s.substring(s.indexOf("sign="), s.indexOf("&", s.indexOf("sign"))).replace("sign=", "");
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        // The same literal is registered with the API and set as the request's appId.
        api.registerApp("WX_APP_ID");
        PayReq request = new PayReq();
        request.appId = "WX_APP_ID";
        request.partnerId = appid;
        request.prepayId = prepayid;
        // The full sign string, not a single field, is what goes into request.sign below.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        request.sign = orderBeans.getSign();
        api.sendReq(request);
        // WeChat reports its result later through EventBus, so the order id is saved under "WxPay"
        // for onMessage to read back.
        SharedPreferencesUtils.setParam(this, "WxPay", order_id);

    }

    /**
     * Only TRADE_SUCCESS and TRADE_CLOSED lead to action; any other status is just logged.
     */
    @Override
    public void Inquire(InquirePayBean inquirePayBean) {
        LogUtil.i(TAG, "支付状态--------->" + inquirePayBean.getTrade_status());
        if (inquirePayBean.getTrade_status().equals("TRADE_SUCCESS")) {
            mCustomPopWindow.dissmiss();
            // Posts the server code so other EventBus subscribers can react, then reloads the
            // details so st switches the page to purchased.
            EventBus.getDefault().post(new BaseCodeBean(inquirePayBean.getCode()));
            //支付成功一定要把页面刷新成已购买状态
            initdata(storyMusic.getPid());
            ToastUtils.showLong(this, "支付成功");
        }
        if (inquirePayBean.getTrade_status().equals("TRADE_CLOSED")) {
            //用户取消了订单
            ToastUtils.showShort(this, "您取消了订单");
        }
    }

    /**
     * Coin payment result: code 200 means success. The dialog is dismissed first in both branches.
     */
    @Override
    public void coinPay(CoinPayBean coinPayBean) {

        dialog.dismiss();
        if (coinPayBean.getCode() == 200) {
            //支付成功  关闭弹出框
            EventBus.getDefault().post(new BaseCodeBean(coinPayBean.getCode()));
            mCustomPopWindow.dissmiss();

            ToastUtils.showShort(this, "支付成功");
            initdata(storyMusic.getPid());
        } else {
            ToastUtils.showShort(BuyActivity.this, coinPayBean.getMessage());
            //支付失败
        }
    }

    /**
     * Uses only the first item; an empty item list leaves the page as it was, apart from
     * dismissing the dialog.
     */
    @Override
    public void getstoryDetails(StoryDetails storyDetails) {
        dialog.dismiss();
        if (!EmptyUtils.isNullOrEmpty(storyDetails.getItems())) {

            // Skips building views for an activity that is already closing.
            if (!isFinishing()) {
                storyMusic = storyDetails.getItems().get(0);
                // Writes the fresh item back under "story", the key that initPresenter reads.
                getIntent().putExtra("story", storyMusic);
                //初始化view 从新加载数据
                LogUtil.i("BuyActivity", "------------->" + storyMusic.toString());
                initView();
            }
        }
    }

    /**
     * Only a non-empty list replaces couponBean, so an earlier list survives a later empty reply.
     */
    @Override
    public void getCoupon(CouponBean couponBeans) {


        if (!EmptyUtils.isNullOrEmpty(couponBeans.getItems())) {
            couponBean = couponBeans;
        }
    }

    /**
     * The popup's pay button may not exist yet, because this reply can arrive before initPopView
     * has assigned it.
     */
    @Override
    public void getCheckProductPrices(CheckProductPricesBean checkProductPricesBean) {
        if (!EmptyUtils.isNullOrEmpty(checkProductPricesBean)) {
            if (!EmptyUtils.isNullOrEmpty(pay)) {
                // For example, an amount of 0 makes the WeChat and Alipay rows unclickable, which
                // leaves only the coin row selectable.
                if (checkProductPricesBean.getAmount() <= 0) {
                    mAliba.setClickable(false);
                    mWeixin.setClickable(false);
                } else {
                    mAliba.setClickable(true);
                    mWeixin.setClickable(true);
                }
                // Button text is the pay_immediately string, then the amount, then the rmb string.
                pay.setText(getResources().getString(R.string.pay_immediately) + checkProductPricesBean.getAmount() + getResources().getString(R.string.rmb));
            }

        }
    }


    /**
     * ButterKnife clicks for the page itself; popup views go to onClick instead.
     */
    @OnClick({R.id.checkbox_story_like, R.id.image_storylist_back, R.id.image_music_music, R.id.image_buy_share, R.id.image_give_away, R.id.btn_buy, R.id.btn_listen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_story_like:

                // The checkbox has already toggled when the click fires, so checked sends ADD and
                // unchecked sends DEL.
                if (checkboxStoryLike.isChecked()) {
                    buyPresenter.Addlove(storyMusic.getPid() + "", Constants.ADD);
                } else {
                    buyPresenter.Addlove(storyMusic.getPid() + "", Constants.DEL);
                }
                break;
            case R.id.image_storylist_back:
                finish();
                break;
            case R.id.image_music_music:
                Intent intent = new Intent(this, MusicPlayerActivity.class);
                startActivity(intent);
                break;
            case R.id.image_buy_share:
                // Shares a web page built from fixed constants and the app logo to four targets,
                // with results reported to shareListener.
                UMWeb web = new UMWeb(Constants.WEB);
                UMImage image = new UMImage(this, R.mipmap.icon_logo);
                web.setTitle(Constants.WEB_TITLE);
                web.setDescription(Constants.WEB_LB);
                web.setThumb(image);
                new ShareAction(this).withMedia(web).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).open();
                break;
            case R.id.image_give_away:
                //跳转赠送页面，tp 传 0
                Intent give_away = new Intent(this, GiveAwayActivity.class);
                give_away.putExtra("story", storyMusic);
                give_away.putExtra("tp", 0);
                startActivity(give_away);
                break;
            case R.id.btn_buy:
                // Either stored credential is enough to open the popup here, while onRestart
                // requires both; with neither, the login page opens.
                if (!EmptyUtils.isNullOrEmpty((String) SharedPreferencesUtils.getParam(BuyActivity.this, "access_key", "") ) || !EmptyUtils.isNullOrEmpty((String) SharedPreferencesUtils.getParam(BuyActivity.this, "client_id", ""))) {
                    initpopwindow();
                } else {
                    Intent intent1 = new Intent(BuyActivity.this, LogingActivity.class);
                    startActivity(intent1);
                }


                break;
        }
    }

    /**
     * Builds a full-width, wrap-height, focusable popup that dims the background to 0.7 and shows
     * it at the bottom, then requests the coin balance.
     */
    private void initpopwindow() {

        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_confirm_order, null);
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(view).size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setFocusable(true).setOutsideTouchable(true).enableBackgroundDark(true).setBgDarkAlpha(0.7f).create();
        initPopView(view);
        LayoutInflater inflater = LayoutInflater.from(this);
        View layoutINfView = inflater.inflate(R.layout.collapsing_toolbarlayout, null);
        mCustomPopWindow.showAtLocation(layoutINfView, Gravity.BOTTOM, 0, 0);
        Gson gson = new Gson();
        // The access key is passed through MyFragment.shaEncrypt before sending; the client id is
        // sent as stored.
        UseridBean useridBean = new UseridBean(MyFragment.shaEncrypt((String) SharedPreferencesUtils.getParam(BuyActivity.this, "access_key", ""))
                , (String) SharedPreferencesUtils.getParam(BuyActivity.this, "client_id", ""));
        String s = gson.toJson(useridBean);
        IsLoging(s);

    }

    /**
     * Posts the JSON to the user-message service; it writes into the popup's balance views, so it
     * must run after initPopView, which initpopwindow ensures.
     */
    public void IsLoging(String s) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        Retrofit retrofit = RetrofitClient.getLogingRetrofit();
        MyServices.GetUserMessage getUserMessage = retrofit.create(MyServices.GetUserMessage.class);
        Call<UserMessageModel> call = getUserMessage.queryDistributeRequest(requestBody);
        call.enqueue(new retrofit2.Callback<UserMessageModel>() {
            @Override
            public void onResponse(Call<UserMessageModel> call, Response<UserMessageModel> response) {
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    LogUtil.i(TAG, "返回用户信息---------->" + response.body().toString());
                    if (response.body().getCode() == 200) {
                        // Compares the first item's coin balance with the story price; for
                        // example, co 50 and rpr 30 hide the warning, while co 10 shows it.
                        if (response.body().getItems().get(0).getCo() >= storyMusic.getRpr()) {
                            balance.setText("Z币余额：" + response.body().getItems().get(0).getCo());
                            insufficient.setVisibility(View.GONE);
                        } else {
                            //余额不足
                            balance.setText("Z币余额：" + response.body().getItems().get(0).getCo());
                            insufficient.setVisibility(View.VISIBLE);
                        }
                    }
                }


            }

            @Override
            public void onFailure(Call<UserMessageModel> call, Throwable t) {
                // On failure the error is only logged, and the balance text keeps its layout
                // default.
                LogUtil.i(TAG, "返回错误信息---------->" + t.getMessage());
            }
        });

    }


    /**
     * Looks up the popup views, requests the payable price, selects coin payment by default and
     * routes every popup click to onClick.
     */
    private void initPopView(View view) {

        //请求商品的支付价格
        buyPresenter.CheckProductPrices(storyMusic.getPid() + "", 1, "");

        TextView dismiss;
        RelativeLayout mZb;
        //初始化popview
        dismiss = (TextView) view.findViewById(R.id.tv_dismiss);
        story_pay = (ImageView) view.findViewById(R.id.image_story_pay);
        price = (TextView) view.findViewById(R.id.tv_pay_price);
        count = (TextView) view.findViewById(R.id.tv_pay_count);
        name = (TextView) view.findViewById(R.id.tv_pay_name);
        coupon = (TextView) view.findViewById(R.id.tv_pay_coupon);
        balance = (TextView) view.findViewById(R.id.tv_zb_balance);
        insufficient = (TextView) view.findViewById(R.id.tv_insufficient_balance);
        // 优惠券
        RelativeLayout relative_coupon = (RelativeLayout) view.findViewById(R.id.relative_coupon);
        //立即支付的按钮
        pay = (Button) view.findViewById(R.id.btn_immediately_pay);
        //Zb支付
        mZb = (RelativeLayout) view.findViewById(R.id.relative_zb);
        //微信支付
        mWeixin = (RelativeLayout) view.findViewById(R.id.relative_weixin);
        //支付宝支付
        mAliba = (RelativeLayout) view.findViewById(R.id.relative_aliba);

        //checkBox的初始化
        checkBox_aliba = (CheckBox) view.findViewById(R.id.check_aliba);
        checkBox_weixin = (CheckBox) view.findViewById(R.id.check_weixin);
        checkBox_zb = (CheckBox) view.findViewById(R.id.check_zb);
        //默认情况
        checkBox_zb.setChecked(true);
        //设置监听
        mZb.setOnClickListener(this);
        mWeixin.setOnClickListener(this);
        mAliba.setOnClickListener(this);
        pay.setOnClickListener(this);
        dismiss.setOnClickListener(this);
        relative_coupon.setOnClickListener(this);
        //设置数据
        Glide.with(this).load(storyMusic.getPp()).into(story_pay);
        price.setText("￥" + storyMusic.getRpr());
        name.setText(storyMusic.getNm());

        // When no coupon list has loaded, the coupon text keeps its layout default.
        if (!EmptyUtils.isNullOrEmpty(couponBean.getItems())) {
            if (couponBean.getItems().size() != 0) {
                coupon.setText("有" + couponBean.getItems().size() + "张优惠券可用");
            } else {
                //无优惠券可用
                coupon.setText("无优惠券可用");
            }
        }

        if (storyMusic.getAbc() == storyMusic.getAbu()) {
            count.setText("共" + storyMusic.getAbc() + "集");
        } else {
            // For example, abc 30 and abu 18 give "集数30集（已更新至18集）".
            count.setText("集数" + storyMusic.getAbc() + "集（已更新至" + storyMusic.getAbu() + "集）");
        }

    }

    /**
     * Delivered on the main thread; pay_status 1 triggers an inquiry for the order id saved in
     * initWxPay. INVISIBLE hides the buy bar but keeps its space.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(PayStatusModel model) {
        if(model.getPay_status()==1) {
            //微信订单支付成功     调用接口查询支付状态
            String wxPay_order_id = (String) SharedPreferencesUtils.getParam(this, "WxPay", "");
            buyPresenter.Inquire(wxPay_order_id);
            lineBottomBtn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reloads details when both credentials are stored, for example after returning from the login
     * page.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if(!EmptyUtils.isNullOrEmpty((String) SharedPreferencesUtils.getParam(BuyActivity.this, "access_key", "") ) && !EmptyUtils.isNullOrEmpty((String) SharedPreferencesUtils.getParam(BuyActivity.this, "client_id", ""))) {
            initdata(storyMusic.getPid());
        }
    }

    /**
     * Handles popup views only; the three payment rows act as a radio group because each tap
     * clears all boxes before checking one.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dismiss:
                mCustomPopWindow.dissmiss();
                break;
            case R.id.relative_zb:
                checktHide();
                checkBox_zb.setChecked(true);
                break;
            case R.id.relative_weixin:
                checktHide();
                checkBox_weixin.setChecked(true);
                break;
            case R.id.relative_aliba:
                checktHide();
                checkBox_aliba.setChecked(true);
                break;
            case R.id.relative_coupon:
                if (!EmptyUtils.isNullOrEmpty(couponBean.getItems())) {
                    //跳转页面
                    Intent intent = new Intent(BuyActivity.this, SelectCouponActivity.class);
                    intent.putExtra("couponBean", couponBean);
                    startActivityForResult(intent, 200);
                }
                break;
            // Each checked box sends its own request; the rows keep only one box checked, so one
            // request is sent. The coupon code is sent when one was picked, otherwise "".
            case R.id.btn_immediately_pay:
                if (checkBox_zb.isChecked()) {
                    if (!EmptyUtils.isNullOrEmpty(itemsBean.getCode())) {
                        dialog.show();
                        // coinpay takes the platform string second, whereas Buy takes it fourth;
                        // "1" is WeChat and "0" is Alipay, matching getData.
                        buyPresenter.coinpay(storyMusic.getPid() + "", "1", 1, storyMusic.getRpr(), itemsBean.getCode());
                    } else {
                        //请求接口   Z币支付
                        buyPresenter.coinpay(storyMusic.getPid() + "", "1", 1, storyMusic.getRpr(), "");
                    }

                }
                if (checkBox_weixin.isChecked()) {
                    if (!EmptyUtils.isNullOrEmpty(itemsBean.getCode())) {
                        //请求接口   微信支付
                        buyPresenter.Buy(storyMusic.getPid() + "", 1, storyMusic.getRpr(), "1", itemsBean.getCode());
                    } else {
                        buyPresenter.Buy(storyMusic.getPid() + "", 1, storyMusic.getRpr(), "1", "");
                    }

                }
                if (checkBox_aliba.isChecked()) {
                    if (!EmptyUtils.isNullOrEmpty(itemsBean.getCode())) {
                        //请求接口   支付宝支付
                        buyPresenter.Buy(storyMusic.getPid() + "", 1, storyMusic.getRpr(), "0", itemsBean.getCode());
                    } else {
                        buyPresenter.Buy(storyMusic.getPid() + "", 1, storyMusic.getRpr(), "0", "");
                    }

                }
                break;
        }
    }

    /**
     * Clears all three payment boxes so that the caller can check exactly one.
     */
    private void checktHide() {
        checkBox_aliba.setChecked(false);
        checkBox_weixin.setChecked(false);
        checkBox_zb.setChecked(false);
    }

    /**
     * Unregisters from EventBus, matching the register call in initPresenter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share library must receive every result for its callbacks to fire; request code 200
        // comes from the coupon picker.
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        /**判断返回的requestCode，是否为200，同时resultCode 为 RESULT_OK时*/
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // The chosen coupon is stored even if its money is empty; only a coupon with money
            // updates the label and asks for a new price.
            itemsBean = (CouponBean.ItemsBean) data.getSerializableExtra("coupon");
            if (!EmptyUtils.isNullOrEmpty(itemsBean)) {
                if(!EmptyUtils.isNullOrEmpty(itemsBean.getMoney())){
                    coupon.setText("立减" + itemsBean.getMoney() + "元");
                    //支付价格改变
                    buyPresenter.CheckProductPrices(storyMusic.getPid() + "", 1, itemsBean.getCode());
                }
            }

        }


    }

    /**
     * Left empty; like changes are sent from onViewClicked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * The toast depends on the checkbox's current state together with a RESULT_OK code; any other
     * code shows nothing.
     */
    public void is_love(Kinds kinds) {
        if (checkboxStoryLike.isChecked() && kinds.getCode() == Constants.RESULT_OK) {
            ToastUtils.showShort(MyApp.mContext, "已收藏");
        }
        if (!checkboxStoryLike.isChecked() && kinds.getCode() == Constants.RESULT_OK) {
            ToastUtils.showShort(MyApp.mContext, "已取消");
        }
    }

}
