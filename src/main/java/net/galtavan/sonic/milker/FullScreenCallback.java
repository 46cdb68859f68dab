/*
 * After a shown interstitial is dismissed, loads a new one with the application context and an
 * AdLoadCallback of kind 1, which stores it on this callback's launcher.
 */
package net.galtavan.sonic.milker;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

final class FullScreenCallback extends FullScreenContentCallback {
    final AndroidLauncher launcher;

    FullScreenCallback(final AndroidLauncher launcher) {
        super();
        this.launcher = launcher;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialAd.load(launcher.getApplicationContext(), "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
                new AdLoadCallback(this, 1));
    }
}
