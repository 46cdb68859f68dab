/*
 * Runnable for screen work: kind 0 shows GameScreen's result; any other kind finishes loading by
 * initializing sounds and ad skin, switching to the game screen and disposing this screen.
 */
package app.screen;

final class ScreenTask implements Runnable {

	final BaseScreen screen;

	public final int kind;

    public ScreenTask(BaseScreen target, int code) {
		kind = code;
		screen = target;
	}

	@Override
	public final void run() {
		switch (kind) {
            case 0:
                GameScreen.showResult((GameScreen) screen); break;
            default:
                screen.game.sounds.init();
                screen.game.adSkin.init();
                screen.game.setScreen(screen.game.gameScreen);
                screen.dispose();
        }
	}

}
