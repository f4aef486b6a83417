/*
 * Carries a response envelope made of an int code, a message string, a kind string and a list of
 * nested ItemsBean entries, where each entry holds three ints and three strings. Both classes are
 * plain holders: values go in through setters and come back unchanged through getters, with no
 * validation or derived state. The implicit default constructor leaves ints at 0 and references at
 * null until a setter runs.
 */
package com.fenvolia.fenvolia.model;

import java.util.List;

public class StoryNavigationBean {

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
     * Stores the caller's list reference itself, so later changes to that list show through
     * getItems; until this is called, getItems returns null.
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

        private int nid;
        private String nm;
        private int tp;
        private int cid;
        private String cn;
        private String lk;

        public void setNid(int nid) {
            this.nid = nid;
        }

        public void setNm(String nm) {
            this.nm = nm;
        }

        public void setTp(int tp) {
            this.tp = tp;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }

        public void setLk(String lk) {
            this.lk = lk;
        }

        public int getNid() {
            return nid;
        }

        public String getNm() {
            return nm;
        }

        public int getTp() {
            return tp;
        }

        public int getCid() {
            return cid;
        }

        public String getCn() {
            return cn;
        }

        public String getLk() {
            return lk;
        }
    }
}
