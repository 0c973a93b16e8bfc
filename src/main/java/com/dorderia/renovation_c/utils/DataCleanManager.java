/*
 * Measures and empties the internal cache, the external cache, the Glide cache folder and,
 * optionally, one extra path. The size is the recursive sum of file lengths, formatted by
 * Utils.FormetFileSize. Cleaning deletes the contents of each directory but keeps the directories
 * themselves.
 */
package com.dorderia.renovation_c.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * 缓存大小与清除：应用内外缓存目录和图片缓存目录
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = 0;
        // Passing "" makes the extra slot null, so only the three fixed folders are counted.
        for (File dir : cacheDirs(context, "")) {
            size += getFolderSize(dir);
        }
        return Utils.FormetFileSize(size);
    }

    /** 清除缓存，filePath 不为空时一并清除该目录 */
    public static void cleanCacheData(Context context, String filePath) {
        for (File dir : cacheDirs(context, filePath)) {
            deleteContents(dir);
        }
    }

    private static File[] cacheDirs(Context context, String filePath) {
        // Entries can be null, for example when external storage gives no cache directory or
        // filePath is empty; both helpers treat null as empty.
        return new File[]{context.getCacheDir(), context.getExternalCacheDir(), new File(MyGlideModule.GLIDE_CACHE_DIRS),
                TextUtils.isEmpty(filePath) ? null : new File(filePath)};
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A directory adds nothing itself; only the files beneath it count.
        long size = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied first because deleting a directory fails while it still has
                // entries. Delete results are ignored, so files that cannot be deleted stay
                // without notice.
                deleteContents(child);
                child.delete();
            }
        }
    }
}
