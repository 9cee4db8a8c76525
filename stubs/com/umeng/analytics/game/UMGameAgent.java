package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the game analytics SDK (no analytics service here): it logs what it is asked.
 */
public class UMGameAgent {

    private static final String TAG = "UMGameAgent";

    public static void setCheckDevice(boolean check) {
        Log.i(TAG, "setCheckDevice " + check);
    }

    public static void init(Context context) {
        Log.i(TAG, "init");
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause");
    }
}
