/*
 * Measures and clears the app's internal cache directory and, when present, the external one.
 * Sizes are summed recursively over files and formatted as K, M or G with two decimals; clearing
 * deletes files depth-first.
 */
package com.fenvolia.fenvolia.util;

import android.content.Context;

import java.io.File;

/**
 * 缓存的大小与清除
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            // Children go first and the walk stops at the first failure; on success the
            // directories themselves are kept and only files are removed.
            for (String child : dir.list()) {
                if (!deleteDir(new File(dir, child))) {
                    return false;
                }
            }
            return true;
        }
        return dir != null && dir.delete();
    }

    private static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null for a plain file, so its own length is used.
        if (files == null) {
            return file.length();
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kb = size / 1024;
        // Under 1024 bytes shows "0K"; 1536 bytes gives 1.5 and "1.50K", and 5 MB gives "5.00M".
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return String.format("%.2fK", kb);
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return String.format("%.2fM", mb);
        }
        return String.format("%.2fG", gb);
    }
}
