/*
 * Shows a screen where the user enters a four-digit SMS code sent to a phone number passed in the
 * launching intent, then submits it for one of four flows chosen by the intent's "type" extra:
 * check, replace, bind or unbind. When the presenter is set up, the screen labels itself for the
 * flow, sends the code through SMSSDK and starts a 60-second countdown. A background Timer posts
 * ticks to a Handler, which updates the resend label and makes it clickable again at zero.
 * Entering four digits submits at once. The contract callbacks code, relpace and bindphone then
 * close the screen, post an EventBus event, open BindPhoneActivity or show the returned message.
 */
package com.fenvolia.fenvolia.module.my.view.myset;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.SMSSDK;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.WxUnbind;
import com.fenvolia.fenvolia.module.loging.Presenter.CodeLogingPresenter;
import com.fenvolia.fenvolia.module.my.Presenter.ReplacePresenter;
import com.fenvolia.fenvolia.module.my.ReplacePhoneContract;
import com.fenvolia.fenvolia.util.ToastUtils;
import com.fenvolia.fenvolia.view.VerificationAction;
import com.fenvolia.fenvolia.view.VerificationCodeEditText;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 更换手机号
 */
public class ReplacePhoneActivity extends BaseActivity implements ReplacePhoneContract.ReplacePhoneView, VerificationAction.OnVerificationCodeChangedListener, View.OnClickListener {

