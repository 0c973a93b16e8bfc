/*
 * Builds navigation URIs for two external map apps from caller values and starts them, and
 * separately checks whether an app is present by testing for its data directory. Neither launch
 * method checks installation itself, so isInstallByRead is the separate check.
 */
package com.dorderia.renovation_c.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;

import java.io.File;
import java.net.URISyntaxException;

public class AMapUtil {
    /**
     * 跳转到高德地图
     *
     * @param context           上下文
     * @param sourceApplication 调用第三方应用名称
     * @param poiName           POI 名称，为空时不传
     * @param lat               终点纬度
     * @param lon               终点经度
     * @param dev               起点坐标系
     * @param style             导航方式
     */
    public static void goToNaviActivity(Context context, String sourceApplication, String poiName, String lat, String lon, String dev, String style) {
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                .append(sourceApplication);
        // poiName is added only when non-empty, and the values here are appended without URI
        // encoding, unlike the names in goToBaiduActivity.
        if (!TextUtils.isEmpty(poiName)) {
            stringBuffer.append("&poiname=").append(poiName);
        }
        stringBuffer
                .append("&lat=").append(lat)
                .append("&lon=").append(lon)
                .append("&dev=").append(dev)
                .append("&style=").append(style);
        // setPackage restricts the VIEW intent to that one app package instead of letting any
        // handler of the scheme take it.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * 跳转到百度地图
     *
     * @param context           上下文
     * @param originName        起点名称
     * @param destinationName   终点名称
     * @param origin            起点经纬度
     * @param destination       终点经纬度
     * @throws URISyntaxException 拼接的 URI 无法解析时抛出
     */
    public static void goToBaiduActivity(Context context, String originName, String destinationName,
                                         LatLng origin, LatLng destination)
            throws URISyntaxException {
        StringBuffer stringBuffer = new StringBuffer("intent://map/direction?");
        // For example, an origin of 31.2,121.5 named "A" yields origin=latlng:31.2,121.5|name:A,
        // and the name is encoded so spaces or separators don't break the query.
        stringBuffer.append("origin=latlng:")
                .append(origin.latitude).append(",").append(origin.longitude);
        stringBuffer.append("|name:").append(Uri.encode(originName));

        stringBuffer.append("&destination=latlng:")
                .append(destination.latitude).append(",").append(destination.longitude);
        stringBuffer.append("|name:").append(Uri.encode(destinationName));

        // The #Intent;...;end suffix is the intent URI form that Intent.parseUri reads with flags
        // 0, taking the scheme and target package from it.
        stringBuffer.append("&mode=driving#Intent;")
                .append("scheme=bdapp;package=com.baidu.BaiduMap;end");
        Intent intent = Intent.parseUri(stringBuffer.toString(), 0);
        context.startActivity(intent);
    }

    /**
     * 判断是否安装目标应用
     *
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    public static boolean isInstallByRead(String packageName) {
        // For a package "com.x", this returns whether /data/data/com.x exists.
        return new File("/data/data/" + packageName).exists();
    }
}
