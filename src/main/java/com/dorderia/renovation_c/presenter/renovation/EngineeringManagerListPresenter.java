/*
 * Loads the engineering managers of one project and pushes them to an IEngineerManagerListView.
 * requestList builds the API call from the project id and the token AuthManager holds for the
 * context. The call runs on an RxJava IO thread, results are delivered on the Android main thread,
 * and the subscription is handed to addSubscription. ApiCallback unwraps the response envelope, so
 * the anonymous subscriber only chooses between showing data, signalling an empty load and
 * reporting an error.
 */
package com.dorderia.renovation_c.presenter.renovation;

import android.content.Context;

import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.EngineerManagerBean;
import com.dorderia.renovation_c.presenter.BasePresenter;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.view.renovation.IEngineerManagerListView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EngineeringManagerListPresenter extends BasePresenter<IEngineerManagerListView> implements IEngineeringManagerListPresenter {

    public EngineeringManagerListPresenter(IEngineerManagerListView view) {
        this.attachView(view);
    }

    @Override
    public void requestList(Context context, String projectId) {
        addSubscription(AppClient.getInstance().getApiStores()
            .getEngineeringManagerList(projectId, AuthManager.getToken(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiCallback<List<EngineerManagerBean>>() {
                @Override
                public void onFinish() {

                }

                @Override
                public void onSuccess(List<EngineerManagerBean> engineerManagerLists) {
                    showList(engineerManagerLists);
                }

                public void showList(List<EngineerManagerBean> engineerManagerLists){
                    // A null or empty list calls only loadFinish; a list with at least one item
                    // calls refreshFinish first and then hands the list to setListViewData.
                    if (engineerManagerLists != null && engineerManagerLists.size() > 0){
                        mvpView.refreshFinish();
                        mvpView.setListViewData(engineerManagerLists);
                    }else {
                        mvpView.loadFinish();
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    // ApiCallback has already mapped errorMsg, so a 504 arrives with its fixed
                    // message and a socket timeout arrives with code 0.
                    mvpView.showError(errorMsg);
                }

            }));
    }
}
