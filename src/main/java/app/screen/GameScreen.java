/*
 * Runs one milking round. show builds the stage from loaded assets: four draggable nipples each
 * get an ItemDragListener with their index, and the buttons get MenuClickListener codes 0 to 2.
 * The fields are package-visible, and the static helpers take the screen as an argument to read
 * and change them. On each frame, render works out the progress bar width and the milk height from
 * progress and advances the timer until progress reaches 100. It then ends the round once and
 * schedules ScreenTask code 0 after a one-second delay. show must run before render, the static
 * helpers and dispose, because it creates every actor and the skin.
 */
package app.screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.touchable;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

import app.bridge.MilkGame;
import app.model.DragImage;
import app.model.PlayTimer;

public final class GameScreen extends BaseScreen {
    /**
     * Прогресс наполнения, от 0 до 100
     */
    int progress;

    /**
     * Соски
     */
    DragImage[] nipples;

    /**
     * Струи молока
     */
    Image[] squirts;

    /**
     * Полоса прогресса
     */
    private Image progressBar;

    /**
     * Молоко в ведре
     */
    private Image milkImage;

    /**
     * Картинка с надписью о времени, показывается в конце игры
     */
    Image timeImage;

    /**
     * Скин для элементов интерфейса
     */
    private Skin skin;

    /**
     * Текущее время
     */
    Label timeLabel;

    /**
     * Результат игры (время)
     */
    Label resultLabel;

    /**
     * Кнопка звука, видна при включённом звуке
     */
    private Button soundOnButton;

    /**
     * Кнопка звука, видна при выключенном звуке
     */
    private Button soundOffButton;

    Button startButton;

    Button replayButton;

    /**
     * Set once the bucket is full, so that render plays the moo and schedules the delayed task
     * only once per round; reset clears it.
     */
    boolean finished;

    /**
     * Set by reset and cleared when the bucket fills.
     */
    boolean playing;

    /**
     * Shared clock: render advances it while the bucket fills and shows its text on both labels,
     * and pause and resume are forwarded to it.
     */
    PlayTimer timer = new PlayTimer();

