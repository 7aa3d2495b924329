/*
 * Time helpers that return epoch milliseconds, epoch seconds narrowed to int, and formatted
 * strings. The formatted strings use the device's default locale and time zone.
 */
package com.zenleren.sdk.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil
{
	public static long currentTime() {
		return System.currentTimeMillis();
	}

	public static int dbTimestamp() {
		// Truncates toward zero, so 1,700,000,000,999 ms becomes 1,700,000,000 seconds.
		return (int)(currentTime() / 1000L);
	}

	public static int dbTimestamp(long timeMiliseconds) {
		return (int)(timeMiliseconds / 1000L);
	}

	public static String currentTimestampAsString() {
		return String.valueOf(currentTime());
	}

	public static String fullDate(long timeMiliseconds) {
		// A new SimpleDateFormat is built per call because that class is not thread-safe to share.
		return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(timeMiliseconds);
	}

	public static String fullTime(long timeMiliseconds) {
		return new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(timeMiliseconds);
	}
}
