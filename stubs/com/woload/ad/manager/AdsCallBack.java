package com.woload.ad.manager;

import android.view.View;

import com.woload.ad.edndialog.FloatView;

/**
 * Stand-in for the ad SDK's callback, which the game's activity implements.
 */
public interface AdsCallBack {

    void onVideoRewards();

    void open();

    void close();

    FloatView getFloatView();

    View getParentView();

    void dismissFull();

    void exitFull();
}
