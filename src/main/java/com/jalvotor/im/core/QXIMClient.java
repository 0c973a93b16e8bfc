/*
 * Static entry point that wires an app to the shared socket client singleton and starts the push
 * service. init must run first: it stores the context and package name that the push service later
 * reads, sets up the socket client, then starts the service, whose start command opens the
 * connection. bind and unbind record the token in the shared config and forward it. Every send,
 * register and unregister call is delegated unchanged to the socket client.
 */
package com.jalvotor.im.core;

import android.content.Context;
import android.content.Intent;

import com.jalvotor.im.core.callback.OnConnectStateListener;
import com.jalvotor.im.core.callback.OnExecutiveListener;
import com.jalvotor.im.core.callback.OnMessageReceiveListener;
import com.jalvotor.im.core.callback.OnOtherPlaceLoginListener;
import com.jalvotor.im.core.callback.OnProjectListener;
import com.jalvotor.im.core.callback.OnProjectMessageListener;
import com.jalvotor.im.core.callback.OnQXCustomerMessageListener;
import com.jalvotor.im.core.callback.OnQXMessageSendStateListener;
import com.jalvotor.im.core.callback.OnQXWorkMessageListener;
import com.jalvotor.im.exception.QXIMException;
import com.jalvotor.im.message.cancel.QXCancelMessage;
import com.jalvotor.im.message.group.QXGroupMessage;

public class QXIMClient {
    /**
     * Null until init runs; startPushService does nothing while it is null.
     */
    private static Context context;
    /**
     * Created eagerly, so getConfig never returns null, even before init.
     */
    private static QXConfig config = new QXConfig();

    public static QXConfig getConfig() {
        return config;
    }

    public static void init(Context ctx, QXConfig config) {
        context = ctx;
        // Only the package name is copied into the shared config; the passed object's URL and
        // client name go straight to the socket client, so getConfig().getWsUrl() is not filled by
        // init.
        QXIMClient.config.setPackageName(config.getPackageName());

        QXSocketClient.getInstance().init(context, config.getWsUrl(), config.getClientName());
        // Must come after the package name is stored, because the service's onCreate reads it from
        // getConfig() to build its broadcast actions.
        startPushService();
    }

    public static void retryConnect() {
        QXSocketClient.getInstance().retryConnect();
    }

    public static void bind(String token) {
        // The token is stored before the socket client is told, so listeners reacting to the bind
        // already see it in getConfig().
        config.setToken(token);
        QXSocketClient.getInstance().bind(token);
    }

    public static void unbind(String token) {
        // The stored token becomes the empty string whatever token is passed, while the argument
        // itself is still forwarded to the socket client.
        config.setToken("");
        QXSocketClient.getInstance().unbind(token);
    }

    private static void startPushService() {
        if(context != null) {
            Intent intent = new Intent(context, QXPushService.class);
            // Starting the service leads to its onStartCommand, which calls connect on the socket
            // client.
            context.startService(intent);
        }

    }

    public static void sendMessage(QXGroupMessage message) {
        try {
            QXSocketClient.getInstance().sendMessage(message);
        } catch (QXIMException e) {
            e.printStackTrace();
        }
    }

    public static void sendMessage(QXCancelMessage message) {
        // Unlike the group overload, this one catches nothing.
        QXSocketClient.getInstance().sendMessage(message);
    }

    /**
     * Each register and unregister pair below forwards to the same singleton; the push service
     * registers itself through four of these when it is created.
     */
    public static void registerMessageReceiveListener(OnMessageReceiveListener listener) {
        QXSocketClient.getInstance().registerMessageReceiveListener(listener);
    }

    public static void unregisterMessageReceiveListener(OnMessageReceiveListener listener) {
        QXSocketClient.getInstance().unregisterMessageReceiveListener(listener);
    }

    public static void registerQXMessageSendStateListener(OnQXMessageSendStateListener listener) {
        QXSocketClient.getInstance().registerQXMessageSendStateListener(listener);
    }

    public static void unregisterQXMessageSendStateListener(OnQXMessageSendStateListener listener) {
        QXSocketClient.getInstance().unregisterQXMessageSendStateListener(listener);
    }

    public static void registerOnExecutiveListener(OnExecutiveListener listener) {
        QXSocketClient.getInstance().registerOnExecutiveListener(listener);
    }

    public static void unregisterOnExecutiveListener(OnExecutiveListener listener) {
        QXSocketClient.getInstance().unregisterOnExecutiveListener(listener);
    }

    public static void registerOnProjectMessageListener(OnProjectMessageListener listener) {
        QXSocketClient.getInstance().registerOnProjectMessageListener(listener);
    }

    public static void unregisterOnProjectMessageListener(OnProjectMessageListener listener) {
        QXSocketClient.getInstance().unregisterOnProjectMessageListener(listener);
    }

    public static void registerOnProjectCreatedListener(OnProjectListener listener) {
        QXSocketClient.getInstance().registerOnProjectCreatedListener(listener);
    }

    public static void unregisterOnProjectCreatedListener(OnProjectListener listener) {
        QXSocketClient.getInstance().unregisterOnProjectCreatedListener(listener);
    }

    public static void registerOnOtherPlaceLoginListener(OnOtherPlaceLoginListener listener) {
        QXSocketClient.getInstance().registerOnOtherPlaceLoginListener(listener);
    }

    public static void unregisterOnOtherPlaceLoginListener(OnOtherPlaceLoginListener listener) {
        QXSocketClient.getInstance().unregisterOnOtherPlaceLoginListener(listener);
    }

    public static void registerConnectStateChangeListener(OnConnectStateListener listener) {
        QXSocketClient.getInstance().registerConnectStateChangeListener(listener);
    }

    public static void unregisterConnectStateChangeListener(OnConnectStateListener listener) {
        QXSocketClient.getInstance().unregisterConnectStateChangeListener(listener);
    }

    public static void registerOnQXWorkMessageListener(OnQXWorkMessageListener listener) {
        QXSocketClient.getInstance().registerOnQXWorkMessageListener(listener);
    }

    public static void unregisterOnQXWorkMessageListener(OnQXWorkMessageListener listener) {
        QXSocketClient.getInstance().unregisterOnQXWorkMessageListener(listener);
    }

    public static void registerOnQXCustomerMessageListener(OnQXCustomerMessageListener listener){
        QXSocketClient.getInstance().registerOnQXCustomerMessageListener(listener);
    }

    public static void unregisterOnQXCustomerMessageListener(OnQXCustomerMessageListener listener){
        QXSocketClient.getInstance().unregisterOnQXCustomerMessageListener(listener);
    }


}
