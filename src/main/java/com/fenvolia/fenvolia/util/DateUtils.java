/*
 * Formats second-based timestamps as dates and turns a Date into a relative Chinese phrase.
 */
package com.fenvolia.fenvolia.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式，参数为秒
 */
public class DateUtils {

    /** 秒 → yyyy-MM-dd */
    public static String getDateToString(int seconds) {
        // Multiplying by 1000L makes the product a long, so large second counts do not overflow
        // int.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /** 秒 → MM-dd HH:mm */
    public static String getDateMouthToString(int seconds) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /** 刚刚、x分钟前、x小时前、x天前，更早的显示日期 */
    public static String formatFriendly(Date date) {
        // Each unit is floored: 90 minutes ago gives "1小时前", and 30 days or more falls back to the
        // date. A future date gives a negative diff and "刚刚".
        long diff = System.currentTimeMillis() - date.getTime();
        long minute = 60 * 1000L;
        if (diff < minute) {
            return "刚刚";
        }
        if (diff < 60 * minute) {
            return diff / minute + "分钟前";
        }
        if (diff < 24 * 60 * minute) {
            return diff / (60 * minute) + "小时前";
        }
        if (diff < 30 * 24 * 60 * minute) {
            return diff / (24 * 60 * minute) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
