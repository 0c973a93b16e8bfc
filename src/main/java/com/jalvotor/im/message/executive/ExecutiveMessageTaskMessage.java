/*
 * An executive message holding a taskId int, which is appended after the QXExecutiveMessage fields
 * when parceled and read back last when rebuilt.
 */
package com.jalvotor.im.message.executive;

import android.os.Parcel;
import android.os.Parcelable;

public class ExecutiveMessageTaskMessage extends QXExecutiveMessage implements Parcelable {


    private int taskId;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public ExecutiveMessageTaskMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The write order here must match the read in the Parcel constructor: superclass fields
        // first, then taskId, or the restored object is misaligned.
        dest.writeInt(this.taskId);
    }

    protected ExecutiveMessageTaskMessage(Parcel in) {
        super(in);
        this.taskId = in.readInt();
    }

    public static final Creator<ExecutiveMessageTaskMessage> CREATOR = new Creator<ExecutiveMessageTaskMessage>() {
        @Override
        public ExecutiveMessageTaskMessage createFromParcel(Parcel in) {
            return new ExecutiveMessageTaskMessage(in);
        }

        @Override
        public ExecutiveMessageTaskMessage[] newArray(int size) {
            return new ExecutiveMessageTaskMessage[size];
        }
    };
}
