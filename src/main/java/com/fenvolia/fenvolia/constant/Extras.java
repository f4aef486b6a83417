/*
 * Keys for Intent extras, covering a notification marker, a music object, a music list type and a
 * story id. The receiving side must read with the same strings.
 */
package com.fenvolia.fenvolia.constant;

/**
 * Intent传递使用的Extra
 */
public interface Extras {
    String EXTRA_NOTIFICATION = "me.wcy.music.notification";
    //音乐VO
    String MUSIC = "music";
    //音乐列表类型
    String MUSIC_LIST_TYPE = "music_list_type";
    //故事ID
    String TING_UID = "ting_uid";
}
