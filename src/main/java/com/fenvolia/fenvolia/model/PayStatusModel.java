/*
 * Event with a single pay_status int, fixed at construction and read with getPay_status.
 */
package com.fenvolia.fenvolia.model;

/**
 * EventBus：微信支付结果，1为成功
 */
public class PayStatusModel {
    private int pay_status;

    public PayStatusModel(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getPay_status() {
        return pay_status;
    }
}
