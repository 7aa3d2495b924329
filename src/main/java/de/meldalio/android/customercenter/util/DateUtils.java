/*
 * Supplies the current wall-clock time and fixed durations in milliseconds built up from a 60,000
 * ms minute; a year is 365 days, or 31,536,000,000 ms.
 */
package de.meldalio.android.customercenter.util;

import java.util.Date;

public class DateUtils {

    public static long getTime() {
        Date date = new Date();
        return date.getTime();
    }

    public static long getHourDuration() {
        return getMinuteDuration() * 60;
    }

    public static long getDayDuration() {
        return getHourDuration() * 24;
    }

    public static long getYearDuration() {
        return getDayDuration() * 365;
    }

    public static long getYearsDuration(int years) {
        // The int is promoted to long before multiplying, so 2 years gives 63,072,000,000 without
        // int overflow.
        return years * getYearDuration();
    }

    public static long getMinuteDuration() {
        return 60 * 1000;
    }

}
