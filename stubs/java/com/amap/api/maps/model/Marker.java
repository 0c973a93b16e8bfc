// Plain stand-in (not rebuilt) for the AMap map's Marker: its position, title and snippet; showInfoWindow asks the map's InfoWindowAdapter.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private final String title;
    private String snippet;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.title = options.getTitle();
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }
}
