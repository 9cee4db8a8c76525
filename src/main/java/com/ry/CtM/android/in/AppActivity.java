/*
 * Connects a Cocos2d-x game running in the native "cocos2dcpp" library with Android services:
 * leaderboards, achievements, rewarded video ads, Google Play billing and analytics. Static
 * methods such as RankingList, achievement, showAds and sendSMSBillingPoint forward through the
 * static game reference, and most of them post their work to the UI thread. Java reports back to
 * native code through buyResult, issueReward and onToCPause. onCreate must run before any static
 * entry point, because they dereference game and, for billing, billingUitl. Purchases share the
 * static fields point and isSuccess: sendSMSBillingPoint picks the item, the billing callbacks set
 * the status, and getSMSBillingPointStatus reads it back.
 */
package com.ry.CtM.android.in;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.vending.billing.ui.BillingUitl;
import com.android.vending.billing.util.Purchase;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.example.games.basegameutils.PPEManage;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.woload.ad.edndialog.EndialogNoDrawerCocos2dxActivity;
import com.woload.ad.edndialog.FloatView;
import com.woload.ad.manager.AdManager;
import com.woload.ad.manager.AdsCallBack;
import com.woload.ad.util.LogUtil;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

@SuppressLint("ShowToast")
public class AppActivity extends EndialogNoDrawerCocos2dxActivity implements BillingUitl.PurchaseSuccess, AdsCallBack {

    /**
     * Created at most once, in onCreate, and only when Play Services is available; while it is
     * null, pay() shows a toast instead of buying.
     */
    private static BillingUitl billingUitl;
    /**
     * Assigned in onCreate only after super.onCreate returns, so a static method called before
     * that throws NullPointerException.
     */
    private static AppActivity game = null;

    private static Cocos2dxGLSurfaceView mGLView;


    /**
     * Receives the SKU of a completed purchase from dealWithPurchaseSuccess.
     */
    public static native void buyResult(String usid);

    /**
     * Gets the playType stored by showAds together with the coin amount worked out in
     * onVideoRewards.
     */
    public static native void issueReward(int playType,int diamond);

    public static native void onToCPause();

    static {
        // The static initializer loads the library when the class loads, so the native methods
        // above are bound before any of them is called.
        System.loadLibrary("cocos2dcpp");
    }

    // reward type of the video ad currently shown
    private static int playType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.DEBUG=true;


        // These inherited credentials are assigned first because PPEManage.init reads appid, key
        // and ppeid further down.
        appid = "YOUR_APP_ID";
        key = "YOUR_APP_KEY";
        ppeid = "YOUR_PPE_ID";
        packagename = this.getPackageName();


        // The ad SDK is set up before super.onCreate runs; it registers this activity as its
        // AdsCallBack.
        rightyooSdkInit();

        shouldbeloginGoogle = false;
        initLeaderboard();


        // game is only assigned after this call, so the setup steps above must not rely on the
        // static entry points.
        super.onCreate(savedInstanceState);
        game = this;

        // Any status other than SUCCESS leaves billingUitl null. The null check also keeps a
        // single helper across activity recreations, because the field is static.
        int statusCode = GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(game);
        // 检查设备上的Google Play服务是否可用
        if (statusCode == ConnectionResult.SUCCESS) {
            if (billingUitl == null) {
                billingUitl = new BillingUitl(game, game,
                        AppProperties.BASE_64_KEY);
            }
        }


        //PPE channel init
        if (appid != null || !"".equals(appid)) {
            // Passes the application context rather than the activity.
            PPEManage.init(getApplicationContext(), appid, key, ppeid);
        }

