/*
 * Checks the launcher activity end to end under Robolectric, each test through a fresh Phone. The
 * tests cover the view layout with its banner, the ad loading, the language choice, the close and
 * back paths, dispose during loading and the stored settings. Every test waits on observable state
 * with until, which also fails if the GL thread threw. Every test ends with close, so no GL thread
 * outlives its launcher.
 */
package net.galtavan.sonic.milker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bridge.LauncherTask;
import app.screen.LoadingScreen;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    @Test
    public void launchPinsAnInvisibleBannerUnderTheGameAndLoadsAnInterstitial() throws InterruptedException {
        final Phone phone = new Phone();
        final ViewGroup layout = phone.layout();
        // Child 0 is the libGDX view at full height. Child 1 is the banner, pinned to the bottom
        // and kept invisible until the play screen shows it.
        assertEquals(((AndroidGraphics) phone.launcher.getGraphics()).getView(), layout.getChildAt(0));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getChildAt(0).getLayoutParams().height);
        final View banner = layout.getChildAt(1);
        assertTrue(banner instanceof AdView);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals(RelativeLayout.TRUE,
                ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // The first interstitial is already loaded by the time setup returns.
        assertNotNull(phone.interstitial());
        phone.close();
    }

    @Test
    public void loadingShowsTheSplashThenReadiesSoundsAndSkinForPlay() throws InterruptedException {
        final Phone phone = new Phone();
        phone.until(() -> phone.game.getScreen() instanceof LoadingScreen);
        assertFalse(phone.game.sounds.isLoaded());
        // Under the test run's default locale, languageId is 2; Russian and Ukrainian give 1.
        assertEquals(2, phone.game.languageId);
        phone.playScreen();
        assertTrue(phone.game.sounds.isLoaded());
        // Sounds and the ad skin are ready only once the play screen is reached, not during
        // loading.
        assertTrue(phone.game.adSkin.initialized);
        phone.close();
    }

    @Test
    public void russianAndUkrainianPickTheRussianAssets() throws InterruptedException {
        final Locale before = Locale.getDefault();
        try {
            for (final String language : new String[] {"ru", "uk"}) {
                // Each pass builds a new launcher under the locale just set, so the choice is made
                // at launch.
                Locale.setDefault(new Locale(language));
                final Phone phone = new Phone();
                phone.until(() -> phone.game.getScreen() != null);
                assertEquals(1, phone.game.languageId);
                phone.close();
            }
        } finally {
            // Restores the locale even when an assertion fails, so later tests keep the default.
            Locale.setDefault(before);
        }
    }

    @Test
    public void aDismissedInterstitialLoadsTheNext() throws InterruptedException {
        final Phone phone = new Phone();
        final InterstitialAd shown = phone.interstitial();
        // Runs the task on the test thread. The stub's dismissal is posted to the main looper,
        // which until idles, and the test then waits for the stored interstitial to be replaced.
        new LauncherTask(phone.launcher, 0).run();
        phone.until(() -> phone.interstitial() != shown);
        assertNotNull(phone.interstitial());
        phone.close();
    }

    @Test
    public void theCloseButtonVibratesFinishesAndDisposes() throws InterruptedException {
        final Phone phone = new Phone().playScreen();
        // (1005, 1840) is the close button, at the top right in world coordinates.
        phone.tap(1005, 1840);
        phone.until(phone.launcher::isFinishing);
        assertEquals(40, shadowOf(phone.launcher.getSystemService(Vibrator.class)).getMilliseconds());
        phone.controller.pause();
        // Pausing a finishing activity drives libGDX's dispose on the GL thread. A texture handle
        // of 0 shows the font was disposed.
        phone.until(() -> phone.game.smallFont.getRegion().getTexture().getTextureObjectHandle() == 0);
        phone.close();
    }

    @Test
    public void backFinishesTheActivity() throws InterruptedException {
        final Phone phone = new Phone().playScreen();
        ((AndroidGraphics) phone.launcher.getGraphics()).getView()
                .dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        phone.until(phone.launcher::isFinishing);
        phone.close();
    }

    @Test
    public void disposeDuringLoadingSkipsWhatWasNeverBuilt() throws InterruptedException {
        final Phone phone = new Phone();
        phone.until(() -> phone.game.getScreen() instanceof LoadingScreen);
        // Finishes while still on the loading screen, before the play screen's objects exist.
        phone.launcher.finish();
        phone.controller.pause();
        // Dispose must run past what was never built: if it threw, until would fail with the GL
        // thread's error instead of seeing the large font released.
        phone.until(() -> phone.game.largeFont.getRegion().getTexture().getTextureObjectHandle() == 0);
        phone.close();
    }

    @Test
    public void settingsAreStoredUnderTheirKeysAndKeptAcrossLaunches() throws InterruptedException {
        final Phone first = new Phone().playScreen();
        assertTrue(first.game.settings.isSoundOn());
        assertEquals(0, first.game.settings.getWinCount());
        assertFalse(first.game.settings.isAdsShown());
        first.tap(127, 1840);
        first.close();
        // The stored keys are sound, winCount and adsShowed, in the file milk_me.xml.
        final SharedPreferences stored = first.launcher.getSharedPreferences("milk_me.xml", Context.MODE_PRIVATE);
        assertFalse(stored.getBoolean("sound", true));
        // commit writes synchronously, so the next launch reads these values.
        stored.edit().putInt("winCount", 3).putBoolean("adsShowed", true).commit();
        // A new activity in the same process, which must load what the first launch stored.
        final Phone second = new Phone().playScreen();
        assertFalse(second.game.settings.isSoundOn());
        assertEquals(3, second.game.settings.getWinCount());
        assertTrue(second.game.settings.isAdsShown());
        second.close();
    }
}
