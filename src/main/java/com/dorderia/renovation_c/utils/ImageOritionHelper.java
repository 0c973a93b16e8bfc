/*
 * Reads a photo's EXIF orientation and turns it into a rotation in degrees. The rotation itself is
 * done by LocalImagesAdapter.rotateBitmapByDegree. CompressImageUtils uses both methods to turn
 * bitmaps upright before compressing.
 */
package com.dorderia.renovation_c.utils;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import com.dorderia.renovation_c.view.imagepreview.LocalImagesAdapter;

import java.io.IOException;

/**
 * 照片方向：读取 EXIF 中的旋转角度，并按角度转正
 */
public class ImageOritionHelper {

    public static int getBitmapDegree(String path) {
        try {
            // Only the three pure rotation values map to an angle; for example,
            // ORIENTATION_ROTATE_90 gives 90. Mirrored values and a missing tag fall to 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        return LocalImagesAdapter.rotateBitmapByDegree(bitmap, degree);
    }
}
