/*
 * Wraps the Google Mobile Ads SDK for one adaptive banner unit and one interstitial unit. init()
 * starts the SDK and begins an interstitial load. loadBanner() puts a fresh AdView into a
 * container and reports its load result to the listener. showInterstitial2() shows the cached
 * interstitial, or starts a load and returns false so a later call can show it. The cached
 * interstitial and its loaded flag are static, so every AdManager instance shares them, while the
 * enabled and shown flags belong to each instance.
 */
package com.pelrolix.israel_free;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdManager {

    /**
     * Package-visible and set directly by callers; while it is null, banner results are only
     * logged.
     */
    AdResultListener listener;
    private Context context;
    private boolean interstitialEnabled;
    /**
     * Static, so it is shared by all instances; the load callbacks set it and clearInterstitial()
     * resets it.
     */
    private static boolean interstitialLoaded;
    private boolean interstitialShown;
    /**
     * A non-null value means an interstitial is ready to show; it is nulled after each show, so
     * one loaded ad is shown at most once.
     */
    private static InterstitialAd interstitialAd;

    // AdMob app ID
    String appId = "ca-app-pub-0000000000000000~0000000000";

    /**
     * Interstitials default to enabled.
     */
    public AdManager(Context c) {
        this(c, true);
    }
    public AdManager(Context c, boolean interstitialEnabled) {
        context = c;
        if (interstitialEnabled) {
            this.interstitialEnabled = true;
        } else {
            this.interstitialEnabled = false;
        }
        // Kept per instance, so a new AdManager can show again even in non-repeat mode.
        interstitialShown = false;
    }

    /**
     * Dropping the cached ad lets the next loadInterstitial2() call fetch a new one instead of
     * returning early.
     */
    public void clearInterstitial() {
        interstitialAd = null;
        interstitialLoaded = false;
    }
    /**
     * Returns an anchored adaptive banner size for the current orientation, using the container
     * width converted from pixels to dp.
     */
    public AdSize createAdaptiveSize(ViewGroup adContainerView, final Display display, Context context) {
        // Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth() is 0 until the container has been laid out, which the fallback below handles.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Truncating pixel-to-dp conversion; for example 1080 px at density 2.75 gives 392.7,
        // which becomes 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        Log.i("alwp_flag3d", "ADAPTIVE_AD width: " + adWidthPixels);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }
    public boolean isInterstitialLoaded() {
        return interstitialLoaded;
    }
    /**
     * True when the active network is connected or still connecting; false when there is no active
     * network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void loadInterstitial2() {
        String adId1 = "ca-app-pub-0000000000000000/0000000001";  // BANNER_PLACEMENT
        String adId2 = "ca-app-pub-0000000000000000/0000000002";  // INTERSTITIAL_PLACEMENT
        // only load when the ad unit IDs match the expected hash, unless the check is skipped
        if (! "d12863746d3a4144ca72c4c2de6c8f67".equals(HashUtils.hashIds(adId1, adId2)) && ! Settings.skipAdIdCheck) {
            // When the gate fails, both hashes are logged and no request is made.
            Settings.log("h=" + HashUtils.hashIds(adId1, adId2) + ",H=d12863746d3a4144ca72c4c2de6c8f67");
            return;
        }

        // An interstitial is already cached, so a second request is skipped.
        if (interstitialAd != null) {
            Log.i("alwp_flag3d", "INTERSTITIAL_AD loadInterstitial(): iAd!=null, return");
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous and this method returns right away; the callbacks update the
        // static fields later.
        InterstitialAd.load(context, adId2, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.i("alwp_flag3d", "INTERSTITIAL_AD loadInterstitial(): iAd onAdFailedToLoad - " + adError.getMessage());
                        interstitialAd = null;
                        interstitialLoaded = true;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Caching the ad here is what allows showInterstitial2() to display it.
                        interstitialAd = ad;
                        Log.i("alwp_flag3d", "INTERSTITIAL_AD loadInterstitial(): iAd onAdLoaded - " + ad.hashCode());
                        interstitialLoaded = true;
                    }

                });

        Log.i("alwp_flag3d", "INTERSTITIAL_AD loadInterstitial(): iAd load is called - " + adId2);
    }

    /**
     * Replaces everything in the container with a new AdView, sizes it, reserves its height and
     * starts loading. It returns the view, or null if any step throws; for example, a Context that
     * is not an Activity fails the cast on the size line.
     */
    public AdView loadBanner(ViewGroup adViewContainer, final Context c) {
        try {
            final AdView adView = new AdView(c);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");  // BANNER_PLACEMENT

            adViewContainer.removeAllViews();
            // The view is added before sizing so that the container's own width is used when it is
            // already laid out.
            adViewContainer.addView(adView);

            // Set the adaptive ad size on the ad view.
            AdSize adSize = createAdaptiveSize(adViewContainer, ((Activity) c).getWindowManager().getDefaultDisplay(), c);
            adView.setAdSize(adSize);

            DisplayMetrics metrics = c.getResources().getDisplayMetrics();
            float density = metrics.density;

            // Converts the ad height from dp to pixels; for example 60 dp at density 2.75 gives
            // 165 px.
            int height = Math.round(adSize.getHeight() * density);

            adViewContainer.setMinimumHeight(height);     // reserve the ad height in the container

            Log.i("alwp_flag3d", "ADAPTIVE_AD set Ad size="+adSize.getWidth()+"x"+adSize.getHeight());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.i("alwp_flag3d", "ADAPTIVE_AD onAdClicked()");
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.i("alwp_flag3d", "ADAPTIVE_AD onAdClosed()");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    Log.i("alwp_flag3d", "ADAPTIVE_AD onAdFailedToLoad() code=" + adError.getMessage());

                    // Event id 1 marks a banner result; the unit ID and success flag follow.
                    if(listener != null )
                        listener.onAdResult(1, adView.getAdUnitId(), false);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    Log.i("alwp_flag3d", "ADAPTIVE_AD onAdImpression()");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.i("alwp_flag3d", "ADAPTIVE_AD onAdLoaded() ID: " + adView.getAdUnitId());
                    if(listener != null )
                        listener.onAdResult(1, adView.getAdUnitId(), true);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    Log.i("alwp_flag3d", "ADAPTIVE_AD onAdOpened()");
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading is asynchronous; the outcome arrives through the listener callbacks above.
            adView.loadAd(adRequest);
            Log.i("alwp_flag3d", "ADAPTIVE_AD load ID: " + adView.getAdUnitId());
            return adView;
        } catch(Exception e) {
            return null;
        }
    }

    /**
     * Always passes repeat=true, so the once-per-instance limit does not apply.
     */
    public boolean showInterstitial3(Activity activity) {
        return showInterstitial2(activity, true);
    }

    /**
     * Returns true only when show() was called. The checks run in order: interstitials enabled,
     * not already shown in non-repeat mode, and an ad cached.
     */
    public boolean showInterstitial2(Activity activity, boolean repeat) {
        if (! interstitialEnabled) {
            Log.i("alwp_flag3d", "INTERSTITIAL_AD showInterstitial(): iAd not enabled, return!");
            return false;
        }
        if (interstitialShown && ! repeat) {
            Log.i("alwp_flag3d", "INTERSTITIAL_AD showInterstitial(): iAd shown before, non repeat mode call, return!");
            return false;
        }
        if (interstitialAd == null) {
            Log.i("alwp_flag3d", "INTERSTITIAL_AD showInterstitial(): iAd not yet loaded, load it and return!");
            // Starts a load so a later call can succeed; this call still returns false.
            loadInterstitial2();
            return false;
        }

        // The callback is attached before show() so that this display's events are logged.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                Log.i("alwp_flag3d", "INTERSTITIAL_AD showInterstitial(): iAd onAdDismissedFullScreenContent");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                Log.i("alwp_flag3d", "INTERSTITIAL_AD showInterstitial(): iAd onAdFailedToShowFullScreenContent - " + adError.getMessage());
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.i("alwp_flag3d", "INTERSTITIAL_AD showInterstitial(): iAd onAdImpression");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                interstitialAd = null;
                Log.i("alwp_flag3d", "INTERSTITIAL_AD showInterstitial(): iAd onAdShowedFullScreenContent");
            }
        });
        interstitialAd.show(activity);
        // Cleared as soon as show() is called, so the next call starts a fresh load instead of
        // reusing this ad.
        interstitialAd = null;
        interstitialShown = true;
        Log.i("alwp_flag3d", "INTERSTITIAL_AD showInterstitial(): iAd show is called");
        return true;
    }

    /**
     * The interstitial load is started without waiting for SDK initialization to finish; the
     * completion callback only logs.
     */
    public void init() {

        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.i("alwp_flag3d", "GOOGLE_AD Init completed!");
            }
        });

        Log.i("alwp_flag3d", ">>>>>>> APP ID  : "+appId);
        Log.i("alwp_flag3d", ">>>>>>> BANNER  : "+"ca-app-pub-0000000000000000/0000000001");
        Log.i("alwp_flag3d", ">>>>>>> FULLPAGE: "+"ca-app-pub-0000000000000000/0000000002");

        loadInterstitial2();
    }

}
