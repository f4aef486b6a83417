/*
 * Bundles a phone value with a password and its confirmation, fixed by the constructor without any
 * check that the two match.
 */
package com.fenvolia.fenvolia.model;

/**
 * 点忘记密码之后提交后台接口的数据
 */
public class ForgetBean {
    private String ph;
    private String pwd;
    private String pwd_confirm;

    public ForgetBean(String ph, String pwd, String pwd_confirm) {
        this.ph = ph;
        this.pwd = pwd;
        this.pwd_confirm = pwd_confirm;
    }
}
