/*
 * Shrinks an image file for upload. It first decodes only the image size and picks a power-of-two
 * sample size, then decodes the sampled bitmap. It then turns the bitmap upright from its EXIF
 * angle through ImageOritionHelper and writes it as JPEG to a new temp file. Whenever decoding or
 * writing fails, it returns the original file instead.
 */
package com.dorderia.renovation_c.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 聊天大图上传前的压缩：长边缩到 1280 以内，转正后存为 JPEG（质量 60）
 */
public class CompressImageUtils {

    private static final int MAX_SIDE = 1280;

    /** 压缩后的新文件；失败时返回原文件 */
    public static File thirdCompress(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int inSampleSize = 1;
        // Example: a 4000x3000 image gives 4000 > 1280, then 2000 > 1280, then 1000, so the sample
        // size is 4 and the bitmap is about 1000x750. Halving can leave the long side well under
        // the limit: 1300 px becomes 650. An unreadable file leaves the sizes negative, so the
        // loop does not run and the decode below returns null.
        while (Math.max(options.outWidth, options.outHeight) / inSampleSize > MAX_SIDE) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        bitmap = ImageOritionHelper.rotateBitmapByDegree(bitmap, ImageOritionHelper.getBitmapDegree(file.getAbsolutePath()));
        try {
            // With no folder given, the temp file goes to the default temp directory; the caller
            // must delete it when done.
            File out = File.createTempFile("compress_", ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            }
            return out;
        } catch (IOException e) {
            return file;
        } finally {
            // Runs on both the success and the failure path, after compress has already written
            // the file.
            bitmap.recycle();
        }
    }
}
