/*
 * Hot-search response: a status code and a list of StoryMusic entries, read through getters only.
 */
package com.fenvolia.fenvolia.model;

import java.util.List;
import com.fenvolia.fenvolia.db.download.StoryMusic;

/**
 * 热门搜索
 */
public class HotListBean {
    private int code;
    private List<StoryMusic> items;

    public int getCode() {
        return code;
    }

    public List<StoryMusic> getItems() {
        return items;
    }
}
