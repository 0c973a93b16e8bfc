// Plain stand-in (not rebuilt) for the AMap 3D map's MapView: a plain FrameLayout (no renderer) holding one AMap; it shows marker info windows.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("stand-in.map.zoom")) {
            LatLng t = new LatLng(savedInstanceState.getDouble("stand-in.map.lat"), savedInstanceState.getDouble("stand-in.map.lng"));
            getMap().setCamera(new CameraPosition(t, savedInstanceState.getFloat("stand-in.map.zoom"), 0, 0));
        }
    }

    /**
     * These are empty here; the real MapView resumes and pauses its map rendering in these calls.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition p = getMap().getCameraPosition();
        outState.putDouble("stand-in.map.lat", p.target.latitude);
        outState.putDouble("stand-in.map.lng", p.target.longitude);
        outState.putFloat("stand-in.map.zoom", p.zoom);
    }

    public void onDestroy() {
        // This only switches the location layer off; markers, listeners and the view are left as
        // they are.
        if (map != null) map.setMyLocationEnabled(false);
    }
}
