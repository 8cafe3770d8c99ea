/*
 * Holds external-storage paths, each computed once when the class first loads.
 */
package com.zp.zptvstation.config;

import android.os.Environment;

public class StoragePaths
{
    public final static String externalStorage = Environment.getExternalStorageDirectory().getAbsolutePath();
    public final static String playerDir = externalStorage + "/PLDroidPlayer";
}
