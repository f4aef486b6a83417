package com.fenvolia.fenvolia.enums;

/**
 * 网络加载状态
 *
 */
public enum  LoadStateEnum {

    LOADING, // 网络加载中
    LOAD_SUCCESS, // 加载成功
    LOAD_FAIL, // 加载失败
}
