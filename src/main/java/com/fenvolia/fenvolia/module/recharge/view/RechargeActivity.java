/*
 * Shows a grid of fixed coin packages plus one custom-amount cell, then lets the user pay for the
 * chosen amount with WeChat or Alipay from a bottom popup. Tapping a cell stores its amount in
 * zbprice and opens the popup, whose pay button asks RechargePresenter to create an order. The
 * presenter answers through getData, which branches on the order's pay platform. Alipay results
 * return through mHandler and WeChat results through an EventBus PayStatusModel, and both lead to
 * a status inquiry answered in Inquire. order_id links these steps, and for WeChat it is also
 * cached in SharedPreferences.
 */
package com.fenvolia.fenvolia.module.recharge.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.model.CheckProductPricesBean;
import com.fenvolia.fenvolia.model.CoinPayBean;
import com.fenvolia.fenvolia.model.CouponBean;
import com.fenvolia.fenvolia.model.InquirePayBean;
import com.fenvolia.fenvolia.model.OrderBean;
import com.fenvolia.fenvolia.model.PayStatusModel;
import com.fenvolia.fenvolia.model.StoryDetails;
import com.fenvolia.fenvolia.model.Zbmodel;
import com.fenvolia.fenvolia.module.buy.BuyContract;
import com.fenvolia.fenvolia.module.buy.model.PayResult;
import com.fenvolia.fenvolia.module.recharge.Presenter.RechargePresenter;
import com.fenvolia.fenvolia.util.CustomPopupWindow;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.KeybordS;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;
import com.fenvolia.fenvolia.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's BuyView, as the text watcher of the custom amount field and as the
 * click listener for the popup's controls.
 */
public class RechargeActivity extends BaseActivity implements BuyContract.BuyView, TextWatcher, View.OnClickListener {

