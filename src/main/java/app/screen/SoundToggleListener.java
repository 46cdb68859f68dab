/*
 * Click listener that flips the saved sound setting, gives a 40 ms vibration and refreshes
 * GameScreen's sound buttons to match.
 */
package app.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SoundToggleListener extends ClickListener {


	final GameScreen owner;

	SoundToggleListener(GameScreen target) {
		owner = target;
	}

	@Override
	public final void clicked(InputEvent event, float posX, float posY) {
		owner.game.settings.setSoundOn(!owner.game.settings.isSoundOn());
		Gdx.input.vibrate(40);
		owner.updateSoundButtons();
	}

}
