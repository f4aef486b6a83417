/*
 * Bundles a username with a password and its confirmation, fixed at construction with no getters
 * and no match check.
 */
package com.fenvolia.fenvolia.model;

/**
 *
 * 忘记密码假实体类
 */

public class FrogetModel {
    private String username;
    private String pwd;
    private String pwd_confirm;

    public FrogetModel(String username, String pwd, String pwd_confirm) {
        this.username = username;
        this.pwd = pwd;
        this.pwd_confirm = pwd_confirm;
    }
}
