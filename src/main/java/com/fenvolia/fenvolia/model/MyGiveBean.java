/*
 * Models a gift-list response: a code, a message and a kind that wrap a list of ItemsBean rows,
 * each row describing one order with its quantities, amount, state and creation value. The outer
 * class and ItemsBean each declare an all-fields constructor and no other, so neither has the
 * implicit no-argument constructor and every instance must be built with all values at once.
 * Setters can replace any field afterwards, and getters return the stored values and list
 * references unchanged.
 */
package com.fenvolia.fenvolia.model;

import java.util.List;

/**
 * 描述: 赠送
 */
public class MyGiveBean {

    private int code;
    private String message;
    private String kind;
    private List<ItemsBean> items;

    @Override
    public String toString() {
        return "MyGiveBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", kind='" + kind + '\'' +
                ", items=" + items +
                '}';
    }

    /**
     * Stores the given list reference itself, not a copy, so later changes to the caller's list
     * show through getItems. Passing null leaves items null, and toString then prints items=null.
     */
    public MyGiveBean(int code, String message, String kind, List<ItemsBean> items) {
        this.code = code;
        this.message = message;
        this.kind = kind;
        this.items = items;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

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

    /**
     * One row of the gift list. Its constructor takes the ten values in declaration order, so
     * swapping two adjacent int arguments such as received_quantity and give_quantity still
     * compiles and stores them crosswise.
     */
    public static class ItemsBean {

        private String order_id;
        private int pay_platform;
        private int purchase_quantity;
        private String pic_path;
        private String pname;
        private int received_quantity;
        private int give_quantity;
        /**
         * amount is a double, so toString prints it in Java's double form: 9.9 prints as 9.9 and
         * 10 prints as 10.0.
         */
        private double amount;
        private int state;
        /**
         * created is a 32-bit int, so it cannot hold any value above 2147483647.
         */
        private int created;

        /**
         * Strings are wrapped in single quotes and numbers are not, so a null pic_path prints as
         * pic_path='null'.
         */
        @Override
        public String toString() {
            return "ItemsBean{" +
                    "order_id='" + order_id + '\'' +
                    ", pay_platform=" + pay_platform +
                    ", purchase_quantity=" + purchase_quantity +
                    ", pic_path='" + pic_path + '\'' +
                    ", pname='" + pname + '\'' +
                    ", received_quantity=" + received_quantity +
                    ", give_quantity=" + give_quantity +
                    ", amount=" + amount +
                    ", state=" + state +
                    ", created=" + created +
                    '}';
        }

        public ItemsBean(String order_id, int pay_platform, int purchase_quantity, String pic_path, String pname, int received_quantity, int give_quantity, double amount, int state, int created) {
            this.order_id = order_id;
            this.pay_platform = pay_platform;
            this.purchase_quantity = purchase_quantity;
            this.pic_path = pic_path;
            this.pname = pname;
            this.received_quantity = received_quantity;
            this.give_quantity = give_quantity;
            this.amount = amount;
            this.state = state;
            this.created = created;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setPay_platform(int pay_platform) {
            this.pay_platform = pay_platform;
        }

        public void setPurchase_quantity(int purchase_quantity) {
            this.purchase_quantity = purchase_quantity;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public void setReceived_quantity(int received_quantity) {
            this.received_quantity = received_quantity;
        }

        public void setGive_quantity(int give_quantity) {
            this.give_quantity = give_quantity;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Accepts any int, since no range or sign check is made here or anywhere in this class.
         */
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

        public String getPic_path() {
            return pic_path;
        }

        public String getPname() {
            return pname;
        }

        public int getReceived_quantity() {
            return received_quantity;
        }

        public int getGive_quantity() {
            return give_quantity;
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
