/*
 * Callbacks that a player service sends to the one listener it holds. They cover story changes,
 * start and pause, position in milliseconds, buffering percent, the sleep-timer countdown, and
 * download and caching progress. PlayService checks the listener for null before each call.
 */
package com.fenvolia.fenvolia.service;

import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.lzy.okgo.model.Progress;

/**
 * 播放进度回调
 */
public interface OnPlayerEventListener {

    /** 切换歌曲 */
    void onChange(StoryMusic music);

    /** 继续播放 */
    void onPlayerStart();

    /** 暂停播放 */
    void onPlayerPause();

    /** 更新进度，毫秒 */
    void onPublish(int progress);

    /** 缓冲百分比 */
    void onBufferingUpdate(int percent);

    /** 更新定时停止播放时间，毫秒 */
    void onTimer(long remain);

    void onMusicListUpdate();

    /** 下载进度 */
    void onStoryDownLoad(Progress progress);

    /** 开始下载 */
    void onStart(Progress progress);

    /** 下载完成 */
    void onStoryDownLoadFinish(StoryMusic music);

    /** 在线播放的缓存进度 */
    void onCacheStory(int progress, String url);

    /** 缓存完成 */
    void onCacheSuccess(boolean success);
}
