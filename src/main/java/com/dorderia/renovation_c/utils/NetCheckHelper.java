/*
 * Gives code outside the login screen the same network check by delegating straight to
 * LoginActivity.isNetworkAvailable.
 */
package com.dorderia.renovation_c.utils;

import android.content.Context;

import com.dorderia.renovation_c.ui.login.LoginActivity;

/**
 * 网络检查（登录界面已有同样的判断）
 */
public class NetCheckHelper {

    public static boolean isNetworkAvailable(Context context) {
        return LoginActivity.isNetworkAvailable(context);
    }
}
