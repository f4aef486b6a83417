/*
 * Holds a payment status query result made of an int code, a kind and the trade status as free
 * text, with unchecked setters, getters and a concatenating toString.
 */
package com.fenvolia.fenvolia.model;

/**
 *
 * 查询支付状态假实体类
 */
public class InquirePayBean {

    private int code;
    private String kind;
    /**
     * trade_status is a raw String, so comparisons against it must match its exact text and case.
     */
    private String trade_status;

    @Override
    public String toString() {
        return "InquirePayBean{" +
                "code=" + code +
                ", kind='" + kind + '\'' +
                ", trade_status='" + trade_status + '\'' +
                '}';
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setTrade_status(String trade_status) {
        this.trade_status = trade_status;
    }

    public int getCode() {
        return code;
    }

    public String getKind() {
        return kind;
    }

    public String getTrade_status() {
        return trade_status;
    }
}
