/*
 * An executive message that adds one int, noticeId, which is appended to the QXExecutiveMessage
 * parcel data and restored from it in the same position.
 */
package com.jalvotor.im.message.executive;

import android.os.Parcel;
import android.os.Parcelable;

public class ExecutiveMessageNoticeMessage extends QXExecutiveMessage implements Parcelable {


    private int noticeId;

    public int getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public ExecutiveMessageNoticeMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must come after super.writeToParcel because the Parcel constructor reads it after
        // super(in); if the two orders differ, noticeId and the inherited fields get each other's
        // bytes.
        dest.writeInt(this.noticeId);
    }

    protected ExecutiveMessageNoticeMessage(Parcel in) {
        super(in);
        this.noticeId = in.readInt();
    }

    public static final Creator<ExecutiveMessageNoticeMessage> CREATOR = new Creator<ExecutiveMessageNoticeMessage>() {
        @Override
        public ExecutiveMessageNoticeMessage createFromParcel(Parcel in) {
            return new ExecutiveMessageNoticeMessage(in);
        }

        @Override
        public ExecutiveMessageNoticeMessage[] newArray(int size) {
            return new ExecutiveMessageNoticeMessage[size];
        }
    };
}
