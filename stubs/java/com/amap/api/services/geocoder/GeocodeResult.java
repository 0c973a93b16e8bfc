// Plain stand-in (not rebuilt) for the AMap search SDK's GeocodeResult (forward geocoding is never asked for).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
