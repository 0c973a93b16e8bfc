/*
 * Requests one page of messages for ssId on the IO scheduler and delivers them to the subscriber
 * on the Android main thread, returning a Subscription for cancellation.
 */
package com.dorderia.renovation_c.pojo.message;

import com.dorderia.renovation_c.retrofit.AppClient;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageModel implements IMessageModel {

    @Override
    public Subscription getMessageList(String ssId, int page, int size, Subscriber subscriber) {
        return AppClient.getInstance().getApiStores().getMessageList(ssId, page, size, null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
