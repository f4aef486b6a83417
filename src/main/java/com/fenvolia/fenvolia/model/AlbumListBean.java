/*
 * Response for the user's album list: a status code, a message and a list of albums, each with an
 * id, name, num and picture. No setters or constructors are declared, so values only come from
 * outside, such as a parser.
 */
package com.fenvolia.fenvolia.model;

import java.io.Serializable;
import java.util.List;

/**
 * 我的专辑列表
 */
public class AlbumListBean {
    private int code;
    private String message;
    private List<ItemsBean> items;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Serializable, so an album item can go through Java serialization; the outer response class
     * is not Serializable.
     */
    public static class ItemsBean implements Serializable {
        private int aid;
        private String name;
        private int num;
        private String pic;

        public int getAid() {
            return aid;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getPic() {
            return pic;
        }
    }
}
