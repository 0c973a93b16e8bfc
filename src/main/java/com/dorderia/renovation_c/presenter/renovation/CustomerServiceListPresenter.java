/*
 * Presenter for the customer-service list screen: the constructor binds the given
 * ICustomerServiceListVIew through BasePresenter.attachView, and requestList takes no arguments.
 */
package com.dorderia.renovation_c.presenter.renovation;

import com.dorderia.renovation_c.presenter.BasePresenter;
import com.dorderia.renovation_c.view.renovation.ICustomerServiceListVIew;

public class CustomerServiceListPresenter extends BasePresenter<ICustomerServiceListVIew> implements ICustomerServiceListPresenter {

    public CustomerServiceListPresenter(ICustomerServiceListVIew view) {
        this.attachView(view);
    }

    @Override
    public void requestList() {

    }
}
