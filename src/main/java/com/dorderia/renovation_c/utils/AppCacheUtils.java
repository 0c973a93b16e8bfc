/*
 * Writes Serializable objects to files in an "AppCache" folder under the app cache directory, one
 * file per key, named by the MD5 of the key's bytes. getInstance builds a new instance on every
 * call, which also makes sure the folder exists. put replaces any earlier file for the same key.
 */
package com.dorderia.renovation_c.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 磁盘缓存：对象序列化后存到应用缓存目录，以 key 的 MD5 为文件名
 */
public class AppCacheUtils {

    private final File cacheDir;

    private AppCacheUtils(Context context) {
        cacheDir = new File(context.getCacheDir(), "AppCache");
        // The result of mkdirs is ignored; a folder that already exists is fine.
        cacheDir.mkdirs();
    }

    public static AppCacheUtils getInstance(Context context) {
        return new AppCacheUtils(context);
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(
                new FileOutputStream(new File(cacheDir, MD5.getMD5(key.getBytes()))))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
