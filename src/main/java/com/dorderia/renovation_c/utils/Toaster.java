/*
 * Shows messages with the imported Toast class. The string-resource overloads and showLong(String)
 * create a new toast on every call. showShort(String) reuses one static instance, so a quick
 * series of calls changes the text shown instead of stacking new toasts. The fixed-message helpers
 * at the end all go through that shared instance.
 */
package com.dorderia.renovation_c.utils;

import android.content.Context;

import com.yiguo.toast.Toast;

public class Toaster {

    /**
     * One instance is shared by showShort(String). It is created with the application context of the first context passed;
     * later calls only change its text and show it again.
     */
    private static Toast toast;

    public static void showLong(Context context, int stringId) {
        // 1 is passed for the long calls and 0 for the short ones.
        Toast.makeText(context, stringId, 1).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, 1).show();
    }

    public static void showShort(Context context, int stringId) {
        Toast.makeText(context, stringId, 0).show();
    }

    public static void showShort(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, 0);
        } else {
            // Later calls change only the text, so a context passed after the first call is not
            // used.
            toast.setText(msg);
        }
        toast.show();
    }

    public static void showShortLoadFail(Context context) {
        showShort(context, "加载失败!");
    }

    public static void showShortLoadFinish(Context context) {
        showShort(context, "抱歉，我是有底线的");
    }

    public static void showShortCommitFail(Context context) {
        showShort(context, "提交失败!");
    }

    public static void showCommitFailSaveDraft(Context context) {
        showShort(context, "提交失败,已存至草稿箱");
    }

    public static void showShortCommitSuccess(Context context) {
        showShort(context, "提交成功!");
    }

    public static void showShortNoData(Context context) {
        showShort(context, "好冷清!");
    }
}
