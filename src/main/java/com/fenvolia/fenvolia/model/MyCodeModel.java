/*
 * Event with a single int code, fixed at construction and read through getCode.
 */
package com.fenvolia.fenvolia.model;

/**
 * EventBus：用户信息变化，我的页面刷新
 */
public class MyCodeModel {
    private int code;

    public MyCodeModel(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
