/*
 * Shows short toasts through an application Context stored by init. init must run before either
 * show method, otherwise appContext is still null.
 */
package com.zp.zptvstation.util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

public class ToastUtil {
    // 设置Toast上下文
    private static Context appContext;

    public static void init(Context context) {
        // Keeping the application context rather than the caller's context means no Activity is
        // held by this static field.
        appContext = context.getApplicationContext();
    }

    public static void showResToast(@StringRes int id) {
        Toast.makeText(appContext, appContext.getString(id), Toast.LENGTH_SHORT).show();
    }

    public static void showText(String msg) {
        Toast toast = Toast.makeText(appContext, msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
