package com.jalvotor.im.message.receipt;

import com.jalvotor.im.message.QXBase;

/**
 * The server's acceptance of a sent frame: its clientMessageId and the sn the server gave it.
 */
public class QXReceiptSuccessMessage extends QXBase {

    private String clientMessageId;
    private String sn;

    public String getClientMessageId() {
        return clientMessageId;
    }

    public void setClientMessageId(String clientMessageId) {
        this.clientMessageId = clientMessageId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
