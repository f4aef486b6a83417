/*
 * Models a start-page response as a kind string and a list of ItemsBean entries, each a flat
 * record of seven fields. It has no code or message field. Both classes rely on the implicit
 * no-argument constructor, so fields are 0 or null until their setters run.
 */
package com.fenvolia.fenvolia.model;

import java.util.List;

/**
 * 描述: 启动页
 */
public class StartBean {

    private String kind;
    private List<ItemsBean> items;

    @Override
    public String toString() {
        return "StartBean{" +
                "kind='" + kind + '\'' +
                ", items=" + items +
                '}';
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public String getKind() {
        return kind;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Has the same field names and types as StoryBean.ItemsBean except that it has bid where
     * StoryBean has rid. Code that reads one cannot be pointed at the other without changing that
     * field.
     */
    public static class ItemsBean {

        private int bid;
        private String nm;
        private String lk;
        private String pic;
        private int jt;
        private String jv;
        private int st;

        /**
         * Single-quotes the four String fields and prints bid, jt and st bare, so an unset lk
         * shows as lk='null'.
         */
        @Override
        public String toString() {
            return "ItemsBean{" +
                    "bid=" + bid +
                    ", nm='" + nm + '\'' +
                    ", lk='" + lk + '\'' +
                    ", pic='" + pic + '\'' +
                    ", jt=" + jt +
                    ", jv='" + jv + '\'' +
                    ", st=" + st +
                    '}';
        }

        public void setBid(int bid) {
            this.bid = bid;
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

        public int getBid() {
            return bid;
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
