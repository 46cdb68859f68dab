/*
 * Root libGDX game object that builds shared resources in create and hands them to screens through
 * its public fields. Fonts, viewport, asset loader, settings and sound player are created first,
 * and the loading screen is set last. SoundPlayer and AdSkinHolder only keep this reference until
 * their init reads loaded assets, so dispose checks their flags before releasing them.
 */
package app.bridge;

import app.model.AdSkinHolder;
import app.model.AssetLoader;
import app.model.Settings;
import app.model.SoundPlayer;

import app.screen.GameScreen;
import app.screen.LoadingScreen;

import app.platform.LauncherCallbacks;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.util.Locale;

public final class MilkGame extends Game {

	public FitViewport viewport;

	public BitmapFont smallFont;

	public BitmapFont largeFont;

	private Texture largeFontTexture;

	private Texture smallFontTexture;

	public int languageId;

	public GameScreen gameScreen;

	public SoundPlayer sounds;

	public AssetLoader assets;

	public AdSkinHolder adSkin;

	public Settings settings;

	public LauncherCallbacks platform;

	@Override
	public final void create() {
		// The true flag builds mipmaps, which the MipMapLinearNearest min filter set below needs.
		smallFontTexture = new Texture(Gdx.files.internal("font32.png"), true);
		largeFontTexture = new Texture(Gdx.files.internal("font164.png"), true);

		smallFontTexture.setFilter(TextureFilter.MipMapLinearNearest, TextureFilter.Linear);
		largeFontTexture.setFilter(TextureFilter.MipMapLinearNearest, TextureFilter.Linear);

		smallFont = new BitmapFont(Gdx.files.internal("font32.fnt"), new TextureRegion(smallFontTexture), false);
		largeFont = new BitmapFont(Gdx.files.internal("font164.fnt"), new TextureRegion(largeFontTexture), false);

		adSkin = new AdSkinHolder(this);

		// All screens share this 1080 by 1920 portrait world; FitViewport scales it to the window
		// and letterboxes the rest.
		final OrthographicCamera camera = new OrthographicCamera(1080, 1920);
		viewport = new FitViewport(camera.viewportWidth, camera.viewportHeight, camera);
		assets = new AssetLoader();

		// 1 for Russian and Ukrainian, 2 for everything else
		final String language = Locale.getDefault().getLanguage();
		if (language.equals("ru") || language.equals("uk")) {
			languageId = 1;
		} else {
			languageId = 2;
		}

		this.sounds = new SoundPlayer(this);
		this.settings = new Settings();
		this.gameScreen = new GameScreen(this);

		this.setScreen(new LoadingScreen(this));
	}

	@Override
	public final void dispose() {
		super.dispose();
		this.assets.dispose();
		// Sounds, the game screen's stage and the ad skin exist only after loading or showing, so
		// each is released only when its flag says it was set up.
		if (this.sounds.isLoaded()) {
			this.sounds.dispose();
		}
		if (this.gameScreen.shown) {
			this.gameScreen.dispose();
		}
		this.smallFont.dispose();
		this.largeFont.dispose();
		this.smallFontTexture.dispose();
		this.largeFontTexture.dispose();
		if (adSkin.initialized) {
			this.adSkin.dispose();
		}
	}
}
