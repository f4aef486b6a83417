/*
 * Category query response: a status code and a list of items, each pairing a cid with its display
 * name.
 */
package com.fenvolia.fenvolia.model;

import java.util.List;

/**
 * 分类的查询
 */
public class NavigationInquireBean {
    private int code;
    private List<ItemsBean> items;

    public int getCode() {
        return code;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private int cid;
        private String name;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }
    }
}
