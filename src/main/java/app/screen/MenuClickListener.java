/*
 * Handles the three menu buttons on GameScreen by action code: 0 exits, 1 starts the first round,
 * and any other code replays after a round, showing the interstitial first if it was never shown.
 */
package app.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.platform.LauncherCallbacks;

import app.bridge.LauncherTask;

import net.galtavan.sonic.milker.AndroidLauncher;

final class MenuClickListener extends ClickListener {


	public final int action;

	final GameScreen owner;

	public MenuClickListener(GameScreen target, int code) {
		action = code;
		owner = target;
	}

	@Override
	public final void clicked(InputEvent event, float posX, float posY) {
		switch (action) {
            case 0: {
                Gdx.input.vibrate(40);
                Gdx.app.exit();
                break;
            } case 1: {
                GameScreen.reset(owner);
                owner.timer.start();
                GameScreen.updateLabels(owner);
                GameScreen.updateButtons(owner);
                // The start button is faded out and made untouchable so a second tap cannot
                // restart a running round.
                owner.startButton.addAction(Actions.alpha(0.0F));
                owner.startButton.setTouchable(Touchable.disabled);
                break;
            }
            default: {
                if (!owner.game.settings.isAdsShown()) {
                    // The flag is saved before the ad is posted, so it is requested at most once
                    // even across restarts; with a null platform the flag is still set but nothing
                    // is shown.
                    owner.game.settings.markAdsShown();
                    final LauncherCallbacks platform = owner.game.platform;
                    if (platform != null) {
                        final AndroidLauncher launcher = (AndroidLauncher) platform;
                        // Android views must be touched on the UI thread, so the show is posted
                        // there.
                        launcher.runOnUiThread(new LauncherTask(launcher, 0));
                    }
                }

                GameScreen.reset(owner);
                // reset clears running, so the next start takes a new start time and zeroes the
                // accumulated total instead of continuing the old count.
                owner.timer.reset();
                owner.timer.start();
                GameScreen.updateLabels(owner);
                GameScreen.updateButtons(owner);
                owner.timeLabel.addAction(Actions.alpha(1.0F));
                owner.resultLabel.addAction(Actions.alpha(0.0F));
                owner.replayButton.setTouchable(Touchable.disabled);
                owner.replayButton.addAction(Actions.alpha(0.0F));
                owner.timeImage.addAction(Actions.alpha(0.0F));
            }
        }
	}
  }
