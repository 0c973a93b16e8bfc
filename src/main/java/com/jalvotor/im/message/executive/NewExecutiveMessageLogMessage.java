/*
 * A NewQXExecutiveMessage that adds one int, webLogId, which is parceled after the base's six
 * fields and restored after them.
 */
package com.jalvotor.im.message.executive;

import android.os.Parcel;

public class NewExecutiveMessageLogMessage extends NewQXExecutiveMessage {

    private int webLogId;

    public int getWebLogId() {
        return webLogId;
    }

    public void setWebLogId(int webLogId) {
        this.webLogId = webLogId;
    }

    public NewExecutiveMessageLogMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This lands after the base's id, msgId, two push strings, sn and sendTime, so the Parcel
        // constructor reads it seventh, once super(in) has returned.
        dest.writeInt(this.webLogId);
    }

    protected NewExecutiveMessageLogMessage(Parcel in) {
        super(in);
        this.webLogId = in.readInt();
    }

    public static final Creator<NewExecutiveMessageLogMessage> CREATOR = new Creator<NewExecutiveMessageLogMessage>() {
        @Override
        public NewExecutiveMessageLogMessage createFromParcel(Parcel in) {
            return new NewExecutiveMessageLogMessage(in);
        }

        @Override
        public NewExecutiveMessageLogMessage[] newArray(int size) {
            return new NewExecutiveMessageLogMessage[size];
        }
    };

}
