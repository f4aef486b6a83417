/*
 * Carries six user profile values set once by its constructor. The fields are private and the
 * class has no methods, so ordinary calls cannot read or change them.
 */
package com.fenvolia.fenvolia.model;

/**
 * 描述:用户信息
 */
public class PersonalCenterModel {
    private String nn;//昵称
    private int sex;//性别
    private String bd;//生日
    private String pca;//省市区
    private String addr;//详细
    private String em;//邮箱

    public PersonalCenterModel(String nn, int sex, String bd, String pca, String addr, String em) {
        this.nn = nn;
        this.sex = sex;
        this.bd = bd;
        this.pca = pca;
        this.addr = addr;
        this.em = em;
    }
}
