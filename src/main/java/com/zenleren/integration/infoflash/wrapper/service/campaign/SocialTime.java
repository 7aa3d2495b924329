package com.zenleren.integration.infoflash.wrapper.service.campaign;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenleren.sdk.utils.D360Logger;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds information of startTime and endTime pair, also with corresponding setter and getter to
 * parse startTime and endTime and also social_time object respectively. This object also bundled
 * within the campaign and called to check whether an action to be socially timed or not.
 */
public class SocialTime implements Parcelable {

	/**
	 * Social time entity.
	 */
	public static final String PAYLOAD_SOCIAL_TIME = "social_time";

	/**
	 * Start datetime.
	 */
	public static final String PAYLOAD_START_AT = "start_at";

	/**
	 * End datetime.
	 */
	public static final String PAYLOAD_END_AT = "end_at";

	/**
	 * Class tag.
	 */
	private static final String TAG = SocialTime.class.getSimpleName();

	/**
	 * Start time of social interval.
	 */
	private Date mStartAt;

	/**
	 * End time of social interval.
	 */
	private Date mEndAt;

	/**
	 * Both times stay null, so isValid() returns false until they are set.
	 */
	public SocialTime() {

	}

	/**
	 * Create an instance of SocialTime class
	 *
	 * @param startAt - start time of the social interval in {@code H:m} format
	 * @param endAt   - end time of the social interval in {@code H:m} format
	 */
	public SocialTime(String startAt, String endAt) {
		// Both dates are anchored to the current day at the moment of construction.
		mStartAt = getDateForSocialTime(startAt);
		mEndAt = getDateForSocialTime(endAt);
	}

	/**
	 * Returns the start time of social interval
	 *
	 * @return - a {@link Date} containing start time of social interval
	 */
	public Date getStartAt() {
		return mStartAt;
	}

	/**
	 * Returns the start time of social interval
	 *
	 * @return - a String containing start time of social interval in {@code H:m} format
	 */
	public String getStartAtString() {
		return getHourString(getStartAt());
	}

	/**
	 * Defines the social interval start time
	 *
	 * @param startAt - a {@link Date} defining the start time
	 */
	public void setStartAt(Date startAt) {
		mStartAt = startAt;
	}

	/**
	 * Returns the end time of social interval
	 *
	 * @return - a {@link Date} containing end time of social interval
	 */
	public Date getEndAt() {
		return mEndAt;
	}

	/**
	 * Returns the end time of social interval
	 *
	 * @return - a String containing end time of social interval in {@code H:m} format
	 */
	public String getEndAtString() {
		return getHourString(getEndAt());
	}

	/**
	 * Defines the social interval end time
	 *
	 * @param endAt - a {@link Date} defining the end time
	 */
	public void setEndAt(Date endAt) {
		mEndAt = endAt;
	}

	/**
	 * Check whether there is a start and end time
	 *
	 * @return - {@code true} if both start and end time has been set,
	 * otherwise {@code false}
	 */
	public boolean isValid() {
		// This checks only that both times are present. It does not check that start comes before
		// end, so an interval past midnight is still accepted.
		return getStartAt() != null && getEndAt() != null;
	}

	/**
	 * Create a JSON representation of this object.
	 *
	 * @return {@link JSONObject}.
	 * @throws JSONException If a value cannot be created to JSON.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONObject socialTimeObject = new JSONObject();
		// Times are written as H:mm, so the date part is lost. A null time is left out.
		socialTimeObject.put(PAYLOAD_START_AT, getStartAt() == null ? null : getStartAtString());
		socialTimeObject.put(PAYLOAD_END_AT, getEndAt() == null ? null : getEndAtString());
		jsonObject.put(PAYLOAD_SOCIAL_TIME, socialTimeObject);
		return jsonObject;
	}

	private SocialTime(Parcel parcel) {
		String[] values = new String[2];
		// The array size must match the two strings written by writeToParcel. The dates are
		// re-anchored to the day the parcel is read.
		parcel.readStringArray(values);
		setStartAt(values[0] == null ? null : getDateForSocialTime(values[0]));
		setEndAt(values[1] == null ? null : getDateForSocialTime(values[1]));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only hour and minute survive a parcel round trip. Seconds and the original day are lost.
		dest.writeStringArray(new String[]{getStartAt() == null ? null : getHourString(getStartAt()),
				getEndAt() == null ? null : getHourString(getEndAt())});
	}

	/**
	 * Gets the hour time of given {@link Date#getTime()} in {@code H:m} format
	 *
	 * @param date the date to get its H and m
	 * @return formatted hour string
	 */
	private String getHourString(Date date) {
		if (date == null) {
			D360Logger.d(String.format("[%s#getHourString()] Null date received!", TAG));
			// A null date becomes "0:00", which parses back to midnight, so the parcel and JSON
			// writers leave a null time out.
			return "0:00";
		}

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minutes = calendar.get(Calendar.MINUTE);

		return String.format(Locale.US, "%d:%02d", hour, minutes);
	}

