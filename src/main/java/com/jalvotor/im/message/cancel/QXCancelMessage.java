/*
 * A group message whose no-argument constructor fixes id to 9990 and which displays as a
 * withdrawn-message notice. It adds no fields, so parceling is left entirely to the superclass.
 */
package com.jalvotor.im.message.cancel;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvotor.im.message.group.QXGroupMessage;

public class QXCancelMessage extends QXGroupMessage implements Parcelable {

    @Override
    public String toDisplayMessage() {
        // Without a name the text is the notice alone; with a name, the name and a colon come
        // first.
        return name == null ? "撤销了一条消息" : name + ": 撤销了一条消息";
    }

    public QXCancelMessage() {
        this.id = 9990;
    }

    public QXCancelMessage(String clientMessageId, String sn) {
        // Calling this() first keeps id at 9990 before the client message id and sn are stored.
        this();
        this.clientMessageId = clientMessageId;
        this.sn = sn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected QXCancelMessage(Parcel in) {
        super(in);
    }

    public static final Creator<QXCancelMessage> CREATOR = new Creator<QXCancelMessage>() {
        @Override
        public QXCancelMessage createFromParcel(Parcel in) {
            return new QXCancelMessage(in);
        }

        @Override
        public QXCancelMessage[] newArray(int size) {
            return new QXCancelMessage[size];
        }
    };
}
