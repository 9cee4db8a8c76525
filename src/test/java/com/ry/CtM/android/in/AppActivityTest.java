/*
 * Robolectric tests that build AppActivity, call its static entry points the way the game would,
 * and check the results through stub log tags, toasts, dialogs and text printed to System.out.
 * setUp clears the static billing state and redirects System.out, and tearDown puts it back. Each
 * test first calls start, which can install the Play services package before building the
 * activity, then wipes the log so only the test's own calls are seen. The helpers at the end read
 * one log tag or click a button on the newest dialog.
 */
package com.ry.CtM.android.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.util.Purchase;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Collects everything printed during a test; tests search it for substrings such as "buyResult
     * sku12", so text from earlier steps stays in it unless reset() is called.
     */
    private final ByteArrayOutputStream nativeOut = new ByteArrayOutputStream();
    /**
     * The real System.out, kept so tearDown can restore it; otherwise later test classes in the
     * same JVM would keep printing into this buffer.
     */
    private final PrintStream stdout = System.out;
    /**
     * Replaced on every start call; tests use it to drive pause and resume on the same activity.
     */
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void setUp() throws Exception {
        // billingUitl lives in a static field, made once per process; each test decides on Play services anew.
        Field billing = AppActivity.class.getDeclaredField("billingUitl");
        // setAccessible lets the test write the field whatever its declared access.
        billing.setAccessible(true);
        // A null target works only because the field is static; clearing it means the next start
        // builds billing again.
        billing.set(null, null);
        // Puts the billing status back to 0 so a status left by an earlier test (2 after a failed
        // buy, for example) does not carry over; paidPurchaseReachesTheNativeGame shows this call
        // gives 0.
        AppActivity.initSMSBillingPointStatus();
        // Autoflush is on so each println lands in nativeOut before the assertions read it.
        System.setOut(new PrintStream(nativeOut, true));
    }

    @After
    public void tearDown() {
        System.setOut(stdout);
    }

    /**
     * The package must be installed before setup() so it is present from onCreate on; the stub
     * GooglePlayServicesUtil then returns SUCCESS, and returns SERVICE_MISSING when no package is
     * installed. Calling start again builds a fresh activity on the same package manager.
     */
    private void start(boolean playServices) {
        if (playServices) {
            PackageInfo gms = new PackageInfo();
            gms.packageName = "com.google.android.gms";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        }
        // setup() runs create, start, postCreate, resume and visible in order.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // Drops logs written during startup; pauseReachesAnalyticsAndTheNativeGame expects exactly
        // ["onPause"] after one pause, which holds only because earlier entries are gone.
        ShadowLog.clear();
    }

    /**
     * Messages for one tag in the order they were logged; an empty list when the tag never logged.
     */
    private List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startPutsTheGameAndTheBannerIntoLayoutMain() {
        start(false);
        ViewGroup game = activity.findViewById(R.id.gameviewLay);
        assertTrue(game.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        ViewGroup ads = activity.findViewById(R.id.rightyooAdLayout);
        // "AD" is the placeholder banner that the stub base activity adds in onCreate to the
        // callback's parent view, so this also checks that the parent view is rightyooAdLayout.
        assertEquals("AD", ((TextView) ads.getChildAt(0)).getText().toString());
    }

    @Test
    public void pauseReachesAnalyticsAndTheNativeGame() {
        start(false);
        controller.pause();
        assertEquals(List.of("onPause"), logs("UMGameAgent"));
        assertTrue(nativeOut.toString().contains("onToCPause"));
        controller.resume();
        // The log is not cleared between steps, so resume appends to the earlier pause entry.
        assertEquals(List.of("onPause", "onResume"), logs("UMGameAgent"));
    }

    @Test
    public void rankingListSubmitsEachLeaderboardWithTheStringsIds() {
        start(false);
        AppActivity.RankingList(3, 50, 1200);
        // Each of the three values goes to its own leaderboard, in the order rich, master and
        // hightcore. Only the last is expected with flag true: 3 and 50 go with false, 1200 with
        // true.
        assertEquals(List.of("submit YOUR_RICH_LEADERBOARD_ID 3 false",
                "submit YOUR_MASTER_LEADERBOARD_ID 50 false",
                "submit YOUR_HIGHTCORE_LEADERBOARD_ID 1200 true"),
                logs("GameHelper"));
    }

    @Test
    public void startRankingListOpensOneScreenForOneToFour() {
        start(false);
        // Six calls but four expected screens: types 1 to 4 open rich, master, hightcore and the
        // achievements in that order, while 0 and 5 are expected to log nothing.
        for (int type = 0; type <= 5; type++) {
            AppActivity.onstartRankingList(type);
        }
        assertEquals(List.of("showLeaderboard YOUR_RICH_LEADERBOARD_ID",
                "showLeaderboard YOUR_MASTER_LEADERBOARD_ID",
                "showLeaderboard YOUR_HIGHTCORE_LEADERBOARD_ID",
                "showAchievements"), logs("GameHelper"));
    }

    @Test
    public void achievementUnlocksTheTiersReached() {
        start(false);
        AppActivity.achievement(1, 9999);
        // achievement(1, 9999) is expected to unlock nothing, and achievement(4, 300) to unlock A6
        // and A7 in that order.
        assertEquals(List.of(), logs("GameHelper"));
        AppActivity.achievement(4, 300);
        assertEquals(List.of("unlockAchievement YOUR_ACHIEVEMENT_A6_ID",
                "unlockAchievement YOUR_ACHIEVEMENT_A7_ID"), logs("GameHelper"));
    }

    @Test
    public void ppeReportsWithTheIdsFromOnCreate() {
        start(false);
        AppActivity.PPEManage(120, 7);
        // The three ids are the ones the stub PPEManage kept from init during onCreate; score and
        // level are passed through unchanged.
        assertEquals(List.of("ppe score 120 passlevel 7 YOUR_APP_ID YOUR_APP_KEY YOUR_PPE_ID"), logs("PPEManage"));
    }

    @Test
    public void buyingIsAnsweredUnpaid() {
        start(true);
        AppActivity.sendSMSBillingPoint(1);
        // Index 1 is expected to map to sku11. The stub BillingUitl answers at once with a
        // failure, so status 2 and the failure toast (with its leading space) follow within this
        // one call.
        assertEquals(1, AppActivity.getBillingIndex());
        assertEquals(List.of("purchaseItem sku11: no store, unpaid"), logs("BillingUitl"));
        assertEquals(2, AppActivity.getSMSBillingPointStatus());
        assertEquals(" You get pay failure.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyingWithoutPlayServicesOrOutOfRangeBuysNothing() {
        start(false);
        AppActivity.sendSMSBillingPoint(1);
        // Without the Play services package, buying is expected to stop at this toast.
        assertEquals("No Google Play Services.", ShadowToast.getTextOfLatestToast());
        start(true);
        // Clears the earlier toast so the count below covers only the two out-of-range calls.
        ShadowToast.reset();
        AppActivity.sendSMSBillingPoint(6);
        AppActivity.sendSMSBillingPoint(-1);
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(List.of(), logs("BillingUitl"));
        // Still 0 from setUp: indices 6 and -1 are expected to leave the status untouched.
        assertEquals(0, AppActivity.getSMSBillingPointStatus());
    }

    @Test
    public void paidPurchaseReachesTheNativeGame() {
        start(true);
        // Called directly because the stub billing helper only ever reports failure.
        activity.dealWithPurchaseSuccess(new Purchase("sku12"));
        assertEquals(1, AppActivity.getSMSBillingPointStatus());
        assertTrue(nativeOut.toString().contains("buyResult sku12"));
        assertEquals(" Great! You get pay succeed.", ShadowToast.getTextOfLatestToast());
        AppActivity.initSMSBillingPointStatus();
        assertEquals(0, AppActivity.getSMSBillingPointStatus());

        // Without this reset, the earlier "buyResult sku12" would make the assertFalse below fail.
        nativeOut.reset();
        // A purchase with a null sku is expected to count as a failure: status 2 and nothing sent
        // to the game.
        activity.dealWithPurchaseSuccess(new Purchase(null));
        assertEquals(2, AppActivity.getSMSBillingPointStatus());
        assertFalse(nativeOut.toString().contains("buyResult"));
        assertEquals(" You get pay failure.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void purchaseResultGoesToTheBillingHelper() {
        start(true);
        // 10001 equals the stub IabHelper.PURCHASE_REQUEST_CODE, so handleActivityResult returns
        // true. The stub LogUtil logs only while DEBUG is true, so this expectation also needs
        // DEBUG set by this point.
        activity.onActivityResult(10001, 0, null);
        assertEquals(List.of("onActivityResult handled by IABUtil."), logs("LogUtil"));
    }

    @Test
    public void videoRewardComesFromOnlineConfig() {
        start(false);
        // The stub showVedioAd runs open, onVideoRewards and close in one go, so the reward and
        // both "ads" log lines appear within this call. With "vedio_reward" unset the expected
        // reward is 30.
        AppActivity.showAds(1);
        assertTrue(nativeOut.toString().contains("issueReward 1 30"));
        assertEquals("Great! You get 2 diamonds.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("ads open", "ads close"), logs("LogUtil"));

        // The stub OnlineConfigAgent reads this same SharedPreferences file, so writing "50" here
        // changes the reward given by the next calls.
        activity.getSharedPreferences("onlineconfig", Context.MODE_PRIVATE).edit().putString("vedio_reward", "50").commit();
        AppActivity.showAds(3);
        assertTrue(nativeOut.toString().contains("issueReward 3 50"));
        assertEquals("Great! You get a gift pack.", ShadowToast.getTextOfLatestToast());
        // Reset so the count below shows that type 2 gives no toast.
        ShadowToast.reset();
        AppActivity.showAds(2);
        assertTrue(nativeOut.toString().contains("issueReward 2 50"));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void exitDialogCancelsOrExits() {
        start(false);
        // The negative button is expected to close the dialog without finishing, and the positive
        // one to finish the activity and kill the process.
        AppActivity.showExitView(0);
        clickLatestDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        AppActivity.showExitView(0);
        clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        // ShadowProcess records the kill request instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * Precondition: a dialog has been shown, since getLatestDialog gives null otherwise. Idling
     * the main looper runs the work the click posted before the caller asserts.
     */
    private void clickLatestDialog(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
