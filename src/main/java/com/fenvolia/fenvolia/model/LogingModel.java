/*
 * Bundles a username, password and remember_me value, all Strings, fixed by the constructor with
 * no getters or setters.
 */
package com.fenvolia.fenvolia.model;

/**
 * 登录用户名的密码
 */

public class LogingModel {

    private String username;
    private String password;
    private String remember_me;

    public LogingModel(String username, String password, String remember_me) {
        this.username = username;
        this.password = password;
        this.remember_me = remember_me;
    }
}
