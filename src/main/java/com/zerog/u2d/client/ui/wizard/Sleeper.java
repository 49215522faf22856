package com.zerog.u2d.client.ui.wizard;

import com.zerog.common.debug.DEBUG;

/**
 * This class is used for sleep requests.  It keeps track of the start
 * time and the end time.  If the end time minus the start time
 * is less than the sleep request, then this class will tell
 * the application to wait for the difference.  If the end time
 * minus the start time is greater than or equal to the sleep
 * request, then this class won't cause a sleep at all.
 */
class Sleeper {

	private long startTime;

	/**
	 * We record the start time.  The difference in start and stop
	 * times is "desired" to be a specific time when endTimer is
	 * called.  If the difference is less than this time, then we
	 * will actually sleep.
	 */
	void startTimer() {
		// First store the current time.
		startTime = System.currentTimeMillis();
		DEBUG.PRINTLN("START_TIME   = "+startTime);
	}

	/**
	 * We receive the desired time for the difference between the startTimer()
	 * call and this call.
	 * If that difference is less than the desired time, then we wait
	 * for the difference.
	 */
	void endTimer(long milliseconds) {
		long endTime = System.currentTimeMillis();
		long elapasedTime = endTime - startTime;		// How much time passed?
		long timeDiff     = milliseconds - elapasedTime;// How much is left

		DEBUG.PRINTLN("END_TIME     = "+endTime);
		DEBUG.PRINTLN("ELAPSED_TIME = "+elapasedTime);
		DEBUG.PRINTLN("TIME_DIFF    = "+timeDiff);

		if (timeDiff > 0) {
			// If there is time left, then let's sleep for that time.
			sleep(timeDiff);
		}
	}

	/**
	 * Sleep for a specific number of milliseconds.
	 */
	private void sleep(long milliseconds) {
		try {
			Thread t = Thread.currentThread();
			t.sleep(milliseconds);
		}
		catch (InterruptedException ie) {
			DEBUG.PRINT_EXCEPTION(ie);
		}
	}
}
