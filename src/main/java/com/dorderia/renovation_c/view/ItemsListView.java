/*
 * A ListView that measures tall enough to hold every row instead of being limited by the height
 * its parent offers.
 */
package com.dorderia.renovation_c.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 功能介绍: 解决ListView只显示一行的bug
 *
 */
public class ItemsListView extends ListView {

    public ItemsListView(Context context) {
        super(context);
    }

    public ItemsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size MeasureSpec's size bits hold, and AT_MOST
        // lets ListView report the summed height of all its rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