    /**
     * Обрабатывает кнопку "назад"
     *
     * @param keycode код клавиши
     * @return всегда истина
     */
    @Override
    public boolean keyDown(final int keycode) {
        // Back on Android and Escape on desktop both vibrate for 40 ms and quit; true is returned
        // for every key, so each key counts as handled.
        if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
            Gdx.input.vibrate(40);
            Gdx.app.exit();
        }
        return true;
    }

    @Override
    public void show() {
        super.show();
        // Language id 1 picks the Russian assets and any other id picks the English ones, giving
        // names such as time_rus.png or start_eng_click.
        final var lang = game.languageId == 1 ? "rus" : "eng";
        // One listener instance is shared by both sound buttons.
        final var soundListener = new SoundToggleListener(this);
        skin = new Skin(game.assets.get("buttons.pack", TextureAtlas.class));
        soundOnButton = new Button(skin.getDrawable("sound_on"), skin.getDrawable("sound_on_click"));
        // Both sound buttons sit on the same spot, and updateSoundButtons keeps only one of them
        // visible and touchable.
        soundOnButton.setPosition(17, 1780);
        soundOffButton = new Button(skin.getDrawable("sound_off"), skin.getDrawable("sound_off_click"));
        soundOffButton.setPosition(17, 1780);
        soundOnButton.addListener(soundListener);
        soundOffButton.addListener(soundListener);
        updateSoundButtons();
        final var closeButton = new Button(skin.getDrawable("close"), skin.getDrawable("close_click"));
        closeButton.setPosition(940, 1780);
        closeButton.addListener(new MenuClickListener(this, 0));
        // The white bar is 532 wide and lies over a 528-wide blue one at the same spot; render
        // scales the white bar's width by progress/100 from its left edge.
        progressBar = new Image(skin.getDrawable("white"));
        progressBar.setSize(532, 50);
        progressBar.setPosition(278, 1818);
        final var blue = new Image(skin.getDrawable("blue"));
        blue.setSize(528, 50);
        blue.setPosition(278, 1818);
        final var background = new Image(game.assets.get("game_bg.png", Texture.class));
        background.setPosition(0, 520);
        final var bucket = new Image(game.assets.get("bucket.png", Texture.class));
        milkImage = new Image(game.assets.get("milk.png", Texture.class));
        timeImage = new Image(game.assets.get("time_" + lang + ".png", Texture.class));
        // An alpha action with no duration takes effect on the next stage update, so these actors
        // start hidden.
        timeImage.addAction(alpha(0f));
        timeImage.setTouchable(Touchable.disabled);
        timeImage.setPosition(193, 634);
        // The milk starts 500 px below the origin and rises 5 px per progress point, reaching y=0
        // at 100.
        milkImage.setPosition(0, -500);
        timeLabel = new Label("99", new Label.LabelStyle(game.smallFont, Color.WHITE));
        resultLabel = new Label("99", new Label.LabelStyle(game.largeFont, Color.WHITE));
        timeLabel.setAlignment(Align.center);
        resultLabel.setAlignment(Align.center);
        resultLabel.setPosition(450, 400);
        resultLabel.addAction(alpha(0f));
        nipples = new DragImage[4];
        squirts = new Image[4];
        for (var i = 0; i < 4; i++) {
            // The atlas regions are named by the indices 0 to 3.
            nipples[i] = new DragImage(game.assets.get("nipples.pack", TextureAtlas.class).findRegion(String.valueOf(i)));
            // Each nipple pivots at its top-right corner for rotation and scaling.
            nipples[i].setOrigin(nipples[i].getWidth(), nipples[i].getHeight());
            squirts[i] = new Image(game.assets.get("squirt.png", Texture.class));
            // Squirts pivot at their top centre.
            squirts[i].setOrigin(squirts[i].getWidth() / 2, squirts[i].getHeight());
            squirts[i].addAction(alpha(0f));
        }
        nipples[0].setPosition(210, 1088);
        nipples[1].setPosition(329, 1187);
        nipples[2].setPosition(645, 1209);
        nipples[3].setPosition(756, 1119);
        squirts[0].setPosition(280, 375);
        squirts[0].setRotation(2);
        squirts[1].setPosition(393, 450);
        squirts[1].setRotation(7);
        squirts[2].setPosition(712, 482);
        squirts[2].setRotation(-2);
        squirts[3].setPosition(850, 400);
        squirts[3].setRotation(3);
        // Each drag listener is given its nipple's index, 0 to 3.
        nipples[0].addListener(new ItemDragListener(this, 0));
        nipples[1].addListener(new ItemDragListener(this, 1));
        nipples[2].addListener(new ItemDragListener(this, 2));
        nipples[3].addListener(new ItemDragListener(this, 3));
        startButton = new Button(skin.getDrawable("start_" + lang), skin.getDrawable("start_" + lang + "_click"));
        startButton.setPosition(193, 550);
        startButton.addListener(new MenuClickListener(this, 1));
        replayButton = new Button(skin.getDrawable("replay"), skin.getDrawable("replay_click"));
        // Centred on x=540 using the button's own width, as the labels are.
        replayButton.setPosition(540 - replayButton.getWidth() / 2, 550);
        // Replay starts hidden and untouchable until showResult enables it.
        replayButton.addAction(touchable(Touchable.disabled));
        replayButton.addAction(alpha(0f));
        replayButton.addListener(new MenuClickListener(this, 2));
        // Actors draw in the order they are added: blue first, then the bar and the background,
        // the squirts under the nipples, and the buttons on top.
        stage.getActors().addAll(blue, progressBar, background);
        stage.getActors().addAll(squirts[0], squirts[1], squirts[2], squirts[3], nipples[0], nipples[1], nipples[2],
                nipples[3], milkImage, bucket, timeImage, timeLabel, resultLabel);
        stage.getActors().addAll(closeButton, soundOnButton, soundOffButton, startButton, replayButton);
        // platform stays null when no launcher hosts the game.
        if (game.platform != null) {
            game.platform.showBannerAd();
        }
    }

    public GameScreen(final MilkGame game) {
        super(game);
    }

    /**
     * Counts a win in settings, hides the running time and centres the result label at y=825. It
     * then fades in the time picture and the replay button and makes replay touchable.
     */
    static void showResult(final GameScreen screen) {
        screen.game.settings.setWinCount(screen.game.settings.getWinCount() + 1);
        screen.timeLabel.addAction(alpha(0f));
        screen.resultLabel.setPosition(540 - screen.resultLabel.getWidth() / 2, 825);
        screen.resultLabel.addAction(alpha(1));
        screen.timeImage.addAction(alpha(1));
        screen.replayButton.setTouchable(Touchable.enabled);
        screen.replayButton.addAction(alpha(1));
    }


    /**
     * Returns the round to its beginning, so pulls count again.
     */
    static void reset(final GameScreen screen) {
        // Only these fields change; render rebuilds the bar and the milk height from progress on
        // the next frame, so both return to empty.
        screen.progress = 0;
        screen.finished = false;
        screen.playing = true;
    }

    /**
     * Shows the timer's time on both labels.
     */
    static void updateLabels(final GameScreen screen) {
        screen.timeLabel.setText(screen.timer.formatTime());
        screen.resultLabel.setText(screen.timer.formatTime());
    }

    /**
     * Brings the buttons in line with the settings.
     */
    static void updateButtons(final GameScreen screen) {
        screen.updateSoundButtons();
    }

    /**
     * Shows the button that matches the sound setting at full alpha and hides the other one,
     * disabling its touch so taps reach only the visible button.
     */
    final void updateSoundButtons() {
        final Actor next;
        if (game.settings.isSoundOn()) {
            soundOffButton.setTouchable(Touchable.disabled);
            soundOffButton.addAction(alpha(0f));
            soundOnButton.setTouchable(Touchable.enabled);
            next = soundOnButton;

        } else {
            soundOnButton.setTouchable(Touchable.disabled);
            soundOnButton.addAction(alpha(0f));
            soundOffButton.setTouchable(Touchable.enabled);
            next = soundOffButton;
        }
        next.addAction(alpha(1f));
    }

    @Override
    public void dispose() {
        super.dispose();
        // skin exists only after show, so dispose relies on show having run.
        skin.dispose();
    }

    @Override
    public void pause() {
        // The lifecycle pause and resume are forwarded to the timer.
        timer.pause();
    }

    @Override
    public void render(final float delta) {
        super.render(delta);
        timeLabel.setText(timer.formatTime());
        resultLabel.setText(timer.formatTime());
        // Re-centred after the text changes width; 540 is the horizontal centre used across this
        // screen.
        timeLabel.setPosition(540 - timeLabel.getWidth() / 2, 1675);
        // The bucket fills while -500 + 5 × progress is below zero, that is while progress is
        // under 100. At 40 the bar scale is 0.4 and the milk sits at y=-300, and the timer keeps
        // counting.
        if (-500 + progress * 5 < 0) {
            progressBar.setScaleX(progress / 100f);
            milkImage.setY(-500 + progress * 5);
            timer.accumulate();
        } else if (!finished) {
            playing = false;
            finished = true;
            game.sounds.playMoo();
            timeLabel.addAction(sequence(delay(1), run(new ScreenTask(this, 0))));
        }
    }

    @Override
    public void resume() {
        timer.resume();
    }
}
