/*
 * Adds up the byte sizes of the internal and external cache directories recursively and formats
 * the total, or empties both directories while keeping the directories themselves.
 */
package com.velvarel.gangbo.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清除（内部和外部缓存目录）
 */
public class CleanCacheUtil {

    public static String getTotalCacheSize(Context context) {
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        // Under 1 KB reports "0K". Otherwise it picks the largest unit that fits and shows two
        // decimals, e.g. 1536 bytes gives "1.50K" and 3145728 gives "3.00M".
        if (size < 1024) {
            return "0K";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fK", size / 1024.0);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.2fM", size / 1024.0 / 1024);
        }
        return String.format(Locale.US, "%.2fG", size / 1024.0 / 1024 / 1024);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        // getExternalCacheDir can return null when external storage is unavailable, and that case
        // counts as zero.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    /** Deletes what the folder holds, keeping the folder. */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete removes a directory only when it is
            // empty.
            delete(child);
            child.delete();
        }
    }
}
