/*
 * Parcelable subtype of NewQXExecutiveMessage that adds no fields; its CREATOR rebuilds it through
 * the superclass's Parcel constructor, so it reads exactly the superclass layout.
 */
package com.jalvotor.im.message.executive;

import android.os.Parcel;

/**
 * 审批消息 (3061)
 */
public class NewExecutiveApproveMessage extends NewQXExecutiveMessage {

    public NewExecutiveApproveMessage() {
    }

    protected NewExecutiveApproveMessage(Parcel in) {
        super(in);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the type from a Parcel.
     */
    public static final Creator<NewExecutiveApproveMessage> CREATOR = new Creator<NewExecutiveApproveMessage>() {
        @Override
        public NewExecutiveApproveMessage createFromParcel(Parcel in) {
            return new NewExecutiveApproveMessage(in);
        }

        @Override
        public NewExecutiveApproveMessage[] newArray(int size) {
            return new NewExecutiveApproveMessage[size];
        }
    };
}
