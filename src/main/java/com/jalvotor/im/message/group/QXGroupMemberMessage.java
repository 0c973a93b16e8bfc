/*
 * Carries a group membership change as a single prepared text string, which is also exactly what
 * gets shown to the user. It parcels the QXGroupMessage fields first and then that string. Its
 * no-argument constructor sets no id here.
 */
package com.jalvotor.im.message.group;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 成员变更 包括有人加入群、退群、被T、邀请入群、解散
 */

public class QXGroupMemberMessage extends QXGroupMessage implements Parcelable {

    private String data;// 成员变更内容

    public QXGroupMemberMessage() {}

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toDisplayMessage() {
        // Returns data unchanged, with no sender prefix, so a null data gives a null display text.
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.data);
    }

    protected QXGroupMemberMessage(Parcel in) {
        super(in);
        this.data = in.readString();
    }

    public static final Creator<QXGroupMemberMessage> CREATOR = new Creator<QXGroupMemberMessage>() {
        @Override
        public QXGroupMemberMessage createFromParcel(Parcel in) {
            return new QXGroupMemberMessage(in);
        }

        @Override
        public QXGroupMemberMessage[] newArray(int size) {
            return new QXGroupMemberMessage[size];
        }
    };

    @Override
    public String toString() {
        return "QXGroupMemberMessage{" +
                "data='" + data + '\'' +
                '}';
    }
}
