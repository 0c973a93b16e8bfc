package com.dorderia.renovation_c.ui;

import android.os.Bundle;

import com.dorderia.renovation_c.presenter.BasePresenter;

/**
 * Fragment twin of MvpActivity: the presenter is created with the fragment and detached when it
 * is destroyed.
 */
public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment {
    protected P mvpPresenter;

    protected abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }
}
