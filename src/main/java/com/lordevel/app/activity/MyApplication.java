/*
 * Keeps the running Application in a static field and offers a helper that hides a banner whose
 * load fails. The field is set only in onCreate, so getInstance returns null before that.
 */
package com.lordevel.app.activity;

import android.app.Application;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    // Hides the banner when no ad could be loaded into it.
    public void setAdListener(final AdView adView) {
        // This listener replaces any listener set on the banner before.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                adView.setVisibility(View.GONE);
            }
        });
    }
}
