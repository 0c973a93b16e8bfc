package com.dorderia.renovation_c.appupdate;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.dorderia.renovation_c.Screens;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.app.MyApplication;
import com.dorderia.renovation_c.ui.login.LoginActivity;
import com.dorderia.renovation_c.utils.MD5;
import com.dorderia.renovation_c.widget.DownLoadProgressDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update a logged-in user is offered on the login screen when the stand-in announces version 2.0.1. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final TestRule standIn = Screens.standIn();

    /**
     * The downloading flag is a static field on MyApplication, so a test that stops mid-download
     * would leave it set for the next one.
     */
    @After
    public void notDownloading() {
        MyApplication.versionDownloadingFlag = false;
    }

    /** Logged in, a newer version announced: the login screen offers it, "yes" shows the progress and asks for the download. */
    private Intent acceptTheOffer() {
        Screens.login("13800000001", "123456");
        Store.get().rows("appVersions").get(0).addProperty("versionCode", 201);
        Store.get().rows("appVersions").get(0).addProperty("versionName", "2.0.1");
        LoginActivity login = Screens.start(LoginActivity.class, null);
        assertFalse(login.isFinishing());
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted to the main looper, so the progress dialog is showing before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DownLoadProgressDialog);
        // Drains the recorded service starts and keeps the first one aimed at UpdateAppService;
        // any other service is skipped.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; )
            if (i.getComponent().getClassName().equals(UpdateAppService.class.getName())) return i;
        throw new AssertionError("no download started");
    }

    private static void download(Intent request) {
        // Delivers the request with flags 0 and startId 1; settle then gives the download thread
        // real time and runs its posts to the main looper.
        Robolectric.buildService(UpdateAppService.class, request).create().startCommand(0, 1);
        Screens.settle();
    }

    @Test
    public void newerVersionIsDownloadedCheckedAndInstalledAfterLogout() {
        Intent request = acceptTheOffer();
        DownLoadProgressDialog progress = (DownLoadProgressDialog) ShadowDialog.getLatestDialog();
        download(request);

        // The progress text has the form "1.0MB/2.0MB", so "MB/" shows the dialog was updated at
        // least once before it closed.
        assertTrue(Screens.texts(progress.getWindow().getDecorView()).contains("MB/"));
        assertFalse(progress.isShowing());
        assertFalse(MyApplication.versionDownloadingFlag);
        // A null token means a good download logs the user out.
        assertNull(AuthManager.getToken(app));
        Intent relogin = null, install = null;
        // The install is the ACTION_VIEW intent, and the relogin is the start of LoginActivity;
        // any other started activity is ignored.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(i.getAction())) install = i;
            else if (i.getComponent() != null && i.getComponent().getClassName().equals(LoginActivity.class.getName())) relogin = i;
        }
        assertTrue(relogin.getBooleanExtra("ReLogin", false));
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(request.getStringExtra("MD5"), MD5.getMD5(MD5.getBytes(install.getData().getPath())));
    }

    @Test
    public void packageWithAnotherMd5EndsTheUpdate() {
        Intent request = acceptTheOffer();
        DownLoadProgressDialog progress = (DownLoadProgressDialog) ShadowDialog.getLatestDialog();
        download(request.putExtra("MD5", "00000000000000000000000000000000"));

        assertFalse(progress.isShowing());
        assertFalse(MyApplication.versionDownloadingFlag);
        // A mismatched package keeps the login.
        assertNotNull(AuthManager.getToken(app));
        Notification failed = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // The failure notification is left without the ongoing flag.
        assertEquals(0, failed.flags & Notification.FLAG_ONGOING_EVENT);
    }

    @Test
    public void restartWithoutAnIntentStopsTheService() {
        UpdateAppService service = Robolectric.buildService(UpdateAppService.class).create().get();
        // A null intent is what Android passes when it restarts a killed service. This service
        // answers START_NOT_STICKY and stops itself.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 2));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void downloadBroadcastsReachTheirCallbacks() {
        final List<String> heard = new ArrayList<>();
        DownLoadBroadcastReceiver receiver = new DownLoadBroadcastReceiver();
        receiver.setOnDownLoadListener(new DownLoadBroadcastReceiver.OnDownLoadListener() {
            @Override
            public void downLoading(long progress, String progressFormat, String speed) {
                heard.add(progressFormat + " " + speed);
            }

            @Override
            public void downLoadOK() {
                heard.add("ok");
            }

            @Override
            public void downLoadError() {
                heard.add("error");
            }
        });
        receiver.setNewVersionSize(2L * 1024 * 1024);
        // 1048576 bytes of 2097152 is formatted as "1.0MB/2.0MB", and 2048 bytes per second as
        // "2KB/s".
        receiver.onReceive(app, new Intent(UpdateConstants.DOWNLOAD_UPDATE_PROGRESS)
                .putExtra("DOWNLOAD_UPDATE_PROGRESS", 1024L * 1024).putExtra("DOWNLOAD_SPEED", 2048L));
        receiver.onReceive(app, new Intent(UpdateConstants.DOWNLOAD_OK));
        receiver.onReceive(app, new Intent(UpdateConstants.DOWNLOAD_ERROR));
        assertEquals("[1.0MB/2.0MB 2KB/s, ok, error]", heard.toString());
    }
}
