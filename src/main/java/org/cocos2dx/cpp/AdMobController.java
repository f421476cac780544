/*
 * Wraps Google Mobile Ads for one activity held in static state: a bottom banner, an interstitial
 * and a rewarded video. setActivity must run before init, because init and every show method use
 * the stored activity to build views or post work to its UI thread. The interstitial and the
 * rewarded video each start a new load after they close, so a later show can find one ready. A
 * rewarded video's reward travels from the ads listener to the current RewardsListener, and
 * isShowVideoReward installs one that forwards the result to native code.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.EventListener;

public class AdMobController {
    private static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    private static final String ADMOB_BANNER_ID = "ca-app-pub-0000000000000000/0000000001";
    private static final String ADMOB_INTER_ID = "ca-app-pub-0000000000000000/0000000002";
    private static final String ADMOB_VIDEO_ID = "ca-app-pub-0000000000000000/0000000003";
    /**
     * Serves the single rewarded-video instance; its callbacks keep _isVideoLoaded current and
     * request the next video once one is closed.
     */
    private static RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
        public void onRewardedVideoAdLeftApplication() {
        }

        public void onRewardedVideoAdClosed() {
            // loadRewardVideoAd skips the request if a video is still loaded, so closing never
            // asks for a second one on top of a ready ad.
            AdMobController.loadRewardVideoAd();
        }

        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            AdMobController._isVideoLoaded = false;
        }

        public void onRewardedVideoAdLoaded() {
            AdMobController._isVideoLoaded = true;
        }

        public void onRewardedVideoAdOpened() {
        }

        public void onRewarded(RewardItem rewardItem) {
            // Only onRewarded reaches the listener, and always with true; closing a video early
            // sends nothing at all.
            onVideoCompleted(true);
        }

        public void onRewardedVideoStarted() {
        }

        private void onVideoCompleted(boolean isRewarded) {
            if (AdMobController._localListener != null) {
                AdMobController._localListener.onVideoCompleted(isRewarded);
            }
        }
    };
    private static RewardsListener _localListener = null;
    /**
     * Set by the load callbacks and cleared when a video is shown; isShowVideoReward reads it from
     * whatever thread calls it.
     */
    private static boolean _isVideoLoaded = false;
    private static Activity _activity = null;
    private static AdView _adView = null;
    private static InterstitialAd _interstitial = null;
    private static RewardedVideoAd _rewardVideo = null;

    public interface RewardsListener extends EventListener {
        void onVideoCompleted(boolean result);
    }

    /**
     * Implemented natively; reached only through the listener that isShowVideoReward installs.
     */
    private static native void videoAdCompleted(boolean result);

    public static void setRewardsListener(RewardsListener listener) {
        _localListener = listener;
    }

    public static RewardsListener getRewardsListener() {
        return _localListener;
    }

    public static void setActivity(Activity activity) {
        _activity = activity;
    }

    /**
     * Without a prior setActivity call, each init step would hand a null activity to the ads SDK
     * and the views.
     */
    public static void init() {
        MobileAds.initialize(_activity, ADMOB_APP_ID);
        initBanner();
        initInterstitial();
        initRewardVideo();
    }

    private static void initBanner() {
        _adView = new AdView(_activity);
        _adView.setAdSize(AdSize.BANNER);
        _adView.setAdUnitId(ADMOB_BANNER_ID);
        FrameLayout adLayout = new FrameLayout(_activity);
        RelativeLayout topLevel = new RelativeLayout(_activity);
        adLayout.addView(topLevel);
        // The same params, bottom-aligned and centred horizontally, place the banner inside
        // topLevel and the wrapper inside the activity.
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        topLevel.addView(_adView, rlp);
        // addContentView layers the wrapper over the existing content instead of replacing it, so
        // the banner floats above the game view.
        _activity.addContentView(adLayout, rlp);
        _adView.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("HASH_DEVICE_ID").build());
        _adView.setBackgroundColor(Color.BLACK);
        _adView.setBackgroundColor(Color.TRANSPARENT);
    }

    private static void initInterstitial() {
        if (_interstitial != null) {
            _interstitial = null;
        }
        // A new InterstitialAd is built for each load; the one that was just shown is not reused.
        _interstitial = new InterstitialAd(_activity);
        _interstitial.setAdUnitId(ADMOB_INTER_ID);
        _interstitial.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
        _interstitial.setAdListener(new AdListener() {
            // Recreating on close means the next showInterstitial call can find a loaded ad.
            public void onAdClosed() {
                AdMobController.initInterstitial();
            }
        });
    }

    private static void initRewardVideo() {
        _rewardVideo = MobileAds.getRewardedVideoAdInstance(_activity);
        _rewardVideo.setRewardedVideoAdListener(rewardedVideoAdListener);
        loadRewardVideoAd();
    }

    private static void loadRewardVideoAd() {
        // Prevents a second request while a video is already loaded and waiting to be shown.
        if (!_rewardVideo.isLoaded()) {
            _rewardVideo.loadAd(ADMOB_VIDEO_ID, new AdRequest.Builder().build());
        }
    }

    public static void showBanner(final boolean show) {
        _activity.runOnUiThread(new Runnable() {
            public void run() {
                if (show) {
                    AdMobController._adView.setEnabled(true);
                    AdMobController._adView.setVisibility(View.VISIBLE);
                    return;
                }
                AdMobController._adView.setEnabled(false);
                // Keeps the banner's layout space while hidden.
                AdMobController._adView.setVisibility(View.INVISIBLE);
            }
        });
    }

    public static void showInterstitial() {
        _activity.runOnUiThread(new Runnable() {
            public void run() {
                // When nothing is loaded, this call shows nothing and only starts a fresh load, so
                // the caller has to try again later.
                if (AdMobController._interstitial.isLoaded()) {
                    AdMobController._interstitial.show();
                } else {
                    AdMobController.initInterstitial();
                }
            }
        });
    }

    // Shows the rewarded video on the UI thread; returns whether one was loaded when called.
    public static boolean isShowVideoReward() {
        _activity.runOnUiThread(new Runnable() {
            public void run() {
                // Replaces any listener set earlier, so every reward after this call goes to
                // native code.
                AdMobController.setRewardsListener(new RewardsListener() {
                    public void onVideoCompleted(boolean isRewarded) {
                        AdMobController.videoAdCompleted(isRewarded);
                    }
                });
                if (AdMobController._rewardVideo.isLoaded()) {
                    AdMobController._rewardVideo.show();
                    // Once this runnable has run, later calls return false until
                    // onRewardedVideoAdLoaded sets the flag again.
                    AdMobController._isVideoLoaded = false;
                } else {
                    AdMobController.loadRewardVideoAd();
                }
            }
        });
        // Read right after posting the runnable, so it reflects the last load callback or show,
        // not whether its show() ran.
        return _isVideoLoaded;
    }
}
