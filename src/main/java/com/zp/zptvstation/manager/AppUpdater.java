/*
 * Asks a server for the latest app version and, if it is newer, shows an update dialog whose
 * confirm button opens the download URL through a VIEW intent. The request reports through a
 * DataListener callback. Only the first entry of the result list is compared with the installed
 * version name, and the dialog and toasts are raised from that callback.
 */
package com.zp.zptvstation.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zp.zptvstation.app.MainApplication;
import com.zp.zptvstation.mvp.model.ApkVersionBean;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.request.ApkVersionRequest;
import com.zp.zptvstation.util.DialogUtils;
import com.zp.zptvstation.util.NetworkUtil;
import com.zp.zptvstation.util.ToastUtil;

import java.util.List;

public class AppUpdater {

    /**
     * The versions are compared part by part, a missing part counting 0: "2.1.0" is newer than
     * "2.0.10", and "2.1" equals "2.1.0". Empty input gives false, and non-digit input throws
     * NumberFormatException.
     */
    private static boolean isNewerVersion(String installedVersion, String fetchedVersion) {
        if (TextUtils.isEmpty(installedVersion)) {
            return false;
        }
        if (TextUtils.isEmpty(fetchedVersion)) {
            return false;
        }
        String[] installedParts = installedVersion.trim().split("\\.");
        String[] fetchedParts = fetchedVersion.trim().split("\\.");
        // Example: installed "3.4.1", fetched "3.5". Part 0 is 3 against 3; part 1 is 5 against 4,
        // so the method returns true. When all parts match, the loop ends and it returns false.
        for (int i = 0; i < Math.max(installedParts.length, fetchedParts.length); i++) {
            int installedVcode = i < installedParts.length ? Integer.parseInt(installedParts[i]) : 0;
            int fetchedVcode = i < fetchedParts.length ? Integer.parseInt(fetchedParts[i]) : 0;
            if (fetchedVcode != installedVcode) {
                return fetchedVcode > installedVcode;
            }
        }
        return false;
    }

    public static void checkUpdateSilently(Activity activity) {
        // false means no toast when already up to date. Request errors are still shown by onError.
        AppUpdater.checkUpdate(activity, false);
    }

    public static void checkUpdate(Activity activity, boolean showToastIfLatest) {
        ApkVersionRequest request = new ApkVersionRequest();
        request.getApkVersion(new DataListener<ApkVersionBean>() {
            @Override
            public void onError(int code, String msg) {
                // The server's error message is shown regardless of showToastIfLatest, so even a
                // silent check can raise a toast.
                ToastUtil.showText(msg);
            }

            @Override
            public void onResult(@Nullable List<ApkVersionBean> resultList) {
                // A null or empty list does nothing, with no toast even when showToastIfLatest is
                // true.
                if (resultList != null && resultList.size() > 0) {
                    ApkVersionBean bean = resultList.get(0);
                    String newVersion = bean.getVersion();
                    String curVersion = NetworkUtil.getVersionName(MainApplication.getInstance());
                    // Also taken when the versions are equal, when either string is empty, or when
                    // the server's version is older.
                    if (!isNewerVersion(curVersion, newVersion)) {
                        if (showToastIfLatest) {
                            ToastUtil.showText("您当前版本已是最新！");
                        }
                        return;
                    }
                    showUpdateDialog(activity, bean.getDownloadPath(), bean.getContent(), newVersion);
                }
            }

            @Override
            public void onData(long timestamp, List<ApkVersionBean> list) {

            }
        });
    }

    private static void openDownloadUrl(Activity activity, String url) {
        // The URL is parsed as is into the intent data, and the intent is started from a fresh
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                // 交给系统浏览器打开下载地址
                activity.startActivity(intent);
            }
        }).start();
    }

    private static void showUpdateDialog(Activity activity, String downloadUrl, String intro, String verName) {

        DialogUtils.showUpdateDialog(activity,
                "有新的版本！",
                intro,
                verName,
                "更新", v -> {
                    openDownloadUrl(activity, downloadUrl);
                }, "取消", v -> {
                    cancelUpdate(activity);
                }, false);
    }

    private static void cancelUpdate(Activity activity) {
        // 不处理
    }

}
