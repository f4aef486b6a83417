/*
 * Short and long toast helpers; show takes a string resource and uses the application context, so
 * it needs no Activity.
 */
package com.fenvolia.fenvolia.util;

import android.content.Context;
import android.widget.Toast;

import com.fenvolia.fenvolia.MyApp.MyApp;

public class ToastUtils {

    public static void showShort(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void show(int resId) {
        Toast.makeText(MyApp.mContext, resId, Toast.LENGTH_SHORT).show();
    }
}
