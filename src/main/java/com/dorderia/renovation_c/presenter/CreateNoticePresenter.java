/*
 * Presenter that only binds the given view on construction and sends no requests.
 */
package com.dorderia.renovation_c.presenter;

import com.dorderia.renovation_c.view.IBaseView;

public class CreateNoticePresenter extends BasePresenter<IBaseView> {
    public CreateNoticePresenter(IBaseView view) {
        attachView(view);
    }
}
