package com.jalvotor.im.message;

/**
 * A frame whose business id no other type claims; only its msgId is read (for the receipt).
 */
public class QXCustomer extends QXBase {
    private long msgId;

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }
}
