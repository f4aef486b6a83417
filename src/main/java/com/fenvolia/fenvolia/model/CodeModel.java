/*
 * Request to check an SMS code: app key, phone, zone and the entered code. All four are set once
 * in the constructor and read back only through getters.
 */
package com.fenvolia.fenvolia.model;

/**
 * 短信验证码的请求
 */
public class CodeModel {
    private String appkey;
    private String phone;
    private String zone;
    private String code;

    public CodeModel(String appkey, String phone, String zone, String code) {
        this.appkey = appkey;
        this.phone = phone;
        this.zone = zone;
        this.code = code;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getPhone() {
        return phone;
    }

    public String getZone() {
        return zone;
    }

    public String getCode() {
        return code;
    }
}
