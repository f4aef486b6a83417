/*
 * Runs the SMS verification-code step of the sign-in flow. Setup reads the country code, phone,
 * button label and mode from the launching intent, asks SMSSDK to send a code, and starts a
 * countdown that locks the resend link. A Timer posts a tick every second to a main-thread
 * Handler, which updates the label and re-enables resend at zero. A completed code is passed to
 * the presenter, which answers through getData or code. On success, Startact finishes the screen
 * or opens the password screen, depending on the mode.
 */
package com.fenvolia.fenvolia.module.loging.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.fenvolia.fenvolia.model.CodeLogingBean;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.loging.CodeLogingContract;
import com.fenvolia.fenvolia.module.loging.Presenter.CodeLogingPresenter;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.ToastUtils;
import com.fenvolia.fenvolia.view.VerificationAction;
import com.fenvolia.fenvolia.view.VerificationCodeEditText;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 验证码验证
 */

public class VerificationActivity extends BaseActivity implements CodeLogingContract.LogingView, VerificationAction.OnVerificationCodeChangedListener, View.OnClickListener {

    @BindView(R.id.image_login_back)
    ImageView imageLoginBack;
    @BindView(R.id.tv_codeAndPhone)
    TextView tvCodeAndPhone;
    @BindView(R.id.vered_login)
    VerificationCodeEditText veredLogin;
    @BindView(R.id.btn_ver_register)
    Button btnVerRegister;
    @BindView(R.id.tv_login_chongfa)
    TextView tvLoginChongfa;
    @BindView(R.id.tv_psw_login)
    TextView tvPswLogin;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    private String country_code;
    private String phone;
    /**
     * Starts empty so a tap on the verify button before any input sends an empty code, not null.
     */
    private String code = "";
    private String type;
    private CodeLogingPresenter codeLogingPresenter;
    /**
     * Seconds left on the resend countdown; decremented once per tick and restored to 60 when it
     * reaches zero.
     */
    private int time = 60;
    private Timer timer;
    /**
     * Ticks arrive from the Timer's background thread, so the label is changed here on the thread
     * that owns the Handler.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 888:
                    // The first tick after one second shows 59; after sixty ticks time reaches 0.
                    time--;
                    tvLoginChongfa.setText("重新发送 (" + time + ")s");
                    if (time == 0) {
                        time = 60;
                        tvLoginChongfa.setText("重新发送");
                        tvLoginChongfa.setTextColor(getResources().getColor(R.color.color_register));
                        tvLoginChongfa.setOnClickListener(VerificationActivity.this);
                        // Stops further ticks until onClick schedules a new timer.
                        timer.cancel();
                    }
                    break;
            }
        }
    };

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login_verification_code;
    }

    @Override
    protected void initPresenter() {
        // Order matters here. initView sets phone and country_code before initSms uses them, and
        // the timer starts only after the first code is requested.
        codeLogingPresenter = new CodeLogingPresenter(this);
        initView();
        initSms();
        inittimer();
        veredLogin.setOnVerificationCodeChangedListener(this);
    }

    /**
     * Chooses the next step by the mode string from the intent. Login only closes this screen.
     * Register and reset both open ResetPswActivity with the cleaned phone but different labels
     * and modes.
     */
    private void Startact() {
        if (type.equals("登录")) {
            ToastUtils.showShort(VerificationActivity.this, "登录成功");

            finish();
        }
        if (type.equals("注册")) {

            Intent intent = new Intent(VerificationActivity.this, ResetPswActivity.class);
            intent.putExtra("btnname", "注册");
            intent.putExtra("title", "输入密码");
            intent.putExtra("phone", phone);
            intent.putExtra("type", "注册");
            ToastUtils.showShort(VerificationActivity.this, "验证成功");
            startActivity(intent);
            finish();
        }
        if (type.equals("重置")) {

            Intent intent = new Intent(VerificationActivity.this, ResetPswActivity.class);
            intent.putExtra("btnname", "确定");
            intent.putExtra("title", "重置密码");
            intent.putExtra("phone", phone);
            intent.putExtra("type", "重置");
            ToastUtils.showShort(VerificationActivity.this, "验证成功");
            startActivity(intent);
            finish();
        }
    }

