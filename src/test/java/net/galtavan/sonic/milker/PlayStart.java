package net.galtavan.sonic.milker;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: launches the game under Robolectric with the GPU stand-in, waits for the
 * play screen and prints what is up. Run by the README's start command, left out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayStart {

    @Test
    public void play() throws InterruptedException {
        final Phone phone = new Phone();
        // Any first screen is reported, so this run does not fail when loading finishes early.
        phone.until(() -> phone.game.getScreen() != null);
        System.out.println("Loading: " + phone.game.getScreen().getClass().getSimpleName());
        phone.playScreen();
        System.out.println("Screen: " + phone.game.getScreen().getClass().getSimpleName());
        System.out.println("Banner visible: " + (phone.layout().getChildAt(1).getVisibility() == View.VISIBLE));
        System.out.println("Interstitial loaded: " + (phone.interstitial() != null));
        System.out.println("Sound on: " + phone.game.settings.isSoundOn() + ", wins: " + phone.game.settings.getWinCount());
        phone.close();
    }
}
