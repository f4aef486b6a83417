/*
 * Serializable holder for one message record: a Long wid and nine further fields, each with a
 * getter and setter and no other logic. No serialVersionUID is declared, so Java derives one from
 * the class shape; adding, removing or retyping a field changes it, and copies serialized earlier
 * then fail to deserialize.
 */
package com.fenvolia.fenvolia.db.news;

import java.io.Serializable;

/**
 * 消息，既是 NewsModel 的条目，也存入本地数据库（wid 只在本地）
 */
public class NewsDetailsModel implements Serializable {
    /**
     * Long rather than long, so an unset wid is null instead of 0.
     */
    private Long wid;
    private int id;
    private String name;
    private String content;
    private int is_read;
    private String label;
    private String sys_user;
    private String sys_avatar;
    private int is_recommend;
    private int created;

    /**
     * Arguments follow field order; several neighbours share a type (name and content, or label,
     * sys_user and sys_avatar), so swapped arguments still compile and land in the wrong fields.
     */
    public NewsDetailsModel(Long wid, int id, String name, String content, int is_read, String label, String sys_user, String sys_avatar, int is_recommend, int created) {
        this.wid = wid;
        this.id = id;
        this.name = name;
        this.content = content;
        this.is_read = is_read;
        this.label = label;
        this.sys_user = sys_user;
        this.sys_avatar = sys_avatar;
        this.is_recommend = is_recommend;
        this.created = created;
    }

    /**
     * Leaves every int at 0 and wid and each String null until the setters run.
     */
    public NewsDetailsModel() {
    }

    public Long getWid() {
        return wid;
    }

    public void setWid(Long wid) {
        this.wid = wid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSys_user() {
        return sys_user;
    }

    public void setSys_user(String sys_user) {
        this.sys_user = sys_user;
    }

    public String getSys_avatar() {
        return sys_avatar;
    }

    public void setSys_avatar(String sys_avatar) {
        this.sys_avatar = sys_avatar;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public int getCreated() {
        return created;
    }

    public void setCreated(int created) {
        this.created = created;
    }
}
