package net.galtavan.sonic.milker;

import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import app.bridge.MilkGame;
import net.galtavan.sonic.milker.gpu.GpuThread;

/**
 * The launcher under Robolectric with the GPU stand-in's GL thread, touched as a user would.
 * World and screen are both 1080x1920, with y flipped.
 */
public final class Phone {
    /**
     * Kept for lifecycle calls such as pause and resume in the tests.
     */
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;
    public final MilkGame game;
    private final GpuThread gpu;
    private final AndroidGraphics graphics;
    /**
     * Where the last touch went, so release lifts the pointer at the end of a drag.
     */
    private float lastX;
    private float lastY;

    public Phone() {
        // setup runs create, start and resume, so the libGDX graphics exist when the GL thread is
        // made below.
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        game = (MilkGame) launcher.getApplicationListener();
        graphics = (AndroidGraphics) launcher.getGraphics();
        gpu = new GpuThread(launcher);
        gpu.start();
    }

    /** Waits until the play screen is shown and has drawn. */
    public Phone playScreen() {
        // gameScreen stays null until loading builds it. The two extra frames let the screen lay
        // out and draw.
        until(() -> game.gameScreen != null && game.getScreen() == game.gameScreen);
        frames(2);
        return this;
    }

    public InterstitialAd interstitial() {
        return launcher.interstitialAd;
    }

    /** The content's layout: the game view, then the banner. */
    public ViewGroup layout() {
        // The content view's first child is the layout that holds the game view and then the
        // banner.
        return (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Runs the main looper until the condition holds; fails after 10 s or when the game threw. */
    public void until(final BooleanSupplier condition) {
        // The deadline is wall-clock time, because the GL thread runs in real time.
        final long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // A failure on the GL thread is checked before the timeout, so a crash reports its
            // cause instead of "timed out".
            if (gpu.failure != null) {
                throw new AssertionError("the game threw", gpu.failure);
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs posted main-thread work, such as the ad stubs' callbacks, then parks 5 ms to
            // give the GL thread time.
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(5_000_000);
        }
    }

    public void frames(final int count) {
        // Waits for count more frames. From frame id 40, frames(2) returns at 42 or later. Waiting
        // two covers the case where a frame already under way has passed its input step when an
        // event is queued.
        final long target = graphics.getFrameId() + count;
        until(() -> graphics.getFrameId() >= target);
    }

    private void touch(final int action, final float x, final float y) {
        final long now = SystemClock.uptimeMillis();
        // Converts world y to screen y: world 1840 becomes screen 80, near the top.
        final MotionEvent event = MotionEvent.obtain(now, now, action, x, 1920 - y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
        lastX = x;
        lastY = y;
    }

    private static Vector2 centre(final Actor actor) {
        // Takes the actor's local midpoint into stage coordinates, which match the 1080x1920
        // world.
        return actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
    }

    public void tap(final float x, final float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        // The two frames let the game process the press and release.
        frames(2);
    }

    public void tap(final Actor actor) {
        final Vector2 at = centre(actor);
        tap(at.x, at.y);
    }

    /** The atlas region a button shows when up. */
    public static String drawn(final Actor button) {
        // Assumes a Button whose up drawable is an atlas TextureRegionDrawable; any other actor
        // fails with ClassCastException. The result is the atlas region's name.
        return ((AtlasRegion) ((TextureRegionDrawable) ((Button) button).getStyle().up).getRegion()).name;
    }

    /** Presses the actor and drags 250 px down in steps, holding it there. */
    public void pull(final Actor actor) {
        final Vector2 at = centre(actor);
        touch(MotionEvent.ACTION_DOWN, at.x, at.y);
        // Sends 25 moves of 10 px, from 10 to 250 below the centre. Lower world y is further down
        // the screen.
        for (int down = 10; down <= 250; down += 10) {
            touch(MotionEvent.ACTION_MOVE, at.x, at.y - down);
        }
        frames(2);
    }

    public void release() {
        // Lifts the pointer where the last touch ended, so a drag finishes in place.
        touch(MotionEvent.ACTION_UP, lastX, lastY);
        frames(2);
    }

    /** How many sounds the game has played, by Robolectric's record of the sound pool. */
    public int soundsPlayed() {
        // Reads private fields by name, the audio backend's soundPool and the shadow's
        // playedSounds list, so renaming either breaks this count.
        final SoundPool pool = ReflectionHelpers.getField(launcher.getAudio(), "soundPool");
        final List<?> played = ReflectionHelpers.getField(Shadow.extract(pool), "playedSounds");
        return played.size();
    }

    /** Stops the GL thread. */
    public void close() throws InterruptedException {
        // Sets the stop flag and joins, so the thread has left its frame loop when close returns.
        gpu.finish();
    }
}
