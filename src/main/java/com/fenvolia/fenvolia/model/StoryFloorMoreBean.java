/*
 * Story list response for floors, albums and related recommendations: code, message, a total, and
 * two separate StoryMusic lists, items and albums, both read through getters only.
 */
package com.fenvolia.fenvolia.model;

import java.util.List;
import com.fenvolia.fenvolia.db.download.StoryMusic;

/**
 * 楼层、专辑、相关推荐的故事列表
 */
public class StoryFloorMoreBean {
    private int code;
    private String message;
    private int total;
    private List<StoryMusic> items;
    private List<StoryMusic> albums;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<StoryMusic> getItems() {
        return items;
    }

    public List<StoryMusic> getAlbums() {
        return albums;
    }
}
