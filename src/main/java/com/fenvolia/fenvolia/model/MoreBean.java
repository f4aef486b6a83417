/*
 * Response for the more-list and for coupon-eligible stories: code, message, a total, the
 * StoryMusic items, and ads that reuse NavigationDetailsBean's AdsBean type.
 */
package com.fenvolia.fenvolia.model;

import java.util.List;
import com.fenvolia.fenvolia.db.download.StoryMusic;

/**
 * 更多列表、优惠券可用故事
 */
public class MoreBean {
    private int code;
    private String message;
    private int total;
    private List<StoryMusic> items;
    private List<NavigationDetailsBean.AdsBean> ads;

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

    public List<NavigationDetailsBean.AdsBean> getAds() {
        return ads;
    }
}
