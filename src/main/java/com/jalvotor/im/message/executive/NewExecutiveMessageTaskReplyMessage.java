/*
 * A reply variant of NewQXExecutiveMessage that keeps a taskId int and appends it to the base
 * parcel layout, restoring it after the inherited fields.
 */
package com.jalvotor.im.message.executive;

import android.os.Parcel;
import android.os.Parcelable;

public class NewExecutiveMessageTaskReplyMessage extends NewQXExecutiveMessage implements Parcelable {


    private int taskId;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public NewExecutiveMessageTaskReplyMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written seventh, after id, msgId, pushMessage, pushTitle, sn and sendTime, so the Parcel
        // constructor must read it after super(in) to get the right value.
        dest.writeInt(this.taskId);
    }

    protected NewExecutiveMessageTaskReplyMessage(Parcel in) {
        super(in);
        this.taskId = in.readInt();
    }

    public static final Creator<NewExecutiveMessageTaskReplyMessage> CREATOR = new Creator<NewExecutiveMessageTaskReplyMessage>() {
        @Override
        public NewExecutiveMessageTaskReplyMessage createFromParcel(Parcel in) {
            return new NewExecutiveMessageTaskReplyMessage(in);
        }

        @Override
        public NewExecutiveMessageTaskReplyMessage[] newArray(int size) {
            return new NewExecutiveMessageTaskReplyMessage[size];
        }
    };
}
