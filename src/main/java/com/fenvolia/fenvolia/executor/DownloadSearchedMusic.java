package com.fenvolia.fenvolia.executor;

/**
 * 下载搜索音乐
 *
 */

public abstract class DownloadSearchedMusic {
}
