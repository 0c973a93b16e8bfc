/*
 * Contract declaring a single send action that takes no arguments and returns nothing.
 */
package com.dorderia.renovation_c.presenter.job;

public interface ICreateJournalPresenter {
    void send();
}
