/*
 * Holds a code, message and kind together with seven more int fields in one flat object with no
 * list of items. Every field is written by a setter and read by a getter with no validation, and
 * toString prints all ten fields.
 */
package com.fenvolia.fenvolia.model;

public class WordBean {

    private int code;
    private String message;
    private String kind;
    /**
     * These counts are plain ints that nothing here keeps non-negative or consistent with each
     * other, and a value above 2147483647 would not fit.
     */
    private int ves;
    private int ths;
    private int lks;
    private int msgs;
    private int looks;
    /**
     * Stored as an int rather than a boolean, so callers test it numerically; an object whose
     * setter was never called reports 0.
     */
    private int is_liked;
    private int is_thumbed;

    @Override
    public String toString() {
        // Builds a single line with the strings in single quotes, so a null kind prints as
        // kind='null'.
        return "WordBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", kind='" + kind + '\'' +
                ", ves=" + ves +
                ", ths=" + ths +
                ", lks=" + lks +
                ", msgs=" + msgs +
                ", looks=" + looks +
                ", is_liked=" + is_liked +
                ", is_thumbed=" + is_thumbed +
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

    public void setLooks(int looks) {
        this.looks = looks;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public void setIs_thumbed(int is_thumbed) {
        this.is_thumbed = is_thumbed;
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

    public int getLooks() {
        return looks;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public int getIs_thumbed() {
        return is_thumbed;
    }
}
