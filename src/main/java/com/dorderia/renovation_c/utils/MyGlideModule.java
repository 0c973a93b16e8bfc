/*
 * Glide module that moves the image disk cache to a glide_cache folder on external storage, capped
 * at 100 MB. It registers no extra components.
 */
package com.dorderia.renovation_c.utils;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;

/**
 * Glide 配置：图片磁盘缓存放在 SD 卡的 GLIDE_CACHE_DIRS 下
 */
public class MyGlideModule implements GlideModule {

    /**
     * Computed once at class load from the external storage root plus
     * FileUtils.SAVE_PATH_IN_SDCAD. It does not follow later storage changes.
     */
    public static final String GLIDE_CACHE_DIRS =
            Environment.getExternalStorageDirectory().getAbsolutePath() + FileUtils.SAVE_PATH_IN_SDCAD + "glide_cache";

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 100 * 1024 * 1024 = 104857600 bytes. Past that, the LRU cache evicts the least recently
        // used entries.
        builder.setDiskCache(new DiskLruCacheFactory(GLIDE_CACHE_DIRS, 100 * 1024 * 1024));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
