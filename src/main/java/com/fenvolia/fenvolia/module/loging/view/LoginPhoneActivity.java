/*
 * Screen where the user enters a phone number before moving on to VerificationActivity.
 * initPresenter binds the views and fills the toolbar title and button text from three overridable
 * hooks: getType, getTitleText and getButtonText. onClick checks the phone field, forwards country
 * code, phone, button text and type as extras, and then closes this screen. Subclasses change the
 * flow only by overriding those hooks.
 */
package com.fenvolia.fenvolia.module.loging.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.ToastUtils;

/**
 * 输入手机号，获取验证码登录（type 为 "重置" 时用于找回密码）
 */
public class LoginPhoneActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvCountryCode;
    private EditText editPhone;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void initPresenter() {
        tvCountryCode = (TextView) findViewById(R.id.tv_country_code);
        editPhone = (EditText) findViewById(R.id.edit_phone);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(getTitleText());
        Button btnNext = (Button) findViewById(R.id.btn_phone_next);
        btnNext.setText(getButtonText());
        btnNext.setOnClickListener(this);
        findViewById(R.id.image_login_back).setOnClickListener(this);
    }

    /** 验证页的类型："登录"、"注册"、"重置" */
    protected String getType() {
        // Any type extra other than "重置", including a missing one, falls back to "登录".
        return "重置".equals(getIntent().getStringExtra("type")) ? "重置" : "登录";
    }

    protected String getTitleText() {
        return "重置".equals(getType()) ? "找回密码" : "手机号登录";
    }

    protected String getButtonText() {
        return "重置".equals(getType()) ? "确定" : "登录";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_login_back) {
            finish();
            return;
        }
        String phone = editPhone.getText().toString().trim();
        if (EmptyUtils.isNullOrEmpty(phone)) {
            ToastUtils.showShort(this, "请输入手机号");
            return;
        }
        Intent intent = new Intent(this, VerificationActivity.class);
        // Removes the plus sign from the shown code, so "+86" is sent as "86".
        intent.putExtra("country_code", tvCountryCode.getText().toString().replace("+", ""));
        intent.putExtra("phone", phone);
        intent.putExtra("btn_name", getButtonText());
        intent.putExtra("type", getType());
        startActivity(intent);
        // Finishing here means Back from the verification page does not return to this screen.
        finish();
    }
}
