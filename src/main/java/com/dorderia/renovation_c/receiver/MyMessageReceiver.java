/*
 * Push receiver that reacts to a key_type of login_in_other_device. When the app is in the
 * background, it signs the user out and posts a notification that opens LoginActivity. onReceive
 * fetches the NotificationManager into an instance field the first time it runs, and
 * showLoginConflictNotification then uses that field, so that method must only be reached through
 * onReceive. The static cancelNotification removes notifications posted under six of the id
 * constants declared here.
 */
package com.dorderia.renovation_c.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.jalvotor.im.receiver.QXMessageReceiver;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.app.MyApplication;
import com.dorderia.renovation_c.ui.login.LoginActivity;
import com.dorderia.renovation_c.utils.SharePreferencesUtils;

public class MyMessageReceiver extends QXMessageReceiver {

    /**
     * Notification ids. cancelNotification cancels group_message_id_add, the four
     * executive_*_id_add values and project_add, but not executive_add or login_in_other_device.
     */
    public final static int group_message_id_add = 100000000;

    public final static int executive_notice_id_add = 300000000;
    public final static int executive_task_id_add = 400000000;
    public final static int executive_journal_id_add = 500000000;
    public final static int executive_notify_id_add = 600000000;

    public final static int executive_add = 200000000;
    public final static int project_add = 800000000;
    public final static int login_in_other_device = 900000009;


    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (notificationManager == null){
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        String type = intent.getStringExtra("key_type");
        // Only a key_type of exactly login_in_other_device gets past this test; any other type, or
        // a missing extra, does nothing here.
        if (!"executive".equals(type) && !"message".equals(type) && !"project".equals(type)
                && "login_in_other_device".equals(type)) {
            showLoginConflictNotification(context);
        }
    }

    private void showLoginConflictNotification(Context context) {
        boolean forground = ((MyApplication) context.getApplicationContext()).isAppOnForeground();
        // In the foreground nothing happens. In the background, AuthManager.logOut and
        // SharePreferencesUtils.cleanAllSP run before the notification is built.
        if (!forground) {
            AuthManager.logOut(context);
            SharePreferencesUtils.cleanAllSP(context);
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK is set because the activity is launched from a notification rather than
            // from a running Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with the same request code.
            // notify below reuses that same id, so a repeated event replaces the previous
            // notification instead of stacking a second one.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, login_in_other_device, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setContentTitle("异常登录").setContentText("帐号在其他设备上登录").setContentIntent(pendingIntent)
                    .setTicker("异常登录")
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.drawable.logo);

            Notification notification = builder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(login_in_other_device, notification);
        }
    }

    /**
     * 清除推送跳转相关的通知
     */
    public static void cancelNotification(Context context) {
        // The method is static and fetches its own manager, because the instance field is only set
        // after a receiver instance has handled a broadcast.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(group_message_id_add);
        notificationManager.cancel(executive_notice_id_add);
        notificationManager.cancel(executive_task_id_add);
        notificationManager.cancel(executive_journal_id_add);
        notificationManager.cancel(executive_notify_id_add);
        notificationManager.cancel(project_add);
    }
}
