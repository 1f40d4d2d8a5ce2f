package com.lordevel.app.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lordevel.app.activity.MainActivity;
import com.lordevel.app.activity.MyApplication;

/**
 * Static helpers for AdMob interstitial and banner ads. MainActivity.session is read without a
 * null check, so it must be set before any call here. Users whose session reports a purchase get
 * no ads.
 */
public class AdsManager {

    public static InterstitialAd googleFullscreen;
    /**
     * Click counter for showInterAd. It is static, so taps on every screen count toward the same
     * ad.
     */
    public static int interClickCount = 0;


    //Show AdMob interstitial
    public static void showInterAd(final Context context) {
        if (null != context && !MainActivity.session.isUserPurchased()) {
            // An ad is requested only when the counter equals SHOW_INTER_ON_CLICKS. With a value
            // of 3, calls one to three raise it to 3 and the fourth call loads the ad, so there is
            // one ad per four calls. At 0, every call loads one.
            if (interClickCount == Config.SHOW_INTER_ON_CLICKS) {
                FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dropping the reference after dismissal lets the shown ad be released.
                        // The next ad is loaded fresh on its turn.
                        googleFullscreen = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        super.onAdShowedFullScreenContent();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        super.onAdFailedToShowFullScreenContent(adError);
                    }

                };

                AdRequest adm_interad = new AdRequest.Builder().build();
                InterstitialAd.load(context, Config.ADMOB_INTER_AD_ID, adm_interad, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        googleFullscreen = interstitialAd;
                        googleFullscreen.setFullScreenContentCallback(fullScreenContentCallback);
                        // The ad is shown as soon as it loads. The cast means the context passed
                        // in must be an Activity.
                        googleFullscreen.show((Activity) context);
                        interClickCount = 0;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        googleFullscreen = null;
                    }
                });
                // The counter resets as soon as the load is requested, not when it finishes, so a
                // failed load still uses up this turn.
                interClickCount = 0;
            } else {
                interClickCount++;
            }
        }
    }


    //Show interstitial directly
    public static void showInterAdDirect(final Context context) {
        // Loads and shows an interstitial on every call. It neither reads nor changes the click
        // counter.
        if (null != context && !MainActivity.session.isUserPurchased()) {
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    googleFullscreen = null;
                }
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    super.onAdShowedFullScreenContent();
                }
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    super.onAdFailedToShowFullScreenContent(adError);
                }
            };
            AdRequest adm_interad = new AdRequest.Builder().build();
            InterstitialAd.load(context, Config.ADMOB_INTER_AD_ID, adm_interad, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    googleFullscreen = interstitialAd;
                    googleFullscreen.setFullScreenContentCallback(fullScreenContentCallback);
                    googleFullscreen.show((Activity) context);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    googleFullscreen = null;
                }
            });
        }
    }
    

    //Show AdMob Banner
    public static void loadAdMOBBanner(Activity activity, AdView small_adView, FrameLayout adContainerView) {
        // A null activity skips everything, including hiding the container. adContainerView itself
        // must be non-null.
        if (null != activity) {
            if (!MainActivity.session.isUserPurchased()) {
                AdView adMOBBanner = new AdView(activity);
                adMOBBanner.setAdUnitId(Config.ADMOB_SMALL_BANNER_AD_ID);
                adContainerView.setVisibility(View.VISIBLE);
                // Clearing the container first keeps at most one banner in it when this is called
                // again.
                adContainerView.removeAllViews();
                adContainerView.addView(adMOBBanner);
                AdRequest adRequest = new AdRequest.Builder().build();
                // AdMob needs the ad size and unit id set before loadAd.
                adMOBBanner.setAdSize(getAdSize(activity));
                adMOBBanner.loadAd(adRequest);
                MyApplication.getInstance().setAdListener(adMOBBanner);
            } else {
                adContainerView.setVisibility(View.GONE);
            }
        }
    }

    public static AdSize getAdSize(Activity activity) {

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Adaptive banner width is in dp. For example, 1080 px at density 2.75 gives 392.7,
        // truncated to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    //Destroy AdMob Small Banner
    public static void destroySmallBannerAds(AdView admob_small_adView) {
        // Purchased users never get a banner from loadAdMOBBanner, so there is nothing to destroy
        // for them.
        if (!MainActivity.session.isUserPurchased() && admob_small_adView != null) {
            admob_small_adView.removeAllViews();
            admob_small_adView.destroy();
        }
    }
    
    

    //Destroy AdMob Interstitial Ad
    public static void destroyInterAds() {
        // This only clears the static reference. No AdMob call is made.
        if (!MainActivity.session.isUserPurchased() && googleFullscreen != null) {
            googleFullscreen = null;
        }
    }
}
