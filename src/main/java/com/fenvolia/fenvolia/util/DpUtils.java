/*
 * Converts dp to pixels, adding 0.5 so the cast rounds to nearest.
 */
package com.fenvolia.fenvolia.util;

import android.content.Context;

public class DpUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
