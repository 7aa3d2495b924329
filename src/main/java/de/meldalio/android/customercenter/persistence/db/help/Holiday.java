/*
 * Holiday row holding its date text and the id of the business hour it belongs to; HolidayDao
 * reads and writes both fields, and HolidayBase compares the date with today.
 */
package de.meldalio.android.customercenter.persistence.db.help;

public class Holiday extends HolidayBase {
	private String dateString;

	/**
	 * Primitive long, so it is never null, matching its INTEGER NOT NULL column.
	 */
	private long businessHour_id;

	public Holiday() {
	}

	public Holiday(String dateString, long businessHour_id) {
		this.dateString = dateString;
		this.businessHour_id = businessHour_id;
	}

	@Override
	public String getDateString() {
		return dateString;
	}

	public void setDateString(String dateString) {
		this.dateString = dateString;
	}

	public long getBusinessHour_id() {
		return this.businessHour_id;
	}

	public void setBusinessHour_id(long businessHour_id) {
		this.businessHour_id = businessHour_id;
	}
}
