/*
 * Callbacks for the connection opening, closing with a code and reason, or failing.
 */
package com.jalvotor.im.core.callback;

public interface OnConnectStateListener {
    void onConnectOpened();

    void onConnectClosed(int code, String reason);

    void onConnectError(String error);
}
