/*
 * Wraps one AssetManager: startLoading queues three sounds, seven textures and three atlases,
 * isLoaded is polled to drive loading, and get hands out finished assets by file name. dispose
 * releases every loaded asset at once.
 */
package app.model;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Disposable;

public final class AssetLoader implements Disposable {

	private AssetManager manager = new AssetManager();

	public final <T> T get(String fileName, Class<T> type) {
		return this.manager.get(fileName, type);
	}

	/**
	 * This only queues the loads. Nothing can be fetched through get until isLoaded has
	 * returned true.
	 */
	public final void startLoading() {
		this.manager.load("moo.mp3", Sound.class);
		this.manager.load("m0.mp3", Sound.class);
		this.manager.load("m1.mp3", Sound.class);

		final TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
		// Linear min and mag filters with no mipmaps, applied to each texture queued below.
		param.minFilter = TextureFilter.Linear;
		param.magFilter = TextureFilter.Linear;

		// textures
		this.manager.load("game_bg.png", Texture.class, param);
		this.manager.load("squirt.png", Texture.class, param);
		this.manager.load("bucket.png", Texture.class, param);
		this.manager.load("ad-bg.jpg", Texture.class, param);
		this.manager.load("milk.png", Texture.class, param);
		this.manager.load("time_rus.png", Texture.class, param);
		this.manager.load("time_eng.png", Texture.class, param);

		// atlas
		this.manager.load("nipples.pack", TextureAtlas.class);
		this.manager.load("buttons.pack", TextureAtlas.class);
		this.manager.load("ad-buttons.pack", TextureAtlas.class);
	}

	public final boolean isLoaded() {
		// Each call advances loading by one step and returns true only once every queued asset is
		// done, so it must be called repeatedly, for example once per frame.
		return this.manager.update();
	}

	@Override
	public final void dispose() {
		this.manager.dispose();
	}

}
