// Stand-in for the Google Mobile Ads SDK (not served here): told when an interstitial is loaded.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
    /**
     * The SDK's load callback also has onAdFailedToLoad, which is absent here.
     */
    public void onAdLoaded(final InterstitialAd ad) {
    }
}
