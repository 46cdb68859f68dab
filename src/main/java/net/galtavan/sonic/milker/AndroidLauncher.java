/*
 * Android activity that hosts the game and acts as its platform. onCreate builds the game view
 * with a hidden banner pinned to the bottom and starts Mobile Ads with an AdInitListener. The
 * static helpers load both ad kinds, reveal the banner, and show an interstitial once one has
 * loaded. AdLoadCallback fills interstitialAd, and FullScreenCallback loads a new one after each
 * dismissal.
 */
package net.galtavan.sonic.milker;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.bridge.AdInitListener;
import app.bridge.LauncherTask;
import app.bridge.MilkGame;
import app.platform.LauncherCallbacks;

public class AndroidLauncher extends AndroidApplication implements LauncherCallbacks {
    /**
     * Банерная реклама
     */
    private AdView bannerAd;

    /**
     * Полноэкранная реклама
     */
    /*package*/ InterstitialAd interstitialAd;

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalytics.getInstance(this);
        final var game = new MilkGame();
        // Set before the game starts, so screens see a non-null platform.
        game.platform = this;
        final var configuration = new AndroidApplicationConfiguration();
        // Immersive mode hides the system bars, the wake lock keeps the screen on, and the unused
        // sensors stay off.
        configuration.useImmersiveMode = true;
        configuration.useWakelock = true;
        configuration.useAccelerometer = false;
        configuration.useCompass = false;
        final var gameView = initializeForView(game, configuration);
        bannerAd = new AdView(this);
        bannerAd.setVisibility(View.INVISIBLE);
        bannerAd.setBackgroundColor(Color.BLACK);
        bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        bannerAd.setAdSize(AdSize.BANNER);
        MobileAds.initialize(this, new AdInitListener(this));
        final var layout = new RelativeLayout(this);
        // The game view is added first and fills the layout; the banner is added later, so it
        // draws over the game's bottom edge at wrap-content height.
        layout.addView(gameView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final var params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(bannerAd, params);
        setContentView(layout);
    }

    public static void showBanner(final AndroidLauncher launcher) {
        launcher.bannerAd.setVisibility(View.VISIBLE);
    }

    public static void loadAds(final AndroidLauncher launcher) {
        launcher.bannerAd.loadAd(new AdRequest.Builder().build());
        InterstitialAd.load(launcher, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
                new AdLoadCallback(launcher, 0));
    }

    public static void showInterstitial(final AndroidLauncher launcher) {
        // Null until a load has succeeded, so calling this early does nothing.
        if (launcher.interstitialAd != null) {
            launcher.interstitialAd.show(launcher);
            // This callback loads a new interstitial once the current one is dismissed.
            launcher.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(launcher));
        }
    }

    public final void showBannerAd() {
        // View changes must happen on the UI thread, so the reveal is posted as LauncherTask code
        // 1; the check skips posting once the banner is visible.
        if (bannerAd.getVisibility() == View.INVISIBLE) {
            runOnUiThread(new LauncherTask(this, 1));
        }
    }
}
