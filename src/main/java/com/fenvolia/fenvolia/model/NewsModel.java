/*
 * Wraps a news-list response of an int code, a message and a kind, plus a list of NewsDetailsModel
 * entries. Fields start at 0 or null under the implicit no-argument constructor and are filled by
 * setters. getItems returns the stored list reference, and toString prints each item through
 * NewsDetailsModel's own toString.
 */
package com.fenvolia.fenvolia.model;

import com.fenvolia.fenvolia.db.news.NewsDetailsModel;

import java.util.List;

/**
 * 描述: 新闻
 */
public class NewsModel {

    private int code;
    private String message;
    private String kind;
    private List<NewsDetailsModel> items;

    @Override
    public String toString() {
        return "NewsModel{" +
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

    public void setItems(List<NewsDetailsModel> items) {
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

    public List<NewsDetailsModel> getItems() {
        return items;
    }

}
