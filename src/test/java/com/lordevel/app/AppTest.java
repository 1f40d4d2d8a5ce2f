/*
 * Robolectric tests that drive the app end to end, checking the shown fragment, dialogs and
 * started intents. setUp resets AdsManager's statics and Config's tap threshold, then creates
 * MainActivity, which also sets the MainActivity.session and fragmentManager statics that the
 * other code reads. The helpers idle the main looper before they inspect anything, because
 * fragment commits and the ad loads are posted there. Billing here always reports an error, so a
 * purchase happens only when a test calls the handler itself.
 */
package com.lordevel.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.lordevel.app.activity.*;
import com.lordevel.app.fragments.*;
import com.lordevel.app.utils.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The app's features, through the real MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    static final String PAGE = "file:///android_asset/html/sac.html";
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void setUp() {
        // These statics keep whatever an earlier test left, such as the threshold of 3 that
        // interstitialsByTapsAndDirect sets, so they are reset first.
        Config.SHOW_INTER_ON_CLICKS = 0;
        AdsManager.interClickCount = 0;
        // A null googleFullscreen means no interstitial has loaded; the tests read it as that
        // signal.
        AdsManager.googleFullscreen = null;
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // banner and the first fragment are in place.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    Fragment shown() {
        // A commit only schedules its transaction; without idling, the container would still hold
        // the previous fragment.
        shadowOf(getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    String startedActivity(android.app.Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call uses up
        // one started activity.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashOpensMainActivityShowingTheGrid() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // MainActivity is built from the intent the splash sent, as Android would build it.
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Each new MainActivity overwrites the static, so it must now be this instance's own
        // manager.
        assertSame(main.getSupportFragmentManager(), MainActivity.fragmentManager);
        assertTrue(shown() instanceof GannCalculatorFragment);
        assertEquals(main.getString(R.string.app_name), main.getSupportActionBar().getTitle());
    }

    @Test
    public void eachCardOpensItsBundledPageAndBackReturnsToTheGrid() throws Exception {
        // The two arrays pair each card with its page by position, and the names do not line up:
        // mcx_alu must load gann_calcu, for example.
        int[] cards = {R.id.mcx_alu, R.id.mcx_copper, R.id.mcx_crude, R.id.mcx_gold, R.id.mcx_lead,
                R.id.mcx_ng, R.id.mcx_nickel, R.id.mcx_silver, R.id.mcx_zinc};
        String[] pages = {"gann_calcu", "sac", "spc-f", "Gann_help", "sltc", "Disclaimer",
                "privacy_policy", "msac", "spc-p"};
        for (int i = 0; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            Fragment page = shown();
            assertEquals("file:///android_asset/html/" + pages[i] + ".html",
                    shadowOf((WebView) page.getView()).getLastLoadedUrl());
            // open throws if the page is not bundled, which fails the test even though the URL
            // matched.
            main.getAssets().open("html/" + pages[i] + ".html").close();
            // The test expects Back to pop the page and bring the grid back before the next card
            // is tapped.
            main.onBackPressed();
            assertTrue(shown() instanceof GannCalculatorFragment);
        }
    }

    @Test
    public void interstitialsByTapsAndDirect() {
        // Trace with a threshold of 3: the first three calls load nothing, and the fourth resets
        // the count to 0 and loads an interstitial.
        Config.SHOW_INTER_ON_CLICKS = 3;
        for (int i = 0; i < 3; i++) {
            AdsManager.showInterAd(main);
        }
        // The interstitial load is posted, so the looper is idled before googleFullscreen is read.
        shadowOf(getMainLooper()).idle();
        assertNull(AdsManager.googleFullscreen);
        AdsManager.showInterAd(main);
        assertEquals(0, AdsManager.interClickCount);
        shadowOf(getMainLooper()).idle();
        assertNotNull(AdsManager.googleFullscreen);
        // It is cleared so that only the direct call can set it again; the direct call loads
        // whatever the count is.
        AdsManager.googleFullscreen = null;
        AdsManager.showInterAdDirect(main);
        shadowOf(getMainLooper()).idle();
        assertNotNull(AdsManager.googleFullscreen);
    }

    // A buyer gets no ads
    @Test
    public void aBuyerGetsNoInterstitialAndNoBanner() {
        MainActivity.session.setUserPurchased(true);
        AdsManager.showInterAd(main);
        AdsManager.showInterAdDirect(main);
        shadowOf(getMainLooper()).idle();
        assertNull(AdsManager.googleFullscreen);
        // The banner is set up only in onCreate, so a new activity is needed. Its fresh Session
        // reads the same preferences file, so the user is still a buyer.
        main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.GONE, main.findViewById(R.id.ad_container).getVisibility());
    }

    @Test
    public void mainActivityShowsABannerAndCleansUpTheAdsWhenDestroyed() {
        FrameLayout container = main.findViewById(R.id.ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        AdView banner = (AdView) container.getChildAt(0);
        // The banner must use the small-banner unit id from Config.
        assertEquals(Config.ADMOB_SMALL_BANNER_AD_ID, banner.getAdUnitId());
        AdsManager.showInterAdDirect(main);
        shadowOf(getMainLooper()).idle();
        // Going through the lifecycle runs onDestroy. The test expects it to clear the
        // interstitial and empty the banner.
        controller.pause().stop().destroy();
        assertNull(AdsManager.googleFullscreen);
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void aPremiumLinkAsksANonBuyerToBuyAndOpensForABuyer() {
        // With "yes" the result depends on the session: a non-buyer gets a popup whose buy button
        // starts PremiumActivity and whose close button leaves the grid showing, and a buyer gets
        // the page in a WebviewFragment.
        Methods.openLink(main, PAGE, "yes");
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.premium_buy_btn).performClick();
        assertEquals(PremiumActivity.class.getName(), startedActivity(main));
        popup.findViewById(R.id.close_btn).performClick();
        assertFalse(popup.isShowing());
        assertTrue(shown() instanceof GannCalculatorFragment);
        MainActivity.session.setUserPurchased(true);
        Methods.openLink(main, PAGE, "yes");
        assertTrue(shown() instanceof WebviewFragment);
    }

    // Closes the pop-up by its close_btn; returns the word on its okay_btn.
    static String closePopup() {
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.close_btn).performClick();
        assertFalse(popup.isShowing());
        // The okay button's text tells which popup was shown, such as "Purchase failed" for the
        // error dialog.
        return ((Button) popup.findViewById(R.id.okay_btn)).getText().toString();
    }

    @Test
    public void eachPlanSubscribesAndTheRefusalShowsTheErrorPopup() {
        // Every plan tap ends in a billing error here, so each tap must show the error popup and
        // the user never becomes a buyer.
        PremiumActivity premium = Robolectric.setupActivity(PremiumActivity.class);
        int[] plans = {R.id.plan_monthly, R.id.plan_quarterly, R.id.plan_half_yearly, R.id.plan_yearly};
        String[] ids = {Config.PRO_SUB_MLY, Config.PRO_SUB_QLY, Config.PRO_SUB_HLY, Config.PRO_SUB_YLY};
        for (int i = 0; i < plans.length; i++) {
            premium.findViewById(plans[i]).performClick();
            // PRO_SUB must hold the id of the plan just tapped.
            assertEquals(ids[i], Config.PRO_SUB);
            assertEquals("Purchase failed", closePopup());
        }
        assertFalse(MainActivity.session.isUserPurchased());
    }

    // Only a test makes a purchase, by calling the handler
    @Test
    public void aPurchaseMakesABuyerAndRestartsAtSplash() {
        PremiumActivity premium = Robolectric.setupActivity(PremiumActivity.class);
        premium.onProductPurchased(Config.PRO_SUB_YLY);
        assertTrue(MainActivity.session.isUserPurchased());
        // The test expects okay on the success dialog to finish PremiumActivity and start
        // SplashActivity, so the app restarts in its new purchase state.
        ShadowDialog.getLatestDialog().findViewById(R.id.okay_btn).performClick();
        assertTrue(premium.isFinishing());
        assertEquals(SplashActivity.class.getName(), startedActivity(premium));
    }

    // Installs an app of that package that views links of that scheme.
    void addViewer(String packageName, String scheme) {
        ComponentName viewer = new ComponentName(packageName, packageName + ".Viewer");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        // The package manager resolves the view intent only when the activity and its filter are
        // both registered.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    void assertOpened(String packageName, String link) {
        // A null package means the intent is not tied to one app and any matching viewer may take
        // it.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(packageName, opened.getPackage());
        assertEquals(link, opened.getDataString());
    }

    @Test
    public void gotoinstagramOpensThePostInInstagramElseInAnyViewer() throws Exception {
        // With checkActivities on, starting an intent that nothing resolves throws, as it would on
        // a device, so only links a registered viewer can open get through.
        shadowOf(main.getApplication()).checkActivities(true);
        addViewer("com.browser", "https");
        // With only a browser installed, the post link must go out untied to any app; once
        // Instagram's package is added, the same call must target it.
        Methods.gotoinstagram(main, "abc");
        assertOpened(null, "https://www.instagram.com/p/abc");
        addViewer("com.instagram.android", "https");
        Methods.gotoinstagram(main, "abc");
        assertOpened("com.instagram.android", "https://www.instagram.com/p/abc");
    }

    @Test
    public void gotoFBOpensThePostInFacebookElseThePage() throws Exception {
        shadowOf(main.getApplication()).checkActivities(true);
        addViewer("com.browser", "https");
        Methods.gotoFB(main, "123");
        assertOpened(null, "https://www.facebook.com/" + main.getString(R.string.facebook_username));
        addViewer("com.facebook.katana", "fb");
        Methods.gotoFB(main, "123");
        assertOpened("com.facebook.katana", "fb://post/123");
    }
}