    public static String TAG = "RechargeActivity";
    @BindView(R.id.image_login_back)
    ImageView imageLoginBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.recy_recharge)
    RecyclerView recyRecharge;


    private CheckBox checkBox_aliba;
    private CheckBox checkBox_weixin;
    private RechargePresenter rechargePresenter;
    /**
     * Set in getData when an order arrives and read when the Alipay result is handled; empty until
     * then.
     */
    private String order_id = "";
    /**
     * Replaced by a new popup each time a cell is tapped; Inquire and the cancel button dismiss
     * whichever one it holds.
     */
    private CustomPopupWindow customPopupWindow;

    /**
     * Reassigned on every item bind to that item's price button; onTextChanged enables and
     * relabels whichever button it holds at that moment.
     */
    private Button button;
    private EditText editText;//自定义充值金额
    @Override
    protected int getLayoutID() {
        return R.layout.activity_recharge_centre;
    }

    @Override
    protected void initPresenter() {
        // Registration is needed so onMessage receives WeChat results; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        tvToolbarTitle.setText("充值中心");
        rechargePresenter = new RechargePresenter(this);
        initData();
    }

    /**
     * Amount of the most recently tapped cell, sent to Buy from the popup; stays 0 until a cell
     * with non-empty button text is tapped.
     */
    private float zbprice=0;

    private void initData() {
        // The three arrays are read in parallel by index, giving six cells; the last has amount
        // and price 0 and becomes the custom-amount cell.
        int[] zbImg = new int[]{R.drawable.zb_icon_six, R.drawable.zb_icon_thirty, R.drawable.zb_icon_fifity, R.drawable.zb_icon_ninety_nine, R.drawable.zb_icon_a_hundred_ninety_nine, R.drawable.zb_icon_six};
        float[] zbamount=new float[]{6,30,50,118,298,0};
        double[] rmb=new double[]{6,30,50,118,298,0};
        List<Zbmodel> zbmodels = new ArrayList<>();
        for (int i = 0; i < zbamount.length; i++) {
            Zbmodel zbmodel = new Zbmodel(zbImg[i], zbamount[i],rmb[i]);
            zbmodels.add(zbmodel);
        }
        // Three columns, so the six cells form two rows.
        recyRecharge.setLayoutManager(new GridLayoutManager(this, 3));
        recyRecharge.setAdapter(new CommonAdapter<Zbmodel>(this, R.layout.item_zb, zbmodels) {
            @Override
            protected void convert(ViewHolder holder, Zbmodel zbmodel, int position) {
                holder.setImageResource(R.id.zb_image, zbmodel.getZbimg());
                holder.setText(R.id.tv_zb, zbmodel.getZbAmount() + "");
                holder.setText(R.id.rmb_btn, "￥" + zbmodel.getRMB());
                button = holder.getView(R.id.rmb_btn);

                // The sixth cell reuses the first icon, hides the coin labels, blanks its button
                // and shows the amount field, so the button text later comes only from typing.
                if (position == 5) {
                    holder.setImageResource(R.id.zb_image, zbImg[0]);
                    holder.setText(R.id.rmb_btn, "");
                    holder.getView(R.id.tv_zb).setVisibility(View.GONE);
                    holder.getView(R.id.tv_zb_zb).setVisibility(View.GONE);
                    editText = holder.getView(R.id.btn_customize);
                    // Every keystroke is mirrored into the button through onTextChanged.
                    editText.addTextChangedListener(RechargeActivity.this);
                    editText.setVisibility(View.VISIBLE);
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeybordS.closeKeybord(editText, RechargeActivity.this);
                        // A blank button does nothing, which for the custom cell means no amount
                        // has been typed yet.
                        if (!EmptyUtils.isNullOrEmpty(((Button) v).getText().toString())) {
                            if (position == 5) {
                                // The button text is the typed amount, e.g. "12.5" becomes 12.5
                                // and then zbprice; text like "." fails to parse and the tap is
                                // dropped without opening the popup.
                                try {
                                    zbmodel.setZbAmount(Float.valueOf(((Button) v).getText().toString()));
                                } catch (NumberFormatException e) {
                                    return;
                                }
                            }
                            zbprice=zbmodel.getZbAmount();
                            initpopwindow();
                        }
                    }
                });
            }
        });
        // Each cell gets 27 pixels of spacing.
        recyRecharge.addItemDecoration(new SpaceItemDecoration(27));
    }

    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int mSpace;

        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only left, right and bottom are set, so rows are separated by the bottom offset
            // alone.
            outRect.left = mSpace;
            outRect.right = mSpace;
            outRect.bottom = mSpace;

            if (parent.getChildAdapterPosition(view) == 0) {
            }
        }
    }



    /**
     * Builds a full-width popup at the bottom of the screen that closes on an outside touch.
     */
    private void initpopwindow() {
        customPopupWindow = new CustomPopupWindow.Builder(this).setContentView(R.layout.popwindow_zb_order)
                .setwidth(WindowManager.LayoutParams.MATCH_PARENT).setheight(WindowManager.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.normalDialogAnim).setOutSideCancel(true).setFouse(true).builder();
        initPopView(customPopupWindow);
        customPopupWindow.showAtLocation(R.layout.activity_recharge_centre, Gravity.BOTTOM, 0, 0);
    }

    private void initPopView(CustomPopupWindow customPopupWindow) {
        Button pay = (Button) customPopupWindow.getItemView(R.id.btn_zb_order);
        TextView dismiss = (TextView) customPopupWindow.getItemView(R.id.tv_zb_cancle);
        RelativeLayout weixin = (RelativeLayout) customPopupWindow.getItemView(R.id.relative_zb_weixin);
        RelativeLayout aliba = (RelativeLayout) customPopupWindow.getItemView(R.id.relative_zb_aliba);
        // These fields are repointed to the newest popup's checkboxes; onClick reads them to
        // choose the payment platform.
        checkBox_aliba = (CheckBox) customPopupWindow.getItemView(R.id.check_zb_aliba);
        checkBox_weixin = (CheckBox) customPopupWindow.getItemView(R.id.check_zb_weixin);

        // WeChat is preselected, so one platform is chosen before the user touches anything.
        checkBox_weixin.setChecked(true);
        weixin.setOnClickListener(this);
        aliba.setOnClickListener(this);
        pay.setOnClickListener(this);
        dismiss.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; initPresenter and initData use tvToolbarTitle and
        // recyRecharge, so they depend on this binding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initPresenter.
        EventBus.getDefault().unregister(this);
    }


    @OnClick(R.id.image_login_back)
    public void onViewClicked() {
        finish();
    }


    //    ----------------------支付方式------------------
    private Handler mHandler = new Handler() {
        // Runs on the thread that created the handler, bringing the payV2 result map back off the
        // payment thread; success asks the presenter for the order status, anything else reports a
        // failure for order_id.
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            LogUtil.i(TAG, "resultInfo------>" + resultInfo);
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(RechargeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                rechargePresenter.Inquire(order_id);
            } else {
                rechargePresenter.failure(order_id);
                Toast.makeText(RechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Platform 0 goes to Alipay and 1 to WeChat, matching the "0" and "1" passed to Buy; any other
     * value is ignored.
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

    /**
     * 阿里支付
     *
     * @param orderBean
     */
    private void initAlipay(OrderBean orderBean) {
        // Kept so mHandler can name this order when the result comes back.
        order_id = orderBean.getOrder_id();
        // The order info sent to Alipay is the order id and the sign joined by "&".
        final String orderInfo = orderBean.getOrder_id() + "&" + orderBean.getSign();   // 订单信息

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                // payV2 waits for the Alipay flow to finish, which is why it runs on its own
                // thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                // The result map travels to mHandler as the message object.
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     *
     * @param orderBean
     */
    private void initWxPay(OrderBean orderBean) {
        order_id = orderBean.getOrder_id();
        String orderSign = orderBean.getSign();
        // Each value is cut from its key to the next "&", then the key is stripped: with
        // "partnerid=123&prepayid=wx1&" this yields "123". Every key here must be present and
        // followed by "&" in the sign string.
        String partnerid = orderSign.substring(orderSign.indexOf("partnerid="), orderSign.indexOf("&", orderSign.indexOf("partnerid"))).replace("partnerid=", "");
        String prepayid = orderSign.substring(orderSign.indexOf("prepayid="), orderSign.indexOf("&", orderSign.indexOf("prepayid"))).replace("prepayid=", "");
        String timestamp = orderSign.substring(orderSign.indexOf("timestamp="), orderSign.indexOf("&", orderSign.indexOf("timestamp"))).replace("timestamp=", "");
        String noncestr = orderSign.substring(orderSign.indexOf("noncestr="), orderSign.indexOf("&", orderSign.indexOf("noncestr"))).replace("noncestr=", "");
        String sign = orderSign.substring(orderSign.indexOf("sign="), orderSign.indexOf("&", orderSign.indexOf("sign"))).replace("sign=", "");

        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
        wxapi.registerApp("YOUR_WX_APP_ID");
        //封装信息
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.sign = orderBean.getSign();
        //发送请求到微信，等待微信返回onResp
        wxapi.sendReq(req);
        // The WeChat result arrives later through onMessage, which reads this cached id back under
        // the same "WxPay" key.
        SharedPreferencesUtils.setParam(this,"WxPay",order_id);//缓存微信订单
    }

    /**
     * 支付状态
     *
     * @param inquirePayBean
     */
    @Override
    public void Inquire(InquirePayBean inquirePayBean) {


        // TRADE_SUCCESS confirms the recharge and closes the popup, TRADE_CLOSED reports a
        // cancelled order, and any other status is only logged.
        LogUtil.i(TAG, "支付状态--------->" + inquirePayBean.getTrade_status());
        if (inquirePayBean.getTrade_status().equals("TRADE_SUCCESS")) {
            ToastUtils.showLong(this, "充值成功");
            customPopupWindow.dismiss();
        }
        if (inquirePayBean.getTrade_status().equals("TRADE_CLOSED")) {
            ToastUtils.showShort(this, "您取消了订单");
        }
    }

    /**
     * No-op; the recharge screen does not use this BuyView callback.
     */
    @Override
    public void coinPay(CoinPayBean coinPayBean) {

    }

    /**
     * Delivered on the main thread; only pay_status 1 triggers an inquiry, using the cached WeChat
     * order id or an empty string when none was saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(PayStatusModel payStatusModel) {
        if (payStatusModel.getPay_status() == 1) {
            String order_id = (String) SharedPreferencesUtils.getParam(RechargeActivity.this, "WxPay","");
            rechargePresenter.Inquire(order_id);
        }
    }

    /**
     * No-op, like the other unused BuyView callbacks.
     */
    @Override
    public void getstoryDetails(StoryDetails storyDetails) {

    }

    @Override
    public void getCoupon(CouponBean couponBean) {

    }

    @Override
    public void getCheckProductPrices(CheckProductPricesBean checkProductPricesBean) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * A non-empty entry enables the custom cell's button and copies the text onto it; clearing the
     * field disables it, so a blank amount can never be submitted.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!EmptyUtils.isNullOrEmpty(s.toString())) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }
        button.setText(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Handles the popup's cancel button, the two platform rows and the pay button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_zb_cancle:
                customPopupWindow.dismiss();
                break;
            // Clearing both boxes first makes the two choices mutually exclusive.
            case R.id.relative_zb_weixin:
                checktHide();
                checkBox_weixin.setChecked(true);
                break;
            case R.id.relative_zb_aliba:
                checktHide();
                checkBox_aliba.setChecked(true);
                break;
            // Because the boxes are exclusive, at most one Buy call is made, with "1" for WeChat
            // or "0" for Alipay and the current zbprice.
            case R.id.btn_zb_order:
                if (checkBox_weixin.isChecked()) {//微信支付
                    rechargePresenter.Buy("", 1, zbprice, "1", "");//支付
                }
                if (checkBox_aliba.isChecked()) {//阿里支付
                    rechargePresenter.Buy("", 1, zbprice, "0", "");//支付
                }
                break;
        }
    }

    /**
     * Unchecks both platform boxes so the caller can check exactly one.
     */
    private void checktHide() {
        checkBox_aliba.setChecked(false);
        checkBox_weixin.setChecked(false);
    }

}
