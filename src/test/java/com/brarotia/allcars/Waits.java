/*
 * Polls a condition, or simply waits, while running the main looper, so results posted from
 * background threads reach the UI.
 */
package com.brarotia.allcars;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs the main looper while the app's background work (HTTP, database threads) finishes. */
public final class Waits {

	private Waits() {
	}

	public static void until(Callable<Boolean> done) throws Exception {
		// Gives up with an AssertionError after ten seconds.
		long end = System.currentTimeMillis() + 10000;
		while (!done.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** Lets already-sent requests come back, for checks that something did not happen. */
	public static void settle() throws Exception {
		// 50 rounds of 20 ms wait at least one second.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}
