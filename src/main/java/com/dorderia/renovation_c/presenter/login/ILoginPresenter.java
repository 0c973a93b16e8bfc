/*
 * Contract for a login action and a permission-list request that takes a token.
 */
package com.dorderia.renovation_c.presenter.login;

public interface ILoginPresenter {
    void login();
    void getPermissionList(String token);
}
