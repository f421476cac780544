// Stand-in for the Google Mobile Ads SDK and its ad server.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AdRequest {
    interface Reply {
        void onReply(boolean filled);
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }

    // Answered later on the main looper: with an ad while a network is connected, else error 2.
    void send(Context context, final String adType, final Reply reply) {
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        final boolean filled = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Log.i("Ads", adType + (filled ? " loaded" : " failed to load: 2"));
                reply.onReply(filled);
            }
        });
    }
}
