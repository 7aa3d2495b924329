/*
 * Holds the prediction data that PredictionsApi returns for one geohash. Gson fills it in from the
 * short JSON keys given in the SerializedName annotations. Each GeohashPrediction carries an array
 * of WeekPrediction objects, one per SSID/BSSID pair with a date and a model id. Each
 * WeekPrediction keeps one int[][] table per weekday. There are no constructors or setters, so
 * instances come from deserialization and are read through the getters.
 */
package de.meldalio.android.connectivitymanagement.predictions;

import com.google.common.base.MoreObjects;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class GeohashPrediction {

	@SerializedName("geoh")
	private String mGeohash;
	@SerializedName("wpred")
	private WeekPrediction[] mWeekPredictions;

	public String getGeohash() {
		return mGeohash;
	}

	public WeekPrediction[] getWeekPredictions() {
		return mWeekPredictions;
	}

	@Override
	public String toString() {

		return MoreObjects.toStringHelper(this)
				.add("geohash", mGeohash)
				.add("wifiWeekPredictions", mWeekPredictions)
				.toString();
	}

	public static class WeekPrediction {

		@SerializedName("sid")
		private String mSsid;
		@SerializedName("bid")
		private String mBssid;
		@SerializedName("c")
		private Date mDate;
		@SerializedName("id")
		private String mModelId;
		@SerializedName("m")
		private int[][] mMonday;
		@SerializedName("t")
		private int[][] mTuesday;
		@SerializedName("w")
		private int[][] mWednesday;
		@SerializedName("r")
		private int[][] mThursday;
		@SerializedName("f")
		private int[][] mFriday;
		@SerializedName("s")
		private int[][] mSaturday;
		@SerializedName("u")
		private int[][] mSunday;

		public String getSsid() {
			return mSsid;
		}

		public String getBssid() {
			return mBssid;
		}

		public Date getDate() {
			return mDate;
		}

		public String getModelId() {
			return mModelId;
		}

		/**
		 * Each day getter returns the stored array itself, so a change made by one caller is seen
		 * by every other reader.
		 */
		public int[][] getMonday() {
			return mMonday;
		}

		public int[][] getTuesday() {
			return mTuesday;
		}

		public int[][] getWednesday() {
			return mWednesday;
		}

		public int[][] getThursday() {
			return mThursday;
		}

		public int[][] getFriday() {
			return mFriday;
		}

		public int[][] getSaturday() {
			return mSaturday;
		}

		public int[][] getSunday() {
			return mSunday;
		}

		@Override
		public String toString() {
			return MoreObjects.toStringHelper(this)
					.add("ssid", mSsid)
					.add("bssid", mBssid)
					.add("date", mDate)
					.add("modelId", mModelId)
					.add("monday", mMonday)
					.add("tuesday", mTuesday)
					.add("wednesday", mWednesday)
					.add("thursday", mThursday)
					.add("friday", mFriday)
					.add("saturday", mSaturday)
					.add("sunday", mSunday)
					.toString();
		}
	}
}
