/*
 * A single callback that receives each QXProjectMessage passed to it.
 */
package com.jalvotor.im.core.callback;

import com.jalvotor.im.message.project.QXProjectMessage;

public interface OnProjectMessageListener {
    void onProjectMessageReceive(QXProjectMessage message);
}
