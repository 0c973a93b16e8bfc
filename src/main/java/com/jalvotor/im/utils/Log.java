/*
 * Thin wrapper over android.util.Log that passes every message through String.valueOf, so a null
 * msg is logged as the text "null". The one-argument forms log under QXIM.
 */
package com.jalvotor.im.utils;

/**
 * Logging for the IM client; messages without a tag go under "QXIM".
 */
public class Log {
    private static final String TAG = "QXIM";

    public static void v(String msg) {
        android.util.Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        android.util.Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        android.util.Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        android.util.Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, String.valueOf(msg));
    }

    /**
     * Tagged forms pass the caller's tag straight to android.util.Log, unchanged and unchecked.
     */
    public static void v(String tag, String msg) {
        android.util.Log.v(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
