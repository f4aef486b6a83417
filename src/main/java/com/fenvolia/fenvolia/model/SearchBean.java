/*
 * Models a search response as a kind string and a list of ItemsBean results, each a flat record of
 * twenty-one fields. Like StartBean it has no code or message field, and neither class here
 * defines toString, so printing them falls back to Object's default class name and hash code. Both
 * classes use the implicit no-argument constructor, so fields start at 0 or null and are filled
 * through setters. Getters return the stored values and the list reference directly.
 */
package com.fenvolia.fenvolia.model;

import java.util.List;

/**
 * 描述: 搜索
 */
public class SearchBean {

    private String kind;
    private List<ItemsBean> items;

    public void setKind(String kind) {
        this.kind = kind;
    }

    /**
     * Keeps the caller's list reference. A null argument makes getItems return null, so callers
     * that loop over the result must check for it.
     */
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
     * ItemsBean has no toString either, so a printed items list shows each element only as its
     * class name and hash code.
     */
    public static class ItemsBean {

        private int pid;
        private String tm;
        private String nm;
        private String sn;
        private String sm;
        private String pp;
        private String ap;
        private String dur;
        /**
         * aid, cid and fid are ints, and each is followed by a String field (abn, cgn and fln).
         * The class sets and reads each field on its own and does not link the two in any pair.
         */
        private int aid;
        private String abn;
        /**
         * cid is an int here, while NavigationDetailsBean.ProductsBean declares cid as a String.
         */
        private int cid;
        private String cgn;
        private int fid;
        private String fln;
        private int pr;
        private int st;
        /**
         * ve and th use singular names, where ProductsBean has ves and ths.
         */
        private int ve;
        private int th;
        /**
         * lk is an int here but a String in every other bean in this document that has an lk
         * field.
         */
        private int lk;
        private int tp;
        private int ct;

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setTm(String tm) {
            this.tm = tm;
        }

        public void setNm(String nm) {
            this.nm = nm;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setSm(String sm) {
            this.sm = sm;
        }

        public void setPp(String pp) {
            this.pp = pp;
        }

        public void setAp(String ap) {
            this.ap = ap;
        }

        public void setDur(String dur) {
            this.dur = dur;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public void setAbn(String abn) {
            this.abn = abn;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setCgn(String cgn) {
            this.cgn = cgn;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public void setFln(String fln) {
            this.fln = fln;
        }

        public void setPr(int pr) {
            this.pr = pr;
        }

        public void setSt(int st) {
            this.st = st;
        }

        public void setVe(int ve) {
            this.ve = ve;
        }

        public void setTh(int th) {
            this.th = th;
        }

        public void setLk(int lk) {
            this.lk = lk;
        }

        public void setTp(int tp) {
            this.tp = tp;
        }

        public void setCt(int ct) {
            this.ct = ct;
        }

        public int getPid() {
            return pid;
        }

        public String getTm() {
            return tm;
        }

        public String getNm() {
            return nm;
        }

        public String getSn() {
            return sn;
        }

        public String getSm() {
            return sm;
        }

        public String getPp() {
            return pp;
        }

        public String getAp() {
            return ap;
        }

        public String getDur() {
            return dur;
        }

        public int getAid() {
            return aid;
        }

        public String getAbn() {
            return abn;
        }

        public int getCid() {
            return cid;
        }

        public String getCgn() {
            return cgn;
        }

        public int getFid() {
            return fid;
        }

        public String getFln() {
            return fln;
        }

        public int getPr() {
            return pr;
        }

        public int getSt() {
            return st;
        }

        public int getVe() {
            return ve;
        }

        public int getTh() {
            return th;
        }

        public int getLk() {
            return lk;
        }

        public int getTp() {
            return tp;
        }

        public int getCt() {
            return ct;
        }
    }
}
