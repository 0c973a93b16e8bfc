/*
 * Callbacks for a received group message and for one marked canceled.
 */
package com.jalvotor.im.core.callback;

import com.jalvotor.im.message.group.QXGroupMessage;

public interface OnMessageReceiveListener {
    void onQXMessageReceive(QXGroupMessage message);

    void onQXMessageCanceled(QXGroupMessage message);
}
