/*
 * Contract for asynchronously loading a group's info by group id.
 */
package com.dorderia.renovation_c.pojo.message;

import rx.Subscriber;
import rx.Subscription;

public interface IChatInfoModel {
    Subscription getData(long groupId, Subscriber subscriber);
}
