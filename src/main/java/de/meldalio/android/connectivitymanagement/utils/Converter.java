/*
 * Numeric helpers that round doubles to whole-number strings and turn byte counts into binary
 * megabytes.
 */
package de.meldalio.android.connectivitymanagement.utils;

import java.math.BigDecimal;

import timber.log.Timber;

public class Converter {

    private static final double MEGABYTE = 1024d * 1024;

    public static String convertDoubleToRoundedString(double d) {
        String result;
        try {
            // Rounds half away from zero to no decimals: 2.5 gives "3" and -2.5 gives "-3". NaN or
            // infinity makes BigDecimal.valueOf throw NumberFormatException, which yields "0.0".
            result = BigDecimal.valueOf(d)
                .setScale(0, BigDecimal.ROUND_HALF_UP)
                .toPlainString();
        } catch (NumberFormatException e) {
            Timber.e("Number Format Exception %s", e.getMessage());
            result = "0.0";
        }
        return result;
    }

    public static double convertBytesToMegaBytes(long bytes) {
        // Divides by 1,048,576, so 5,242,880 bytes gives 5.0.
        return bytes / MEGABYTE;
    }
}
