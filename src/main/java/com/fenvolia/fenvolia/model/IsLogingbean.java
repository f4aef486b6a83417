/*
 * Response of the login-validity check: a status code and a message, getters only.
 */
package com.fenvolia.fenvolia.model;

/**
 * 检查登录是否有效的返回
 */
public class IsLogingbean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
