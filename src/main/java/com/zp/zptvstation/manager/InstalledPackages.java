/*
 * Caches the installed third-party apps, keyed by package name and built from PackageManager on
 * demand. refresh forces a rebuild, and MainApplication.registerComponents calls it.
 */
package com.zp.zptvstation.manager;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zp.zptvstation.app.MainApplication;

import java.util.HashMap;
import java.util.List;

public class InstalledPackages
{
    static private InstalledPackages instance = new InstalledPackages();
    private HashMap<String, PackageInfo> packageCache;

    static public InstalledPackages getInstance() {
        return instance;
    }


    // 返回已安装的非系统应用（不含本应用）
    public HashMap<String, PackageInfo> getInstalledPackages(boolean refresh) {
        // An empty map counts as not loaded, so on a device with no third-party apps every call
        // rescans.
        if (packageCache == null ||  packageCache.size() == 0 || refresh) {
            PackageManager pm = MainApplication.getInstance().getPackageManager();
            String self = MainApplication.getInstance().getApplicationInfo().packageName;
            List<PackageInfo> installed;
            installed = pm.getInstalledPackages(0);

            // Each rebuild swaps in a new map, so maps handed out earlier keep their old contents.
            packageCache = new HashMap<String, PackageInfo>();
            packageCache.clear();
            ApplicationInfo package_info;
            for (PackageInfo packageInfo : installed) {
                package_info = packageInfo.applicationInfo;
                if (((package_info.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
                        && self.equals(packageInfo.packageName) == false) {
                    packageCache.put(packageInfo.packageName, packageInfo);
                }
            }
        }

        // The cached map itself is returned, so a caller that edits it changes the cache.
        return packageCache;
    }



    public void refresh() {
        getInstalledPackages(true);
    }
}
