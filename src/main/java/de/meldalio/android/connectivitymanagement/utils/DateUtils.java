/*
 * Formats dates as timestamp strings with milliseconds and a time zone offset, both taken from the
 * device's default time zone. The RFC3339 path builds the offset by hand. The ISO 8601 path relies
 * on SimpleDateFormat's zone pattern and swaps a zero offset for Z.
 */
package de.meldalio.android.connectivitymanagement.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    private static final int MINUTES_IN_HOUR = 60;

    /**
     * Writes the date according to RFC3339 with milliseconds and the local time zone offset.
     */
    @Deprecated
    public static String getRfc3339DateFormat(Date date) {
        final String DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS";
        SimpleDateFormat formatted = new SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.ROOT);
        String datePrinted = formatted.format(date);
        String timezonePrinted = getRfc3339FormattedTimeZone(date);

        return datePrinted + timezonePrinted;
    }

    private static String getRfc3339FormattedTimeZone(Date date) {
        // getOffset at the date's own instant includes any daylight saving in force then, matching
        // the zone SimpleDateFormat used for the time part.
        TimeZone zone = Calendar.getInstance(Locale.ROOT).getTimeZone();

        long offsetOfDateInHour = TimeUnit.MILLISECONDS.toHours(zone.getOffset(date.getTime()));
        if (offsetOfDateInHour == 0) {
            return "Z";
        }

        // The remainder keeps the offset's sign: for -3:30, hours is -3 and minutes -210 % 60 =
        // -30, made 30 below, giving "-03:30"; for +5:30 the result is "+05:30".
        long offsetOfDateInMinutes = TimeUnit.MILLISECONDS
            .toMinutes(zone.getOffset(date.getTime()))
            % MINUTES_IN_HOUR;

        long positiveOrNegativeMinutes = Math.abs(offsetOfDateInMinutes);

        // A negative hour keeps its own minus sign when formatted
        NumberFormat decimalFormat = new DecimalFormat("00");
        return ((offsetOfDateInHour > 0) ? "+" : "") +
            decimalFormat.format(offsetOfDateInHour) + ":" +
            decimalFormat.format(positiveOrNegativeMinutes);
    }

    public static String getISO8601DateFormat(Date date) {
        final String DATE_FORMAT_Z_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ";
        SimpleDateFormat formatted = new SimpleDateFormat(DATE_FORMAT_Z_PATTERN, Locale.ROOT);
        String formattedDate = formatted.format(date);

        // Only a zero offset at the end is turned into Z; other offsets stay as formatted.
        if (formattedDate.endsWith("+00:00")) {
            formattedDate = formattedDate.replace("+00:00", "Z");
        }
        return formattedDate;
    }
}
