/*
 * Callbacks reporting whether a QXGroupMessage was sent successfully or failed.
 */
package com.jalvotor.im.core.callback;

import com.jalvotor.im.message.group.QXGroupMessage;

public interface OnQXMessageSendStateListener {
    void onMessageSendSuccess(QXGroupMessage message);

    void onMessageSendError(QXGroupMessage message);
}
