// Plain stand-in (not rebuilt) for the AMap search SDK's GeocodeSearch: no service here, so a reverse geocode answers on the main thread
// with an address that names the coordinates asked.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        main.post(() -> {
            if (listener == null) return;
            LatLonPoint p = query.getPoint();
            String address = String.format(Locale.US, "%.6f, %.6f", p.getLatitude(), p.getLongitude());
            listener.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress(address)), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int resultCode);

        void onGeocodeSearched(GeocodeResult result, int resultCode);
    }
}
