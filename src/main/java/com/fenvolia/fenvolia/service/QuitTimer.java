/*
 * Counts down a stop-playback timer on the main thread, calling PlayService.onTimer once a second
 * with the milliseconds left and stopping playback at zero. The single shared instance needs init
 * before start, since the runnable calls the service without a null check.
 */
package com.fenvolia.fenvolia.service;

import android.os.Handler;
import android.os.Looper;

/**
 * 定时停止播放
 */
public class QuitTimer {
    private static final QuitTimer instance = new QuitTimer();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PlayService mPlayService;
    private long mTimerRemain;

    private final Runnable mQuitRunnable = new Runnable() {
        @Override
        public void run() {
            // start adds one second and posts at once, so the first run reports the full time:
            // start(3000) reports 3000, 2000, 1000, then 0 and stops playback three seconds in.
            mTimerRemain -= 1000;
            if (mTimerRemain > 0) {
                mPlayService.onTimer(mTimerRemain);
                mHandler.postDelayed(this, 1000);
            } else {
                mTimerRemain = 0;
                mPlayService.onTimer(0);
                mPlayService.stop();
            }
        }
    };

    public static QuitTimer getInstance() {
        return instance;
    }

    public void init(PlayService playService) {
        mPlayService = playService;
    }

    /** 多少毫秒后停止播放，0 为取消 */
    public void start(long milli) {
        // Any running countdown is cancelled first, so a new start replaces the old one; start(0)
        // only cancels.
        stop();
        if (milli > 0) {
            mTimerRemain = milli + 1000;
            mHandler.post(mQuitRunnable);
        }
    }

    public void stop() {
        // Cancelling does not call onTimer, so the service is not told the timer was cleared.
        mHandler.removeCallbacks(mQuitRunnable);
        mTimerRemain = 0;
    }
}
