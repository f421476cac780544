// Stand-in for the Google Mobile Ads SDK and its ad server.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * The id is ignored here; the real SDK uses it to choose the ad served.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        request.send(getContext(), "AdView", new AdRequest.Reply() {
            public void onReply(boolean filled) {
                loaded = filled;
                invalidate();
            }
        });
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.widthDp * density), Math.round(adSize.heightDp * density));
    }

    protected void onDraw(Canvas canvas) {
        // A plain placeholder for the served banner.
        if (loaded) {
            canvas.drawColor(0xFF2E7D32);
        }
    }
}
