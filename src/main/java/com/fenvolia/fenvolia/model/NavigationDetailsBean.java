/*
 * Describes a navigation detail response: the usual code, message and kind, three int counters
 * named total, index and count, a list of AdsBean entries, and three StoryMusic lists for
 * hot_products, products and albums. The outer class and both nested classes rely on the implicit
 * no-argument constructor, so every field starts at 0 or null until its setter is called. Getters
 * return the stored values and list references directly, with no copying or checks.
 */
package com.fenvolia.fenvolia.model;

import com.fenvolia.fenvolia.db.download.StoryMusic;

import java.util.List;

public class NavigationDetailsBean {

    private int code;
    private String message;
    private String kind;
    /**
     * total, index and count are independent ints. Nothing in this class checks or keeps any
     * relation among them, so a caller cannot assume that index stays below total.
     */
    private int total;
    private int index;
    private int count;
    /**
     * ads holds AdsBean items, while the three lists below hold StoryMusic, so ad entries and
     * product entries cannot share one list.
     */
    private List<AdsBean> ads;
    /**
     * hot_products and products share an element type but are separate fields, and each is set
     * only through its own setter.
     */
    private List<StoryMusic> hot_products;
    private List<StoryMusic> products;
    private List<StoryMusic> albums;

    /**
     * Builds a one-line dump in which each nested list contributes its elements' own toString.
     * AdsBean items therefore print in the AdsBean{...} form defined below, and an unset list
     * prints as null.
     */
    @Override
    public String toString() {
        return "NavigationDetailsBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", kind='" + kind + '\'' +
                ", total=" + total +
                ", index=" + index +
                ", count=" + count +
                ", ads=" + ads +
                ", hot_products=" + hot_products +
                ", products=" + products +
                ", albums=" + albums +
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

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Any int is accepted, including negatives.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Stores the caller's list reference, so later adds or removes on that list show up in getAds
     * and toString.
     */
    public void setAds(List<AdsBean> ads) {
        this.ads = ads;
    }

    public void setHot_products(List<StoryMusic> hot_products) {
        this.hot_products = hot_products;
    }

    public void setProducts(List<StoryMusic> products) {
        this.products = products;
    }

    public void setAlbums(List<StoryMusic> albums) {
        this.albums = albums;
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

    public int getTotal() {
        return total;
    }

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }

    public List<AdsBean> getAds() {
        return ads;
    }

    public List<StoryMusic> getHot_products() {
        return hot_products;
    }

    public List<StoryMusic> getProducts() {
        return products;
    }

    public List<StoryMusic> getAlbums() {
        return albums;
    }

    /**
     * A flat record of six fields that all start at 0 or null. It shares the field names nm, pic,
     * lk, jt and jv with StartBean.ItemsBean and StoryBean.ItemsBean, but it has an id field and
     * no st.
     */
    public static class AdsBean {

        private int id;
        private String nm;
        private String pic;
        private String lk;
        private int jt;
        private String jv;

        /**
         * Quotes the four String fields and leaves id and jt unquoted, so a null nm prints as
         * nm='null' rather than nm=null.
         */
        @Override
        public String toString() {
            return "AdsBean{" +
                    "id=" + id +
                    ", nm='" + nm + '\'' +
                    ", pic='" + pic + '\'' +
                    ", lk='" + lk + '\'' +
                    ", jt=" + jt +
                    ", jv='" + jv + '\'' +
                    '}';
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNm(String nm) {
            this.nm = nm;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setLk(String lk) {
            this.lk = lk;
        }

        public void setJt(int jt) {
            this.jt = jt;
        }

        public void setJv(String jv) {
            this.jv = jv;
        }

        public int getId() {
            return id;
        }

        public String getNm() {
            return nm;
        }

        public String getPic() {
            return pic;
        }

        public String getLk() {
            return lk;
        }

        public int getJt() {
            return jt;
        }

        public String getJv() {
            return jv;
        }
    }

    /**
     * A static nested class, so it can be created without an outer NavigationDetailsBean instance.
     * It has twenty-two fields, each with exactly one setter and one getter.
     */
    public static class ProductsBean {

        private int pid;
        private String tm;
        private String nm;
        private String lb;
        private String sn;
        private String ds;
        private String pp;
        private String ap;
        private int as;
        private String dur;
        /**
         * cid is a String here, while SearchBean.ItemsBean declares cid as an int, so a value
         * cannot be copied from one to the other without conversion.
         */
        private String cid;
        private String cgn;
        private int pr;
        private int rpr;
        private int st;
        private int ves;
        private int ths;
        private int lks;
        private int msgs;
        /**
         * lk is a String here but an int in SearchBean.ItemsBean. That class also uses the
         * singular names ve and th where this class has ves, ths and lks.
         */
        private String lk;
        private int tp;
        private int ct;

        /**
         * Lists all twenty-two fields in declaration order. Strings are single-quoted and ints are
         * not, so a null String prints as the text null inside its quotes.
         */
        @Override
        public String toString() {
            return "ProductsBean{" +
                    "pid=" + pid +
                    ", tm='" + tm + '\'' +
                    ", nm='" + nm + '\'' +
                    ", lb='" + lb + '\'' +
                    ", sn='" + sn + '\'' +
                    ", ds='" + ds + '\'' +
                    ", pp='" + pp + '\'' +
                    ", ap='" + ap + '\'' +
                    ", as=" + as +
                    ", dur='" + dur + '\'' +
                    ", cid='" + cid + '\'' +
                    ", cgn='" + cgn + '\'' +
                    ", pr=" + pr +
                    ", rpr=" + rpr +
                    ", st=" + st +
                    ", ves=" + ves +
                    ", ths=" + ths +
                    ", lks=" + lks +
                    ", msgs=" + msgs +
                    ", lk='" + lk + '\'' +
                    ", tp=" + tp +
                    ", ct=" + ct +
                    '}';
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setTm(String tm) {
            this.tm = tm;
        }

        public void setNm(String nm) {
            this.nm = nm;
        }

        public void setLb(String lb) {
            this.lb = lb;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setDs(String ds) {
            this.ds = ds;
        }

        public void setPp(String pp) {
            this.pp = pp;
        }

        public void setAp(String ap) {
            this.ap = ap;
        }

        public void setAs(int as) {
            this.as = as;
        }

        public void setDur(String dur) {
            this.dur = dur;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setCgn(String cgn) {
            this.cgn = cgn;
        }

        /**
         * pr and rpr are plain ints set independently, and this class derives neither one from the
         * other.
         */
        public void setPr(int pr) {
            this.pr = pr;
        }

        public void setRpr(int rpr) {
            this.rpr = rpr;
        }

        public void setSt(int st) {
            this.st = st;
        }

        public void setVes(int ves) {
            this.ves = ves;
        }

        public void setThs(int ths) {
            this.ths = ths;
        }

        public void setLks(int lks) {
            this.lks = lks;
        }

        public void setMsgs(int msgs) {
            this.msgs = msgs;
        }

        public void setLk(String lk) {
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

        public String getLb() {
            return lb;
        }

        public String getSn() {
            return sn;
        }

        public String getDs() {
            return ds;
        }

        public String getPp() {
            return pp;
        }

        public String getAp() {
            return ap;
        }

        public int getAs() {
            return as;
        }

        public String getDur() {
            return dur;
        }

        public String getCid() {
            return cid;
        }

        public String getCgn() {
            return cgn;
        }

        public int getPr() {
            return pr;
        }

        public int getRpr() {
            return rpr;
        }

        public int getSt() {
            return st;
        }

        public int getVes() {
            return ves;
        }

        public int getThs() {
            return ths;
        }

        public int getLks() {
            return lks;
        }

        public int getMsgs() {
            return msgs;
        }

        public String getLk() {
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
