/*
 * Holds one agreement response as seven private fields, each with a plain setter and getter that
 * do no checks, so values pass through unchanged; unset strings stay null and code stays 0.
 */
package com.fenvolia.fenvolia.model;

/**
 *
 * 隐私协议假实体类
 */
public class AgreementBean {

    /**
     * No toString is overridden in this class, so printing an instance shows only the default
     * class name and hash, unlike most sibling beans here.
     */
    private int code;
    private String message;
    private String kind;
    private String intro;
    private String copyright;
    private String protocol;
    private String zcoin;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setZcoin(String zcoin) {
        this.zcoin = zcoin;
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

    public String getIntro() {
        return intro;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getZcoin() {
        return zcoin;
    }
}
