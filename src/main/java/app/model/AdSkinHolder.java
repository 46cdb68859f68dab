/*
 * Holds the scene2d Skin for ad buttons, built by init from the loaded ad-buttons atlas;
 * initialized tells the game whether a skin exists to dispose.
 */
package app.model;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;

import app.bridge.MilkGame;

public final class AdSkinHolder implements Disposable {

	private MilkGame game;

	public boolean initialized = false;

	private Skin skin;

	public AdSkinHolder(MilkGame instance) {
		this.game = instance;
	}

	@Override
	public final void dispose() {
		this.skin.dispose();
	}

	public final void init() {
		this.skin = new Skin(this.game.assets.get("ad-buttons.pack", TextureAtlas.class));
		this.initialized = true;
	}


}
