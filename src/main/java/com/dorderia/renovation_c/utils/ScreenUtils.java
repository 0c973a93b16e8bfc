package com.dorderia.renovation_c.utils;

import android.content.Context;

/**
 * 屏幕工具：与 Utils 相同（hideSoftInput 等），dip2px 即 Utils.dipToPixels
 */
public class ScreenUtils extends Utils {

    public static int dip2px(Context context, float dip) {
        return dipToPixels(context, dip);
    }
}
