/*
 * Abstract base for group messages: the common group fields, JSON through QXBase, and Parcelable
 * support. Subclasses call the Parcel constructor and writeToParcel through super before handling
 * their own fields, so the common part always comes first in the parcel. Each subclass supplies
 * toDisplayMessage, the text shown for the message.
 */
package com.jalvotor.im.message.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvotor.im.message.QXBase;

/**
 * Common part of every group frame. The parcel layout is id, userId, groupId, name, avatar,
 * sendTime, groupType, clientMessageId, sn, groupName, msgId, status, primaryKey; subclasses
 * append their own fields after it.
 */
public abstract class QXGroupMessage extends QXBase implements Parcelable {
    protected long userId;
    protected long groupId;
    protected String name;
    protected String avatar;
    protected long sendTime;
    protected String groupType;
    /**
     * GroupMessageEntity stores this as messageId and matches rows by it while sn is still null.
     */
    protected String clientMessageId;
    /**
     * Null until the server assigns one; GroupMessageEntity stores a message without it as status
     * 1.
     */
    protected String sn;
    protected String groupName;
    protected long msgId;
    /**
     * Stored send state: 1 sending, 2 delivered, 3 failed.
     */
    protected int status;
    /**
     * The local row id, set by GroupMessageEntity.toQXGroupMessage; 0 unless set.
     */
    protected int primaryKey;

    public QXGroupMessage() {
    }

    /**
     * Reads must match writeToParcel field for field; any mismatch shifts every later value,
     * subclass fields included.
     */
    protected QXGroupMessage(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readLong();
        this.groupId = in.readLong();
        this.name = in.readString();
        this.avatar = in.readString();
        this.sendTime = in.readLong();
        this.groupType = in.readString();
        this.clientMessageId = in.readString();
        this.sn = in.readString();
        this.groupName = in.readString();
        this.msgId = in.readLong();
        this.status = in.readInt();
        this.primaryKey = in.readInt();
    }

    /**
     * Strings may be null: Parcel.writeString accepts null and readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeLong(this.userId);
        dest.writeLong(this.groupId);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeLong(this.sendTime);
        dest.writeString(this.groupType);
        dest.writeString(this.clientMessageId);
        dest.writeString(this.sn);
        dest.writeString(this.groupName);
        dest.writeLong(this.msgId);
        dest.writeInt(this.status);
        dest.writeInt(this.primaryKey);
    }

    /**
     * QXGroupDocumentMessage, for example, returns its file tag, prefixed by name when name is
     * set.
     */
    public abstract String toDisplayMessage();

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getClientMessageId() {
        return clientMessageId;
    }

    public void setClientMessageId(String clientMessageId) {
        this.clientMessageId = clientMessageId;
    }

    public String getSn() {
        return sn;
    }

    /**
     * toQXGroupMessage calls this with the stored sn column, replacing any sn held in the JSON.
     */
    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
    }
}
