/*
 * Presenter on the raw BasePresenter type; its constructor attaches no view, so mvpView stays
 * null.
 */
package com.dorderia.renovation_c.presenter.message;

import com.dorderia.renovation_c.presenter.BasePresenter;

public class ProjectPresenter extends BasePresenter implements IProjectPresenter {
    public ProjectPresenter() {
    }
}
