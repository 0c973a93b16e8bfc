/*
 * An executive message that carries one extra int, webLogId, and parcels it after whatever the
 * QXExecutiveMessage superclass writes.
 */
package com.jalvotor.im.message.executive;

import android.os.Parcel;
import android.os.Parcelable;

public class ExecutiveMessageLogMessage extends QXExecutiveMessage implements Parcelable {

    private int webLogId;

    public int getWebLogId() {
        return webLogId;
    }

    public void setWebLogId(int webLogId) {
        this.webLogId = webLogId;
    }

    public ExecutiveMessageLogMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This is written after the superclass fields, so the Parcel constructor must read it only
        // after super(in) has consumed them; changing either order misreads every value.
        dest.writeInt(this.webLogId);
    }

    protected ExecutiveMessageLogMessage(Parcel in) {
        super(in);
        this.webLogId = in.readInt();
    }

    public static final Creator<ExecutiveMessageLogMessage> CREATOR = new Creator<ExecutiveMessageLogMessage>() {
        @Override
        public ExecutiveMessageLogMessage createFromParcel(Parcel in) {
            return new ExecutiveMessageLogMessage(in);
        }

        @Override
        public ExecutiveMessageLogMessage[] newArray(int size) {
            return new ExecutiveMessageLogMessage[size];
        }
    };

}
