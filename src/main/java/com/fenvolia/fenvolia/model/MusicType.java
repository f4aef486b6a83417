/*
 * Pairs an int type with a list of StoryMusic, both set by the constructor and replaceable through
 * setters.
 */
package com.fenvolia.fenvolia.model;

import com.fenvolia.fenvolia.db.download.StoryMusic;

import java.util.List;

/**
 * 看每种故事的类型
 */
public class MusicType {
    private int type;
    private List<StoryMusic> musiclist;


    public MusicType(int type, List<StoryMusic> musiclist) {
        this.type = type;
        // Stores the given list reference itself, so later changes to that list show through
        // getMusiclist.
        this.musiclist = musiclist;
    }

    public List<StoryMusic> getMusiclist() {
        return musiclist;
    }

    public void setMusiclist(List<StoryMusic> musiclist) {
        this.musiclist = musiclist;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
