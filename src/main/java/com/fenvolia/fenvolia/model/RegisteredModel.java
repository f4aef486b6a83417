/*
 * Carries a phone number and a password that are fixed at construction and have no accessors.
 */
package com.fenvolia.fenvolia.model;

/**
 * 注册 参数类
 */

public class RegisteredModel {

    private String ph; //手机号
    private String pwd; //密码

    public RegisteredModel(String ph, String pwd) {
        this.ph = ph;
        this.pwd = pwd;
    }
}
