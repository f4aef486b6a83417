/*
 * Password entry screen shared by registration and forgotten-password flows, set up from intent
 * extras. Those extras give the button label, heading, phone number and a type string that picks
 * the flow. One TextWatcher on both fields re-validates after every edit and enables the submit
 * button only when both inputs pass RegularUtils.isPassword and match. On submit, the type string
 * sends the phone and password either to RegisteredLogingPresenter or to a new
 * ForgetLogingPresenter.
 */
package com.fenvolia.fenvolia.module.loging.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.module.loging.Presenter.ForgetLogingPresenter;
import com.fenvolia.fenvolia.module.loging.Presenter.RegisteredLogingPresenter;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.RegularUtils;

/**
 * 登陆密码设置（注册或忘记密码）
 */
public class ResetPswActivity extends BaseActivity {
    @BindView(R.id.image_login_back)
    ImageView imageLoginBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_login_reset_psw)
    TextView tvLoginResetPsw;
    @BindView(R.id.edit_new_psw)
    EditText editNewPsw;
    @BindView(R.id.edit_psw_again)
    EditText editPswAgain;
    @BindView(R.id.btn_phone_login_psw)
    Button btnPhoneLoginPsw;
    private RegisteredLogingPresenter registeredLogingPresenter;
    private String title;
    /**
     * Flow selector from the "type" extra; only the literal compared in onViewClicked selects
     * registration.
     */
    private String type;
    private String phone;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_loging_reset_psw;
    }

    @Override
    protected void initPresenter() {
        registeredLogingPresenter = new RegisteredLogingPresenter(this);
        initview();
        initedit();
    }

    private void initedit() {
        // The same watcher is attached to both fields, so editing either one re-checks the pair.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the confirmation is trimmed, so new "abc123" with confirm " abc123 " can
                // match, but new "abc123 " with confirm "abc123" cannot.
                String trim = editPswAgain.getText().toString().trim();
                if (!trim.equals("")) {
                }
                boolean password = RegularUtils.isPassword(editNewPsw.getText().toString());
                boolean password_agin = RegularUtils.isPassword(trim);
                // All three checks must hold for the button to be enabled; otherwise it is
                // disabled and gets the other background.
                if (password && password_agin && trim.equals(editNewPsw.getText().toString())) {
                    btnPhoneLoginPsw.setEnabled(true);
                    btnPhoneLoginPsw.setBackgroundResource(R.drawable.shape_btn_login_enabled_b);
                } else {
                    btnPhoneLoginPsw.setEnabled(false);
                    btnPhoneLoginPsw.setBackgroundResource(R.drawable.shape_btn_login_enabled_g);
                }
            }
        };
        editPswAgain.addTextChangedListener(watcher);
        editNewPsw.addTextChangedListener(watcher);
    }

    private void initview() {
        Intent intent = getIntent();
        String btnname = intent.getStringExtra("btnname");
        title = intent.getStringExtra("title");
        phone = intent.getStringExtra("phone");
        // Type is read once here and used unchanged on every submit.
        type = intent.getStringExtra("type");
        btnPhoneLoginPsw.setText(btnname);
        tvLoginResetPsw.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.image_login_back, R.id.btn_phone_login_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_login_back:
                finish();
                break;
            case R.id.btn_phone_login_psw:
                // Any type other than the registration literal falls through to the
                // forgot-password path.
                if (type.equals("注册")) {
                    registeredLogingPresenter.register(phone, editNewPsw.getText().toString());
                } else {
                    // A new presenter is created on each tap; unlike register, this call also
                    // sends the untrimmed confirmation text.
                    ForgetLogingPresenter forgetLogingPresenter = new ForgetLogingPresenter(this);
                    LogUtil.i("ResetPswActivity","phone----->"+phone);
                    forgetLogingPresenter.pswForget(phone,editNewPsw.getText().toString(),editPswAgain.getText().toString());
                }
                break;
        }
    }
}
