/*
 * Contract implemented by SupervisorListPresenter: a single requestList call with no arguments.
 */
package com.dorderia.renovation_c.presenter.renovation;

public interface ISupervisorListPresenter {

    void requestList();
}
