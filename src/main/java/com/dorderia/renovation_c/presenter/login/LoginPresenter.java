/*
 * Runs login by reading the username and password from the view, passing them to UserModel, and
 * reporting progress, results and errors back to the view. On a non-null user it shows the user
 * name and token, requests the permission list with that token, and saves the login info through
 * the model. Both requests are added to the base subscription container, so detachView cancels any
 * that are still running.
 */
package com.dorderia.renovation_c.presenter.login;

import com.dorderia.renovation_c.pojo.login.UserBean;
import com.dorderia.renovation_c.pojo.login.UserModel;
import com.dorderia.renovation_c.presenter.BasePresenter;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.login.ILoginView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<ILoginView> implements ILoginPresenter {
    /**
     * Model that sends the login request and stores login info; one instance is created per
     * presenter.
     */
    private UserModel userModel;
    public LoginPresenter(ILoginView iLoginView) {
        attachView(iLoginView);
        userModel = new UserModel();
    }

    @Override
    public void login() {
        // Loading is shown before the request starts; onFinish below hides it again.
        mvpView.showLoading();
        Subscription apiSubscriber = userModel.login(mvpView.getUsername(), mvpView.getPassword(), "", new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // The cast is unchecked, so the model must deliver a UserBean or this throws
                // ClassCastException.
                onLoginSuccess((UserBean) response);
            }

            public void onLoginSuccess(UserBean userBean) {
                if(null != userBean){
                    mvpView.showResult(userBean.getUsername()+"登录成功"+"token:"+userBean.getToken());
                    // The token for the permission request comes straight from the login response,
                    // and this request starts before the login info is saved.
                    getPermissionList(userBean.getToken());
                    /* 保存登录信息*/
                    userModel.saveLoginInfo(userBean);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showError(msg);
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
        // Registering the subscription lets detachView cancel a login that is still running.
        addSubscription(apiSubscriber);
    }

    @Override
    public void getPermissionList(String token) {
        // The request runs on an IO thread and its callbacks arrive on the Android main thread,
        // where touching the view is allowed.
        Subscription apiSubscription = AppClient.getInstance().getApiStores().getPermissionList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        // Unchecked cast: the response must be a list of strings.
                        List<String> permissionList = (List<String>) response;
                        onPermissionListReceived(permissionList);
                    }
                    public void onPermissionListReceived(List<String> permissionList) {
                        if(null != permissionList && permissionList.size()>0){
                            for (int i = 0;i< permissionList.size();i++){

                            }
                        }
                    }

                    // Failure is shown on the view; finish is not passed on to the view here.
                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.showError(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });

        addSubscription(apiSubscription);
    }
}
