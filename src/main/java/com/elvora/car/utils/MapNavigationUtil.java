/*
 * Launches driving routes in the Gaode or Baidu map app through their URI schemes. It first checks
 * that the app is installed and shows a toast if it is not. The stored context starts each
 * activity. A static helper converts GCJ-02 coordinates to BD-09, the system goToBaiduMap expects.
 */
package com.elvora.car.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;

/**
 * 调起手机上的高德地图、百度地图导航
 */
public class MapNavigationUtil {
    private static final String GAODE_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    private Context context;

    public MapNavigationUtil(Context context) {
        this.context = context;
    }

    /**
     * 高德地图导航，坐标为高德(GCJ-02)
     */
    public void goToGaodeMap(String lat, String lon, String address) {
        if (!isInstalled(GAODE_PACKAGE)) {
            ToastUtil.show("请先安装高德地图");
            return;
        }
        // Latitude and longitude go into the URI as given. The place name is URI-encoded so that
        // characters such as spaces or ampersands cannot break the query.
        Uri uri = Uri.parse("amapuri://route/plan/?sourceApplication=" + AppUtils.getPackageName(context)
                + "&dlat=" + lat + "&dlon=" + lon + "&dname=" + Uri.encode(address) + "&dev=0&t=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // setPackage limits resolution to that one app, so no chooser appears.
        intent.setPackage(GAODE_PACKAGE);
        // FLAG_ACTIVITY_NEW_TASK is needed when the stored context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 百度地图导航，坐标为百度(BD-09)
     */
    public void goToBaiduMap(String lat, String lon, String address) {
        if (!isInstalled(BAIDU_PACKAGE)) {
            ToastUtil.show("请先安装百度地图");
            return;
        }
        // The destination value joins the coordinates and the name with a pipe, and only the name
        // is encoded.
        Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lon
                + "|name:" + Uri.encode(address) + "&mode=driving");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(BAIDU_PACKAGE);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private boolean isInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that exception becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 高德(GCJ-02)坐标转百度(BD-09)坐标
     */
    public static LatLng GCJ2BD(LatLng latLng) {
        // x is longitude and y is latitude. LatLng takes latitude first, so the sine component
        // plus 0.006 becomes the latitude and the cosine component plus 0.0065 becomes the
        // longitude.
        double x = latLng.longitude, y = latLng.latitude;
        double xPi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
