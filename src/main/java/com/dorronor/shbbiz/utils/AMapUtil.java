package com.dorronor.shbbiz.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dorronor.shbbiz.MyApplication;
import com.dorronor.shbbiz.R;

/**
 * Route texts for the map screen, Gaode (GCJ-02) to Baidu (BD-09) coordinates, and hand-off of a
 * riding route to the Gaode or Baidu map app.
 */
public class AMapUtil {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /** "H小时M分钟" from an hour on, "M分钟" from a minute on, else "S秒". */
    public static String getFriendlyTime(Context context, int second) {
        if (second >= 3600) {
            return context.getString(R.string.小时分钟format, second / 3600, second % 3600 / 60);
        }
        if (second >= 60) {
            return context.getString(R.string.分钟format, second / 60);
        }
        return context.getString(R.string.秒format, second);
    }

    /** Whole kilometres from 10 km on, kilometres to one decimal (cut, not rounded) from 1 km on, else metres. */
    public static String getFriendlyLength(int lenMeter) {
        if (lenMeter >= 10000) {
            return lenMeter / 1000 + "公里";
        }
        if (lenMeter >= 1000) {
            return lenMeter / 100 / 10.0 + "公里";
        }
        return lenMeter + "米";
    }

    /** Gaode's GCJ-02 latitude and longitude as Baidu's BD-09: {latitude, longitude}. */
    public static double[] gaoDeToBaidu(double lat, double lng) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    /** Opens the Gaode app's riding route from the device's position to the given point. */
    public static void getGaoDeMapUri(Context context, String lat, String lng, String name) {
        Uri uri = Uri.parse("amapuri://route/plan/").buildUpon()
                .appendQueryParameter("sourceApplication", context.getPackageName())
                .appendQueryParameter("dlat", lat).appendQueryParameter("dlon", lng)
                .appendQueryParameter("dname", name).appendQueryParameter("dev", "0")
                .appendQueryParameter("t", "3").build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage("com.autonavi.minimap"));
    }

    /** Opens the Baidu app's riding route between two points given in BD-09. */
    public static void getBaiduMapUri(Context context, String fromLat, String fromLng, String toLat, String toLng, String name) {
        Uri uri = Uri.parse("baidumap://map/direction").buildUpon()
                .appendQueryParameter("origin", fromLat + "," + fromLng)
                .appendQueryParameter("destination", "latlng:" + toLat + "," + toLng + "|name:" + name)
                .appendQueryParameter("mode", "riding")
                .appendQueryParameter("src", context.getPackageName()).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage("com.baidu.BaiduMap"));
    }

    /** Whether the package is installed, read from the package manager. */
    public static boolean isInstallByRead(String packageName) {
        try {
            MyApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
