/*
 * Measures and empties the app's internal cache directory by walking it recursively.
 * getTotalCacheSize sums file lengths and formats the total, while clearAllCache deletes each
 * top-level entry depth-first and keeps the directory itself.
 */
package com.talnetra.douwork.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** The size of the app's cache folder, and its clearing. */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        return getFormatSize(getFolderSize(context.getCacheDir()));
    }

    public static void clearAllCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDir(file);
            }
        }
    }

    /**
     * Children go first because File.delete fails on a non-empty directory. The results of the
     * inner deletes are ignored.
     */
    private static boolean deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete();
    }

    private static long getFolderSize(File file) {
        // listFiles returns null for a plain file, which ends the recursion with that file's
        // length. A directory counts only what it contains.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /** 512 gives "512B", 1536 gives "1.50KB", and so on up to GB. */
    private static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // 5000 divides once to 4.88…, giving "4.88KB". 1048576 divides twice, giving "1.00MB".
        return unit == 0 ? (long) size + units[0] : String.format(Locale.US, "%.2f%s", size, units[unit]);
    }
}
