/*
 * Search result response: a status code, a total count and the list of StoryMusic items returned.
 */
package com.fenvolia.fenvolia.model;

import java.util.List;
import com.fenvolia.fenvolia.db.download.StoryMusic;

/**
 * 搜索结果
 */
public class SearchListBean {
    private int code;
    private int total;
    private List<StoryMusic> items;

    public int getCode() {
        return code;
    }

    public int getTotal() {
        return total;
    }

    public List<StoryMusic> getItems() {
        return items;
    }
}
