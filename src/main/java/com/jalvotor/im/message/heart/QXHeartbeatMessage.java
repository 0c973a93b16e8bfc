/*
 * Keep-alive packet built on QXBase, with a client message id and a free-form data string. The
 * constructor fixes id at 1, and nothing here is Parcelable.
 */
package com.jalvotor.im.message.heart;

import com.jalvotor.im.message.QXBase;

/**
 * 心跳包
 */

public class QXHeartbeatMessage extends QXBase {

    private String clientMessageId;// 客户消息ID
    private String data;

    public QXHeartbeatMessage(){
        this.id = 1;
    }

    public String getClientMessageId() {
        return clientMessageId;
    }

    public void setClientMessageId(String clientMessageId) {
        this.clientMessageId = clientMessageId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
