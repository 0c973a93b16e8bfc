/*
 * Gives every RecyclerView item the same right-side offset, set once in the constructor, and
 * leaves the other three sides of the offset rectangle unchanged.
 */
package com.dorderia.renovation_c.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DesignerItemDecoration extends RecyclerView.ItemDecoration {

    private int rightMargin;

    public DesignerItemDecoration(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = rightMargin;
    }
}
