/*
 * Base screen owning a scene2d Stage on the game's shared viewport: show builds a fresh stage and
 * routes input, render acts, clears to black and draws, and dispose frees the stage, so it needs
 * show to have run first.
 */
package app.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;

import app.bridge.MilkGame;

public class BaseScreen extends InputAdapter implements Screen {

	protected Stage stage;

	protected MilkGame game;


	public boolean shown;

	public BaseScreen(MilkGame game) {
		this.game = game;
	}
	
	@Override
	public void dispose() {
		this.stage.dispose();
	}

	@Override
	public final void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void render(float delta) {

		this.stage.act();
		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		this.stage.draw();
	}

	@Override
	public final void resize(int width, int height) {
		this.stage.getViewport().update(width, height);
	}

	@Override
	public void resume() {
	}

	@Override
	public void show() {
		this.stage = new Stage(this.game.viewport);

		Gdx.input.setCatchKey(Keys.BACK, true);
		// The screen sees input before the stage, letting subclasses handle the caught BACK key.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, this.stage));

		this.shown = true;
	}

}
