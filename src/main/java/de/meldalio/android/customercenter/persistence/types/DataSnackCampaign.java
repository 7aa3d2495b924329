/*
 * Holds time windows for two data-snack campaigns and a check for day-flat campaign codes. Each
 * nested class exposes a numeric campaign id and an isActive test. That test parses a fixed start
 * and end in the device's default time zone and compares them with the current time from
 * DateUtils.
 */
package de.meldalio.android.customercenter.persistence.types;

import de.meldalio.android.customercenter.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class DataSnackCampaign {

	/**
	 * Campaign whose window and id are fixed in code; nothing here chooses between the two nested
	 * classes.
	 */
	public final static class C20190601 {

		public static final int CAMPAIGN = 20190601;

		/**
		 * Returns true when now lies between start and end, with both bounds included. The
		 * formatter is built on each call, and any parse failure makes the campaign count as
		 * inactive.
		 */
		public static boolean isActive() {
			long now = DateUtils.getTime();
			long start;
			long end;

			try {
				SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm");
				sdf.setTimeZone(TimeZone.getDefault());

				start = sdf.parse("31.05.2019 00:01").getTime();
				end = sdf.parse("01.07.2019 23:59").getTime();

				// Strict comparisons keep the exact start and end instants active.
				if (now < start) return false;
				if (now > end) return false;

				return true;
			}
			catch (Exception e) {
				return false;
			}
		}

	}

	public final static class C20190401 {

		public static final int CAMPAIGN = 20190401;

		/**
		 * Same window logic as the other campaign, differing only in its two literal times.
		 */
		public static boolean isActive() {
			long now = DateUtils.getTime();
			long start;
			long end;

			try {
				SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm");
				sdf.setTimeZone(TimeZone.getDefault());

				start = sdf.parse("31.03.2019 00:01").getTime();
				end = sdf.parse("01.05.2019 23:59").getTime();

				if (now < start) return false;
				if (now > end) return false;

				return true;
			}
			catch (Exception e) {
				return false;
			}
		}

	}

	/**
	 * Exact, case-sensitive match against two codes; null or any other text returns false.
	 */
	public static boolean isDayFlat(String campaign) {
		if ("DSCADV18".equals(campaign)) return true;
		if ("DSCLOG03".equals(campaign)) return true;
		return false;
	}

}
