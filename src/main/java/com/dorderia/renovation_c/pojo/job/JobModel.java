/*
 * IJobMdel implementation whose loadData does no work and returns null.
 */
package com.dorderia.renovation_c.pojo.job;

import rx.Subscription;

public class JobModel implements IJobMdel {


    @Override
    public Subscription loadData() {

        return null;
    }
}
