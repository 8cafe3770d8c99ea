/*
 * Gives one process-wide SharedPreferences file named "SharedPreferences" in private mode. The
 * file is opened lazily through MainApplication the first time any static accessor runs.
 */
package com.zp.zptvstation.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zp.zptvstation.app.MainApplication;

/**
 * 该SharedPreferences支持多线程安全访问
 */

public class SharedPrefs {

    private SharedPreferences preferences;

    /**
     * The JVM initialises this holder class only on first access, and only once, so the instance
     * is created lazily without explicit locking.
     */
    private static class InstanceHolder {
        private static final SharedPrefs INSTANCE = new SharedPrefs();
    }

    private SharedPrefs() {
        preferences = MainApplication.getInstance().getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
    }

    /**
     * Returns the editor with the removal pending; the caller must call apply or commit for it to
     * take effect.
     */
    public static SharedPreferences.Editor removeKey(String key){
        return getPreferences().edit().remove(key);
    }

    public static SharedPreferences getPreferences() {
        return InstanceHolder.INSTANCE.preferences;
    }


    /**
     * Each call creates a new Editor, so edits must be made and committed on the same returned
     * object.
     */
    public static SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

}
