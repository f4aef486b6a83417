/*
 * Models a purchase list response with an outer status part (code, message, kind) and a list of
 * nested ItemsBean records. Both levels are plain mutable holders whose setters and getters do no
 * validation. Both override toString, so printing the outer bean also prints each item through
 * ItemsBean.toString.
 */
package com.fenvolia.fenvolia.model;

import java.util.List;

/**
 *
 * 我的购买假实体类
 */
public class BuyBean {

    private int code;
    private String message;
    private String kind;
    /**
     * Null until setItems is called; getItems returns the stored reference itself, not a copy.
     */
    private List<ItemsBean> items;

    @Override
    public String toString() {
        return "BuyBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", kind='" + kind + '\'' +
                ", items=" + items +
                '}';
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
     * Static nested, so instances need no enclosing BuyBean and can be built on their own.
     */
    public static class ItemsBean {
        @Override
        public String toString() {
            return "ItemsBean{" +
                    "order_id='" + order_id + '\'' +
                    ", pid=" + pid +
                    ", pay_platform=" + pay_platform +
                    ", purchase_quantity=" + purchase_quantity +
                    ", pic_path='" + pic_path + '\'' +
                    ", pname='" + pname + '\'' +
                    ", amount=" + amount +
                    ", state=" + state +
                    ", created=" + created +
                    '}';
        }

        /**
         * The order identifier is kept as a String, while pid and the counters are ints.
         */
        private String order_id;
        private int pid;

        public int getPid() {
            return pid;
        }

        private int pay_platform;

        /**
         * The accessors for reduced_amount sit above its field declaration; Java allows members in
         * any order, so this has no effect on behavior.
         */
        public int getReduced_amount() {
            return reduced_amount;
        }

        public void setReduced_amount(int reduced_amount) {
            this.reduced_amount = reduced_amount;
        }

        private int purchase_quantity;
        private int reduced_amount;
        private String pic_path;
        private String pname;
        /**
         * amount is a double while reduced_amount is an int, so mixing them promotes to double;
         * for example 9.9 minus 2 yields 7.9 as a double.
         */
        private double amount;
        private int state;

        public void setPid(int pid) {
            this.pid = pid;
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

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setCreated(int created) {
            this.created = created;
        }

        /**
         * Declared after its setter; created is an int here, whereas GiftDetailsBean stores
         * created as a String.
         */
        private int created;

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
