/*
 * Keeps a static list that activities add themselves to and remove themselves from, and answers
 * whether an activity of a given class is open.
 */
package com.fenvolia.fenvolia.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的Activity
 */
public class ActivityCollector {
    public static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 判断某个Activity是否已经打开
     */
    public static boolean isActivityExist(Class<?> clazz) {
        for (Activity activity : activities) {
            // Exact class match; an open subclass of clazz does not count.
            if (activity.getClass().equals(clazz)) {
                return true;
            }
        }
        return false;
    }
}
