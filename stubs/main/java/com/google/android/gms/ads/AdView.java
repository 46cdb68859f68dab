// Stand-in for the Google Mobile Ads SDK (not served here): a banner view that shows no ad and
// fetches nothing; visibility is left to the caller, as with the real view.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Here a plain View; the SDK's AdView is a ViewGroup that hosts the ad's own views.
 */
public final class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(final Context context) {
        super(context);
    }

    public void setAdUnitId(final String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(final AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(final AdRequest request) {
        // No network: the banner stays empty.
    }
}
