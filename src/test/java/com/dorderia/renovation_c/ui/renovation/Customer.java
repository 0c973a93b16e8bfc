package com.dorderia.renovation_c.ui.renovation;

import android.app.Activity;
import android.content.Intent;

import com.dorderia.renovation_c.Screens;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.renovation.ProjectBean;
import com.dorderia.renovation_c.retrofit.AppClient;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** 李明 (13800000001 of standin-data.json, projects 101 and 102) logged in as LoginActivity keeps him. */
final class Customer {
    private Customer() {
    }

    static void login() {
        Screens.rearmClicks();
        Screens.login("13800000001", "123456");
    }

    /** Project 101 as the project list (MySiteActivity) gives it. */
    static ProjectBean project101() {
        return AppClient.getInstance().getApiStores().getRenovationList(1, token()).toBlocking().first().getData().getList().get(0);
    }

    static String token() {
        return AuthManager.getToken(RuntimeEnvironment.getApplication());
    }

    /** The screen {@code from} started last (not started itself). */
    static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }
}
