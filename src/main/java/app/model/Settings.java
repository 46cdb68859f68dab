/*
 * Keeps sound, ad-shown and win count settings in a libGDX Preferences file, caching each in a
 * field; every setter updates the field, writes the key and flushes at once.
 */
package app.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class Settings {

	private Preferences preferences;

	private boolean soundOn;

	private boolean adsShown;

	private int winCount;

	public Settings() {
		this.preferences = Gdx.app.getPreferences("milk_me.xml");
		// A missing sound key marks a first run, so defaults are written; the ad flag falls back
		// to false on read.
		if (!this.preferences.contains("sound")) {
			this.preferences.putBoolean("sound", true);
			this.preferences.putInteger("winCount", 0);
		}

		this.soundOn = this.preferences.getBoolean("sound", true);
		this.adsShown = this.preferences.getBoolean("adsShowed", false);
		this.winCount = this.preferences.getInteger("winCount", 0);
	}

	public final int getWinCount() {
		return this.winCount;
	}

	public final boolean isAdsShown() {
		return this.adsShown;
	}

	public final boolean isSoundOn() {
		return this.soundOn;
	}

	public final void markAdsShown() {
		this.adsShown = true;
		// The key is spelled adsShowed, matching the read in the constructor.
		this.preferences.putBoolean("adsShowed", true);
		this.preferences.flush();
	}

	public final void setSoundOn(boolean flag) {
		this.soundOn = flag;
		this.preferences.putBoolean("sound", flag);
		this.preferences.flush();
	}

	public final void setWinCount(int count) {
		this.winCount = count;
		this.preferences.putInteger("winCount", count);
		this.preferences.flush();
	}
}
