package app.bridge;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import net.galtavan.sonic.milker.AndroidLauncher;

/**
 * Once the ads SDK reports initialization complete, this starts loading the banner and the first
 * interstitial for the launcher.
 */
public final class AdInitListener implements OnInitializationCompleteListener {
    public final AndroidLauncher launcher;

    public AdInitListener(AndroidLauncher target) {
      launcher = target;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
      AndroidLauncher.loadAds(launcher);
    }
  }
