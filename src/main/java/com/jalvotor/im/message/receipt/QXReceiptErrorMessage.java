/*
 * Frame reporting a failed send: clientMessageId names the message that was sent and message holds
 * the reason. Plain data holder with getters and setters and a no-arg constructor.
 */
package com.jalvotor.im.message.receipt;

import com.jalvotor.im.message.QXBase;

/**
 * A sent frame that failed, by its clientMessageId, with the reason.
 */
public class QXReceiptErrorMessage extends QXBase {

    private String clientMessageId;
    private String message;

    public QXReceiptErrorMessage() {
    }

    public String getClientMessageId() {
        return clientMessageId;
    }

    public void setClientMessageId(String clientMessageId) {
        this.clientMessageId = clientMessageId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
