/*
 * A plain holder for an executive push: ids, push title and body, sn, send time and recipient user
 * ids. It parcels six of these fields in a fixed order, and its New subclasses append their own
 * int after them. toUserIds stays out of the parcel, so it only lives on the original object.
 */
package com.jalvotor.im.message.executive;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewQXExecutiveMessage implements Parcelable {
    protected int id;
    protected long msgId;
    /**
     * 推送正文内容
     */
    protected String pushMessage;
    /**
     * 推送主题
     */
    protected String pushTitle;
    protected String sn;
    // 发送时间
    protected long sendTime;
    /**
     * Not written to the Parcel, so an object rebuilt through CREATOR has this list null whatever
     * it held before.
     */
    protected List<Integer> toUserIds;


    public NewQXExecutiveMessage() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, long, three strings, long. The Parcel constructor reads in exactly
        // this order and subclasses read their extra field right after it, so any change here must
        // be mirrored there.
        dest.writeInt(this.id);
        dest.writeLong(this.msgId);
        dest.writeString(this.pushMessage);
        dest.writeString(this.pushTitle);
        dest.writeString(this.sn);
        dest.writeLong(this.sendTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads back the same six values writeToParcel wrote, leaving the Parcel at the first subclass
     * field.
     */
    protected NewQXExecutiveMessage(Parcel in) {
        this.id = in.readInt();
        this.msgId = in.readLong();
        this.pushMessage = in.readString();
        this.pushTitle = in.readString();
        this.sn = in.readString();
        this.sendTime = in.readLong();
    }

    /**
     * Builds only the base type; each subclass has its own CREATOR so that its extra int gets
     * read.
     */
    public static final Creator<NewQXExecutiveMessage> CREATOR = new Creator<NewQXExecutiveMessage>() {
        @Override
        public NewQXExecutiveMessage createFromParcel(Parcel in) {
            return new NewQXExecutiveMessage(in);
        }

        @Override
        public NewQXExecutiveMessage[] newArray(int size) {
            return new NewQXExecutiveMessage[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(String pushMessage) {
        this.pushMessage = pushMessage;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public List<Integer> getToUserIds() {
        return toUserIds;
    }

    public void setToUserIds(List<Integer> toUserIds) {
        this.toUserIds = toUserIds;
    }

    @Override
    public String toString() {
        // Unlike the parcel form, this text includes toUserIds, which prints as null when it is
        // unset.
        return "NewQXExecutiveMessage{" +
                "id=" + id +
                ", msgId=" + msgId +
                ", pushMessage='" + pushMessage + '\'' +
                ", pushTitle='" + pushTitle + '\'' +
                ", sn='" + sn + '\'' +
                ", sendTime=" + sendTime +
                ", toUserIds=" + toUserIds +
                '}';
    }
}
