/* Stand-in for UMeng analytics (com.umeng.analytics), an analytics service that can't be had here: page calls do nothing. */
package com.umeng.analytics;

public class MobclickAgent {

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
