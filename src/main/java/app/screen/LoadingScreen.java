/*
 * Shows a language-specific splash while game.assets loads. Once loading completes, it fades the
 * splash over one second and then runs ScreenTask code 1. show starts the loading and creates the
 * texture, so it must run before render and dispose.
 */
package app.screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.bridge.MilkGame;

public final class LoadingScreen extends BaseScreen {
    /**
     * Запущено исчезновение картинки загрузки
     */
    private boolean fadeStarted;

    /**
     * Картинка загрузки
     */
    private Image image;

    private Texture texture;

    public LoadingScreen(final MilkGame game) {
        super(game);
    }

    @Override
    public void dispose() {
        super.dispose();
        texture.dispose();
    }

    @Override
    public void render(final float delta) {
        super.render(delta);
        // fadeStarted makes the fade start only once, because render keeps running every frame
        // after loading ends.
        if (game.assets.isLoaded() && !fadeStarted) {
            fadeStarted = true;
            image.addAction(sequence(fadeOut(1), run(new ScreenTask(this, 1))));
        }
    }

    @Override
    public void show() {
        super.show();
        game.assets.startLoading();
        // Language id 1 uses the Russian splash, and any other id uses the English one.
        final var splashFile = game.languageId == 1 ? "load_rus.jpg" : "load_eng.jpg";
        texture = new Texture(Gdx.files.internal(splashFile));
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        image = new Image(texture);
        stage.addActor(image);
    }
}
