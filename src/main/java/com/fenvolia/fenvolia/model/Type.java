/*
 * Event carrying one type string, set in the constructor.
 */
package com.fenvolia.fenvolia.model;

/**
 * EventBus：首页切换
 */
public class Type {
    private String type;

    public Type(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
