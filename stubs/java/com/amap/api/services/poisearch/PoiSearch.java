// Plain stand-in (not rebuilt) for the AMap search SDK's PoiSearch: no service here, so a bound search answers on the main thread with
// 30 places spread around the centre (within the radius, nearest first), paged by the query.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Locale;

public class PoiSearch {
    static final int PLACES = 30;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        main.post(() -> {
            if (listener == null) return;
            ArrayList<PoiItem> pois = new ArrayList<>();
            // Keyword, category, city and distanceSort are ignored, unlike the real search; with
            // no bound the result is empty.
            if (bound != null) {
                double lat = bound.center.getLatitude(), lng = bound.center.getLongitude();
                int from = query.pageNum * query.pageSize, to = Math.min(PLACES, from + query.pageSize);
                for (int k = from; k < to; k++) {
                    // Place k lies 100(k+1) m out, capped at the radius: with page size 20 and
                    // page 1, k runs 20 to 29, giving ten places, and with a radius of at least
                    // 500, k=4 lies at 500 m.
                    double d = Math.min(bound.radius, 100.0 * (k + 1)), b = Math.toRadians(k * 137.5);
                    double pLat = lat + d * Math.cos(b) / 111320.0;
                    double pLng = lng + d * Math.sin(b) / (111320.0 * Math.cos(Math.toRadians(lat)));
                    pois.add(new PoiItem(new LatLonPoint(pLat, pLng), "Place " + (k + 1) + " (" + (int) d + " m)",
                            String.format(Locale.US, "%.6f, %.6f", pLat, pLng)));
                }
            }
            listener.onPoiSearched(new PoiResult(query, pois), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int resultCode);

        void onPoiItemSearched(PoiItem item, int resultCode);
    }
}
