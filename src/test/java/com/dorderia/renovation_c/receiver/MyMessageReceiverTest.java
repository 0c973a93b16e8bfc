/*
 * Sends the "logged in on another device" broadcast to MyMessageReceiver and checks both outcomes.
 * When no screen of the app has been started, the saved token is cleared and a notification that
 * opens LoginActivity is posted. When LoginActivity is up, the token stays. Every test starts from
 * the token written by loggedIn.
 */
package com.dorderia.renovation_c.receiver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dorderia.renovation_c.BuildConfig;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The IM push "logged in on another device", as the push service broadcasts it. */
@RunWith(RobolectricTestRunner.class)
public class MyMessageReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedIn() {
        // Writes the token straight into the login_info preferences that AuthManager.getToken
        // reads. commit makes it visible before the test body runs.
        app.getSharedPreferences("login_info", Context.MODE_PRIVATE).edit().putString("token", "t1").commit();
    }

    private void push() {
        // The action is built from the application id and the intent is limited to this package,
        // so only this app's receivers get it. The key_type extra selects the other-device case.
        app.sendBroadcast(new Intent(BuildConfig.APPLICATION_ID + ".im.receiver.QXMessageReceiver")
                .setPackage(app.getPackageName()).putExtra("key_type", "login_in_other_device"));
        // Runs the main looper's queued work so the receiver has handled the broadcast before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void inTheBackgroundItLogsOutAndNotifies() {
        push();
        assertNull(AuthManager.getToken(app));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by the receiver's login_in_other_device constant, used as
        // the notification id.
        Notification n = shadowOf(nm).getNotification(MyMessageReceiver.login_in_other_device);
        assertEquals("帐号在其他设备上登录", shadowOf(n).getContentText());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void inTheForegroundItIsLeftAlone() {
        // A set-up activity of the app counts as being in the foreground, so the same push leaves
        // the token as it was.
        Robolectric.buildActivity(LoginActivity.class).setup();
        push();
        assertEquals("t1", AuthManager.getToken(app));
    }
}
