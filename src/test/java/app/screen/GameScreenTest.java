/*
 * Drives the play screen the way a user would, through Phone: taps, pulls on the nipple actors and
 * releases. After each gesture it reads the screen's public fields, the stored settings, the sound
 * pool's record and the interstitial reference. Every test starts with the play screen already
 * drawn and ends by stopping that test's GL thread. Rounds are shortened by writing progress
 * directly, so one pull fills the bucket.
 */
package app.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;
import android.view.View;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import net.galtavan.sonic.milker.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    private Phone phone;
    private GameScreen screen;

    @Before
    public void playScreen() {
        // Waits until the play screen is set and has drawn two frames, so its actors exist before
        // any test looks them up.
        phone = new Phone().playScreen();
        screen = phone.game.gameScreen;
    }

    @After
    public void close() throws InterruptedException {
        // Each Phone starts its own GL thread, and this stops it before the next test builds a new
        // launcher.
        phone.close();
    }

    /** Starts, brings the bucket one pull short of full and fills it. */
    private void finishRound() {
        phone.tap(screen.startButton);
        // Setting 99 skips the earlier pulls, so this one pull brings progress to 100 and fills
        // the bucket. The wait that follows returns only once the result state has enabled the
        // replay button.
        screen.progress = 99;
        phone.pull(screen.nipples[2]);
        phone.release();
        phone.until(() -> screen.replayButton.isTouchable());
    }

    @Test
    public void showBuildsEveryActorAndShowsTheBanner() {
        // The stage holds 21 actors. The sound toggle sits at world (127, 1840), near the top left
        // because world y grows upward.
        assertEquals(21, screen.stage.getActors().size);
        assertEquals("sound_on", Phone.drawn(screen.stage.hit(127, 1840, true)));
        assertEquals("start_eng", Phone.drawn(screen.startButton));
        assertEquals(Touchable.disabled, screen.replayButton.getTouchable());
        // The banner is layout child 1. It turns visible only after main-looper work runs, so the
        // test polls for it instead of asserting at once.
        phone.until(() -> phone.layout().getChildAt(1).getVisibility() == View.VISIBLE);
    }

    @Test
    public void startRunsTheTimerAndHidesTheStartButton() {
        phone.tap(screen.startButton);
        assertTrue(screen.playing);
        assertEquals(Touchable.disabled, screen.startButton.getTouchable());
        // The label reaches 1 only after a full second of play; until polls for up to 10 s.
        phone.until(() -> screen.timeLabel.getText().toString().equals("1"));
    }

    @Test
    public void aPullCountsOnceOnlyAfterStartAndReleaseRestores() {
        phone.pull(screen.nipples[1]);
        phone.release();
        // A pull before start is ignored, and progress stays at 0.
        assertEquals(0, screen.progress);
        phone.tap(screen.startButton);
        phone.pull(screen.nipples[1]);
        // While the pull is held the nipple is stretched to 1.5 in y. Release puts it back to 1
        // and leaves the squirt turned 7 degrees.
        assertEquals(1.5f, screen.nipples[1].getScaleY(), 0f);
        // The drag sent 25 move events, yet progress rose by 1, so a pull counts once per press
        // and not once per step.
        assertEquals(1, screen.progress);
        assertEquals(1, phone.soundsPlayed());
        phone.release();
        assertEquals(1f, screen.nipples[1].getScaleY(), 0f);
        assertEquals(7f, screen.squirts[1].getRotation(), 0f);
        phone.pull(screen.nipples[1]);
        assertEquals(2, screen.progress);
    }

    @Test
    public void aFullBucketEndsTheRoundAndShowsTheResult() throws InterruptedException {
        finishRound();
        assertTrue(screen.finished);
        // One sound comes from the pull and one more from filling the bucket.
        assertEquals(2, phone.soundsPlayed());
        assertEquals(1, phone.game.settings.getWinCount());
        assertEquals(1f, screen.resultLabel.getColor().a, 0f);
        final String time = screen.resultLabel.getText().toString();
        Thread.sleep(1100);
        phone.frames(2);
        // The text is unchanged after 1.1 s and two frames, so the clock stopped when the round
        // ended.
        assertEquals(time, screen.resultLabel.getText().toString());
        phone.pull(screen.nipples[0]);
        // Pulls after the end no longer count, and progress stays at 100.
        assertEquals(100, screen.progress);
    }

    @Test
    public void onlyTheFirstReplayShowsTheInterstitialAndEachResetsTheRound() {
        finishRound();
        final Object loaded = phone.interstitial();
        phone.tap(screen.replayButton);
        // The first replay shows the loaded interstitial. The ad stub then posts the dismissal,
        // after which a new ad replaces the reference; until polls for that change.
        phone.until(() -> phone.interstitial() != loaded);
        assertTrue(phone.game.settings.isAdsShown());
        assertEquals(0, screen.progress);
        assertTrue(screen.playing);
        assertEquals(Touchable.disabled, screen.replayButton.getTouchable());
        assertEquals("0", screen.timeLabel.getText().toString());
        // A second short round, played the same way, to check the second replay.
        screen.progress = 99;
        phone.pull(screen.nipples[0]);
        phone.release();
        phone.until(() -> screen.replayButton.isTouchable());
        final Object reloaded = phone.interstitial();
        phone.tap(screen.replayButton);
        phone.frames(2);
        // Two frames after the second replay the reference is the same object, so no ad was shown
        // once adsShown had been stored.
        assertSame(reloaded, phone.interstitial());
        assertEquals(2, phone.game.settings.getWinCount());
    }

    @Test
    public void soundOffSwapsTheButtonAndSilencesTheRound() {
        // This point is the sound toggle. Tapping it turns sound off and gives a 40 ms vibration.
        phone.tap(127, 1840);
        assertFalse(phone.game.settings.isSoundOn());
        assertEquals(40, shadowOf(phone.launcher.getSystemService(Vibrator.class)).getMilliseconds());
        assertEquals("sound_off", Phone.drawn(screen.stage.hit(127, 1840, true)));
        finishRound();
        // With sound off, neither the pull nor the win plays anything.
        assertEquals(0, phone.soundsPlayed());
    }

    @Test
    public void pausedTimeIsNotCounted() throws InterruptedException {
        phone.tap(screen.startButton);
        // Pauses through the activity lifecycle, so libGDX pauses the game during its next frame.
        phone.controller.pause();
        Thread.sleep(1200);
        phone.controller.resume();
        phone.frames(3);
        // 1.2 s passed while paused and three frames after resume, yet the label still reads 0, so
        // the paused time was not banked.
        assertEquals("0", screen.timeLabel.getText().toString());
    }
}
