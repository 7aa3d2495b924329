/*
 * Converts between ISO 8601 strings, Date objects and German display text. Every formatter is a
 * shared static instance, and the parse methods fall back quietly: on bad input the String methods
 * return "" and the Date methods return the current time.
 */
package de.meldalio.android.customercenter.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ISO8601Util {
    private static final SimpleDateFormat ISO_8601_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

    private static final SimpleDateFormat ISO_8601_FORMAT_DAY_PREFIX = new SimpleDateFormat("yyyy-MM-dd", Locale.GERMANY);
    /**
     * Equals the pattern length, 10, which is the number of characters in a yyyy-MM-dd prefix.
     */
    private static final int ISO_8601_FORMAT_DAY_PREFIX_LENGTH = ISO_8601_FORMAT_DAY_PREFIX.toPattern().length();

    private static final SimpleDateFormat DAY_AND_TIME_FORMAT = new SimpleDateFormat("dd.MM.yyyy' um 'HH:mm:ss 'Uhr'", Locale.GERMANY);
    public static final SimpleDateFormat DAY_ONLY_FORMAT = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY);

    public static String getIsoStringFromDate(SimpleDateFormat isoFormat, Date date) {
        // A null date gives "" instead of an exception.
        return date == null ? "" : isoFormat.format(date);
    }

    public static String getTime() {
        return ISO_8601_FORMAT.format(new Date());
    }

    public static String getDate(String dateTimeString) {
        try {
            // Only the first 10 characters are parsed, so any time part is ignored. A null or
            // shorter string throws inside the try and gives "".
            Date date = ISO_8601_FORMAT_DAY_PREFIX.parse(dateTimeString.substring(0, ISO_8601_FORMAT_DAY_PREFIX_LENGTH));
            return DAY_ONLY_FORMAT.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDateAndTime(String dateTimeString) {
        try {
            // The whole string must match, including a numeric zone such as +0100, or the result
            // is "".
            Date date = ISO_8601_FORMAT.parse(dateTimeString);
            return DAY_AND_TIME_FORMAT.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public static Date parseDateString(String dateString) {
        // Starts as the current time, so a parse failure returns "now" rather than null.
        Date date = new Date();
        try {
            date = ISO_8601_FORMAT_DAY_PREFIX.parse(dateString.substring(0, ISO_8601_FORMAT_DAY_PREFIX_LENGTH));
        } catch (Exception e) {
            e.toString();
        }

        return date;
    }

    public static Date parseDateStringIfNotNull(String dateString) {
        // Null or blank input gives null. Any other unparseable input still gives the current
        // time.
        if(StringUtils.isBlank(dateString)) {
            return null;
        }
        Date date = new Date();
        try {
            date = ISO_8601_FORMAT_DAY_PREFIX.parse(dateString.substring(0, ISO_8601_FORMAT_DAY_PREFIX_LENGTH));
        } catch (Exception e) {
            e.toString();
        }

        return date;
    }

    public static Date parseDateTimeString(String dateString) {
        Date date = new Date();
        try {
            date = ISO_8601_FORMAT.parse(dateString);
        } catch (Exception e) {
            e.toString();
        }

        return date;
    }
}