    private void initView() {
        Intent intent = getIntent();
        country_code = intent.getStringExtra("country_code");
        String phone_num = intent.getStringExtra("phone");
        String btn_name = intent.getStringExtra("btn_name");
        type = intent.getStringExtra("type");
        btnVerRegister.setText(btn_name);
        // The register label hides the password-login link and centres the resend link. Any other
        // label shows the link and aligns resend to the left.
        if (btn_name.equals("注册")) {
            tvPswLogin.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvLoginChongfa.getLayoutParams();//取控件textView当前的布局参数
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tvLoginChongfa.setLayoutParams(layoutParams);//使设置好的布局参数应用到控件

        } else {
            tvPswLogin.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvLoginChongfa.getLayoutParams();//取控件textView当前的布局参数
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            tvLoginChongfa.setLayoutParams(layoutParams);//使设置好的布局参数应用到控件
        }


        initphone(country_code, phone_num);
    }

    /**
     * Schedules repeating ticks with a first delay of one second and a period of one second. A new
     * Timer is made on each call, so the field always points at the latest one.
     */
    private void inittimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(888);
            }
        }, 1000, 1000);
    }

    private void initphone(String code, String phone_num) {
        tvCodeAndPhone.setText(code + " " + phone_num);
        // The phone shown keeps its spaces, but the value sent to SMSSDK and the presenter has
        // them removed, so "138 0000 0000" becomes "13800000000".
        phone = phone_num.replaceAll(" ", "");
        // The verify button stays disabled until onInputCompleted supplies a code.
        btnVerRegister.setEnabled(false);
        btnVerRegister.setBackgroundResource(R.drawable.shape_btn_login_enabled_g);

    }

    private void initSms() {
        Log.i("TAG", "phone:" + "----" + phone);

        // The empty-string prefix turns a null country_code into the text "null" rather than
        // passing null.
        SMSSDK.getVerificationCode("" + country_code, phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.image_login_back, R.id.tv_psw_login, R.id.btn_ver_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_psw_login:
                Intent psw = new Intent(this, UserLoginActivity.class);
                startActivity(psw);
                break;
            case R.id.btn_ver_register:
                LogUtil.i("TAG", "----开始请求");
                initloging();

                break;
            case R.id.image_login_back:

                finish();
                break;
        }
    }

    /**
     * Register and reset only check the code through codeXiaoYan. Every other mode goes through
     * codeloging, which signs the user in.
     */
    private void initloging() {
        if (type.equals("注册") || type.equals("重置")) {
            codeLogingPresenter.codeXiaoYan(country_code, phone, code, "YOUR_SMS_APP_KEY");
        } else {
            codeLogingPresenter.codeloging(country_code, phone, code, "YOUR_SMS_APP_KEY");
        }

    }


    @Override
    public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onInputCompleted(CharSequence s) {
        Log.i("TAG", "onInputCompleted" + s.toString());
        // Stores the code so a later tap on the verify button resends the same value.
        code = s.toString();
        btnVerRegister.setEnabled(true);
        btnVerRegister.setBackgroundResource(R.drawable.shape_btn_login_enabled_b);
        // Submits right away, so the user does not need to tap the button.
        initloging();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the current timer so no further tick messages are posted after the screen is
        // destroyed.
        timer.cancel();
    }

    @Override
    public void getData(CodeLogingBean codeLogingBean) {
        // Presenter reply for the login route; any non-OK code is shown as a wrong-code toast.
        if (codeLogingBean.getCode() == Constants.RESULT_OK) {
            Startact();
        } else {
            ToastUtils.showShort(VerificationActivity.this, "验证码错误");
        }
    }

    /**
     * Presenter reply for the check route. A non-OK code is passed on to initcode only when
     * EmptyUtils reports it non-empty.
     */
    @Override
    public void code(Kinds kinds) {
        if (kinds.getCode() == Constants.RESULT_OK) {
            Startact();
        } else {
            if (EmptyUtils.isNullOrEmpty(kinds.getCode())) {
                return;
            } else {
                int i = kinds.getCode();
                initcode(i);
            }
        }
    }

    /**
     * Shows a toast for the four listed codes only. Any other code shows nothing.
     */
    private void initcode(int i) {
        switch (i) {
            case 456:
                ToastUtils.showShort(VerificationActivity.this, "国家代码或手机号码为空");
                break;
            case 467:
                ToastUtils.showShort(VerificationActivity.this, "请求校验验证码频繁（5分钟内同一个appkey的同一个号码最多只能校验三次）");
                break;
            case 468:
                ToastUtils.showShort(VerificationActivity.this, "验证码错误");
                break;
            case 474:
                ToastUtils.showShort(VerificationActivity.this, "没有打开服务端验证开关");
                break;

        }
    }

    /**
     * The resend link is attached as this listener only when the countdown reaches zero. A tap
     * requests a new code and restarts the countdown.
     */
    @Override
    public void onClick(View v) {
        initSms();
        inittimer();
        // Detaches the link so it cannot be tapped again until the next countdown ends.
        tvLoginChongfa.setOnClickListener(null);
    }
}
