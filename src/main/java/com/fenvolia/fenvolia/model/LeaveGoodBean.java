/*
 * Holds a status code, message and kind together with a single thumbs count, with unchecked
 * setters, getters and a concatenating toString.
 */
package com.fenvolia.fenvolia.model;

/**
 * 故事留言点赞实体类
 */
public class LeaveGoodBean {

    private int code;
    private String message;
    private String kind;
    /**
     * thumbs is a plain int taken as given; this class never adds to or subtracts from it.
     */
    private int thumbs;

    @Override
    public String toString() {
        return "LeaveGoodBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", kind='" + kind + '\'' +
                ", thumbs=" + thumbs +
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

    public void setThumbs(int thumbs) {
        this.thumbs = thumbs;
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

    public int getThumbs() {
        return thumbs;
    }
}
