package com.fenvolia.fenvolia.executor;

/**
 * 下载在线音乐
 *
 */
public abstract class DownloadOnlineMusic {
}
