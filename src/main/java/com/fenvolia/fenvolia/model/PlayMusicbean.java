/*
 * Holds the response to a play request: code, message and kind plus two ints, cnum and is_like. It
 * has only the implicit no-argument constructor, so both ints read 0 until set. is_like is an int
 * rather than a boolean, so it can hold any int value, not just 0 or 1.
 */
package com.fenvolia.fenvolia.model;

public class PlayMusicbean {

    private int code;
    private String message;
    private String kind;
    private int cnum;
    private int is_like;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setCnum(int cnum) {
        this.cnum = cnum;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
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

    public int getCnum() {
        return cnum;
    }

    public int getIs_like() {
        return is_like;
    }

    @Override
    public String toString() {
        return "PlayMusicbean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", kind='" + kind + '\'' +
                ", cnum=" + cnum +
                ", is_like=" + is_like +
                '}';
    }
}
