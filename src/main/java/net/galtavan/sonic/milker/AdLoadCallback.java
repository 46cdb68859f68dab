/*
 * Receives a loaded interstitial and stores it on the launcher, reaching it directly when kind is
 * 0 or through a FullScreenCallback for any other kind.
 */
package net.galtavan.sonic.milker;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final int kind;
    final Object owner;

    public final void assignAd(final InterstitialAd ad) {
        // owner must match kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                ((AndroidLauncher) owner).interstitialAd = ad;
                break;
            default:
                ((FullScreenCallback) owner).launcher.interstitialAd = ad;
        }
    }

    @Override
    public final void onAdLoaded(final InterstitialAd ad) {
        assignAd(ad);
    }

    public AdLoadCallback(final Object owner, final int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
}
