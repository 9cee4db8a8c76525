package com.google.example.games.basegameutils;

import android.util.Log;

/**
 * Stand-in for the Play Games helper (no Play Games sign-in here): it logs what it is asked.
 */
public class GameHelper {

    private static final String TAG = "GameHelper";

    public void signIn() {
        Log.i(TAG, "signIn");
    }

    public void submit(String leaderboardId, int value, boolean flag) {
        Log.i(TAG, "submit " + leaderboardId + " " + value + " " + flag);
    }

    public void showLeaderboard(String leaderboardId) {
        Log.i(TAG, "showLeaderboard " + leaderboardId);
    }

    public void showAchievements() {
        Log.i(TAG, "showAchievements");
    }

    public void unlockAchievement(String achievementId) {
        Log.i(TAG, "unlockAchievement " + achievementId);
    }
}
