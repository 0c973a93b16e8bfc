package com.jalvotor.im.message.executive;

import android.os.Parcel;

/**
 * Base of the older Executive*Message types; same fields and parcel layout as NewQXExecutiveMessage.
 */
public class QXExecutiveMessage extends NewQXExecutiveMessage {

    public QXExecutiveMessage() {
    }

    protected QXExecutiveMessage(Parcel in) {
        super(in);
    }
}
