/*
 * Stores the design-pixel sizes read from XML and writes their screen-scaled values back into a
 * view's LayoutParams.
 */
package com.dorderia.renovation_c.autoMatch.automatch;

import android.view.View;
import android.view.ViewGroup;

/**
 * The px sizes a child declared in its layout (-1: not in px), applied scaled to its LayoutParams.
 */
public class AutoLayoutInfo {

    /**
     * Each index follows AutoLayoutHelper's ATTRS order, and -1 means the attribute was not given
     * in px and is left as it is.
     */
    final int[] sizes = {-1, -1, -1, -1, -1, -1};

    /**
     * Mutates the LayoutParams in place without requesting a layout. Margins are only touched when
     * the params support them.
     */
    void fillAttrs(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = scaled(0, params.width);
        params.height = scaled(1, params.height);
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.leftMargin = scaled(2, margins.leftMargin);
            margins.topMargin = scaled(3, margins.topMargin);
            margins.rightMargin = scaled(4, margins.rightMargin);
            margins.bottomMargin = scaled(5, margins.bottomMargin);
        }
    }

    private int scaled(int index, int current) {
        // Always scales from the stored design value, not the current one, so repeated calls do
        // not compound. For example, 100 at a design width of 720 on a 1080 screen gives 150.
        return sizes[index] < 0 ? current : AutoUtils.getPercentWidthSizeBigger(sizes[index]);
    }
}
