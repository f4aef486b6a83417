/*
 * Holds contact details returned with a status code and message: business and service emails, a
 * service phone number and two further contact strings, all with plain setters and getters.
 */
package com.fenvolia.fenvolia.model;

/**
 *
 * 联系我们假实体类
 */
public class ContactusBean {

    /**
     * No toString is overridden here, so logging an instance shows the default class-name-and-hash
     * form.
     */
    private int code;
    private String message;
    private String business_email;
    /**
     * The phone number is a String, so leading zeros and symbols such as + are kept exactly as
     * set.
     */
    private String service_tel;
    private String service_email;
    private String qq;
    private String wechat;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setBusiness_email(String business_email) {
        this.business_email = business_email;
    }

    public void setService_tel(String service_tel) {
        this.service_tel = service_tel;
    }

    public void setService_email(String service_email) {
        this.service_email = service_email;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getBusiness_email() {
        return business_email;
    }

    public String getService_tel() {
        return service_tel;
    }

    public String getService_email() {
        return service_email;
    }

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }
}
