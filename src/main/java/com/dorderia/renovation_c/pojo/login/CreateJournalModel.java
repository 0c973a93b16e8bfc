/*
 * Signs a user in and saves the result, the same way UserModel does. login sends the request on
 * the IO scheduler and delivers results to the subscriber on the Android main thread;
 * saveLoginInfo hands the bean and the application context to AuthManager.
 */
package com.dorderia.renovation_c.pojo.login;

import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.app.MyApplication;
import com.dorderia.renovation_c.retrofit.AppClient;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateJournalModel implements IUserModel {
    @Override
    public Subscription login(final String account, final String password, final String pushId, Subscriber subscriber) {
        return AppClient.getInstance().getApiStores()
                .login(account, password,pushId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void saveLoginInfo(UserBean loginBean) {
        AuthManager.saveLoginInfo(MyApplication.getContext(), loginBean);
    }
}
