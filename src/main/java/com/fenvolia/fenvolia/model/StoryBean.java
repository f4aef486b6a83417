/*
 * Models a story-list response: code, message and kind plus a list of ItemsBean entries. All
 * fields start at 0 or null under the implicit constructor and are set through setters. getItems
 * returns the stored list reference, so changes made through it show in this bean and in its
 * toString.
 */
package com.fenvolia.fenvolia.model;

import java.util.List;

/**
 * 描述: 故事
 */
public class StoryBean {

    private int code;
    private String message;
    private String kind;
    private List<ItemsBean> items;

    @Override
    public String toString() {
        return "StoryBean{" +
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

    /**
     * Stores the list without copying it. Passing null leaves items null, and toString then prints
     * items=null.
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

    /**
     * A seven-field record that matches StartBean.ItemsBean field for field, except that it has
     * rid in place of bid. rid, jt and st are plain ints with no range checks.
     */
    public static class ItemsBean {

        private int rid;
        private String nm;
        private String lk;
        private String pic;
        private int jt;
        private String jv;
        private int st;

        /**
         * Prints fields in declaration order and quotes only nm, lk, pic and jv, so an unset item
         * prints rid=0 and nm='null'.
         */
        @Override
        public String toString() {
            return "ItemsBean{" +
                    "rid=" + rid +
                    ", nm='" + nm + '\'' +
                    ", lk='" + lk + '\'' +
                    ", pic='" + pic + '\'' +
                    ", jt=" + jt +
                    ", jv='" + jv + '\'' +
                    ", st=" + st +
                    '}';
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        public void setNm(String nm) {
            this.nm = nm;
        }

        public void setLk(String lk) {
            this.lk = lk;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setJt(int jt) {
            this.jt = jt;
        }

        public void setJv(String jv) {
            this.jv = jv;
        }

        public void setSt(int st) {
            this.st = st;
        }

        public int getRid() {
            return rid;
        }

        public String getNm() {
            return nm;
        }

        public String getLk() {
            return lk;
        }

        public String getPic() {
            return pic;
        }

        public int getJt() {
            return jt;
        }

        public String getJv() {
            return jv;
        }

        public int getSt() {
            return st;
        }
    }
}
