/*
 * Password login screen. It checks that phone and password are both filled in, then hands them to
 * PswtLogingPresenter, which reports back through the LogingView callback getData. The
 * forgotten-password link opens LoginPhoneActivity in its reset mode.
 */
package com.fenvolia.fenvolia.module.loging.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.model.CodeLogingBean;
import com.fenvolia.fenvolia.module.loging.PswLogingContract;
import com.fenvolia.fenvolia.module.loging.Presenter.PswtLogingPresenter;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.ToastUtils;

/**
 * 手机号密码登录
 */
public class UserLoginActivity extends BaseActivity implements PswLogingContract.LogingView, View.OnClickListener {
    private EditText editPhone;
    private EditText editPsw;
    private PswtLogingPresenter pswtLogingPresenter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void initPresenter() {
        // The presenter is created before the click handlers are set, so a login click always
        // finds one.
        pswtLogingPresenter = new PswtLogingPresenter(this);
        editPhone = (EditText) findViewById(R.id.edit_phone);
        editPsw = (EditText) findViewById(R.id.edit_psw);
        findViewById(R.id.btn_login_psw).setOnClickListener(this);
        findViewById(R.id.tv_forget_psw).setOnClickListener(this);
        findViewById(R.id.image_login_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_psw:
                String phone = editPhone.getText().toString().trim();
                // The password is not trimmed, unlike the phone, so leading or trailing spaces
                // stay part of what is sent.
                String password = editPsw.getText().toString();
                if (EmptyUtils.isNullOrEmpty(phone) || EmptyUtils.isNullOrEmpty(password)) {
                    ToastUtils.showShort(this, "请输入手机号和密码");
                    return;
                }
                pswtLogingPresenter.pswLoging(phone, "1", password);
                break;
            case R.id.tv_forget_psw:
                Intent intent = new Intent(this, LoginPhoneActivity.class);
                // With type "重置", LoginPhoneActivity shows "找回密码" as its title and "确定" on its
                // button, and passes the same type on to verification.
                intent.putExtra("type", "重置");
                startActivity(intent);
                break;
            case R.id.image_login_back:
                finish();
                break;
        }
    }

    @Override
    public void getData(CodeLogingBean codeLogingBean) {
    }
}
