/*
 * Android service that keeps the socket connection alive and turns socket events into in-app
 * broadcasts. Creation reads the package name from the shared config, registers this service as a
 * listener for received messages, executive messages, project messages and logins elsewhere, and
 * prepares a heartbeat PendingIntent. Each start calls connect and returns START_STICKY. Every
 * event is rebroadcast with the action packageName + ".im.receiver.QXMessageReceiver", limited to
 * this app, with a "key_type" extra naming the event and, except for the other-device login, the
 * payload under "key_message". Destruction broadcasts a stop action and removes the listeners.
 */
package com.jalvotor.im.core;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.jalvotor.im.core.callback.OnExecutiveListener;
import com.jalvotor.im.core.callback.OnMessageReceiveListener;
import com.jalvotor.im.core.callback.OnOtherPlaceLoginListener;
import com.jalvotor.im.core.callback.OnProjectMessageListener;
import com.jalvotor.im.message.executive.NewQXExecutiveMessage;
import com.jalvotor.im.message.group.QXGroupMessage;
import com.jalvotor.im.message.project.QXProjectMessage;

public class QXPushService extends Service implements OnExecutiveListener, OnMessageReceiveListener, OnOtherPlaceLoginListener, OnProjectMessageListener {
    /**
     * Lets bound components close, reopen or query the shared socket connection.
     */
    private PushBinder binder;
    private String packageName;
    private PendingIntent heartbeatIntent;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new PushBinder();
        // Read once here, so QXIMClient.init must have set it before the service is created;
        // string concatenation would otherwise put "null" in every action.
        packageName = QXIMClient.getConfig().getPackageName();
        String action = packageName + ".im.heart.heartbeat";
        Intent intent = new Intent(action);
        heartbeatIntent = PendingIntent
                .getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        QXIMClient.registerMessageReceiveListener(this);
        QXIMClient.registerOnExecutiveListener(this);
        QXIMClient.registerOnProjectMessageListener(this);
        QXIMClient.registerOnOtherPlaceLoginListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        QXSocketClient.getInstance().connect();
        // START_STICKY asks the system to recreate the service after it is killed, which runs this
        // method again and reconnects.
        return START_STICKY;
    }

    public class PushBinder extends Binder {
        public void closeConnect() {
            QXSocketClient.getInstance().close();
        }

        public void openConnect() {
            QXSocketClient.getInstance().connect();
        }

        public boolean isOpen() {
            return QXSocketClient.getInstance().isOpen();
        }
    }

    private void broadcastAction(String action) {
        Intent intent = new Intent(action);
        // Limits delivery to receivers in this app; the action prefix instead comes from the
        // configured package name.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells in-app receivers that the push service has stopped.
        broadcastAction(packageName + ".im.heart.stop.push");
        QXIMClient.unregisterMessageReceiveListener(this);
        QXIMClient.unregisterOnExecutiveListener(this);
        QXIMClient.unregisterOnProjectMessageListener(this);
        QXIMClient.unregisterOnOtherPlaceLoginListener(this);
    }

    /**
     * 消息接收
     */
    @Override
    public void onQXMessageReceive(QXGroupMessage socketMessage) {
        Intent intent = new Intent(packageName + ".im.receiver.QXMessageReceiver");
        intent.setPackage(getPackageName());
        intent.putExtra("key_message", socketMessage);
        intent.putExtra("key_type", "message");
        sendBroadcast(intent);
    }

    @Override
    public void onQXMessageCanceled(QXGroupMessage socketMessage) {
        Intent intent = new Intent(packageName + ".im.receiver.QXMessageReceiver");
        intent.setPackage(getPackageName());
        intent.putExtra("key_message", socketMessage);
        // Cancellations use the same "message" type as new messages, so a receiver cannot tell
        // them apart by key_type alone.
        intent.putExtra("key_type", "message");
        sendBroadcast(intent);
    }

    @Override
    public void onLoginError(String error) {

    }

    @Override
    public void onExecutive(NewQXExecutiveMessage newQXExecutiveMessage) {
        Intent intent = new Intent(packageName + ".im.receiver.QXMessageReceiver");
        intent.setPackage(getPackageName());
        intent.putExtra("key_message", newQXExecutiveMessage);
        intent.putExtra("key_type", "executive");
        sendBroadcast(intent);
    }

    @Override
    public void onProjectMessageReceive(QXProjectMessage qxProjectMessage) {
        Intent intent = new Intent(packageName + ".im.receiver.QXMessageReceiver");
        intent.setPackage(getPackageName());
        intent.putExtra("key_message", qxProjectMessage);
        intent.putExtra("key_type", "project");
        sendBroadcast(intent);
    }

    @Override
    public void onOtherPlaceLogin() {
        Intent intent = new Intent(packageName + ".im.receiver.QXMessageReceiver");
        intent.setPackage(getPackageName());
        // This event carries no "key_message" extra, only the type.
        intent.putExtra("key_type", "login_in_other_device");
        sendBroadcast(intent);
    }
}
