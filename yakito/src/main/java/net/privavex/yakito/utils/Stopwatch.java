/*
 * Measures the time between startClock and stopClock.
 */
package net.privavex.yakito.utils;

public class Stopwatch {

	private long start = 0;
	private long stop = 0;

	public void startClock() {
		start = System.currentTimeMillis();
	}

	public void stopClock() {
		stop = System.currentTimeMillis();
	}

	/**
	 * Seconds from the last startClock to the last stopClock.
	 */
	public double getResultInSeconds() {
		return (stop - start) / 1000.0;
	}
}
