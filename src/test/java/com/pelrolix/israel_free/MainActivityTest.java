/*
 * Robolectric tests for MainActivity and AdManager, run against the stub ads SDK, where loads
 * succeed only while the shadow ConnectivityManager reports a connected network. goOffline clears
 * that network so loads fail. The page helper finds a pager child by its "n / total" label,
 * because ViewPager holds only the pages near the current one.
 */
package com.pelrolix.israel_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns null when no child has that label, for example page 1 after the pager moved to page
     * 3; every child must hold a pageIdx TextView.
     */
    static View page(ViewGroup pager, String idx) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (idx.equals(((TextView) child.findViewById(R.id.pageIdx)).getText().toString()))
                return child;
        }
        return null;
    }

    private static void goOffline() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the stub's MobileAds.isOnline return false, so both banner
        // and interstitial loads fail.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void screenShowsFirstPageAndBanner() {
        // setup runs create, start and resume, so onCreate has already loaded the banner into
        // adContainer.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        View first = page((ViewGroup) activity.findViewById(R.id.pager), "1 / 4");
        assertEquals("None", ((TextView) first.findViewById(R.id.pageName)).getText().toString());
        ViewGroup ads = activity.findViewById(R.id.adContainer);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);

        // Only xdpi changes, not density, and the stub AdView measures from density; the
        // container's minimum height must still match the measured banner height.
        activity.getResources().getDisplayMetrics().xdpi = 300f;  // physical dpi off the mdpi bucket
        new AdManager(activity).loadBanner(ads, activity).measure(0, 0);
        // In the stub, a 600 dp tall screen gives min(90, 600*15/100) = 90 dp, which is 180 px at
        // density 2.
        assertEquals(ads.getChildAt(0).getMeasuredHeight(), ads.getMinimumHeight());

        // Back asks for an interstitial first, and the activity must still finish afterwards.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsStartLogsIdsAndAsksForTheInterstitial() {
        // Removes logs from earlier work, so only what init writes is searched.
        ShadowLog.clear();
        new AdManager(RuntimeEnvironment.getApplication()).init();
        // Joins all messages on the tag with newlines, so each contains check can find its text in
        // any message.
        String logs = ShadowLog.getLogsForTag("alwp_flag3d").stream().map(l -> l.msg).reduce("", (a, b) -> a + b + "\n");
        assertTrue(logs.contains("GOOGLE_AD Init completed!"));
        assertTrue(logs.contains(">>>>>>> BANNER  : ca-app-pub-0000000000000000/0000000001"));
        assertTrue(logs.contains(">>>>>>> FULLPAGE: ca-app-pub-0000000000000000/0000000002"));
        assertTrue(logs.contains(",H=d12863746d3a4144ca72c4c2de6c8f67"));
    }

    @Test
    public void bannerFailsOfflineAndNeedsAnActivity() {
        goOffline();
        // Going offline before setup makes onCreate's banner load fail, so onAdResult sets the
        // container to GONE.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.adContainer).getVisibility());

        Context app = RuntimeEnvironment.getApplication();
        // Given an application context instead of an Activity, loadBanner must return null.
        assertNull(new AdManager(app).loadBanner(new FrameLayout(app), app));
    }

    @Test
    public void interstitialRefusedByEnabledFlagAndAdUnitCheck() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // As the test's name says, the false argument is the enabled flag, so showInterstitial3
        // must refuse.
        assertFalse(new AdManager(activity, false).showInterstitial3(activity));

        ShadowLog.clear();
        AdManager enabled = new AdManager(activity);
        assertFalse(enabled.showInterstitial2(activity, false));
        assertFalse(enabled.isInterstitialLoaded());
        // With Settings.skipAdIdCheck false the ad-unit check runs, and the log must show an h in
        // the 32 lower-case hex form that HashUtils.hashIds gives, next to the fixed H.
        assertTrue(ShadowLog.getLogsForTag("alwp_flag3d").stream().anyMatch(l -> l.msg.matches("h=[0-9a-f]{32},H=d12863746d3a4144ca72c4c2de6c8f67")));
    }

    @Test
    public void networkCheck() {
        AdManager adManager = new AdManager(RuntimeEnvironment.getApplication());
        // The test expects Robolectric to start with a connected active network.
        assertTrue(adManager.isNetworkAvailable());
        goOffline();
        assertFalse(adManager.isNetworkAvailable());
    }
}
