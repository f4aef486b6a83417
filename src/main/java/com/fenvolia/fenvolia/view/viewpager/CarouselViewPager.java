/*
 * A ViewPager that, while its timer runs, moves forward one page every timeOut seconds by
 * reposting a single Runnable to itself. startTimer and shutdownTimer switch the running flag and
 * clear pending posts. Detaching from the window stops the timer.
 */
package com.fenvolia.fenvolia.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 自动轮播的 ViewPager
 */
public class CarouselViewPager extends ViewPager {
    private int timeOut = 3;
    private boolean hasData;
    private boolean running;
    /**
     * Reposts itself while running is true, even when it skips the page change because hasData is
     * false or there are fewer than two pages.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (running && hasData && getAdapter() != null && getAdapter().getCount() > 1) {
                // Wraps to page 0 after the last page. With 5 pages, page 4 moves to 0.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            if (running) {
                postDelayed(this, timeOut * 1000L);
            }
        }
    };

    public CarouselViewPager(Context context) {
        super(context);
    }

    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 轮播间隔，秒 */
    public void setTimeOut(int timeOut) {
        // Used when the next post is scheduled, as timeOut times 1000 milliseconds.
        this.timeOut = timeOut;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public void startTimer() {
        // Clears any earlier post, so repeated calls leave one pending Runnable.
        shutdownTimer();
        running = true;
        postDelayed(next, timeOut * 1000L);
    }

    public void shutdownTimer() {
        running = false;
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        shutdownTimer();
        super.onDetachedFromWindow();
    }
}
