/*
 * Converts between time spans in milliseconds and larger units. Each constant is built from the
 * unit below it, the factory methods multiply a count into milliseconds, and the getFull methods
 * divide back down, dropping any remainder.
 */
package com.meldalio.util;

public class Duration {
    public static final long MILLISECOND = 1;
    public static final long SECOND = MILLISECOND * 1000;
    public static final long MINUTE = SECOND * 60;
    public static final long HOUR = MINUTE * 60;
    public static final long DAY = HOUR * 24;
    public static final long WEEK = DAY * 7;

    public static int getFullDays(long ms) {
        return (int) (ms / DAY);
    }

    public static int getFullHours(long ms) {
        return (int) (ms / HOUR);
    }

    /**
     * Integer division truncates toward zero, so 119999 ms gives 1 full minute and a negative span
     * gives a negative count.
     */
    public static int getFullMinutess(long ms) {
        return (int) (ms / MINUTE);
    }

    private Duration() {
        // static helpers only please
    }

    public static long days(long days) {
        return days * DAY;
    }

    public static long hours(long hours) {
        return hours * HOUR;
    }

    public static long milliseconds(long ms) {
        return ms * MILLISECOND;
    }

    public static long minutes(long minutes) {
        return minutes * MINUTE;
    }

    public static long seconds(float seconds) {
        return (long) (seconds * SECOND);
    }

    public static long seconds(long seconds) {
        return seconds * SECOND;
    }

    public static long weeks(long weeks) {
        return weeks * WEEK;
    }
}
