/*
 * LitePal row for a group message. The constructor copies the queried columns out of a
 * QXGroupMessage and keeps the whole message as its JSON string. toQXGroupMessage rebuilds a
 * message from that JSON through QXBusinessID, then restores sn, status and the row id as
 * primaryKey. updateLocalPath rewrites the stored JSON of rows that already exist.
 */
package com.jalvotor.im.dao.entity;

import android.content.ContentValues;

import com.jalvotor.im.message.group.QXGroupMessage;
import com.jalvotor.im.message.group.QXGroupTextMessage;
import com.jalvotor.im.message.group.QXGroupVoiceMessage;
import com.jalvotor.im.utils.QXBusinessID;

import org.litepal.crud.DataSupport;

/**
 * One stored group message: the frame as JSON (content) under its business id, with the columns
 * the queries use. status: 1 sending (no sn from the server yet), 2 delivered, 3 failed.
 */
public class GroupMessageEntity extends DataSupport {

    private int id;
    private long groupId;
    private String messageId;
    private String sn;
    private int status;
    private boolean cancelFlag;
    private int businessId;
    private String text;
    private String content;

    public GroupMessageEntity() {
    }

    public GroupMessageEntity(QXGroupMessage message) {
        this.groupId = message.getGroupId();
        this.messageId = message.getClientMessageId();
        this.sn = message.getSn();
        // Only 1 or 2 are set here; 3 can only come from a later status update.
        this.status = message.getSn() == null ? 1 : 2;
        this.businessId = message.getId();
        if (message instanceof QXGroupTextMessage) {
            // text is filled only for text messages, from their data field; other kinds leave it
            // null.
            this.text = ((QXGroupTextMessage) message).getData();
        }
        this.content = message.toTransactString();
    }

    public QXGroupMessage toQXGroupMessage() {
        // When QXBusinessID yields null for this business id, null is returned to the caller
        // unchanged.
        QXGroupMessage message = QXBusinessID.parseQXGroupMessage(businessId, content);
        if (message != null) {
            message.setSn(sn);
            message.setStatus(status);
            // primaryKey is set to the LitePal row id.
            message.setPrimaryKey(id);
        }
        return message;
    }

    /**
     * Stores a voice message's local file and played state.
     */
    public static void updateLocalPath(QXGroupVoiceMessage message) {
        ContentValues values = new ContentValues();
        values.put("content", message.toTransactString());
        // Rows are matched by sn once the server has given one, otherwise by the client message
        // id; every matching row gets the new JSON.
        if (message.getSn() != null) {
            updateAll(GroupMessageEntity.class, values, "sn = ?", message.getSn());
        } else {
            updateAll(GroupMessageEntity.class, values, "messageId = ?", message.getClientMessageId());
        }
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
