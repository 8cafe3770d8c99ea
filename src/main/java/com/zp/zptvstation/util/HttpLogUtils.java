/*
 * Configures the Logger library with its standard Android adapter, which writes to logcat using
 * Logger's default formatting.
 */
package com.zp.zptvstation.util;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class HttpLogUtils {

    /**
     * Sends Logger's output to logcat; until this runs Logger prints nothing. Calling it again
     * does not print everything twice.
     */
    public static void init() {
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}
