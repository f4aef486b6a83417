/*
 * Carries a response envelope of code, message, kind and a list of ItemsBean records, where each
 * record bundles two strings, four ints and one double. Values are set and read only through plain
 * setters and getters with no checks, so any field never set keeps its default of 0, 0.0 or null.
 */
package com.fenvolia.fenvolia.model;

import java.util.List;

public class TransactionBean {

    private int code;
    private String message;
    private String kind;
    private List<ItemsBean> items;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    /**
     * Keeps the given list by reference rather than copying it; getItems returns null until this
     * has been called.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getKind() {
        return kind;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String order_id;
        private int pay_platform;
        private int purchase_quantity;
        private String pname;
        /**
         * Held as a binary double, so decimal values are approximate: setAmount(0.1 + 0.2) reads
         * back as 0.30000000000000004, and sums of amounts can drift from exact decimal totals.
         */
        private double amount;
        private int state;
        /**
         * An int, so no value above 2147483647 can be held here.
         */
        private int created;

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setPay_platform(int pay_platform) {
            this.pay_platform = pay_platform;
        }

        public void setPurchase_quantity(int purchase_quantity) {
            this.purchase_quantity = purchase_quantity;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setCreated(int created) {
            this.created = created;
        }

        public String getOrder_id() {
            return order_id;
        }

        public int getPay_platform() {
            return pay_platform;
        }

        public int getPurchase_quantity() {
            return purchase_quantity;
        }

        public String getPname() {
            return pname;
        }

        public double getAmount() {
            return amount;
        }

        public int getState() {
            return state;
        }

        public int getCreated() {
            return created;
        }
    }
}
