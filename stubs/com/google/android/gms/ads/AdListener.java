// Stand-in for the Google Mobile Ads SDK and its ad server.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
