/*
 * Hosts the app: on create it stores a new Session and the support fragment manager in public
 * statics, loads a banner into the ad container and, on a fresh start only, shows
 * GannCalculatorFragment in the fragment container. On destroy it releases the banner, which it
 * takes to be the container's first child, and then the interstitial.
 */
package com.lordevel.app.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdView;
import com.lordevel.app.R;
import com.lordevel.app.fragments.GannCalculatorFragment;
import com.lordevel.app.utils.AdsManager;
import com.lordevel.app.utils.Session;

public class MainActivity extends AppCompatActivity {

    public static Session session;
    public static FragmentManager fragmentManager;
    FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both statics are read by Methods and AdsManager, so they are set before anything else.
        session = new Session(this);
        fragmentManager = getSupportFragmentManager();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adContainer = findViewById(R.id.ad_container);
        AdsManager.loadAdMOBBanner(this, null, adContainer);
        // After a recreation the fragment manager restores the fragment that was shown, so
        // replacing it again would throw that fragment away.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().replace(R.id.fragment_container, new GannCalculatorFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        AdsManager.destroySmallBannerAds((AdView) adContainer.getChildAt(0));
        AdsManager.destroyInterAds();
        super.onDestroy();
    }
}
