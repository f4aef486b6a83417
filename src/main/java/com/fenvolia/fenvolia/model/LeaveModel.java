/*
 * Comment request holding a pid, an mid and the text content. All are set in the constructor and
 * exposed through getters only.
 */
package com.fenvolia.fenvolia.model;

/**
 * 评论的请求
 */
public class LeaveModel {
    private int pid;
    private int mid;
    private String content;

    public LeaveModel(int pid, int mid, String content) {
        this.pid = pid;
        this.mid = mid;
        this.content = content;
    }

    public int getPid() {
        return pid;
    }

    public int getMid() {
        return mid;
    }

    public String getContent() {
        return content;
    }
}
