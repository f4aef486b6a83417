/*
 * Holds a download-list response made of an int code, a message string and a kind string, plus two
 * separate lists of StoryMusic entries named products and albums. Each field is filled only
 * through its setter after the implicit no-argument constructor runs. Each getter returns the
 * stored reference, so changing a returned list also changes this bean's list.
 */
package com.fenvolia.fenvolia.model;

import com.fenvolia.fenvolia.db.download.StoryMusic;

import java.util.List;

/**
 * 描述: 下载
 */
public class MyDownLoadBean {

    private int code;
    private String message;
    private String kind;
    private List<StoryMusic> products;
    private List<StoryMusic> albums;

    @Override
    public String toString() {
        // Each list prints through its elements' own toString, and a list that was never set
        // prints as null.
        return "MyDownLoadBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", kind='" + kind + '\'' +
                ", products=" + products +
                ", albums=" + albums +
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

    public void setProducts(List<StoryMusic> products) {
        this.products = products;
    }

    public void setAlbums(List<StoryMusic> albums) {
        this.albums = albums;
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

    public List<StoryMusic> getProducts() {
        return products;
    }

    public List<StoryMusic> getAlbums() {
        return albums;
    }


}
