/*
 * A NewQXExecutiveMessage that also stores a taskId int, which is parceled after the base class's
 * six fields and restored after them.
 */
package com.jalvotor.im.message.executive;

import android.os.Parcel;

public class NewExecutiveMessageTaskMessage extends NewQXExecutiveMessage {


    private int taskId;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public NewExecutiveMessageTaskMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order must mirror the Parcel constructor: six base values, then taskId; moving this
        // line ahead of super breaks the read.
        dest.writeInt(this.taskId);
    }

    protected NewExecutiveMessageTaskMessage(Parcel in) {
        super(in);
        this.taskId = in.readInt();
    }

    public static final Creator<NewExecutiveMessageTaskMessage> CREATOR = new Creator<NewExecutiveMessageTaskMessage>() {
        @Override
        public NewExecutiveMessageTaskMessage createFromParcel(Parcel in) {
            return new NewExecutiveMessageTaskMessage(in);
        }

        @Override
        public NewExecutiveMessageTaskMessage[] newArray(int size) {
            return new NewExecutiveMessageTaskMessage[size];
        }
    };
}
