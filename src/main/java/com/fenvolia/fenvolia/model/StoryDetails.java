/*
 * Story detail response with code, message and a list of StoryMusic items; details arrive as list
 * entries rather than as a single object.
 */
package com.fenvolia.fenvolia.model;

import java.util.List;
import com.fenvolia.fenvolia.db.download.StoryMusic;

/**
 * 故事详情
 */
public class StoryDetails {
    private int code;
    private String message;
    private List<StoryMusic> items;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<StoryMusic> getItems() {
        return items;
    }
}
