/*
 * Measures play time without pauses: pause folds the current span into an accumulated total,
 * resume opens a new span, and accumulate refreshes the elapsed value that formatTime shows in
 * seconds.
 */
package app.model;

import com.badlogic.gdx.math.MathUtils;

public final class PlayTimer {

	private long startMillis;

	private long elapsedMillis;

	private boolean running = false;

	private boolean paused = false;

	private long accumulatedMillis;

	public PlayTimer() {
		this.running = false;
	}

	public final void accumulate() {
		if (this.running && !this.paused) {
			this.elapsedMillis = this.accumulatedMillis + System.currentTimeMillis()
					- this.startMillis;
		}
	}

	public final String formatTime() {
		// Integer division drops the fraction first, so 12345 ms shows as 12.
		return String.valueOf(MathUtils.round(this.elapsedMillis / 1000L));
	}

	public final void pause() {
		if (this.running && !this.paused) {
			this.accumulatedMillis = this.accumulatedMillis + (System.currentTimeMillis() - this.startMillis);
		}

		this.paused = true;
	}

	public final void start() {
		// Only a fresh start zeroes the total; after reset clears running, the next start begins
		// from zero.
		if (!this.running) {
			this.startMillis = System.currentTimeMillis();
			this.accumulatedMillis = 0L;
		}

		this.running = true;
	}

	public final void reset() {
		this.running = false;
		this.paused = false;
		this.elapsedMillis = 0L;
	}

	public final void resume() {
		if (this.paused) {
			this.startMillis = System.currentTimeMillis();
		}

		this.paused = false;
	}
}
