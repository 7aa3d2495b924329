/*
 * Sleeps for the given milliseconds and silently ignores any interruption.
 */
package com.meldalio.util;

public class ThreadUtils {
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);

        } catch (InterruptedException e) {
            // ignore
        }
    }
}
