/*
 * Fetches a group's info with the current auth token, running the request on the IO scheduler and
 * delivering it to the subscriber on the Android main thread; the returned Subscription allows
 * cancelling.
 */
package com.dorderia.renovation_c.pojo.message;

import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.app.MyApplication;
import com.dorderia.renovation_c.retrofit.AppClient;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatInfoModel implements IChatInfoModel {

	@Override
	public Subscription getData(long groupId, Subscriber subscriber) {
		return AppClient.getInstance().getApiStores().getGroupInfo(groupId, AuthManager.getToken(MyApplication.getContext()))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
	}
}
