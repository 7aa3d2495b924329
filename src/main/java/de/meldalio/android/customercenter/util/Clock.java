/*
 * Measures milliseconds on SystemClock.elapsedRealtime, which includes deep sleep, counting from
 * construction or the last start() call.
 */
package de.meldalio.android.customercenter.util;

import android.os.SystemClock;

public class Clock {
    long start = 0;

    public Clock() {
        start();
    }

    public long elapsed() {
        return SystemClock.elapsedRealtime() - start;
    }

    public long start() {
        start = SystemClock.elapsedRealtime();
        return start;
    }

}
