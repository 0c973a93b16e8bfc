/*
 * Login screen contract: supplies the entered username and password and displays a result message.
 */
package com.dorderia.renovation_c.ui.login;

import com.dorderia.renovation_c.view.IBaseView;

public interface ILoginView extends IBaseView {
    String getUsername();

    String getPassword();

    void showResult(String result);
}
