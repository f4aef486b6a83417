/* Stand-in for BottomBar (com.roughike.bottombar), not served by any registry here. */
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.TextView;

/** One tab: its title under its icon; the selected tab's title in the app's orange. */
public class BottomBarTab extends TextView {

    public BottomBarTab(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFFFF8A00, 0xFF999999}));
    }
}
