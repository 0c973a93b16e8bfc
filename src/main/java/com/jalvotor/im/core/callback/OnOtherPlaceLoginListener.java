/*
 * Callbacks for a login error with its text and for onOtherPlaceLogin.
 */
package com.jalvotor.im.core.callback;

public interface OnOtherPlaceLoginListener {
    void onLoginError(String error);

    void onOtherPlaceLogin();
}
