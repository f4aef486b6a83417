/*
 * Holds one story's playback progress: an id, a pid, the total duration and the current position,
 * with a getter and setter for each field and an empty constructor beside the full one.
 */
package com.fenvolia.fenvolia.db.schedule;

/**
 * 故事的播放进度
 */
public class MusicSchedule {
    /**
     * Boxed Long, so it can be null, unlike the int fields, which default to 0.
     */
    private Long sid;
    private int pid;
    private int duration;
    private int currentposition;

    public MusicSchedule(Long sid, int pid, int duration, int currentposition) {
        this.sid = sid;
        this.pid = pid;
        this.duration = duration;
        this.currentposition = currentposition;
    }

    public MusicSchedule() {
    }

    public Long getSid() {
        return sid;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCurrentposition() {
        return currentposition;
    }

    public void setCurrentposition(int currentposition) {
        this.currentposition = currentposition;
    }
}
