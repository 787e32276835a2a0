// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only what AdManager calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private String adUnitId;
    private AdSize adSize;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads when the device is online, else fails with a LoadAdError. */
    public void loadAd(AdRequest request) {
        if (!MobileAds.isOnline(getContext())) {
            listener.onAdFailedToLoad(new LoadAdError(2, "No network"));
            return;
        }
        // Reports the result at once on the calling thread; the SDK loads over the network and
        // calls back later.
        listener.onAdLoaded();
    }

    /** Takes the ad size, in dp, as its own; it draws nothing. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.getWidth() * density), Math.round(adSize.getHeight() * density));
    }
}
