// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only what AdManager calls.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    /** Dismissed. */
    public void b() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    /** Impression. */
    public void d() {
    }

    /** Showed. */
    public void e() {
    }
}
