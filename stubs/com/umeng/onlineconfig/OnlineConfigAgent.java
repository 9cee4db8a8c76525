package com.umeng.onlineconfig;

import android.content.Context;

/**
 * Stand-in for the online parameters service: the parameters are kept in the app's SharedPreferences
 * file "onlineconfig".
 */
public class OnlineConfigAgent {

    private static final OnlineConfigAgent instance = new OnlineConfigAgent();

    public static OnlineConfigAgent getInstance() {
        return instance;
    }

    public String getConfigParams(Context context, String key) {
        return context.getSharedPreferences("onlineconfig", Context.MODE_PRIVATE).getString(key, "");
    }
}
