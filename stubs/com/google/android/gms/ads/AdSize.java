// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only what AdManager calls.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Anchored adaptive size for a width in dp: the height is 15% of the screen height, kept
     * between 50 and 90 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int height = context.getResources().getConfiguration().screenHeightDp * 15 / 100;
        return new AdSize(width, Math.max(50, Math.min(90, height)));
    }

    /** Height in dp. */
    public int getHeight() {
        return height;
    }

    /** Width in dp. */
    public int getWidth() {
        return width;
    }
}
