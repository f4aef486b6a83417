/*
 * Keeps process-wide static state that every screen shares: the play service reference and one
 * playlist list instance that lives for the whole process.
 */
package com.fenvolia.fenvolia.MyApp;

import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.service.PlayService;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局的播放服务与播放列表
 */
public class AppCache {
    /**
     * Null until setPlayService is called; the getter returns whatever was last set and does no
     * binding of its own.
     */
    private static PlayService mPlayService;
    private static final List<StoryMusic> mMusicList = new ArrayList<>();

    public static PlayService getPlayService() {
        return mPlayService;
    }

    public static void setPlayService(PlayService service) {
        mPlayService = service;
    }

    /**
     * Hands out the one list itself rather than a copy, so an add or clear by any caller is seen
     * by every other caller.
     */
    public static List<StoryMusic> getMusicList() {
        return mMusicList;
    }
}
