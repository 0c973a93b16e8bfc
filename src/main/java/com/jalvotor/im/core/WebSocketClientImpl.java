/*
 * Adapts the Java-WebSocket client's callbacks into Android Handler messages. Each event posts a
 * Message whose arg1 holds one of the CONNECT_* codes, with the text frame, close reason or error
 * text in obj and the close code in arg2. The callbacks run on the library's threads while the
 * Handler handles them on its own looper thread. After unAttachHandler, events are only logged and
 * no longer delivered.
 */
package com.jalvotor.im.core;

import android.os.Handler;
import android.os.Message;

import com.jalvotor.im.utils.Log;

import java.net.URI;

import org.java_websocket.handshake.ServerHandshake;

public class WebSocketClientImpl extends AbsWebSocketClient {
    private Handler stateHandler;

    /**
     * These codes go in Message.arg1, so the handler switches on arg1 rather than on Message.what.
     */
    public static final int CONNECT_OPENED = 1;
    public static final int CONNECT_CLOSED = 2;
    public static final int CONNECT_ERROR = 3;
    public static final int CONNECT_RECV_MSG = 4;

    public WebSocketClientImpl(String wsUrl, Handler handler) {
        // URI.create throws IllegalArgumentException for a malformed URL, so a bad URL fails here
        // at construction.
        super(URI.create(wsUrl));
        stateHandler = handler;
    }

    @Override
    public void onOpen(ServerHandshake serverHandshake) {
        if (stateHandler != null) {
            // obtainMessage reuses a pooled Message already targeted at this handler.
            Message message = stateHandler.obtainMessage();
            message.arg1 = CONNECT_OPENED;
            stateHandler.sendMessage(message);
            Log.v("onOpen mStateMessageHandler = " + stateHandler);
        }
    }

    @Override
    public void onMessage(String s) {
        Log.v("onMessage recv message = " + s + ", mStateMessageHandler is " + stateHandler);
        if (stateHandler != null) {
            Message message = stateHandler.obtainMessage();
            message.arg1 = CONNECT_RECV_MSG;
            // The raw text frame is passed on unparsed; decoding is left to the handler.
            message.obj = s;
            stateHandler.sendMessage(message);
        } else {
            Log.w("why this method get message ?????");
        }
    }

    @Override
    public void onClose(int i, String s, boolean b) {
        Log.v("onClose code = " + i + ", reason = " + s + ", remote = " + b);
        if (stateHandler != null) {
            Message message = stateHandler.obtainMessage();
            message.arg1 = CONNECT_CLOSED;
            // Close code in arg2 and reason in obj, e.g. code 1000 with reason
            // "USER_LOGIN_IN_OTHER_PLACES".
            message.arg2 = i;
            message.obj = s;
            stateHandler.sendMessage(message);
        }

        if ("USER_LOGIN_IN_OTHER_PLACES".equals(s)) {
        }
    }

    @Override
    public void onError(Exception e) {
        Log.d("onError : " + e);
        if (stateHandler != null) {
            Message message = stateHandler.obtainMessage();
            message.arg1 = CONNECT_ERROR;
            // Only the exception's message text is passed on, and it may be null.
            message.obj = e.getMessage();
            stateHandler.sendMessage(message);
        }
    }

    @Override
    public void connect() {
        super.connect();
    }

    public void unAttachHandler() {
        // Clearing the handler stops all later deliveries; onMessage then logs a warning instead.
        stateHandler = null;
    }

    @Override
    public void close() {
        Log.v("call close : " + getWriteThread());
        super.close();
        Log.v("getWriteThread() : " + getWriteThread().isAlive());
    }
}
