package com.dorderia.renovation_c.autoMatch.automatch;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Scales sizes given in px of the design (meta-data "design_width" of the application) to this
 * screen's width. Without that meta-data sizes stay as given.
 */
public class AutoUtils {

    private static int designWidth;
    private static int screenWidth;

    static void init(Context context) {
        if (screenWidth != 0) {
            return;
        }
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            designWidth = metaData == null ? 0 : metaData.getInt("design_width");
        } catch (PackageManager.NameNotFoundException e) {
            designWidth = 0;
        }
    }

    /** val * screen width / design width, rounded up */
    public static int getPercentWidthSizeBigger(int val) {
        if (designWidth <= 0) {
            return val;
        }
        return (int) Math.ceil((double) val * screenWidth / designWidth);
    }
}
