/*
 * A callback taking a business id and the raw message string.
 */
package com.jalvotor.im.core.callback;

public interface OnQXCustomerMessageListener {
    void onQXCustomerMessage(int businessId, String message);
}
