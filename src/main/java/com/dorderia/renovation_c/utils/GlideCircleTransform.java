/*
 * A Glide transformation that crops a bitmap to its centered square and paints it as a circle,
 * optionally with a border ring. The three-argument constructor sets up the border paint.
 * transform ignores the requested output size and returns a square as wide as the source's shorter
 * side. getId folds the border settings into the cache key, so bordered and plain results are kept
 * apart.
 */
package com.dorderia.renovation_c.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideCircleTransform extends BitmapTransformation {

    /**
     * strokePaint stays null with the one-argument constructor. createCircleBitmap and getId both
     * test it to decide whether a border is drawn and keyed.
     */
    private float strokeWidth;
    private Paint strokePaint;

    public GlideCircleTransform(Context context) {
        super(context);
    }

    public GlideCircleTransform(Context context, int borderWidth, int borderColor) {
        super(context);
        strokeWidth=Utils.pixToDip(context,borderWidth);
        strokePaint = new Paint();
        strokePaint.setDither(true);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(borderColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

    }

    @Override protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return createCircleBitmap(pool, toTransform);
    }

    private Bitmap createCircleBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // E.g. a 300x200 source gives size 200, x 50 and y 0, cutting 50 pixels off each side.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // Reuses a pooled bitmap of matching size and config when one is free, and allocates a new
        // one only otherwise.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        if (strokePaint!= null) {
            // A stroke is centered on its path, so shrinking the radius by half the stroke width
            // keeps the whole ring inside the bitmap. At the full radius r, the outer half of the
            // ring would be clipped.
            canvas.drawCircle(r,r,r - strokeWidth / 2, strokePaint);
        }

        return result;
    }

    /**
     * Glide uses this id in its cache key; border width and colour are part of it.
     */
    @Override public String getId() {
        if (strokePaint == null) {
            return getClass().getName();
        }
        return getClass().getName() + "-" + strokeWidth + "-" + strokePaint.getColor();
    }
}
