/*
 * Mutable holder for a point of interest: geohash, visit count, timestamp, coordinates and
 * accuracy, filled through setters after the no-argument constructor. Unset fields keep Java
 * defaults, which means null for the geohash and zero for the numbers. toString lists all six
 * values through Guava's toStringHelper.
 */
package de.meldalio.collect.models.location;

import com.google.common.base.MoreObjects;

public class AwarenessPoi {

    private String mGeohash;
    private int mVisits;
    private long mTimestamp;
    private double mLatitude;
    private double mLongitude;
    private float mAccuracy;

    /**
     * Creates an empty instance whose setters may then be called in any order.
     */
    public AwarenessPoi() {
    }

    public String getGeohash() {
        return mGeohash;
    }

    public void setGeohash(String geohash) {
        this.mGeohash = geohash;
    }

    public int getVisits() {
        return mVisits;
    }

    public void setVisits(int visits) {
        this.mVisits = visits;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long timestamp) {
        this.mTimestamp = timestamp;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        this.mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        this.mLongitude = longitude;
    }

    public float getAccuracy() {
        return mAccuracy;
    }

    public void setAccuracy(float accuracy) {
        this.mAccuracy = accuracy;
    }

    /**
     * No equals or hashCode is defined, so two instances with identical fields remain distinct as
     * map keys.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("Geohash", mGeohash)
                .add("Visits", mVisits)
                .add("Timestamp", mTimestamp)
                .add("Latitude", mLatitude)
                .add("Longitude", mLongitude)
                .add("Accuracy", mAccuracy)
                .toString();
    }

}
