package com.woload.ad.edndialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.example.games.basegameutils.GameHelper;
import com.woload.ad.manager.AdManager;
import com.woload.ad.manager.AdsCallBack;

/**
 * Stand-in for the ad SDK's base activity, which hosts the cocos2d-x engine, Play Games and an exit
 * dialog with ads. There is no ad network or Play Games here: the banner is a placeholder, the video
 * plays out at once, and Play Games calls go to the logging helper.
 */
public abstract class EndialogNoDrawerCocos2dxActivity extends Activity {

    protected String appid;
    protected String key;
    protected String ppeid;
    protected String packagename;
    protected boolean shouldbeloginGoogle;
    protected GameHelper mHelper;

    private String leaderboardScore;
    private String leaderboardLevel;
    private String leaderboardCoin;

    public abstract void setView();

    public abstract void rightyooSdkInit();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new GameHelper();
        setView();
        if (shouldbeloginGoogle) {
            mHelper.signIn();
        }
        TextView banner = new TextView(this);
        banner.setText("AD");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.rgb(0, 90, 160));
        ((ViewGroup) callBack().getParentView()).addView(banner, ViewGroup.LayoutParams.MATCH_PARENT, 100);
    }

    private AdsCallBack callBack() {
        return AdManager.getInstance().getCallBack();
    }

    public void setLeaderboard_score(String id) {
        leaderboardScore = id;
    }

    public void setLeaderboard_level(String id) {
        leaderboardLevel = id;
    }

    public void setLeaderboard_coin(String id) {
        leaderboardCoin = id;
    }

    public void submitScore(int value, boolean flag) {
        mHelper.submit(leaderboardScore, value, flag);
    }

    public void submitLevel(int value, boolean flag) {
        mHelper.submit(leaderboardLevel, value, flag);
    }

    public void submitCoin(int value, boolean flag) {
        mHelper.submit(leaderboardCoin, value, flag);
    }

    public void startLBScore() {
        mHelper.showLeaderboard(leaderboardScore);
    }

    public void startLBLevel() {
        mHelper.showLeaderboard(leaderboardLevel);
    }

    public void startLBCoin() {
        mHelper.showLeaderboard(leaderboardCoin);
    }

    public void showAchievments() {
        mHelper.showAchievements();
    }

    public void unlockAchievementGPGS(String id) {
        mHelper.unlockAchievement(id);
    }

    public void showVedioAd() {
        callBack().open();
        callBack().onVideoRewards();
        callBack().close();
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack().exitFull();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack().dismissFull();
                    }
                })
                .show();
    }
}
