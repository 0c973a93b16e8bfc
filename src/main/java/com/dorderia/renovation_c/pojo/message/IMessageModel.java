/*
 * Contract for loading one page of messages for an ssId.
 */
package com.dorderia.renovation_c.pojo.message;

import rx.Subscriber;
import rx.Subscription;

public interface IMessageModel {
    Subscription getMessageList(String ssId, int page, int size, Subscriber subscriber);
}
