/*
 * Contract implemented by CustomerServiceListPresenter: a single requestList call with no
 * arguments.
 */
package com.dorderia.renovation_c.presenter.renovation;

public interface ICustomerServiceListPresenter {

    void requestList();
}
