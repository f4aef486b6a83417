/*
 * Holds one decoded record in plain mutable fields: an int code, two strings and a list of nested
 * items, each with its own scalar fields and a further list of StoryMusic objects. Data goes in
 * only through the setters and comes out through the getters or toString. No method validates,
 * copies or derives anything, so whatever a caller sets is returned unchanged. Both the outer
 * class and the nested class implement Serializable, so default Java serialization writes the
 * whole tree, including every element of both lists.
 */
package com.fenvolia.fenvolia.model;

import com.fenvolia.fenvolia.db.download.StoryMusic;

import java.io.Serializable;
import java.util.List;

public class StoryFloorBean implements Serializable {

    private int code;
    private String message;
    private String kind;
    /**
     * Stays null until setItems is called. getItems then returns that same list, not a copy, so a
     * change made through either reference shows through both.
     */
    private List<ItemsBean> items;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null one prints as 'null'. The list is
        // rendered by its own toString, which calls ItemsBean.toString for each element.
        return "StoryFloorBean{" +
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

    public static class ItemsBean implements Serializable {

        private int fid;
        private String nm;
        private String lb;
        private int st;
        private int sn;
        private String lk;
        private String adpic;
        private String adlk;
        private int adjt;
        /**
         * With default serialization each StoryMusic in this list is written too, so an element
         * that is not serializable makes writing the bean fail with NotSerializableException.
         */
        private List<StoryMusic> items;

        public String getAdjv() {
            return adjv;
        }

        public void setAdjv(String adjv) {
            this.adjv = adjv;
        }

        /**
         * adjv is declared after its accessors, which Java allows, and it is the only field left
         * out of the toString output below.
         */
        private String adjv;

        public void setFid(int fid) {
            this.fid = fid;
        }

        public void setNm(String nm) {
            this.nm = nm;
        }

        public void setLb(String lb) {
            this.lb = lb;
        }

        public void setSt(int st) {
            this.st = st;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public void setLk(String lk) {
            this.lk = lk;
        }

        public void setAdpic(String adpic) {
            this.adpic = adpic;
        }

        public void setAdlk(String adlk) {
            this.adlk = adlk;
        }

        public void setAdjt(int adjt) {
            this.adjt = adjt;
        }

        public void setItems(List<StoryMusic> items) {
            this.items = items;
        }

        public int getFid() {
            return fid;
        }

        public String getNm() {
            return nm;
        }

        public String getLb() {
            return lb;
        }

        public int getSt() {
            return st;
        }

        public int getSn() {
            return sn;
        }

        public String getLk() {
            return lk;
        }

        public String getAdpic() {
            return adpic;
        }

        public String getAdlk() {
            return adlk;
        }

        public int getAdjt() {
            return adjt;
        }

        public List<StoryMusic> getItems() {
            return items;
        }

        @Override
        public String toString() {
            return "ItemsBean{" +
                    "fid=" + fid +
                    ", nm='" + nm + '\'' +
                    ", lb='" + lb + '\'' +
                    ", st=" + st +
                    ", sn=" + sn +
                    ", lk='" + lk + '\'' +
                    ", adpic='" + adpic + '\'' +
                    ", adlk='" + adlk + '\'' +
                    ", adjt=" + adjt +
                    ", items=" + items +
                    '}';
        }
    }
}
