/*
 * An executive message for a task reply that stores a taskId int and appends it to the
 * QXExecutiveMessage parcel data, reading it back in the same position.
 */
package com.jalvotor.im.message.executive;

import android.os.Parcel;
import android.os.Parcelable;

public class ExecutiveMessageTaskReplyMessage extends QXExecutiveMessage implements Parcelable {


    private int taskId;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public ExecutiveMessageTaskReplyMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // super(in) reads the inherited fields first, so taskId has to be written last here too;
        // reordering either side shifts every value that follows.
        dest.writeInt(this.taskId);
    }

    protected ExecutiveMessageTaskReplyMessage(Parcel in) {
        super(in);
        this.taskId = in.readInt();
    }

    public static final Creator<ExecutiveMessageTaskReplyMessage> CREATOR = new Creator<ExecutiveMessageTaskReplyMessage>() {
        @Override
        public ExecutiveMessageTaskReplyMessage createFromParcel(Parcel in) {
            return new ExecutiveMessageTaskReplyMessage(in);
        }

        @Override
        public ExecutiveMessageTaskReplyMessage[] newArray(int size) {
            return new ExecutiveMessageTaskReplyMessage[size];
        }
    };
}
