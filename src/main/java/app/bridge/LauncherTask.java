/*
 * Runnable for the launcher's UI thread that shows an ad: kind 0 shows the interstitial, and any
 * other kind shows the banner.
 */
package app.bridge;

import net.galtavan.sonic.milker.AndroidLauncher;

public final class LauncherTask implements Runnable {
	public final int kind;
    public final AndroidLauncher launcher;

    public LauncherTask(AndroidLauncher target, int code) {
      kind = code;
      launcher = target;
    }

    @Override
    public final void run() {
      switch (kind) {
        case 0:
          AndroidLauncher.showInterstitial(launcher);
          break;
        default:
          AndroidLauncher.showBanner(launcher);
      }
    }
  }
