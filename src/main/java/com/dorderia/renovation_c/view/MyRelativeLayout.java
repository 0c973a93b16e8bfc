/*
 * A RelativeLayout that takes every touch for itself: onInterceptTouchEvent returns true for all
 * events, so children never get touches and only the layout's own listeners fire. The one- and
 * two-argument constructors chain down to the three-argument super constructor.
 */
package com.dorderia.renovation_c.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MyRelativeLayout extends RelativeLayout {

    public MyRelativeLayout(Context context) {
        this(context,null);
    }

    public MyRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public MyRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 屏蔽点击item布局的点击事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
