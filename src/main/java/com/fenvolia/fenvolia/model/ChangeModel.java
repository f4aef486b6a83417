/*
 * Request body for a password change: the old password, the new one and its confirmation. All
 * three are set in the constructor and read only through getters.
 */
package com.fenvolia.fenvolia.model;

/**
 * 修改密码的请求
 */
public class ChangeModel {
    private String old;
    private String pwd;
    private String pwd_confirm;

    public ChangeModel(String old, String pwd, String pwd_confirm) {
        this.old = old;
        this.pwd = pwd;
        this.pwd_confirm = pwd_confirm;
    }

    public String getOld() {
        return old;
    }

    public String getPwd() {
        return pwd;
    }

    public String getPwd_confirm() {
        return pwd_confirm;
    }
}
