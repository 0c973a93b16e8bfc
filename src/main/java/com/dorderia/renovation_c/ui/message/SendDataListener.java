/*
 * Callback that receives a list of group messages through onSend.
 */
package com.dorderia.renovation_c.ui.message;

import com.jalvotor.im.message.group.QXGroupMessage;

import java.util.ArrayList;

public interface SendDataListener {
    void onSend(ArrayList<QXGroupMessage> message);
}
