/*
 * Reuses the phone-entry screen for registration by fixing type, title and button text to "注册",
 * whatever extras the Intent carries.
 */
package com.fenvolia.fenvolia.module.loging.view;

/**
 * 注册：输入手机号，获取验证码后设置密码
 */
public class LogingRegisterActivity extends LoginPhoneActivity {

    @Override
    protected String getType() {
        return "注册";
    }

    @Override
    protected String getTitleText() {
        return "注册";
    }

    @Override
    protected String getButtonText() {
        return "注册";
    }
}
