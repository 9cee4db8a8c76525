package com.woload.ad.util;

import android.util.Log;

/**
 * Stand-in for the ad SDK's logger: logs at info level while DEBUG is set.
 */
public class LogUtil {

    public static boolean DEBUG = false;

    public static void i(String msg) {
        if (DEBUG) {
            Log.i("LogUtil", msg);
        }
    }
}
