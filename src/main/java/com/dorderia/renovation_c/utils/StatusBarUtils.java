/*
 * Lets an activity's content draw under a translucent status bar, using the status bar height that
 * getStatusBarHeight reads from the platform's dimension resource. transparentFourX first turns
 * off system-window fitting on the first content child. It then removes a child that is exactly
 * the status bar's height, or lowers the next child's top margin by that height.
 */
package com.dorderia.renovation_c.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class StatusBarUtils {

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void transparentFourX(Activity activity){
        Window window = activity.getWindow();
        ViewGroup mContentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            //注意不是设置ContentView的FitsSystemWindows, 而是设置ContentView的第一个子View.
            ViewCompat.setFitsSystemWindows(mChildView, false);
        }

        // Read before the layout changes, because both the placeholder check and the margin change
        // compare against this height.
        int statusBarHeight = getStatusBarHeight(activity);

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        //当 mChildView 的 FitsSystemWindows 设置为  false , ContentView 不会主动预留系统 View 的空间.
        //不预留 StatusBar 高度空间时, 把系统状态栏的高度从子 View 的 topMargin 中减去


        if (mChildView != null && mChildView.getLayoutParams() != null &&
                mChildView.getLayoutParams().height == statusBarHeight) {
            //移除高度等于状态栏高度的子 View.
            mContentView.removeView(mChildView);
            // After the removal, the next child moves to index 0 and gets the margin check below.
            mChildView = mContentView.getChildAt(0);
        }

        if (mChildView != null) {
            // The cast needs the child's params to be FrameLayout.LayoutParams, which means the
            // content parent must be a FrameLayout.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mChildView.getLayoutParams();
            // The margin is only lowered when it is at least the bar height, so it never goes
            // negative. For example, a topMargin of 80 with a height of 60 becomes 20.
            if (lp != null && lp.topMargin >= statusBarHeight) {
                //不预留系统空间
                lp.topMargin -= statusBarHeight;
                mChildView.setLayoutParams(lp);
            }
        }
    }

    public static int getStatusBarHeight(Context context) {
        //获取status_bar_height资源的ID
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            return context.getResources().getDimensionPixelSize(resourceId);
        }

        // If the platform has no such resource, the height is 0, so no view is removed and no
        // margin changes.
        return 0;
    }


}
