// Plain stand-in (not rebuilt) for the AMap location SDK's client: no device here, so each startLocation reports one fix on the main thread,
// at the system properties stand-in.latitude / stand-in.longitude (default: a fixed point), its address naming the coordinates.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    public static final String DEFAULT_LATITUDE = "39.908692";
    public static final String DEFAULT_LONGITUDE = "116.397477";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            double lat = Double.parseDouble(System.getProperty("stand-in.latitude", DEFAULT_LATITUDE));
            double lng = Double.parseDouble(System.getProperty("stand-in.longitude", DEFAULT_LONGITUDE));
            AMapLocation location = new AMapLocation("lbs");
            location.setLatitude(lat);
            location.setLongitude(lng);
            location.setTime(System.currentTimeMillis());
            location.setAddress(String.format(Locale.US, "%.6f, %.6f", lat, lng));
            for (AMapLocationListener l : new ArrayList<>(listeners)) l.onLocationChanged(location);
        }
    };

    public AMapLocationClient(Context context) {
    }

    /**
     * The option is stored but never read, so its mode has no effect here.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void startLocation() {
        // Removing first makes repeated starts post a single fix; the real client by default keeps
        // reporting until stopped.
        main.removeCallbacks(report);
        main.post(report);
    }

    public void stopLocation() {
        main.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }
}
