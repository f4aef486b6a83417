package com.fenvolia.fenvolia.constant;

/**
 * 键值
 */
public interface Keys {
    /** 专辑当前播放 */
    String PLAYLIST_POSITION = "playlist_position";
    /** 网络专辑偏移 */
    String PLAYLIST_OFFSET = "playlist_offset";
    /** 本地音乐当前播放 */
    String LOCAL_MUSIC_POSITION = "local_music_position";
    /** 本地音乐偏移 */
    String LOCAL_MUSIC_OFFSET = "local_music_offset";
    /** ViewPager索引 */
    String VIEW_PAGER_INDEX = "view_pager_index";
}
