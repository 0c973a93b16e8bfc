/*
 * Contract for showing loading, error and empty states on a view.
 */
package com.dorderia.renovation_c.view;

public interface IBaseView {

    void showLoading();

    void hideLoading();

    void showError(String errorMsg);

    void showEmpty(String msg);

}
