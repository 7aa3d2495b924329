/*
 * Converts a Date to and from epoch milliseconds as a Long, passing null through both ways, and
 * gives the current time minus seven days.
 */
package de.meldalio.android.connectivitymanagement.persistence;

import java.util.Calendar;
import java.util.Date;

public class DateConverter {
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Date getTheDayBefore7Days() {
        Calendar cal = Calendar.getInstance();
        Date now = cal.getTime();
        cal.setTime(now);
        // Calendar rolls back across month and year boundaries and keeps the clock time.
        cal.add(Calendar.DAY_OF_YEAR, -7);
        return cal.getTime();
    }
}
