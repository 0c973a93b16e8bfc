/*
 * Registers, once per process, an activity lifecycle callback. Each time an activity is destroyed,
 * the callback reads three hidden view fields of InputMethodManager by reflection and nulls any
 * that point to a view of that activity, so the system service no longer holds that activity's
 * views. All other lifecycle callbacks do nothing.
 */
package com.dorderia.renovation_c.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * InputMethodManager 持有已销毁界面的焦点 View 造成泄漏：界面销毁时清掉这些引用
 */
public class FixFocusedViewLeak {

    /**
     * Static, so repeated calls with any Application register the callback only once.
     */
    private static boolean installed;

    public static void fixFocusedViewLeak(Application application) {
        if (installed) {
            return;
        }
        installed = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Fields are looked up by name on every destruction; a missing name only skips
                // that field.
                for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
                    try {
                        Field field = InputMethodManager.class.getDeclaredField(name);
                        field.setAccessible(true);
                        Object view = field.get(imm);
                        // Only a view whose context is this exact activity is cleared; views that
                        // belong to other activities are left in place.
                        if (view instanceof View && ((View) view).getContext() == activity) {
                            field.set(imm, null);
                        }
                    } catch (Exception ignored) {
                        // the field is not there on this Android version
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
