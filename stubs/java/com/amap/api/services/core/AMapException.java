// Plain stand-in (not rebuilt) for the AMap search SDK's AMapException: its success code.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
