/*
 * Hands out one location client for the whole app, built on first request and set to high-accuracy
 * mode. Callers attach their own listeners and start or stop it themselves, and they all share the
 * same client.
 */
package com.dorderia.renovation_c.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * 定位：全应用共用一个高精度的定位客户端，使用者自行设置监听、开始和停止定位
 */
public class LocationManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final LocationManager instance = new LocationManager();
    private AMapLocationClient locationClient;

    public static LocationManager getInstance() {
        return instance;
    }

    public AMapLocationClient getAMapLocationClient(Context context) {
        // Only the first call builds the client. Later calls ignore their context and return the
        // same one.
        if (locationClient == null) {
            // Holds the application context rather than the caller's, so the long-lived client
            // keeps no activity alive.
            locationClient = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(option);
        }
        return locationClient;
    }
}
