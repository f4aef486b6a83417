/* Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), not served by any registry here. */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The pull-to-refresh header: zero height until pulled. */
public class ArrowRefreshHeader extends LinearLayout {
    private final TextView text;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        text = new TextView(context);
        text.setText("下拉刷新");
        addView(text);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    public int getVisibleHeight() {
        return getLayoutParams().height;
    }

    void setRefreshing(boolean refreshing) {
        text.setText(refreshing ? "正在刷新..." : "下拉刷新");
    }
}
