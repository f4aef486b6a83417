/*
 * Event pairing an int code with a message; both are given to the constructor and read back
 * through getters.
 */
package com.fenvolia.fenvolia.model;

/**
 * EventBus：解绑微信前的短信校验结果
 */
public class WxUnbind {
    private int code;
    private String message;

    public WxUnbind(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
