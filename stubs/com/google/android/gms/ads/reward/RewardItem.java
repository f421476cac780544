// Stand-in for the Google Mobile Ads SDK and its ad server.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
