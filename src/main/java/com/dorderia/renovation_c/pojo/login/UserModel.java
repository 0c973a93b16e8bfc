/*
 * Performs the login request on the IO scheduler, delivers the response to the given subscriber on
 * the Android main thread, and returns the Subscription so the caller can unsubscribe;
 * saveLoginInfo stores the login bean through AuthManager with the application context.
 */
package com.dorderia.renovation_c.pojo.login;

import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.app.MyApplication;
import com.dorderia.renovation_c.retrofit.AppClient;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserModel implements IUserModel{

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
