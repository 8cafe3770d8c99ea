/*
 * Downloads an APK through the system DownloadManager, saves it under the public Downloads
 * directory named after the app, and opens the package installer when the download finishes.
 * onStartCommand stores the URL from the "downapk_url" extra and calls startDownload.
 * startDownload deletes any older file of that name, enqueues the request and registers a
 * DownloadCompleteReceiver. The receiver checks the finished download's status, installs on
 * success and stops the service. onDestroy unregisters the receiver.
 */
package com.zp.zptvstation.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.zp.zptvstation.R;

import java.io.File;

public class UpdateService extends Service {
    /**
     * Set by onStartCommand just before startDownload reads it.
     */
    String downloadUrl = "";

    /**
     * Kept so a repeated start or onDestroy can unregister the same instance that was registered.
     */
    DownloadCompleteReceiver completeReceiver;
    DownloadManager downloadManager;

    public UpdateService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) { // restarted by the system after a kill: no download was asked for
            stopSelf();
            return START_NOT_STICKY;
        }
        downloadUrl = intent.getStringExtra("downapk_url");
        startDownload();
        // For a non-null intent, the start mode is whatever Service's default implementation
        // returns.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Null when the service is destroyed before any download was started.
        if(completeReceiver != null) {
            unregisterReceiver(completeReceiver);
        }

        super.onDestroy();
    }

    class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {//确认是否下载完成
                // Defaults to -1 when the extra is missing; a query for that ID matches no row, so
                // the cursor check below returns early.
                long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                Log.d("zp", "id=" + downloadApkId);
                DownloadManager downManager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadApkId);
                Cursor cur = downManager.query(query);
                //检查下载状态
                if (!cur.moveToFirst()) {
                    cur.close();
                    return;
                }
                int columnIndex = cur.getColumnIndex(DownloadManager.COLUMN_STATUS);
                String filePath = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    filePath = cur.getString(cur.getColumnIndex("local_uri"));
                } else {
                    filePath = cur.getString(cur.getColumnIndex("local_filename"));
                }
                // Only a successful status installs. Other statuses still fall through to close
                // the cursor and stop the service.
                if (cur.getInt(columnIndex) == DownloadManager.STATUS_SUCCESSFUL) {
                    // 下载完成安装APK
                    installApk(context, filePath);
                }
                cur.close();
                // Stopping leads to onDestroy, which unregisters this receiver.
                stopSelf();
            }
        }

        /**
         * Opens the installer with an ACTION_VIEW intent of the APK MIME type for the file in the
         * Downloads directory. From Android 7.0, file URIs cannot be handed to other apps, so a
         * content URI comes from the FileProvider under the given authority, and read permission
         * is granted. getUriForFile throws IllegalArgumentException if the file lies outside the
         * paths that provider is configured for. NEW_TASK is set because the context here need not
         * be an activity.
         */
        private void installApk(Context context, String downloadApkPath) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            //注意这儿判断是否是7.0系统
            File apkFile = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS, context.getString(R.string.app_name) + ".apk");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkUri = FileProvider.getUriForFile(context, "com.zp.zptvstation.fileprovider", apkFile);
                // setFlags replaces every flag, so it must come before addFlags; otherwise the
                // read grant would be wiped.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 添加这一句表示对目标应用临时授权该Uri所代表的文件
                System.out.println("要安装的apk路径为==" + apkUri.getPath());
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        }
    }

    private void startDownload() {
        // Deletes any existing file of that name, so an older copy is not left at the path that
        // installApk later opens.
        getDownloadFile(getString(R.string.app_name) + ".apk");
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        // A repeated start unregisters the previous receiver before replacing it, so only one
        // receiver is registered at a time.
        if (completeReceiver != null) {
            unregisterReceiver(completeReceiver);
        }
        completeReceiver = new DownloadCompleteReceiver();

        Uri uri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // VISIBILITY_VISIBLE shows the system notification only while the download is running.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        }
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getString(R.string.app_name) + ".apk");
        downloadManager.enqueue(request);

        // onReceive then queries whatever download ID each completion broadcast carries.
        registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Resolves the name in the public Downloads directory and deletes any existing file there
     * before returning the File.
     */
    public static File getDownloadFile(String name) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        if (file.exists()) {
            file.delete();
        }
        return file;
    }
}
