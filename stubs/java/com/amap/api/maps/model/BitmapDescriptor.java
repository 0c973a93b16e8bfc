// Plain stand-in (not rebuilt) for the AMap map's BitmapDescriptor: names a drawable resource.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
