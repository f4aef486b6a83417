/*
 * Holds a price check result made of a status code, a kind, a double amount and an integer
 * purchase quantity, with unchecked setters, getters and a concatenating toString.
 */
package com.fenvolia.fenvolia.model;

/**
 *
 * 检查商品价格假实体类
 */
public class CheckProductPricesBean {

    private int code;
    private String kind;
    /**
     * Kept as a double, so toString prints it in Java's double form, for example 12.5, or 12.0 for
     * a whole value.
     */
    private double amount;
    private int purchase_quantity;

    @Override
    public String toString() {
        return "CheckProductPricesBean{" +
                "code=" + code +
                ", kind='" + kind + '\'' +
                ", amount=" + amount +
                ", purchase_quantity=" + purchase_quantity +
                '}';
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setPurchase_quantity(int purchase_quantity) {
        this.purchase_quantity = purchase_quantity;
    }

    public int getCode() {
        return code;
    }

    public String getKind() {
        return kind;
    }

    public double getAmount() {
        return amount;
    }

    public int getPurchase_quantity() {
        return purchase_quantity;
    }
}
