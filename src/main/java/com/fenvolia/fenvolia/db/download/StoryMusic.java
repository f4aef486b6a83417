/*
 * Holds one audio item's data in private fields, each with a plain getter and setter, and
 * implements Serializable so a whole instance can be written and read back through Java
 * serialization. It has no logic of its own: values come in through one of three constructors or
 * the setters and go out through the getters or toString. The two filled constructors differ in
 * which fields they set, so an object built with the shorter one or the empty one keeps default
 * values for the fields it skips.
 */
package com.fenvolia.fenvolia.db.download;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the JVM derives one from the class shape, so adding, removing
 * or retyping a field changes it and bytes written before the change no longer deserialize.
 */
public class StoryMusic implements Serializable {

    /**
     * An int, so it defaults to 0 when built with the no-arg constructor and never set.
     */
    private int pid;
    private String tm;//印象
    private String nm;//名字

    private String lb;//标签
    private String sn;//别名
    private String ds;//简介
    private String pp;//图片

    private String ap;//地址
    private String src_ap;//高品质的地址

    private int as;//大小
    /**
     * The class never parses this text; code that needs seconds must split it, e.g. "07:51" gives
     * 7 * 60 + 51 = 471.
     */
    private String dur;//"07:51" 如果有7分51秒
    private String cid;//分类id
    private String cgn;//分类名称

    private String aids;//宝贝的id
    private int abu;
    private int abc;
    private float pr;//价格
    private float rpr;//成本价


    private int st;
    private int ves;
    private int ths;//点赞
    private int lks;//收藏
    private int msgs;//评论
    private String lk;

    private int tp;
    private int ct;

    /**
     * Boxed Long, so it can be null: the shorter and no-arg constructors leave it null, and
     * unboxing getSid() into a long then throws NullPointerException.
     */
    private Long sid;
    private int userid;// 已经购买过了，如果是 0 的就是没有买过
    private String longpp;
    private int single_purchase;

    /**
     * 是否已赞 1是，0否
     */
    private int is_liked;

    public int getCt() {
        return ct;
    }

    public void setCt(int ct) {
        this.ct = ct;
    }

    public int getTp() {
        return tp;
    }

