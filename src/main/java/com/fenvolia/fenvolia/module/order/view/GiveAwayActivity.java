/*
 * Lets the user gift a story: pick a quantity, confirm in a bottom popup, then pay with coin
 * balance, WeChat or Alipay through GiveAwayPresenter. initPresenter reads the story from the
 * intent, fills the header views and registers this activity on EventBus. The page's pay button
 * builds the popup and asks the server for the user's coin balance. The popup's pay button calls
 * the presenter, which answers through coinPay or getData. Alipay results come back through
 * mHandler and WeChat results through onMessage; both paths reach Inquire, which opens
 * GiveShareActivity on success.
 */
package com.fenvolia.fenvolia.module.order.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.model.BaseCodeBean;
import com.fenvolia.fenvolia.model.CoinPayBean;
import com.fenvolia.fenvolia.model.InquirePayBean;
import com.fenvolia.fenvolia.model.OrderBean;
import com.fenvolia.fenvolia.model.PayStatusModel;
import com.fenvolia.fenvolia.model.UserMessageModel;
import com.fenvolia.fenvolia.model.UseridBean;
import com.fenvolia.fenvolia.module.buy.model.PayResult;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.module.my.view.MyFragment;
import com.fenvolia.fenvolia.module.order.GiveAwayContract;
import com.fenvolia.fenvolia.module.order.Presenter.GiveAwayPresenter;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.CustomPopupWindow;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.ProgressRoundUtils;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;
import com.fenvolia.fenvolia.util.ToastUtils;
import com.fenvolia.fenvolia.view.FJEditTextCount;
import com.fenvolia.fenvolia.view.NumberAddSubView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the quantity widget's listener, the click listener for the popup's rows and buttons,
 * and the presenter's view callbacks.
 */
public class GiveAwayActivity extends BaseActivity implements NumberAddSubView.OnButtonClickListener, View.OnClickListener, GiveAwayContract.GiveAwayView {


