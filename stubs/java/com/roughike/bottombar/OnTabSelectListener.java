/* Stand-in for BottomBar (com.roughike.bottombar), not served by any registry here. */
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
