/* Stand-in for BottomBar (com.roughike.bottombar), not served by any registry here. */
package com.roughike.bottombar;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** One tab: its title under its icon. */
public class BottomBarTab extends TextView {

    public BottomBarTab(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }
}
