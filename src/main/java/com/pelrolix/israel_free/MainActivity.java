/*
 * Builds the main screen: an ad banner in adContainer above a pager whose first page is "None".
 * The activity registers itself as the AdManager's listener before init and loadBanner, and
 * onAdResult hides the container whenever a load reports failure. Pressing Back asks for an
 * interstitial before the activity finishes.
 */
package com.pelrolix.israel_free;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public class MainActivity extends Activity implements AdResultListener {

    AdManager adManager;
    private ViewGroup adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        adContainer = findViewById(R.id.adContainer);

        adManager = new AdManager(this);
        // Set before init and loadBanner, because the stub SDK reports results during those calls
        // and they must reach onAdResult.
        adManager.listener = this;
        adManager.init();
        adManager.loadBanner(adContainer, this);

        ((ViewPager) findViewById(R.id.pager)).setAdapter(new PickerAdapter(this, "flags", true, null, null));
    }

    @Override
    public void onAdResult(int eventId, String eventAdUnitID, boolean success) {
        adContainer.setVisibility(success ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        adManager.showInterstitial2(this, false);
        super.onBackPressed();
    }
}
