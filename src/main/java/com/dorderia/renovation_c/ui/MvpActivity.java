/*
 * Base for activities that own a presenter and a set of Rx subscriptions: it creates the presenter
 * at start and releases both on destroy.
 */
package com.dorderia.renovation_c.ui;

import android.os.Bundle;

import com.dorderia.renovation_c.presenter.BasePresenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity {
    protected P mvpPresenter;
    protected abstract P createPresenter();

    private CompositeSubscription subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so mvpPresenter is already set while BaseActivity's
        // onCreate runs.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onUnsubscribe();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    @Override
    public void onUnsubscribe(){
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void addSubscription(Subscription subscription) {
        // Created on first add; after onUnsubscribe the composite stays unsubscribed, and RxJava
        // then cancels any subscription added to it at once.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

}
