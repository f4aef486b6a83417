/*
 * Event that carries one selected category id, fixed at construction.
 */
package com.fenvolia.fenvolia.model;

/**
 * EventBus：选中的分类
 */
public class CidModel {
    private int cid;

    public CidModel(int cid) {
        this.cid = cid;
    }

    public int getCid() {
        return cid;
    }
}
