/*
 * Extends Java-WebSocket's client so that callers can reach its private write thread through
 * reflection.
 */
package com.jalvotor.im.core;

import java.lang.reflect.Field;
import java.net.URI;

import org.java_websocket.client.WebSocketClient;

/**
 * Java-WebSocket's client with its write thread made visible (null until connect()).
 */
public abstract class AbsWebSocketClient extends WebSocketClient {

    public AbsWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    public Thread getWriteThread() {
        try {
            // The library's private writeThread field is read again on each call; if the field is
            // absent or cannot be accessed, the error is rethrown as IllegalStateException.
            Field field = WebSocketClient.class.getDeclaredField("writeThread");
            field.setAccessible(true);
            return (Thread) field.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
