// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only what AdManager calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Clicked. */
    public void Q() {
    }

    /** Closed. */
    public void e() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Impression. */
    public void h() {
    }

    /** Loaded. */
    public void l() {
    }

    /** Opened. */
    public void q() {
    }
}