    public void setTp(int tp) {
        this.tp = tp;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public String getLk() {
        return lk;
    }

    public void setLk(String lk) {
        this.lk = lk;
    }

    public int getMsgs() {
        return msgs;
    }

    public void setMsgs(int msgs) {
        this.msgs = msgs;
    }

    public int getLks() {
        return lks;
    }

    public void setLks(int lks) {
        this.lks = lks;
    }

    public int getThs() {
        return ths;
    }

    public void setThs(int ths) {
        this.ths = ths;
    }

    public int getVes() {
        return ves;
    }

    public void setVes(int ves) {
        this.ves = ves;
    }

    public int getSt() {
        return st;
    }

    public void setSt(int st) {
        this.st = st;
    }

    public float getRpr() {
        return rpr;
    }

    public void setRpr(float rpr) {
        this.rpr = rpr;
    }

    public float getPr() {
        return pr;
    }

    public void setPr(float pr) {
        this.pr = pr;
    }

    public int getAbc() {
        return abc;
    }

    public void setAbc(int abc) {
        this.abc = abc;
    }

    public int getAbu() {
        return abu;
    }

    public void setAbu(int abu) {
        this.abu = abu;
    }

    public String getAids() {
        return aids;
    }

    public void setAids(String aids) {
        this.aids = aids;
    }

    public String getCgn() {
        return cgn;
    }

    public void setCgn(String cgn) {
        this.cgn = cgn;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getDur() {
        return dur;
    }

    public void setDur(String dur) {
        this.dur = dur;
    }

    public int getAs() {
        return as;
    }

    public void setAs(int as) {
        this.as = as;
    }

    public String getSrc_ap() {
        return src_ap;
    }

    public void setSrc_ap(String src_ap) {
        this.src_ap = src_ap;
    }

    public String getAp() {
        return ap;
    }

    public void setAp(String ap) {
        this.ap = ap;
    }

    public String getLongpp() {
        return longpp;
    }

    public void setLongpp(String longpp) {
        this.longpp = longpp;
    }

    public String getPp() {
        return pp;
    }

    public void setPp(String pp) {
        this.pp = pp;
    }

    public String getDs() {
        return ds;
    }

    public void setDs(String ds) {
        this.ds = ds;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getLb() {
        return lb;
    }

    public void setLb(String lb) {
        this.lb = lb;
    }

    public String getNm() {
        return nm;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public Long getSid() {
        return sid;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    /**
     * Arguments are positional and many share a type, so swapping two adjacent ints such as ths
     * and lks, or two Strings such as ap and src_ap, still compiles but stores each value in the
     * other field. References are stored as given with no null checks.
     */
    public StoryMusic(Long sid, int userid, int pid, String tm, String nm, String lb, String sn, String ds, String pp, String longpp,
                      String ap, String src_ap, int as,
                      String dur, String cid, String cgn, String aids, int abu, int abc,
                      float pr, float rpr, int st, int ves, int ths, int lks, int msgs, String lk, int is_liked, int tp,int single_purchase,int ct) {
        this.sid = sid;
        this.userid = userid;
        this.pid = pid;
        this.tm = tm;
        this.nm = nm;
        this.lb = lb;
        this.sn = sn;
        this.ds = ds;
        this.pp = pp;
        this.longpp = longpp;
        this.ap = ap;
        this.src_ap = src_ap;
        this.as = as;
        this.dur = dur;
        this.cid = cid;
        this.cgn = cgn;
        this.aids = aids;
        this.abu = abu;
        this.abc = abc;
        this.pr = pr;
        this.rpr = rpr;
        this.st = st;
        this.ves = ves;
        this.ths = ths;
        this.lks = lks;
        this.msgs = msgs;
        this.lk = lk;
        this.is_liked = is_liked;
        this.tp = tp;
        this.single_purchase=single_purchase;
        this.ct=ct;
    }

    /**
     * Sets the same fields as the longer constructor except sid, userid, src_ap and
     * single_purchase, which keep their defaults of null, 0, null and 0.
     */
    public StoryMusic(int pid, String tm, String nm, String lb, String sn, String ds, String pp, String longpp,
                      String ap,
                      int as, String dur, String cid, String cgn,
                      String aids, int abu, int abc,
                      float pr, float rpr, int st, int ves, int ths, int lks, int msgs, String lk, int is_liked, int tp,int ct) {
        this.pid = pid;
        this.tm = tm;
        this.nm = nm;
        this.lb = lb;
        this.sn = sn;
        this.ds = ds;
        this.pp = pp;
        this.longpp = longpp;
        this.ap = ap;
        this.as = as;
        this.dur = dur;
        this.cid = cid;
        this.cgn = cgn;
        this.aids = aids;
        this.abu = abu;
        this.abc = abc;
        this.pr = pr;
        this.rpr = rpr;
        this.st = st;
        this.ves = ves;
        this.ths = ths;
        this.lks = lks;
        this.msgs = msgs;
        this.lk = lk;
        this.is_liked = is_liked;
        this.tp = tp;
        this.ct=ct;
    }

    /**
     * Leaves every field at its Java default (0, 0.0f or null), so values must come through the
     * setters.
     */
    public StoryMusic() {
    }

    @Override
    public String toString() {
        // Prints every field except userid, in constructor order rather than declaration order.
        // String fields are wrapped in single quotes, so a null prints as 'null' and looks the
        // same as the text null.
        return "StoryMusic{" +
                "sid=" + sid +
                ", pid=" + pid +
                ", tm='" + tm + '\'' +
                ", nm='" + nm + '\'' +
                ", lb='" + lb + '\'' +
                ", sn='" + sn + '\'' +
                ", ds='" + ds + '\'' +
                ", pp='" + pp + '\'' +
                ", longpp='" + longpp + '\'' +
                ", ap='" + ap + '\'' +
                ", src_ap='" + src_ap + '\'' +
                ", as=" + as +
                ", dur='" + dur + '\'' +
                ", cid='" + cid + '\'' +
                ", cgn='" + cgn + '\'' +
                ", aids='" + aids + '\'' +
                ", abu=" + abu +
                ", abc=" + abc +
                ", pr=" + pr +
                ", rpr=" + rpr +
                ", st=" + st +
                ", ves=" + ves +
                ", ths=" + ths +
                ", lks=" + lks +
                ", msgs=" + msgs +
                ", lk='" + lk + '\'' +
                ", is_liked=" + is_liked +
                ", tp=" + tp +
                ", single_purchase=" + single_purchase +
                ", ct=" + ct +
                '}';
    }

    /**
     * Not part of toString output; only the longest constructor or setUserid sets it, otherwise it
     * stays 0.
     */
    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    /**
     * Stays 0 unless set here or through the longest constructor.
     */
    public int getSingle_purchase() {
        return single_purchase;
    }

    public void setSingle_purchase(int single_purchase) {
        this.single_purchase = single_purchase;
    }
}
