/*
 * Plain ImageView with no drawing of its own; any round shape comes from how images are loaded
 * into it.
 */
package com.dorderia.renovation_c.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：图片由 ImageLoader.displayCricleImage（GlideCircleTransform）裁成圆形
 */
public class CircleImageView extends ImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
