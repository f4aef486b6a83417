/*
 * Holds a list response made of a status code, message, kind and a list of StoryMusic items, each
 * settable and readable without checks, plus a toString for logging.
 */
package com.fenvolia.fenvolia.model;

import com.fenvolia.fenvolia.db.download.StoryMusic;

import java.util.List;

/**
 *
 * 用户故事列表收藏假实体类
 */
public class LoveModel {

    private int code;
    private String message;
    private String kind;
    /**
     * Null until setItems runs; getItems returns that same list reference, so changes made through
     * it are seen by every holder of the bean.
     */
    private List<StoryMusic> items;

    @Override
    public String toString() {
        return "LoveModel{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", kind='" + kind + '\'' +
                ", items=" + items +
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

    public void setItems(List<StoryMusic> items) {
        this.items = items;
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

    public List<StoryMusic> getItems() {
        return items;
    }
}
