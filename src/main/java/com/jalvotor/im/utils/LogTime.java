package com.jalvotor.im.utils;

public class LogTime {

    /**
     * The clock (in ms) that receive, connect and heartbeat times are measured with.
     */
    public static long getLogTime() {
        return System.currentTimeMillis();
    }
}
