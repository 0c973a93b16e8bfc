/*
 * Holds a view of type V and collects RxJava subscriptions so they can be cancelled together.
 * attachView stores the view and takes the API interface from the AppClient singleton. detachView
 * clears the view, then cancels and drops every collected subscription.
 */
package com.dorderia.renovation_c.presenter;

import com.dorderia.renovation_c.retrofit.ApiStores;
import com.dorderia.renovation_c.retrofit.AppClient;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<V> {
    public V mvpView;
    private CompositeSubscription compositeSubscription;  //订阅容器
    protected ApiStores apiStores;  //api接口
    //绑定view，一般在初始化中调用该方法
    public void attachView(V view) {
        this.mvpView = view;
        apiStores = AppClient.getInstance().getApiStores();
    }

    //断开view
    public void detachView() {
        mvpView = null;
        onUnsubscribe();
    }

    //取消订阅
    public void onUnsubscribe() {
        if (compositeSubscription != null && compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
        // The container is dropped so the next addSubscription builds a fresh one, since an
        // unsubscribed CompositeSubscription would unsubscribe anything added to it later.
        compositeSubscription = null;
    }

    //添加订阅
    public void addSubscription(Subscription subscription) {
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);
    }

    //判断view是否null
    public boolean isNullMvpView(){
        return null == mvpView;
    }
}
