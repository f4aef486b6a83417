/* Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh.layout), not served by any registry here. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** Pull down while the content is at its top, release far enough, and the listener refreshes. */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener listener;
    private boolean enableRefresh = true;
    private boolean disableContentWhenRefresh;
    private boolean refreshing;
    private float downY;
    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            finishRefresh();
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Starts a refresh as a completed pull does. */
    public void autoRefresh() {
        if (enableRefresh && !refreshing) {
            refreshing = true;
            if (listener != null) {
                listener.onRefresh(this);
            }
        }
    }

    @Override
    public RefreshLayout finishRefresh() {
        removeCallbacks(finish);
        refreshing = false;
        return this;
    }

    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(finish, delayed);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing && disableContentWhenRefresh) {
            return true;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        View content = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
        return enableRefresh && ev.getAction() == MotionEvent.ACTION_MOVE && ev.getY() > downY
                && (content == null || !content.canScrollVertically(-1));
    }

    /**
     * In this stub no header is drawn and the content does not follow the finger, unlike
     * SmartRefreshLayout, which drags and animates a refresh header while pulling and refreshing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && ev.getY() - downY > getResources().getDisplayMetrics().density * 60) {
            autoRefresh();
        }
        return true;
    }
}
