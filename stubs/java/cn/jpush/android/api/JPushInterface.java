// Stand-in for the JPush push SDK: no push service here; keeps the alias it is given and names the opened-notification action and its extra.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /** The alias last set with setAlias; null before that and after deleteAlias. */
    public static volatile String alias;

    private JPushInterface() {
    }

    /**
     * The flag is ignored here; the SDK turns on its verbose logging with it.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
