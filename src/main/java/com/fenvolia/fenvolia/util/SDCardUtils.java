/*
 * Returns the external storage root path with a trailing separator, so file names can be appended
 * directly.
 */
package com.fenvolia.fenvolia.util;

import android.os.Environment;

import java.io.File;

/**
 * SD卡相关的工具类
 */
public class SDCardUtils {

    /**
     * 获取SD卡路径，以 "/" 结尾
     */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }
}
