/*
 * Plays the moo and two moan sounds only while sound is enabled in settings. init must run after
 * assets finish loading, since it fetches the sounds from the asset loader; isLoaded reports
 * whether it has.
 */
package app.model;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Disposable;

import app.bridge.MilkGame;

public final class SoundPlayer implements Disposable {

	private MilkGame game;

	private Sound mooSound;

	private Sound[] moanSounds;

	private boolean loaded = false;


	public SoundPlayer(MilkGame game) {
		this.game = game;
	}


	public final boolean isLoaded() {
		return this.loaded;
	}

	public final void playRandomMoan() {
		if (this.game.settings.isSoundOn()) {
			// random(0, 1) is inclusive, so either moan can be picked.
			this.moanSounds[MathUtils.random(0, 1)].play();
		}

	}

	public final void playMoo() {
		if (this.game.settings.isSoundOn()) {
			this.mooSound.play();
		}
	}

	@Override
	public final void dispose() {
		this.mooSound.dispose();
	}


	public final void init() {
		this.mooSound = this.game.assets.get("moo.mp3", Sound.class);
		this.moanSounds = new Sound[2];
		this.moanSounds[0] = this.game.assets.get("m0.mp3", Sound.class);
		this.moanSounds[1] = this.game.assets.get("m1.mp3", Sound.class);

		this.loaded = true;
	}



}
