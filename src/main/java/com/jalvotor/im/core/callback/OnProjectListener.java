/*
 * Callbacks for a completed project, given as QXProjectMessage, and a created project, given as
 * QXProjectCreatedMessage.
 */
package com.jalvotor.im.core.callback;

import com.jalvotor.im.message.project.QXProjectCreatedMessage;
import com.jalvotor.im.message.project.QXProjectMessage;

public interface OnProjectListener {
    void onProjectCompleted(QXProjectMessage message);

    void onProjectCreated(QXProjectCreatedMessage message);
}
