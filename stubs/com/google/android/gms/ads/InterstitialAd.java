// Stand-in for the Google Mobile Ads SDK and its ad server.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        request.send(context, "InterstitialAd", new AdRequest.Reply() {
            public void onReply(boolean filled) {
                loaded = filled;
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    // Shows the ad, which the user closes at once.
    public void show() {
        loaded = false;
        Log.i("Ads", "InterstitialAd shown");
        listener.onAdClosed();
    }
}
