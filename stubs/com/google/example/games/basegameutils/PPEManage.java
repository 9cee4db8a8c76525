package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the PPE channel (its game server is not here): it keeps the ids and logs each report.
 */
public class PPEManage {

    private static String appid;
    private static String key;
    private static String ppeid;

    public static void init(Context context, String appid, String key, String ppeid) {
        PPEManage.appid = appid;
        PPEManage.key = key;
        PPEManage.ppeid = ppeid;
    }

    public static void ppe(int score, int passlevel, Activity activity) {
        Log.i("PPEManage", "ppe score " + score + " passlevel " + passlevel + " " + appid + " " + key + " " + ppeid);
    }
}
