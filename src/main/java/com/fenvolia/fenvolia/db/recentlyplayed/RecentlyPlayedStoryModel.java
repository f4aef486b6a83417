package com.fenvolia.fenvolia.db.recentlyplayed;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class RecentlyPlayedStoryModel implements Serializable{
    @Id (autoincrement = true)
    private Long key;// 自增id

    private int userid;

    private int pids;

    private String tm;

    private String nm;

    private String lb;

    private String sn;

    private String ds;

    private String pp;

    private String ap;

    private int as;

    private String dur;

    private String cid;

    private String cgn;

    private String aids;

    private int abu;

    private int abc;

    private float pr;

    private float rpr;

    private int st;

    private int ves;

    private int ths;

    private int lks;

    private int msgs;

    private String lk;

    private int tp;

    private int ct;

    private int duration;

    private int currentposition;

    public int getCurrentposition() {
        return currentposition;
    }

    public void setCurrentposition(int currentposition) {
        this.currentposition = currentposition;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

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

    public String getAp() {
        return ap;
    }

    public void setAp(String ap) {
        this.ap = ap;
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

    public int getPids() {
        return pids;
    }

    public void setPids(int pids) {
        this.pids = pids;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public Long getKey() {
        return key;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    @Generated(hash = 1906833423)
    public RecentlyPlayedStoryModel(Long key, int userid, int pids, String tm, String nm,
                                    String lb, String sn, String ds, String pp, String ap, int as, String dur,
                                    String cid, String cgn, String aids, int abu, int abc, float pr, float rpr,
                                    int st, int ves, int ths, int lks, int msgs, String lk, int tp, int ct,
                                    int duration, int currentposition) {
        this.key = key;
        this.userid = userid;
        this.pids = pids;
        this.tm = tm;
        this.nm = nm;
        this.lb = lb;
        this.sn = sn;
        this.ds = ds;
        this.pp = pp;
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
        this.tp = tp;
        this.ct = ct;
        this.duration = duration;
        this.currentposition = currentposition;
    }

    @Generated(hash = 1091762798)
    public RecentlyPlayedStoryModel() {
    }

}
