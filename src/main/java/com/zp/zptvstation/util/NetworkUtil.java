/*
 * Reads device state through Android services: whether the active network is up and what type it
 * is, the app's version name, and the screen width. All the network checks go through one lookup
 * of the active NetworkInfo and treat a missing one as false.
 */
package com.zp.zptvstation.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.zp.zptvstation.app.MainApplication;

public class NetworkUtil {

    /**
     * 网络是否可用，用应用的上下文检查
     */
    public static boolean isNetworkAvailable() {
        // The no-argument form uses the application instance as its context, so it can be called
        // without an activity.
        return isNetworkAvailable(MainApplication.getInstance());
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    /**
     * The installed app's versionName; "" if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 asks for the basic package info only.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getScreenWidth(Context context) {
        // Width in pixels from the current display metrics, so it changes with orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Returns null when there is no active network or when the lookup throws NullPointerException,
     * for example on a null context.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo();
        } catch (NullPointerException e) {
            Log.e("StatusUtil", "Unknown Reason");
        }
        return null;
    }

    public static boolean isMobileNetwork(Context context) {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
        // With no active network, this and the two checks below all return false.
        return (activeNetworkInfo != null) && (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
        // Uses isAvailable, which reports whether connectivity is possible, not whether it is
        // established.
        return (activeNetworkInfo != null) && (activeNetworkInfo.isAvailable());
    }

    public static boolean isWifiNetwork(Context context) {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
        return (activeNetworkInfo != null) && (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI);
    }
}
