/*
 * Records the outcome of paying with coins: status code, kind, order id, coins spent and coins
 * left. These five are set together by the constructor and can be changed afterwards through
 * setters. message is not part of that constructor and stays null until setMessage is called.
 */
package com.fenvolia.fenvolia.model;

/**
 *
 * 阅币支付假实体类
 */
public class CoinPayBean {

    private int code;
    private String kind;
    private String order_id;
    /**
     * costed_coin and remaining_balance_coin are doubles; nothing here checks that they are
     * non-negative or that they add up to any earlier balance.
     */
    private double costed_coin;
    private double remaining_balance_coin;

    @Override
    public String toString() {
        return "CoinPayBean{" +
                "code=" + code +
                ", kind='" + kind + '\'' +
                ", order_id='" + order_id + '\'' +
                ", costed_coin=" + costed_coin +
                ", remaining_balance_coin=" + remaining_balance_coin +
                '}';
    }

    /**
     * Because this is the only declared constructor, Java adds no no-argument one, so every
     * instance must be built with all five values.
     */
    public CoinPayBean(int code, String kind, String order_id, double costed_coin, double remaining_balance_coin) {
        this.code = code;
        this.kind = kind;
        this.order_id = order_id;
        this.costed_coin = costed_coin;
        this.remaining_balance_coin = remaining_balance_coin;
    }
    private String message;
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setCosted_coin(double costed_coin) {
        this.costed_coin = costed_coin;
    }

    public void setRemaining_balance_coin(double remaining_balance_coin) {
        this.remaining_balance_coin = remaining_balance_coin;
    }

    public int getCode() {
        return code;
    }

    public String getKind() {
        return kind;
    }

    public String getOrder_id() {
        return order_id;
    }

    public double getCosted_coin() {
        return costed_coin;
    }

    public double getRemaining_balance_coin() {
        return remaining_balance_coin;
    }
}
