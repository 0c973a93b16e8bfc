// Plain stand-in (not rebuilt) for the AMap 3D map's AMap: keeps the camera, markers and location layer it is given and
// calls its listeners on the main thread as a rendered map would; the screenshot is the MapView drawn to a bitmap.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;
    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(Double.parseDouble(AMapLocationClient.DEFAULT_LATITUDE),
            Double.parseDouble(AMapLocationClient.DEFAULT_LONGITUDE)), 10, 0, 0);
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private MyLocationStyle myLocationStyle;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapLoadedListener mapLoadedListener;
    private InfoWindowAdapter infoWindowAdapter;
    private View infoWindow;
    private boolean settling;

    AMap(MapView view) {
        this.view = view;
        // This fires once, one main-thread turn after creation, rather than after a first render
        // as on the real map; a listener set after that turn is never called.
        main.post(() -> {
            if (mapLoadedListener != null) mapLoadedListener.onMapLoaded();
        });
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    void setCamera(CameraPosition camera) {
        this.camera = camera;
    }

    // Moves made in one go settle once, as on a rendered map: one change-finish for the last camera.
    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
        if (settling) return;
        settling = true;
        main.post(() -> {
            settling = false;
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(camera);
                cameraChangeListener.onCameraChangeFinish(camera);
            }
        });
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != null && myLocationEnabled) locationSource.deactivate();
        locationSource = source;
        if (source != null && myLocationEnabled) activate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled) activate();
        else locationSource.deactivate();
    }

    // LOCATION_TYPE_LOCATE centres the camera on the first fix after the layer is switched on.
    private void activate() {
        final boolean[] located = {false};
        // The fix only recentres the camera; no location dot or style is drawn, unlike the real
        // location layer.
        locationSource.activate(location -> {
            if (myLocationType == LOCATION_TYPE_LOCATE && !located[0]) {
                located[0] = true;
                moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            }
        });
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /**
     * The map neither draws nor keeps markers here; on the real map they appear at their position.
     */
    public Marker addMarker(MarkerOptions options) {
        return new Marker(this, options);
    }

    // Shows the adapter's view for the marker over the map (Marker.showInfoWindow).
    public void showInfoWindow(Marker marker) {
        if (infoWindowAdapter == null) return;
        View v = infoWindowAdapter.getInfoWindow(marker);
        if (v == null) v = infoWindowAdapter.getInfoContents(marker);
        if (infoWindow != null) view.removeView(infoWindow);
        infoWindow = v;
        // The window is centred in the view rather than anchored above the marker as on the real
        // map.
        if (v != null) view.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        main.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            listener.onMapScreenShot(bitmap);
            listener.onMapScreenShot(bitmap, 1);
        });
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }
}
