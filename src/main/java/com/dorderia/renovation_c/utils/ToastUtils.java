/*
 * Shows a message with the imported Toast class, passing 0 for the short call and 1 for the long
 * call.
 */
package com.dorderia.renovation_c.utils;

import android.content.Context;

import com.yiguo.toast.Toast;

public class ToastUtils {

    public static void ToastShort(Context context, String text){
        Toast.makeText(context,text,0).show();
    }
    public static void ToastLong(Context context, String text){
        Toast.makeText(context,text,1).show();
    }
}
