/*
 * Response of login, registration and token refresh: a code and a message plus access_key,
 * client_id and refresh_token, with getters only.
 */
package com.fenvolia.fenvolia.model;

/**
 * 登录、注册、刷新令牌的返回
 */
public class CodeLogingBean {
    private int code;
    private String message;
    private String access_key;
    private String client_id;
    private String refresh_token;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getAccess_key() {
        return access_key;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    /**
     * Leaves out access_key and refresh_token, so printing or logging this object does not show
     * those two values.
     */
    @Override
    public String toString() {
        return "CodeLogingBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", client_id='" + client_id + '\'' +
                '}';
    }
}
