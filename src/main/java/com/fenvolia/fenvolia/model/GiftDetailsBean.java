/*
 * Represents a details response made of a status code, message, kind and a list of nested
 * ItemsBean entries, each holding a nickname, an avatar string and a created value. Setters and
 * getters store and return values unchanged. The outer toString prints the list, which in turn
 * prints every entry through ItemsBean.toString.
 */
package com.fenvolia.fenvolia.model;

import java.util.List;

/**
 *
 * 礼物详情假实体类
 */
public class GiftDetailsBean {

    private int code;
    private String message;
    private String kind;
    private List<ItemsBean> items;

    @Override
    public String toString() {
        return "GiftDetailsBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", kind='" + kind + '\'' +
                ", items=" + items +
                '}';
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

    public void setItems(List<ItemsBean> items) {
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

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        @Override
        public String toString() {
            return "ItemsBean{" +
                    "nickname='" + nickname + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", created='" + created + '\'' +
                    '}';
        }

        /**
         * avatar is held as a plain String; this class neither loads nor checks it.
         */
        private String nickname;
        private String avatar;

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        /**
         * created is a String here, unlike the int created fields in BuyBean and CouponBean, so no
         * numeric handling applies and toString wraps it in quotes.
         */
        private String created;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreated() {
            return created;
        }
    }
}
