/*
 * Full category tree response: a code and a list of groups. Each group has a name and its own list
 * of categories, each with a cid and a name. AddStoryActivityPresenter forwards this whole object
 * to the add-story page.
 */
package com.fenvolia.fenvolia.model;

import java.util.List;

/**
 * 全部分类
 */
public class StoryClassificationBean {
    private int code;
    private List<ItemsBean> items;

    public int getCode() {
        return code;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String name;
        private List<ItemsBeans> items;

        public String getName() {
            return name;
        }

        public List<ItemsBeans> getItems() {
            return items;
        }

        public static class ItemsBeans {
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
}
