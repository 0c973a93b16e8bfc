package com.dorderia.renovation_c.ui.renovation;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.renovation.ProjectBean;
import com.dorderia.renovation_c.retrofit.AppClient;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

import static org.robolectric.Shadows.shadowOf;

/** 李明 (13800000001 of standin-data.json, projects 101 and 102) logged in as LoginActivity keeps him. */
final class Customer {
    private Customer() {
    }

    static void login() {
        StandIn.startOnce();
        rearmClicks();
        AuthManager.saveLoginInfo(RuntimeEnvironment.getApplication(),
                AppClient.getInstance().getApiStores().login("13800000001", "123456", null).toBlocking().first().getData());
    }

    /** Butterknife's click debouncing is one static switch, left off by a click whose re-enabling post never ran. */
    static void rearmClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Project 101 as the project list (MySiteActivity) gives it. */
    static ProjectBean project101() {
        return AppClient.getInstance().getApiStores().getRenovationList(1, token()).toBlocking().first().getData().getList().get(0);
    }

    static String token() {
        return AuthManager.getToken(RuntimeEnvironment.getApplication());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen {@code from} started last (not started itself). */
    static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }
}
