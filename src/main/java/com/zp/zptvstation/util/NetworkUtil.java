package com.zp.zptvstation.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.zp.zptvstation.app.MainApplication;

public class NetworkUtil {

    /**
     * 网络是否可用，用应用的上下文检查
     */
    public static boolean isNetworkAvailable() {
        return NetworkUtil2.isNetworkAvailable(MainApplication.getInstance());
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    /**
     * The installed app's versionName; "" if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
