package com.zp.zptvstation.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkUtil2 {

    /**
     * Returns null when there is no active network or when the lookup throws NullPointerException,
     * for example on a null context.
     */
    private static NetworkInfo getActiveNetworkInfo2(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo();
        } catch (NullPointerException e) {
            Log.e("StatusUtil", "Unknown Reason");
        }
        return null;
    }

    public static boolean isMobileNetwork(Context context) {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo2(context);
        // With no active network, this and the two checks below all return false.
        return (activeNetworkInfo != null) && (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo2(context);
        return (activeNetworkInfo != null) && (activeNetworkInfo.isAvailable());
    }

    public static boolean isWifiNetwork(Context context) {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo2(context);
        return (activeNetworkInfo != null) && (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI);
    }
}