        // Gets the online-config singleton early; onVideoRewards later reads its "vedio_reward"
        // parameter.
        OnlineConfigAgent.getInstance();
        MobclickAgent.setDebugMode(true);
        // Device checking is turned off before init; onResume and onPause then report session
        // state to this same agent.
        com.umeng.analytics.game.UMGameAgent.setCheckDevice(false);
        com.umeng.analytics.game.UMGameAgent.init(this);
    }

    private void initLeaderboard() {
        // Fills the score, level and coin leaderboard slots from string resources; the submit* and
        // startLB* calls use these slots.
        setLeaderboard_score(getString(R.string.leaderboard_hightcore_leaderboard));
        setLeaderboard_level(getString(R.string.leaderboard_rich_leaderboard));
        setLeaderboard_coin(getString(R.string.leaderboard_master_leaderboard));
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.game.UMGameAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.game.UMGameAgent.onPause(this);

        // Native code is told about the pause only after the base class and analytics have handled
        // it.
        onToCPause();
    }

    public static void RankingList(int nStar, int nDiamond, int nScore) {
        game.onRankingList(nStar, nDiamond, nScore);
    }

    //PPE channel method
    public static void PPEManage(int score, int passlevel) {
        PPEManage.ppe(score, passlevel, game);
    }

    /**
     * Star count goes to the level board and diamonds to the coin board; only the final score
     * submission passes true.
     */
    public void onRankingList(final int nStar, final int nDiamond, final int nScore) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // level
                submitLevel(nStar,false);
                // coin
                submitCoin(nDiamond,false);
                // score
                submitScore(nScore,true);
            }
        });
    }

    public static void onstartRankingList(int nType) {
        game.startRankingList(nType);
    }

    public void startRankingList(final int nType) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 1 is level, 2 is coin, 3 is score and 4 shows achievements; any other value does
                // nothing.
                switch (nType) {
                    case 1:
                        // level
                        startLBLevel();
                        break;
                    case 2:
                        // coin
                        startLBCoin();
                        break;
                    case 3:
                        // score
                        startLBScore();
                        break;
                    case 4:
                        showAchievments();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public static void achievement(int nType, int achive) {
        System.out.println("+++++++++++++++++++++++++++++ achievement ++++++++++++++++++++++++++++++");

        game.onsubmitachivebylevel(nType, achive);
    }

    /**
     * Each case unlocks every achievement whose threshold the value has reached, so lower tiers
     * are unlocked again on each call. For example, type 4 with 300 unlocks a6 and a7 but not a8,
     * which needs 360. Values under the lowest threshold and unknown types do nothing.
     */
    public void onsubmitachivebylevel(final int nType, final int achive) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (nType) {
                    case 1:
                        if (achive >= 10000 && achive < 30000) {
                            unlockAchievementGPGS(getString(R.string.achievement_a1));
                        } else if (achive >= 30000) {
                            unlockAchievementGPGS(getString(R.string.achievement_a1));
                            unlockAchievementGPGS(getString(R.string.achievement_a2));
                        }
                        break;
                    case 2:
                        if (achive >= 200 && achive < 1000) {
                            unlockAchievementGPGS(getString(R.string.achievement_a3));
                        } else if (achive >= 1000) {
                            unlockAchievementGPGS(getString(R.string.achievement_a3));
                            unlockAchievementGPGS(getString(R.string.achievement_a4));
                        }
                        break;
                    case 3:
                        if (achive >= 100) {
                            unlockAchievementGPGS(getString(R.string.achievement_a5));
                        }
                        break;
                    case 4:
                        if (achive >= 120 && achive < 270) {
                            unlockAchievementGPGS(getString(R.string.achievement_a6));
                        } else if (achive >= 270 && achive < 360) {
                            unlockAchievementGPGS(getString(R.string.achievement_a6));
                            unlockAchievementGPGS(getString(R.string.achievement_a7));
                        } else if (achive >= 360) {
                            unlockAchievementGPGS(getString(R.string.achievement_a6));
                            unlockAchievementGPGS(getString(R.string.achievement_a7));
                            unlockAchievementGPGS(getString(R.string.achievement_a8));
                        }
                        break;
                    // Types 5 and 6 reuse the a6 to a8 IDs that type 4 also unlocks.
                    case 5:
                        if (achive >= 50) {
                            unlockAchievementGPGS(getString(R.string.achievement_a6));
                        }
                        break;
                    case 6:
                        if (achive >= 120 && achive < 300) {
                            unlockAchievementGPGS(getString(R.string.achievement_a7));
                        } else if (achive >= 300) {
                            unlockAchievementGPGS(getString(R.string.achievement_a7));
                            unlockAchievementGPGS(getString(R.string.achievement_a8));
                        }
                        break;

                    case 7:
                        if (achive >= 100) {
                            unlockAchievementGPGS(getString(R.string.achievement_a9));
                        }
                        break;
                    case 8:
                        if (achive >= 9) {
                            unlockAchievementGPGS(getString(R.string.achievement_a10));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public static void share(int nType) {
        System.out.println("+++++++++++++++++++++++++++++ share ++++++++++++++++++++++++++++++");
    }

    public static boolean getIsGameCenter() {
        System.out.println("+++++++++++++++++++++++++++++ getIsGameCenter ++++++++++++++++++++++++++++++");
        return true;
    }

    /**
     * The GL surface goes into the gameviewLay container of the main layout. The OpenGL ES 2
     * client version is set before the renderer, as GLSurfaceView requires.
     */
    @Override
    public void setView() {
        mGLView = new Cocos2dxGLSurfaceView(this);
        setContentView(R.layout.main);
        final RelativeLayout gameViewLayout = findViewById(R.id.gameviewLay);
        gameViewLayout.addView(mGLView);
        mGLView.setEGLContextClientVersion(2);
        mGLView.setCocos2dxRenderer(new Cocos2dxRenderer());
    }

    public static boolean isLand() {
        return true;
    }


    /**
     * Status codes returned by getSMSBillingPointStatus: 0 means not yet decided, 1 success, 2
     * failure.
     */
    public static class PayStaus {
        private static int INIT = 0;
        private static int SUCCESS = 1;
        private static int FAILS = 2;
    }

    /**
     * Index into Passport.SKU_Str from the last sendSMSBillingPoint call.
     */
    private static int point = 0;
    private static int isSuccess = PayStaus.INIT;

    @SuppressLint("ShowToast")
    private static void pay() {
        if (billingUitl == null) {
            Toast.makeText(game, "No Google Play Services.", Toast.LENGTH_LONG).show();
        } else {
            // Only indices 0 to 5 (the length of SKU_Str) start a purchase; any other index is
            // ignored and leaves isSuccess unchanged.
            if (point >= 0 && point < Passport.SKU_Str.length) {
                billingUitl.purchaseItem(Passport.SKU_Str[point]);
            }
        }
    }

    public static void showAds(int playType) {
        // Stored before the ad is shown so onVideoRewards knows which reward to issue; a second
        // showAds before the reward arrives overwrites it.
        AppActivity.playType = playType;
        game.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                game.showVedioAd();
            }
        });
    }

    @Override
    public void onVideoRewards() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // 30 is the default. A non-empty "vedio_reward" value replaces it, so "50" leads
                // to issueReward(playType, 50). A value that is not numeric makes parseInt throw
                // NumberFormatException.
                int rewardCoin = 30;
                String vedio_reward = OnlineConfigAgent.getInstance().getConfigParams(game, "vedio_reward");
                if (!TextUtils.isEmpty(vedio_reward)) {
                    rewardCoin = Integer.parseInt(vedio_reward);
                }

                issueReward(playType, rewardCoin);

                // The toast text does not depend on rewardCoin. Types 3 to 5 share the gift-pack
                // message, and any other type shows no toast.
                if (playType == 1) {
                    Toast.makeText(game, "Great! You get 2 diamonds.", Toast.LENGTH_LONG).show();
                } else if (playType == 3 || playType == 4 || playType == 5) {
                    Toast.makeText(game, "Great! You get a gift pack.", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    @Override
    public void open() {
        LogUtil.i("ads open");
    }

    @Override
    public void close() {
        LogUtil.i("ads close");
    }

    @Override
    public FloatView getFloatView() {
        return null;
    }

    @Override
    public View getParentView() {
        // Ads are placed in the rightyooAdLayout view of the main layout that setView inflates.
        return findViewById(R.id.rightyooAdLayout);
    }

    @Override
    public void dismissFull() {

    }

    @Override
    public void exitFull() {
        // finish() alone would leave the process running; killProcess ends it at once, along with
        // the native game state.
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void rightyooSdkInit() {
        AdManager.getInstance().rightyooSdkInitVidoes(this, "YOUR_ADMOB_UNIT_ID", "YOUR_VIDEO_APP_ID", "YOUR_VIDEO_APP_KEY",this);
    }

    public static void showExitView(final int nType) {
        game.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // nType is not used; the request always becomes back-button handling on the UI
                // thread.
                game.onBackPressed();
            }
        });
    }

    public static void sendSMSBillingPoint(int billingPoint) {
        // isSuccess is not reset here, so a SUCCESS or FAILS from an earlier purchase stays
        // visible until initSMSBillingPointStatus is called.
        point = billingPoint;
        pay();
    }

    public static void initSMSBillingPointStatus() {
        isSuccess = PayStaus.INIT;
    }

    // 需要购买的商品
    public static int getBillingIndex() {
        return point;
    }

    public static int getSMSBillingPointStatus() {
        return isSuccess;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 10001 is routed to the billing helper. Results the helper does not
        // handle are passed to super a second time. The inherited mHelper must also be non-null.
        if (requestCode == 10001) {
            if (mHelper != null) {
                // Pass on the activity result to the helper for handling
                if (billingUitl != null
                        && billingUitl.getmHelper() != null && !billingUitl.getmHelper()
                        .handleActivityResult(requestCode, resultCode, data)) {
                    super.onActivityResult(requestCode, resultCode, data);
                } else {
                    LogUtil.i("onActivityResult handled by IABUtil.");
                }
            }
        }
    }

    @Override
    public void dealWithPurchaseFailure(Purchase purchase) {
        // A null purchase or SKU leaves isSuccess unchanged here, unlike in the success callback.
        if (purchase != null && purchase.getSku() != null) {
            isSuccess = PayStaus.FAILS;
            Toast.makeText(game, " You get pay failure.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void dealWithPurchaseSuccess(Purchase purchase) {

        // A purchase without a SKU counts as a failure, so native code only ever gets buyResult
        // with a non-null SKU.
        if (purchase != null && purchase.getSku() != null) {
            isSuccess = PayStaus.SUCCESS;
            buyResult(purchase.getSku());
            Toast.makeText(game, " Great! You get pay succeed.",
                    Toast.LENGTH_LONG).show();
        } else {
            isSuccess = PayStaus.FAILS;
            Toast.makeText(game, " You get pay failure.", Toast.LENGTH_LONG).show();

        }
    }
}
