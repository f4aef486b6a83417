/*
 * Intent action strings: three media-control actions the app defines, plus the platform broadcast
 * action for volume changes.
 */
package com.fenvolia.fenvolia.constant;

/**
 * APP action
 */
public interface Actions {
    /** 控制 */
    String ACTION_MEDIA_PLAY_PAUSE = "me.wcy.music.ACTION_MEDIA_PLAY_PAUSE";
    String ACTION_MEDIA_NEXT = "me.wcy.music.ACTION_MEDIA_NEXT";
    String ACTION_MEDIA_PREVIOUS = "me.wcy.music.ACTION_MEDIA_PREVIOUS";
    /** 音量变化 */
    String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
}
