/*
 * Carries a paged story list made of status fields, total and count integers and a list of
 * StoryMusic items, exposed through unchecked setters and getters plus a toString for logging.
 */
package com.fenvolia.fenvolia.model;

import com.fenvolia.fenvolia.db.download.StoryMusic;

import java.util.List;

/**
 *
 * 专辑故事列表假实体类
 */

public class AlbumStoryListBean {

    private int code;
    private String message;
    private String kind;
    /**
     * total and count are stored exactly as given; nothing here ties either one to items.size(),
     * so callers must not assume they agree.
     */
    private int total;
    private int count;
    /**
     * setItems keeps the caller's list reference and getItems hands that same list back, so edits
     * made through either side show in the bean.
     */
    private List<StoryMusic> items;

    @Override
    public String toString() {
        return "AlbumStoryListBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", kind='" + kind + '\'' +
                ", total=" + total +
                ", count=" + count +
                ", items=" + items +
                '}';
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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
