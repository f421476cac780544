/*
 * Robolectric tests that start AppActivity, which sets up AdMobController, then check the banner's
 * placement and visibility and each ad's load, show and reload cycle. The stub SDK answers
 * requests later on the main looper, so tests run that looper and count exact log lines under the
 * Ads and MyGame tags as proof of each event.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

// AdMobController's statics outlive each test, so each starts its own activity.
@RunWith(RobolectricTestRunner.class)
public class AdMobControllerTest {
    /**
     * setup() runs onCreate, which initialises the controller; idling the looper then delivers the
     * posted load replies, so every ad has its first answer.
     */
    private static Activity start() {
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View banner(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the first child at three nested levels below the content frame, so a different
        // nesting of the banner would return the wrong view.
        return ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0);
    }

    /**
     * Matches whole messages only, so each repeated load or failure raises the count.
     */
    private static long logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(message)).count();
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void startPlacesTheBannerAndLoadsEachAd() {
        Activity activity = start();
        assertEquals("com.lanverio.onetfruitshd", activity.getPackageName());
        View content = activity.findViewById(android.R.id.content);
        View banner = banner(activity);
        int[] box = new int[2];
        int[] at = new int[2];
        content.getLocationInWindow(box);
        banner.getLocationInWindow(at);
        // The 480dp screen is wider than the 320dp banner, so equal centres and equal bottom edges
        // prove real placement.
        assertEquals(box[0] + content.getWidth() / 2, at[0] + banner.getWidth() / 2);
        assertEquals(box[1] + content.getHeight(), at[1] + banner.getHeight());
        assertEquals(1, logged("Ads", "AdView loaded"));
        assertEquals(1, logged("Ads", "InterstitialAd loaded"));
        assertEquals(1, logged("Ads", "RewardedVideoAd loaded"));
    }

    @Test
    public void showBannerHidesAndShowsIt() {
        View banner = banner(start());
        AdMobController.showBanner(false);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertFalse(banner.isEnabled());
        AdMobController.showBanner(true);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.isEnabled());
    }

    @Test
    public void showInterstitialShowsOneAndLoadsTheNext() {
        start();
        AdMobController.showInterstitial();
        assertEquals(1, logged("Ads", "InterstitialAd shown"));
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the ad requests another, whose reply is logged only once the looper idles,
        // giving 2.
        assertEquals(2, logged("Ads", "InterstitialAd loaded"));
    }

    @Test
    public void rewardedVideoRewardsTheGameAndLoadsTheNext() {
        start();
        // From the game's thread, as native code calls.
        assertTrue(CompletableFuture.supplyAsync(AdMobController::isShowVideoReward).join());
        // True only means a video was ready; the MyGame reward log appears after one main-looper
        // task runs.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(1, logged("MyGame", "videoAdCompleted true"));
        // The shown video is no longer loaded, so this call returns false.
        assertFalse(CompletableFuture.supplyAsync(AdMobController::isShowVideoReward).join());
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(2, logged("Ads", "RewardedVideoAd loaded"));
    }

    @Test
    public void withoutNetworkNothingIsShownAndEachAdIsRequestedAgain() {
        // With no active network the stub fails every request with error 2.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        start();
        AdMobController.showInterstitial();
        assertFalse(AdMobController.isShowVideoReward());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, logged("Ads", "InterstitialAd shown"));
        // A count of 2 shows that the failed first load was requested again.
        assertEquals(2, logged("Ads", "InterstitialAd failed to load: 2"));
        assertEquals(2, logged("Ads", "RewardedVideoAd failed to load: 2"));
        assertTrue(ShadowLog.getLogsForTag("MyGame").isEmpty());
    }
}
