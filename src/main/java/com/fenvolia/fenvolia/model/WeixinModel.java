/*
 * Request for WeChat login or binding, carrying openid, unionid, name, city, prvinice, country,
 * iconurl and gender as strings. All eight values come through one constructor in a fixed order
 * and cannot be changed afterwards.
 */
package com.fenvolia.fenvolia.model;

/**
 * 微信登录、绑定的请求
 */
public class WeixinModel {
    private String openid;
    private String unionid;
    private String name;
    private String city;
    private String prvinice;
    private String country;
    private String iconurl;
    private String gender;

    /**
     * Arguments are positional and all strings, so swapping two of them, such as city and country,
     * still compiles; keep call sites in this exact order.
     */
    public WeixinModel(String openid, String unionid, String name, String city, String prvinice, String country, String iconurl, String gender) {
        this.openid = openid;
        this.unionid = unionid;
        this.name = name;
        this.city = city;
        this.prvinice = prvinice;
        this.country = country;
        this.iconurl = iconurl;
        this.gender = gender;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getPrvinice() {
        return prvinice;
    }

    public String getCountry() {
        return country;
    }

    public String getIconurl() {
        return iconurl;
    }

    public String getGender() {
        return gender;
    }
}
