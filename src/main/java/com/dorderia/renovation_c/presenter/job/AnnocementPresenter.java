/*
 * Presenter that binds an IBaseView through attachView on construction and defines nothing else.
 */
package com.dorderia.renovation_c.presenter.job;

import com.dorderia.renovation_c.presenter.BasePresenter;
import com.dorderia.renovation_c.view.IBaseView;

public class AnnocementPresenter extends BasePresenter<IBaseView> {
    public AnnocementPresenter(IBaseView view) {
        attachView(view);
    }
}
