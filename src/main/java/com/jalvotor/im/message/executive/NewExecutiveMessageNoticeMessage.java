/*
 * A NewQXExecutiveMessage variant with a noticeId int, which is appended after the base fields
 * when parceled and read back in that same seventh place.
 */
package com.jalvotor.im.message.executive;

import android.os.Parcel;
import android.os.Parcelable;

public class NewExecutiveMessageNoticeMessage extends NewQXExecutiveMessage implements Parcelable {


    private int noticeId;

    public int getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public NewExecutiveMessageNoticeMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The base writes six values first and super(in) reads those six, so noticeId must stay
        // last on both sides for the round trip to line up.
        dest.writeInt(this.noticeId);
    }

    protected NewExecutiveMessageNoticeMessage(Parcel in) {
        super(in);
        this.noticeId = in.readInt();
    }

    public static final Creator<NewExecutiveMessageNoticeMessage> CREATOR = new Creator<NewExecutiveMessageNoticeMessage>() {
        @Override
        public NewExecutiveMessageNoticeMessage createFromParcel(Parcel in) {
            return new NewExecutiveMessageNoticeMessage(in);
        }

        @Override
        public NewExecutiveMessageNoticeMessage[] newArray(int size) {
            return new NewExecutiveMessageNoticeMessage[size];
        }
    };
}
