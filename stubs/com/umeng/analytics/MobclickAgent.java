package com.umeng.analytics;

import android.util.Log;

/**
 * Stand-in for the analytics SDK (no analytics service here): it logs what it is asked.
 */
public class MobclickAgent {

    public static void setDebugMode(boolean debug) {
        Log.i("MobclickAgent", "setDebugMode " + debug);
    }
}
