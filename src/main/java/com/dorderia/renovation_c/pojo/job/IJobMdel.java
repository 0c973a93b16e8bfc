/*
 * Contract for loadData, which returns an RxJava Subscription that callers can unsubscribe.
 */
package com.dorderia.renovation_c.pojo.job;

import rx.Subscription;

public interface IJobMdel {

    public Subscription loadData();

}
