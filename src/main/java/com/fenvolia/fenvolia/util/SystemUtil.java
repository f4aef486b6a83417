/*
 * Formats a millisecond count with a date pattern and reports the device brand and OS release.
 */
package com.fenvolia.fenvolia.util;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SystemUtil {

    /** 按格式显示毫秒数，如 mm:ss */
    public static String formatTime(String pattern, long milli) {
        // The Date is rendered in the default time zone, so hour fields include that zone's
        // offset.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(milli));
    }

    /** 手机厂商 */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /** 系统版本 */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
