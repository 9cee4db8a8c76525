package com.woload.ad.manager;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the ad SDK's manager (no ad network here): it keeps the callback that the ads report to.
 */
public class AdManager {

    private static final AdManager instance = new AdManager();

    private AdsCallBack callBack;

    public static AdManager getInstance() {
        return instance;
    }

    public void rightyooSdkInitVidoes(Activity activity, String adUnitId, String videoAppId, String videoAppKey,
            AdsCallBack callBack) {
        Log.i("AdManager", "init " + adUnitId + " " + videoAppId + " " + videoAppKey);
        this.callBack = callBack;
    }

    public AdsCallBack getCallBack() {
        return callBack;
    }
}
