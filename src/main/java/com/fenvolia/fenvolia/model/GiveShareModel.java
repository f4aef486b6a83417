/*
 * Pairs an order id with an attached message, set through the constructor and readable or
 * replaceable afterwards through getters and setters with no checks.
 */
package com.fenvolia.fenvolia.model;

/**
 * 分享赠送的假实体
 */
public class GiveShareModel {
    private String order_id;
    private String attach_msg;

    public GiveShareModel(String order_id, String attach_msg) {
        this.order_id = order_id;
        this.attach_msg = attach_msg;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getAttach_msg() {
        return attach_msg;
    }

    public void setAttach_msg(String attach_msg) {
        this.attach_msg = attach_msg;
    }
}
