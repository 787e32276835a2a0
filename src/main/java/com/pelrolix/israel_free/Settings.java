/*
 * Holds app-wide helpers: a logger that tags every message "alwp_flag3d", which the tests read
 * back, and a loader for asset bitmaps.
 */
package com.pelrolix.israel_free;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;

public class Settings {

    // the ad-unit check in AdManager.loadInterstitial2 is skipped only when this is true
    public static final boolean skipAdIdCheck = false;

    public static void log(String msg) {
        Log.i("alwp_flag3d", msg);
    }

    /**
     * Returns the decoded asset, or null when it can't be read.
     */
    public static Bitmap loadAssetBitmap(Context context, String path) {
        // try-with-resources closes the stream on every path; a missing asset or any other
        // exception returns null instead of throwing, so callers must check for null.
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
