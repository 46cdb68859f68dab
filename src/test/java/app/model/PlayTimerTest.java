/*
 * Checks PlayTimer with real sleeps. Each reading banks the elapsed time with accumulate and then
 * prints it with formatTime as whole seconds. A second start must not restart a running clock,
 * pause must stop the banking, and reset must zero the clock and leave it stopped.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PlayTimerTest {

    /**
     * Sleeps first and then banks, so the text read back covers the sleep.
     */
    private static String after(final PlayTimer timer, final long millis) throws InterruptedException {
        Thread.sleep(millis);
        timer.accumulate();
        return timer.formatTime();
    }

    @Test
    public void startIsIgnoredWhileRunning() throws InterruptedException {
        final PlayTimer timer = new PlayTimer();
        timer.start();
        Thread.sleep(1100);
        // Had this restarted the clock, the reading would be 0 rather than 1.
        timer.start();
        assertEquals("1", after(timer, 0));
    }

    @Test
    public void onlyRunningTimeIsBankedAcrossPauseAndResume() throws InterruptedException {
        final PlayTimer timer = new PlayTimer();
        timer.start();
        Thread.sleep(600);
        timer.pause();
        assertEquals("0", after(timer, 1100));
        timer.resume();
        // The 600 ms before the pause and the 600 ms after resume bank 1.2 s, printed as 1; the
        // 1100 ms spent paused adds nothing.
        assertEquals("1", after(timer, 600));
    }

    @Test
    public void resetClearsAndStopsTheClock() throws InterruptedException {
        final PlayTimer timer = new PlayTimer();
        timer.start();
        assertEquals("1", after(timer, 1100));
        timer.reset();
        assertEquals("0", after(timer, 0));
        assertEquals("0", after(timer, 1100));
    }
}
