/*
 * Rescales children that were laid out in design pixels so that they fit the real screen width.
 * getAutoLayoutInfo runs when a child's LayoutParams are built from XML and records which of six
 * sizes were written in px. adjustChildren later has each such child's AutoLayoutInfo rewrite its
 * params in place. The constructor initialises AutoUtils first, because all scaling depends on the
 * widths it stores.
 */
package com.dorderia.renovation_c.autoMatch.automatch;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

/**
 * Screen-width scaling for the children of a layout whose LayoutParams implement AutoLayoutParams.
 */
public class AutoLayoutHelper {

    public interface AutoLayoutParams {
        AutoLayoutInfo getAutoLayoutInfo();
    }

    /**
     * The position in this array is the index into AutoLayoutInfo.sizes: 0 is width, 1 is height,
     * and 2 to 5 are the left, top, right and bottom margins.
     */
    private static final int[] ATTRS = {android.R.attr.layout_width, android.R.attr.layout_height,
            android.R.attr.layout_marginLeft, android.R.attr.layout_marginTop,
            android.R.attr.layout_marginRight, android.R.attr.layout_marginBottom};

    private final ViewGroup host;

    public AutoLayoutHelper(ViewGroup host) {
        this.host = host;
        AutoUtils.init(host.getContext());
    }

    public void adjustChildren() {
        for (int i = 0; i < host.getChildCount(); i++) {
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            // Children whose params do not implement AutoLayoutParams, or that carry no info, keep
            // their sizes unchanged.
            if (params instanceof AutoLayoutParams && ((AutoLayoutParams) params).getAutoLayoutInfo() != null) {
                ((AutoLayoutParams) params).getAutoLayoutInfo().fillAttrs(host.getChildAt(i));
            }
        }
    }

    public static AutoLayoutInfo getAutoLayoutInfo(Context context, AttributeSet attrs) {
        AutoLayoutInfo info = new AutoLayoutInfo();
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        for (int i = 0; i < ATTRS.length; i++) {
            TypedValue value = a.peekValue(i);
            // Only explicit px dimensions are recorded. For example, "100px" stores 100, while
            // "48dp" or match_parent leave -1, so they are never scaled.
            if (value != null && value.type == TypedValue.TYPE_DIMENSION
                    && (value.data & TypedValue.COMPLEX_UNIT_MASK) == TypedValue.COMPLEX_UNIT_PX) {
                info.sizes[i] = a.getDimensionPixelSize(i, 0);
            }
        }
        // The TypedArray is recycled only after every index has been read; reading it afterwards
        // is not allowed.
        a.recycle();
        return info;
    }
}
