/*
 * Keeps one ZpAppBean in memory. It is loaded from shared preferences as JSON under
 * "key_sys_property" when the singleton is first built, and written back on every set.
 */
package com.zp.zptvstation.manager;

import com.zp.zptvstation.mvp.model.ZpAppBean;
import com.zp.zptvstation.util.JsonUtils;
import com.zp.zptvstation.util.SharedPrefs;

public class SysPropertyManager {

    public static SysPropertyManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The holder class defers creation until the first getInstance call.
     */
    private static class Holder {
        private static final SysPropertyManager INSTANCE
                = new SysPropertyManager();
    }

    private ZpAppBean sysProperty;

    public SysPropertyManager() {
        String string = SharedPrefs.getPreferences().getString("key_sys_property", null);
        this.sysProperty = JsonUtils.fromJson(string, ZpAppBean.class);
    }

    public ZpAppBean getSysProperty() {
        return sysProperty;
    }

    public boolean hasSysProperty() {
        return sysProperty != null;
    }

    public void setSysProperty(ZpAppBean sysProperty) {
        this.sysProperty = sysProperty;
        // The field is updated before the write, and commit() writes synchronously on the calling
        // thread.
        SharedPrefs.getEditor()
                .putString("key_sys_property", JsonUtils.toJson(sysProperty))
                .commit();
    }
}
