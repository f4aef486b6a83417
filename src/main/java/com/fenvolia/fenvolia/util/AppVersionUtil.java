/*
 * Reads this app's PackageInfo to return its version name or version code.
 */
package com.fenvolia.fenvolia.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class AppVersionUtil {

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /** 版本名，如 1.0 */
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /** 版本号 */
    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }
}
