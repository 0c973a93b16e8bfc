package com.jalvotor.im.receiver;

import android.content.BroadcastReceiver;

/**
 * Receives what QXPushService broadcasts on packageName + ".im.receiver.QXMessageReceiver":
 * extra "key_type" (message, executive, project, login_in_other_device) and "key_message".
 * The app subclasses it and declares the subclass for that action.
 */
public abstract class QXMessageReceiver extends BroadcastReceiver {
}
