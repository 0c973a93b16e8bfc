/*
 * Stores a horizontal gap, a vertical gap and an optional solid-color divider drawable, and
 * declares the two hooks subclasses implement: one fills in an item's offsets and one draws on the
 * canvas for a RecyclerView.
 */
package com.dorderia.renovation_c.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

 public abstract class SpacesItemDecorationEntrust {
    protected int leftRight;
    protected int topBottom;
    protected Drawable mDivider;

    /**
     * @param leftRight 水平方向的间隙
     * @param topBottom 垂直方向的间隙
     * @param color     画分隔线时的颜色
     */
    public SpacesItemDecorationEntrust(int leftRight, int topBottom, int color) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        // A color of 0 skips creating the drawable and leaves mDivider null, so any drawing code
        // that uses it needs a null check.
        if (color != 0) {
            mDivider = new ColorDrawable(color);
        }
    }

    abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    abstract void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state);
}
