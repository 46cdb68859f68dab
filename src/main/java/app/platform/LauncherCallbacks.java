/*
 * One hook the game calls on its host launcher to bring up the banner ad.
 */
package app.platform;

/**
 * What the game asks of the Android launcher that hosts it.
 */
public interface LauncherCallbacks {

	void showBannerAd();
}
