// Stand-in for the Google Mobile Ads SDK, which no registry serves.
// The banner is a placeholder: one solid block with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(Color.rgb(255, 213, 79));
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    // Tells the listener, later on the main looper as a real load would, that the ad loaded.
    public void loadAd(AdRequest adRequest) {
        // Never reports a failure, so onAdFailedToLoad never runs here, unlike a real load.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public void destroy() {
        // Only drops the listener; the SDK's destroy also releases the ad.
        adListener = null;
    }
}