	/**
	 * Get full date from hour/min pair which is belongs to formatted as {@code H:m}. Result is a real
	 * date containing date related information plus hours and minutes with considering provided one.
	 *
	 * @param hourTime hour/minute time to parse (H:m)
	 * @return parsed {@link Date} corresponding hour:min data from today
	 */
	private static Date getDateForSocialTime(String hourTime) {
		// hourTime must not be null. "10" or "10:" gives fewer than two parts and returns null. In
		// "10:30:15", the third part must be digits but is otherwise ignored.
		String[] parts = hourTime.split(":");

		if (parts.length < 2) {
			D360Logger.d(String.format("[%s#getDateForSocialTime()] Invalid time given! Received value is: %s", TAG, hourTime));
			return null;
		}

		for (String value : parts) {
			// Signs and empty parts are rejected. For example, "-1:00" and ":30" return null.
			if (!value.matches("\\d+")) {
				D360Logger.d(String.format("[%s#getDateForSocialTime()] The value is not a number. Received value: %s", TAG, value));
				return null;
			}
		}

		// Values are not range-checked. A lenient Calendar rolls them over, so 25:00 lands on the
		// next day and 9:75 becomes 10:15. A digit string beyond int range throws
		// NumberFormatException.
		int hour = Integer.valueOf(parts[0]);
		int min = Integer.valueOf(parts[1]);

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		cal.set(Calendar.HOUR_OF_DAY, hour);
		// Seconds and milliseconds are kept from the current time, so two parses of the same
		// string can differ by up to a minute.
		cal.set(Calendar.MINUTE, min);

		return cal.getTime();
	}

	/**
	 * Create a {@link SocialTime} instance and set values from given {@link JSONObject}.
	 *
	 * @param explodedJson JSON of payload.
	 * @return {@link SocialTime} instance if the payload holds social_time values, {@code null} otherwise.
	 */
	public static SocialTime parse(JSONObject explodedJson) {
		JSONObject socialTimeObject = explodedJson.optJSONObject(SocialTime.PAYLOAD_SOCIAL_TIME);
		String socialTimeStartAt = null;
		String socialTimeEndAt = null;

		if (socialTimeObject != null) {
			// optString does not return null, so when social_time is present both setters below
			// run. A missing key yields a null date.
			socialTimeStartAt = socialTimeObject.optString(PAYLOAD_START_AT);
			socialTimeEndAt = socialTimeObject.optString(PAYLOAD_END_AT);
		}

		// This is true only when social_time is absent. An object with unusable values still
		// produces an instance, with null times.
		if (socialTimeStartAt == null && socialTimeEndAt == null) {
			// Skip creating object for social-time since there no values to use
			return null;
		}

		SocialTime socialTime = new SocialTime();
		// Start time
		if (socialTimeStartAt != null) {
			Date startAt = SocialTime.getDateForSocialTime(socialTimeStartAt);
			socialTime.setStartAt(startAt);
		}
		// End time
		if (socialTimeEndAt != null) {
			Date endAt = SocialTime.getDateForSocialTime(socialTimeEndAt);
			socialTime.setEndAt(endAt);
		}

		return socialTime;
	}

	@Override
	public String toString() {
		return String.format("%s[%s=%s,%s=%s]", super.toString(),
				PAYLOAD_START_AT, getStartAtString(),
				PAYLOAD_END_AT, getEndAtString());
	}

	public static final Parcelable.Creator<SocialTime> CREATOR = new Parcelable.Creator<SocialTime>() {
		public SocialTime createFromParcel(Parcel parcel) {
			return new SocialTime(parcel);
		}

		public SocialTime[] newArray(int size) {
			return new SocialTime[size];
		}
	};
}
