/*
 * Contract with one method that asks the presenter to load its data.
 */
package com.dorderia.renovation_c.presenter.message;

public interface IChatInfoPresenter {
    void getData();
}
