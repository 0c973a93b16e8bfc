/*
 * A single callback that receives an executive message as NewQXExecutiveMessage.
 */
package com.jalvotor.im.core.callback;

import com.jalvotor.im.message.executive.NewQXExecutiveMessage;

public interface OnExecutiveListener {
    void onExecutive(NewQXExecutiveMessage message);
}