    @BindView(R.id.image_login_back)
    ImageView imageLoginBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.image_give_away_story)
    ImageView imageGiveAwayStory;
    @BindView(R.id.number_add_sub_view)
    NumberAddSubView numberAddSubView;
    @BindView(R.id.tv_give_away_storyname)
    TextView tvGiveAwayStoryname;
    @BindView(R.id.tv_give_away_price)
    TextView tvGiveAwayPrice;
    @BindView(R.id.fjEdit)
    FJEditTextCount fjEdit;
    @BindView(R.id.btn_give_away_pay_immediately)
    Button btnGiveAwayPayImmediately;
    private StoryMusic storyMusic;
    /**
     * Starts at 1 and changes only through the add and subtract callbacks. It feeds the popup
     * price, the balance check and every payment request.
     */
    private int count=1;
    private CustomPopupWindow customPopupWindow;
    /**
     * Assigned in initPopView, so it stays null until the popup has been built once; the balance
     * callback writes to it afterwards.
     */
    private TextView insufficient;
    private CheckBox checkBox_weixin, checkBox_aliba, checkBox_zb;
    private GiveAwayPresenter giveAwayPresenter;
    /**
     * Set when a WeChat or Alipay order arrives and read again when the Alipay result needs a
     * status inquiry or a successful inquiry opens the share page.
     */
    private String order_id="";
    private String TAG = GiveAwayActivity.class.getSimpleName();
    private ProgressRoundUtils dialog;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_give_away;
    }

    @Override
    protected void initPresenter() {
        // initView fills the views only when this "story" extra is non-empty.
        storyMusic = (StoryMusic) getIntent().getSerializableExtra("story");
        initView(storyMusic);
        giveAwayPresenter=new GiveAwayPresenter(this);
        // Paired with the unregister in onDestroy; without it onMessage never receives WeChat
        // payment results.
        EventBus.getDefault().register(this);
    }

    private void initView(StoryMusic storyMusic) {
        if (!EmptyUtils.isNullOrEmpty(storyMusic)) {
            Glide.with(this).load(storyMusic.getPp()).into(imageGiveAwayStory);
            tvGiveAwayStoryname.setText(storyMusic.getNm());
            tvGiveAwayPrice.setText(storyMusic.getRpr() + "");
            tvToolbarTitle.setText(getResources().getText(R.string.give_away_title));
            // The quantity listener is attached only when a story is present, so otherwise count
            // stays 1.
            numberAddSubView.setOnButtonClickListener(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's inflated views.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.image_login_back, R.id.btn_give_away_pay_immediately})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_login_back:
                finish();
                break;
            case R.id.btn_give_away_pay_immediately:
                initpopwindow();
                break;
        }
    }

    @Override
    public void onButtonSubClick(View v, int value) {
        count = value;
    }

    @Override
    public void onButtonAddClick(View v, int value) {
        count = value;
    }

    private void initpopwindow() {
        customPopupWindow = new CustomPopupWindow.Builder(this)
                .setContentView(R.layout.popwindow_confirm_order)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.normalDialogAnim)
                .setOutSideCancel(true)
                .setFouse(true)
                .builder();
        initPopView(customPopupWindow);
        // A fresh popup is built on every press, so its price and checkboxes reflect the current
        // count and default choice.
        customPopupWindow.showAtLocation(R.layout.collapsing_toolbarlayout, Gravity.BOTTOM, 0, 0);
        Gson gson = new Gson();
        // The request body carries the hashed "access_key" and the "client_id" from shared
        // preferences; either falls back to an empty string when not stored.
        String json = gson.toJson(new UseridBean(MyFragment.shaEncrypt((String) SharedPreferencesUtils.getParam(this, "access_key", "")), (String) SharedPreferencesUtils.getParam(this, "client_id", "")));
        IsLoging(json);
    }

    /**
     * Posts the JSON to the user-info service and, on code 200, shows or hides the
     * insufficient-balance notice in the popup. A failure or an empty body is only logged, so the
     * notice keeps its visibility from the layout.
     */
    public void IsLoging( String json){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitClient.getLogingRetrofit().create(MyServices.GetUserMessage.class).queryDistributeRequest(body).enqueue(new Callback<UserMessageModel>() {
            @Override
            public void onResponse(Call<UserMessageModel> call, Response<UserMessageModel> response) {
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    LogUtil.i(TAG, "返回用户信息---------->" + response.body().toString());
                    if (response.body().getCode() == 200) {
                        // Compares the first item's coin field with the total price. For example,
                        // with rpr 30 and count 2 the total is 60: a balance of 50 shows the
                        // notice and a balance of 60 hides it.
                        if (response.body().getItems().get(0).getCo()>=storyMusic.getRpr() * count){
                            insufficient.setVisibility(View.GONE);
                        }else {
                            insufficient.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserMessageModel> call, Throwable t) {
                LogUtil.i(TAG, "返回错误信息---------->" + t.getMessage());
            }
        });
    }


    /**
     * Looks up the popup's views and keeps the three checkboxes and the notice in fields so
     * onClick and IsLoging can reach them. It then fills the order summary from storyMusic and
     * count.
     */
    private void initPopView(CustomPopupWindow customPopupWindow) {
        TextView dismiss = (TextView) customPopupWindow.getItemView(R.id.tv_dismiss);
        ImageView story_pay = (ImageView) customPopupWindow.getItemView(R.id.image_story_pay);
        TextView price = (TextView) customPopupWindow.getItemView(R.id.tv_pay_price);
        TextView tv_count = (TextView) customPopupWindow.getItemView(R.id.tv_pay_count);
        TextView name = (TextView) customPopupWindow.getItemView(R.id.tv_pay_name);
        insufficient = (TextView) customPopupWindow.getItemView(R.id.tv_insufficient_balance);
        RelativeLayout relativeLayout = (RelativeLayout) customPopupWindow.getItemView(R.id.relative_coupon);
        Button pay=(Button)customPopupWindow.getItemView(R.id.btn_immediately_pay);
        RelativeLayout zb = (RelativeLayout) customPopupWindow.getItemView(R.id.relative_zb);
        RelativeLayout weixin = (RelativeLayout) customPopupWindow.getItemView(R.id.relative_weixin);
        RelativeLayout aliba = (RelativeLayout) customPopupWindow.getItemView(R.id.relative_aliba);
        checkBox_aliba = (CheckBox) customPopupWindow.getItemView(R.id.check_aliba);
        checkBox_weixin = (CheckBox) customPopupWindow.getItemView(R.id.check_weixin);
        checkBox_zb = (CheckBox) customPopupWindow.getItemView(R.id.check_zb);
        // Coin payment is the default each time the popup is built.
        checkBox_zb.setChecked(true);

        zb.setOnClickListener(this);
        weixin.setOnClickListener(this);
        aliba.setOnClickListener(this);
        pay.setOnClickListener(this);
        dismiss.setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
        Glide.with(this).load(storyMusic.getPp()).into(story_pay);
        // The total is unit price times quantity, for example rpr 30 and count 3 show "90".
        price.setText(storyMusic.getRpr() * count + "");
        name.setText(storyMusic.getNm());
        // The count label shows getAbc from the story, not the chosen quantity.
        tv_count.setText(storyMusic.getAbc() + "");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dismiss:
                customPopupWindow.dismiss();
                break;
            case R.id.relative_zb:
                // Each row clears all three boxes before checking its own, so the rows keep one
                // payment method selected at a time.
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
            case R.id.btn_immediately_pay:
                // The three checks are independent, so one request goes out per checked box.
                if (checkBox_zb.isChecked()){
                    // This loading dialog is dismissed in coinPay when the presenter answers.
                    dialog = ProgressRoundUtils.show(this, "正在加载", true, null);
                    // Sends the product id as a string, the fixed "1", the quantity and the unit
                    // price.
                    giveAwayPresenter.coinpay(storyMusic.getPid()+"","1",count,storyMusic.getRpr());
                }
                if(checkBox_weixin.isChecked()){
                    // The last argument "1" is sent for WeChat and "0" for Alipay. These are the
                    // same codes getData reads from pay_platform.
                    giveAwayPresenter.Buy(storyMusic.getPid()+"",count,0,"1");
                }
                if(checkBox_aliba.isChecked()){
                    giveAwayPresenter.Buy(storyMusic.getPid()+"",count,0,"0");
                }
                break;
        }
    }
    private void checktHide() {
        checkBox_aliba.setChecked(false);
        checkBox_weixin.setChecked(false);
        checkBox_zb.setChecked(false);
    }

    /**
     * Routes the created order by pay_platform: 0 goes to Alipay and 1 goes to WeChat. Any other
     * value starts no payment.
     */
    @Override
    public void getData(OrderBean orderBean) {
        if (orderBean.getPay_platform() == 0) {
            initAlipay(orderBean);
        }
        if (orderBean.getPay_platform() == 1) {
            initWxPay(orderBean);
        }
    }
    private void initAlipay(OrderBean orderBean) {
        // Stored so mHandler can query this order once Alipay reports back.
        order_id=orderBean.getOrder_id();
        // The order info is the order id and the server signature joined by "&".
        final String orderInfo = orderBean.getOrder_id() + "&" + orderBean.getSign();
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(GiveAwayActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread.
                // Its result map is handed to mHandler on the main thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    private void initWxPay(OrderBean orderBean) {
        order_id=orderBean.getOrder_id();
        String string = orderBean.getSign();
        // The sign string holds key=value pairs separated by "&". Each field is cut from "key=" up
        // to the next "&" after the key, then the key prefix is stripped. For example,
        // "partnerid=12&prepayid=wx9&..." yields "12". Each key must be present and followed by a
        // later "&", otherwise indexOf returns -1 and substring throws.
        String partnerid = string.substring(string.indexOf("partnerid="), string.indexOf("&", string.indexOf("partnerid"))).replace("partnerid=", "");
        String prepayid = string.substring(string.indexOf("prepayid="), string.indexOf("&", string.indexOf("prepayid"))).replace("prepayid=", "");
        String timestamp = string.substring(string.indexOf("timestamp="), string.indexOf("&", string.indexOf("timestamp"))).replace("timestamp=", "");
        String noncestr = string.substring(string.indexOf("noncestr="), string.indexOf("&", string.indexOf("noncestr"))).replace("noncestr=", "");
        String sign = string.substring(string.indexOf("sign="), string.indexOf("&", string.indexOf("sign"))).replace("sign=", "");
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        PayReq request = new PayReq();
        request.appId = "WX_APP_ID_PLACEHOLDER";
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        request.sign = sign;
        api.sendReq(request);
        // The WeChat result reaches onMessage through EventBus without an order id, so the id is
        // saved under "WxPay" for the inquiry there.
        SharedPreferencesUtils.setParam(this,"WxPay",order_id);
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);

            payResult.getResult();

            String resultStatus1 = payResult.getResultStatus();
            // Any status other than the string "9000" shows a failure toast. "9000" asks the
            // server for the real trade status of order_id.
            if (!TextUtils.equals(resultStatus1, "9000")) {
                Toast.makeText(GiveAwayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            } else {
                giveAwayPresenter.Inquire(order_id);
            }

        }

    };

    /**
     * Opens the share page only for TRADE_SUCCESS, passing the typed gift message. TRADE_CLOSED
     * shows a cancellation toast, and any other status is only logged.
     */
    @Override
    public void Inquire(InquirePayBean inquirePayBean) {
        LogUtil.i(TAG,"支付状态--------->"+inquirePayBean.getTrade_status());
        if (inquirePayBean.getTrade_status().equals("TRADE_SUCCESS")){
            ToastUtils.showLong(this,"充值成功");
            startactivity(order_id,storyMusic,fjEdit.getText().toString());
        }if (inquirePayBean.getTrade_status().equals("TRADE_CLOSED")){
            ToastUtils.showShort(this,"您取消了订单");
        }
    }



    //微信支付结果是本页赠送订单的，不再传给下面的详情页
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    public void onMessage(PayStatusModel payStatusModel) {
        // Only status 1 leads to an inquiry, using the order id that initWxPay stored in
        // preferences.
        if (payStatusModel.getPay_status() == 1) {
            giveAwayPresenter.Inquire((String) SharedPreferencesUtils.getParam(this, "WxPay", ""));
        }
        // Priority 1 lets this subscriber run before default-priority ones. Cancelling then stops
        // the event from reaching them, and EventBus allows cancelling only from a POSTING-mode
        // handler.
        EventBus.getDefault().cancelEventDelivery(payStatusModel);
    }

    @Override
    public void coinPay(CoinPayBean coinPayBean) {
        // Closes the dialog opened when coin payment started, whatever the result code.
        dialog.dismiss();
        if (coinPayBean.getCode()==200){
            // On code 200 a BaseCodeBean is broadcast to other subscribers before the popup closes
            // and the share page opens with the server's order id. Other codes leave the popup
            // open.
            EventBus.getDefault().post(new BaseCodeBean(coinPayBean.getCode()));
            customPopupWindow.dismiss();
            startactivity(coinPayBean.getOrder_id(),storyMusic,fjEdit.getText().toString());
            ToastUtils.showShort(this,"支付成功，余额："+coinPayBean.getRemaining_balance_coin());
        }
    }

    /**
     * Passes the story, the order id and the message text to GiveShareActivity under the keys
     * "storymusic", "order_id" and "content".
     */
    private void startactivity(String order_id, StoryMusic music, String s) {
        Intent intent=new Intent(this,GiveShareActivity.class);
        intent.putExtra("storymusic",music);
        intent.putExtra("order_id",order_id);
        intent.putExtra("content",s);
        startActivity(intent);
    }
}
