/*
 * Collects the phone number to bind, has the presenter check it, and on a code 200 reply passes
 * the number, the bare country code and the incoming "type" extra on to ReplacePhoneActivity
 * before closing. The activity only reads the input and reacts to the presenter's getdata
 * callback, keeping no state besides its two views. initPresenter has to run before any click,
 * since it looks up those views and wires both buttons.
 */
package com.fenvolia.fenvolia.module.my.view.myset;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.my.BindPhoneContract;
import com.fenvolia.fenvolia.module.my.Presenter.BindPhonePresenter;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.ToastUtils;

/**
 * 输入要绑定的手机号（type "2" 绑定，"1" 更换的新号码），查过未被绑定后去验证码页
 */
public class BindPhoneActivity extends BaseActivity implements BindPhoneContract.BindPhoneView, View.OnClickListener {
    private EditText editPhone;
    private TextView tvCountryCode;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initPresenter() {
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("绑定手机号");
        editPhone = (EditText) findViewById(R.id.edit_phone);
        tvCountryCode = (TextView) findViewById(R.id.tv_country_code);
        findViewById(R.id.image_login_back).setOnClickListener(this);
        findViewById(R.id.btn_phone_next).setOnClickListener(this);
    }

    /**
     * Removes every "+" from the country code label, so "+86" becomes "86"; both the check request
     * and the next screen get this form.
     */
    private String zone() {
        return tvCountryCode.getText().toString().replace("+", "");
    }

    @Override
    public void onClick(View v) {
        // Only the back image and the next button get this listener, so any id other than back is
        // handled as the next button.
        if (v.getId() == R.id.image_login_back) {
            finish();
            return;
        }
        String phone = editPhone.getText().toString().trim();
        if (EmptyUtils.isNullOrEmpty(phone)) {
            ToastUtils.showShort(this, "请输入手机号");
            return;
        }
        // A new presenter is created on each tap, and each tap sends its own request.
        new BindPhonePresenter(this).start(Constants.BIND_ACTION, phone, zone());
    }

    @Override
    public void getdata(Kinds bean) {
        // Any code other than 200 shows the server message and leaves the user on this screen.
        if (bean.getCode() != 200) {
            ToastUtils.showShort(this, bean.getMessage());
            return;
        }
        Intent intent = new Intent(this, ReplacePhoneActivity.class);
        intent.putExtra("type", getIntent().getStringExtra("type"));
        intent.putExtra("country_code", zone());
        // The number is read from the field again at reply time, so edits made while the request
        // was pending are what gets forwarded.
        intent.putExtra("phone", editPhone.getText().toString().trim());
        startActivity(intent);
        finish();
    }
}
