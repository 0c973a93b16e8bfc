package com.dorderia.renovation_c.pojo.renovation;

/**
 * A schedule version's span and the path of its chart image.
 */
public class ConstructionScheduleStatisticsBean {

    private long startTime;
    private long endTime;
    private String originalUrl;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }
}
