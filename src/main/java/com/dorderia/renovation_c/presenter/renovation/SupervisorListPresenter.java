/*
 * Presenter for the supervisor list screen: the constructor binds the given ISupervisorListView
 * through BasePresenter.attachView, and requestList takes no arguments.
 */
package com.dorderia.renovation_c.presenter.renovation;

import com.dorderia.renovation_c.presenter.BasePresenter;
import com.dorderia.renovation_c.view.renovation.ISupervisorListView;

public class SupervisorListPresenter extends BasePresenter<ISupervisorListView> implements ISupervisorListPresenter {

    public SupervisorListPresenter(ISupervisorListView view) {
        this.attachView(view);
    }

    @Override
    public void requestList() {

    }
}
