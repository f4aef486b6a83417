/*
 * Event that carries one int code, fixed in the constructor.
 */
package com.fenvolia.fenvolia.model;

/**
 * EventBus：购买或登录状态变化，首页刷新
 */
public class BaseCodeBean {
    private int code;

    public BaseCodeBean(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
