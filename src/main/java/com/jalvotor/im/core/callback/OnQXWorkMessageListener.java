/*
 * A single callback that receives a QXWorkMessage.
 */
package com.jalvotor.im.core.callback;

import com.jalvotor.im.message.project.QXWorkMessage;

public interface OnQXWorkMessageListener {
    void onQXWorkMessage(QXWorkMessage message);
}
