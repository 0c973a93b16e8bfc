package com.jalvotor.im.message.group;

import com.jalvotor.im.message.QXBase;

/**
 * Tells the server that the frame with this msgId has arrived.
 */
public class QXReceiptMessage extends QXBase {

    private long msgId;

    public QXReceiptMessage(long msgId) {
        this.id = 9999;
        this.msgId = msgId;
    }

    public long getMsgId() {
        return msgId;
    }
}
