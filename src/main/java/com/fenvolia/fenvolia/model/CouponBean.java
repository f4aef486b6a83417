/*
 * Describes a list response made of an outer status part and a list of ItemsBean entries, each
 * with a name, money amounts, begin and end bounds, a code and counters. Both the outer and nested
 * class implement Serializable, so a whole instance can go through Java serialization. Every field
 * is mutable through setters with no checks, and both levels override toString for readable
 * output.
 */
package com.fenvolia.fenvolia.model;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 优惠券列表 假实体类
 */
public class CouponBean implements Serializable {

    /**
     * The outer code is an int, while ItemsBean has its own String field also named code; the two
     * are unrelated fields of different types.
     */
    private int code;
    private String message;
    private String kind;
    /**
     * The declared type is List, so Java serialization succeeds only if the list implementation
     * actually stored here is Serializable; otherwise writing the bean throws
     * NotSerializableException.
     */
    private List<ItemsBean> items;

    @Override
    public String toString() {
        return "CouponBean{" +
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
     * No serialVersionUID is declared in either class, so the JVM derives one from the class
     * shape; adding, removing or retyping a field changes it, and earlier serialized copies will
     * no longer deserialize.
     */
    public static class ItemsBean implements Serializable{

        /**
         * activity is declared and accessed apart from the other fields, but toString still
         * includes it, between name and money.
         */
        private String activity;

        public String getActivity() {
            return activity;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        @Override
        public String toString() {
            return "ItemsBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", activity='" + activity + '\'' +
                    ", money=" + money +
                    ", condition=" + condition +
                    ", scope='" + scope + '\'' +
                    ", begin=" + begin +
                    ", end=" + end +
                    ", code='" + code + '\'' +
                    ", amount=" + amount +
                    ", send_number=" + send_number +
                    ", type=" + type +
                    ", state=" + state +
                    ", created=" + created +
                    '}';
        }

        private int id;
        private String name;
        /**
         * money and condition are plain ints; no rule here relates them, such as condition being
         * at least money.
         */
        private int money;
        private int condition;
        private String scope;
        /**
         * begin and end are plain ints with no check that begin comes before end.
         */
        private int begin;
        private int end;
        private String code;
        private int amount;
        /**
         * amount and send_number are separate counters; the class does not keep send_number at or
         * below amount.
         */
        private int send_number;
        private int type;
        private int state;
        private int created;

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setCondition(int condition) {
            this.condition = condition;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public void setBegin(int begin) {
            this.begin = begin;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setSend_number(int send_number) {
            this.send_number = send_number;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setCreated(int created) {
            this.created = created;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getMoney() {
            return money;
        }

        public int getCondition() {
            return condition;
        }

        public String getScope() {
            return scope;
        }

        public int getBegin() {
            return begin;
        }

        public int getEnd() {
            return end;
        }

        public String getCode() {
            return code;
        }

        public int getAmount() {
            return amount;
        }

        public int getSend_number() {
            return send_number;
        }

        public int getType() {
            return type;
        }

        public int getState() {
            return state;
        }

        public int getCreated() {
            return created;
        }
    }
}
