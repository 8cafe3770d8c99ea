/*
 * Checks and requests Android runtime permissions. hasAllPermissions and hasPermission read the
 * grant state through the application context, so no Activity is needed to check. Requests need an
 * Activity, and the user's answer arrives later in that Activity's permission-result callback.
 */
package com.zp.zptvstation.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.zp.zptvstation.app.MainApplication;

/**
 * 权限相关的工具类
 *
 */
public class PermissionUtil {

    /**
     * The set checked by hasAllPermissions and requested together by requestRequiredPermissions.
     */
    private static final String[] REQUIRED_PERMISSIONS = {
            //读取设备信息
            Manifest.permission.READ_PHONE_STATE,
            //SD卡读写权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            //访问拍照
            Manifest.permission.CAMERA,

    };

    private static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA
    };

    /**
     * 判断是否已经具备了必要权限
     */
    public static boolean hasAllPermissions() {
        // Returns false at the first permission not granted.
        for (String permission : REQUIRED_PERMISSIONS) {
            if (hasPermission(permission) == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否已经具备了某种权限
     *
     * @param permission 将要检查的权限(eg: Manifest.permission.GET_ACCOUNTS)
     */
    public static boolean hasPermission(String permission) {
        // Below Android M (API 23), permissions are granted at install time, so true is returned
        // without asking the system.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(MainApplication.getInstance(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 请求必要的权限
     */
    public static void requestRequiredPermissions(final int requestCode,final Activity activity) {
        requestPermissions(requestCode,activity, REQUIRED_PERMISSIONS);
    }

    /**
     * 请求指定的权限
     */
    public static void requestPermissions(final int requestCode, final Activity activity,final String[] permissions) {
        // Returns at once; the outcome is delivered asynchronously to the activity with this same
        // requestCode.
        ActivityCompat.requestPermissions(activity,permissions, requestCode);
    }

}
