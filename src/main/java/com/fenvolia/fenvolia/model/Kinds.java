/*
 * Generic status response with code, message, kind and type; only type has a setter, so a caller
 * can overwrite it after parsing.
 */
package com.fenvolia.fenvolia.model;

/**
 * 通用的返回状态
 */
public class Kinds {
    private int code;
    private String message;
    private String kind;
    private String type;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getKind() {
        return kind;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