    @BindView(R.id.image_login_back)
    ImageView imageLoginBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_codeAndPhone)
    TextView tvCodeAndPhone;
    @BindView(R.id.vered_login)
    VerificationCodeEditText veredLogin;
    @BindView(R.id.btn_ver_register)
    Button btnVerRegister;
    @BindView(R.id.tv_psw_login)
    TextView tvPswLogin;
    @BindView(R.id.toolbar_login)
    Toolbar toolbarLogin;
    //验证码title
    @BindView(R.id.tv_codetitle)
    TextView tvCodetitle;
    @BindView(R.id.tv_login_chongfa)
    TextView tvLoginChongfa;
    /**
     * A fresh Timer is created for each countdown because a cancelled Timer cannot schedule
     * further tasks.
     */
    private Timer timer;
    private String phone;

    private CodeLogingPresenter codeLogingPresenter;
    /**
     * Holds the latest text of the code field and stays empty until the user types.
     */
    private String code = "";
    /**
     * Seconds left before the resend label becomes clickable; it is reset to 60 after each
     * countdown.
     */
    private int time = 60;
    private ReplacePresenter replacePresenter;
    private String country_code;

    /**
     * Timer tasks run on a background thread; posting through this Handler makes the view changes
     * run on the thread that created the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 888:
                    time--;
                    tvLoginChongfa.setText("重新发送 (" + time + ")s");
                    // Starting from 60, the first tick shows 59 and the sixtieth shows 0, about a
                    // minute after the countdown began; at that point the label shows plain resend
                    // text and the activity becomes its click listener.
                    if (time == 0) {
                        tvLoginChongfa.setText("重新发送");
                        tvLoginChongfa.setOnClickListener(ReplacePhoneActivity.this);
                        timer.cancel();
                        time = 60;
                    }

                    break;
            }
        }
    };
    private String TAG = "ReplacePhoneActivity";
    /**
     * Compared against Constants values in initView, initcode and code, so the intent must supply
     * it or those equals calls throw.
     */
    private String type;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_login_verification_code;
    }

    @Override
    protected void initPresenter() {
        replacePresenter = new ReplacePresenter(this);
        // initView uses the bound view fields, so ButterKnife.bind in onCreate must already have
        // run.
        initView();
        inittimer();
        veredLogin.setOnVerificationCodeChangedListener(this);
    }

    private void Startact() {
        Intent intent = new Intent(this, BindPhoneActivity.class);
        // Passes the replace type on, so the next screen carries on with the phone change after
        // the current number has been checked.
        intent.putExtra("type", Constants.REPLACE);
        startActivity(intent);
        finish();

    }

    private void initView() {
        Intent intent = getIntent();
        country_code = intent.getStringExtra("country_code");
        String phone_num = intent.getStringExtra("phone");
        type = intent.getStringExtra("type");
        tvPswLogin.setVisibility(View.GONE);
        tvCodetitle.setText("更换手机号");
        // Centres the resend label in its parent, which must be a RelativeLayout or this cast
        // fails.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)tvLoginChongfa.getLayoutParams();//取控件textView当前的布局参数
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvLoginChongfa.setLayoutParams(layoutParams);
        if (type.equals(Constants.CHECK)) {
            btnVerRegister.setText("下一步");
        }
        if (type.equals(Constants.REPLACE)) {
            btnVerRegister.setText("完成");
        }
        if (type.equals(Constants.BINDPHONE)) {
            tvCodetitle.setText("绑定手机号");
            btnVerRegister.setText("绑定");
        }
        if (type.equals(Constants.UNBIND)) {
            tvCodetitle.setText("校验手机号");
            btnVerRegister.setText("完成");
        }


        initphone(country_code, phone_num);
        initSms();
    }

    private void inittimer() {
        timer = new Timer();
        // The first tick comes after one second and then one each second, until the timer is
        // cancelled in the handler or in onDestroy.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(888);
            }
        }, 1000, 1000);

    }

    private void initphone(String code, String phone_num) {
        tvCodeAndPhone.setText("+" + code + " " + phone_num);
        // For code "44" and number "12 34" the label reads "+44 12 34", while a code that already
        // contains "+", such as "+44", is shown as given instead of "++44".
        if (code.contains("+")) {
            tvCodeAndPhone.setText(code + " " + phone_num);
        }

        // Spaces are removed before sending, so "12 34" becomes "1234".
        phone = phone_num.replaceAll(" ", "");
        // The button stays disabled and grey until onInputCompleted sees four characters.
        btnVerRegister.setEnabled(false);
        btnVerRegister.setBackgroundResource(R.drawable.shape_btn_login_enabled_g);
    }


    private void initSms() {
        Log.i(TAG, "phone:----" + phone + "code:" + country_code);
        // Called once when the screen opens and again from onClick each time the user asks for a
        // resend.
        SMSSDK.getVerificationCode(country_code, phone);//编程式的发送验证码
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.image_login_back, R.id.tv_psw_login, R.id.btn_ver_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_login_back:
                finish();
                break;

            // Submits whatever code was stored last, through the same dispatch that automatic
            // submission uses.
            case R.id.btn_ver_register:
                initcode();
                break;
        }
    }

    private void initcode() {
        // Each type calls a different presenter method, and a type that matches none sends
        // nothing.
        if (type.equals(Constants.CHECK) || type.equals(Constants.UNBIND)) {
            replacePresenter.codeXiaoYan(country_code, phone, code, "YOUR_SMS_APP_KEY");
        }
        if (type.equals(Constants.REPLACE)) {
            replacePresenter.RelpaceCode("YOUR_SMS_APP_KEY", phone, code, country_code);
        }
        if (type.equals(Constants.BINDPHONE)) {
            replacePresenter.bindphone("YOUR_SMS_APP_KEY", phone, code, country_code);
        }

    }

    @Override
    public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
        Log.i("TAG", "onVerCodeChanged" + s + "--------count-->" + before);

    }

    @Override
    public void onInputCompleted(CharSequence s) {
        Log.i("TAG", "onInputCompleted" + s.toString());
        // A four-character entry enables the button and submits at once, so the user does not have
        // to press the button.
        if (s.length() == 4) {
            btnVerRegister.setEnabled(true);
            btnVerRegister.setBackgroundResource(R.drawable.shape_btn_login_enabled_b);
            code = s.toString();
            initcode();

        } else {
            btnVerRegister.setEnabled(false);
            btnVerRegister.setBackgroundResource(R.drawable.shape_btn_login_enabled_g);
        }
        // Stored in every case, so a shorter entry overwrites an earlier full code.
        code = s.toString();

    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so the handler no longer updates views after the activity is destroyed.
        timer.cancel();

    }

    @Override
    public void code(Kinds kinds) {
        // Only the unbind and check flows act on this result; other types ignore it.
        if (type.equals(Constants.UNBIND)) {
            if (kinds.getCode()==Constants.RESULT_OK) {
                // On success, the unbind outcome is broadcast as a WxUnbind event before the
                // screen closes.
                EventBus.getDefault().post(new WxUnbind(kinds.getCode(),kinds.getMessage()));
               finish();
            }else {
                ToastUtils.showShort(this,kinds.getMessage());
            }
        } else if (type.equals(Constants.CHECK)) {
            if (kinds.getCode()==Constants.RESULT_OK) {
                Startact();
            }else {
                ToastUtils.showShort(this,kinds.getMessage());
            }
        }

    }

    @Override
    public void relpace(Kinds kinds) {
        if (kinds.getCode()==Constants.RESULT_OK) {
            ToastUtils.showShort(this, getResources().getString(R.string.relpace_success));
            // Posts the Kinds result itself so that subscribers can react to the changed number.
            EventBus.getDefault().post(kinds);
            finish();

        }else {
            ToastUtils.showShort(this, kinds.getMessage());
        }

    }

    @Override
    public void bindphone(Kinds kinds) {


        if (kinds.getCode()==Constants.RESULT_OK) {
            ToastUtils.showShort(this, getResources().getString(R.string.bind_success));
            EventBus.getDefault().post(kinds);
            finish();

        }else {
            ToastUtils.showShort(this, kinds.getMessage());
        }
    }


    @Override
    public void onClick(View view) {

            // The listener is removed first so the label cannot send again during the new
            // countdown; the handler restores it when the count reaches zero.
            tvLoginChongfa.setOnClickListener(null);
            initSms();
            inittimer();

    }

}
