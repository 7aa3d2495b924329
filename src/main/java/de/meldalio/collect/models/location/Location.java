/*
 * Describes a position fix: required latitude and longitude plus optional accuracy, speed, source,
 * bearing, altitude, time and their accuracies, supplied through one of three constructors.
 * Optional values use boxed types so a missing measurement stays null. Equality and hashing
 * consider only latitude and longitude, so two fixes at the same coordinates compare equal even
 * when their time or accuracy differ. The time is cloned on the way in and out because Date is
 * mutable.
 */
package de.meldalio.collect.models.location;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import java.util.Date;

public class Location {

    private final double mLatitude;
    private final double mLongitude;
    private Float mAccuracy;
    private Float mSpeed;
    private String mSource;
    private Float mLocationBearing;
    private Double mAltitude;
    private Float mLocationBearingAccuracy;
    private Date mLocationTime;
    private Float mSpeedAccuracy;

    /**
     * Leaves every optional field null, including the time.
     */
    public Location(double latitude, double longitude) {
        this.mLatitude = latitude;
        this.mLongitude = longitude;
    }

    /**
     * Leaves bearing accuracy and speed accuracy null.
     */
    public Location(double latitude, double longitude, Float accuracy, Float speed, String source, Float locationBearing, Double altitude, Date locationTime) {
        this.mLatitude = latitude;
        this.mLongitude = longitude;
        this.mAccuracy = accuracy;
        this.mSpeed = speed;
        this.mSource = source;
        this.mLocationBearing = locationBearing;
        this.mAltitude = altitude;
        // Cloning stops later changes to the caller's Date from altering this location. A null
        // locationTime throws NullPointerException here, so this constructor and the next one
        // require a time.
        this.mLocationTime = (Date) locationTime.clone();
    }

    public Location(double latitude, double longitude, Float accuracy, Float speed, String source, Float locationBearing, Float locationBearingAccuracy, Double altitude, Float speedAccuracy, Date locationTime) {
        this.mLatitude = latitude;
        this.mLongitude = longitude;
        this.mAccuracy = accuracy;
        this.mSpeed = speed;
        this.mSource = source;
        this.mLocationBearing = locationBearing;
        this.mLocationBearingAccuracy = locationBearingAccuracy;
        this.mAltitude = altitude;
        this.mSpeedAccuracy = speedAccuracy;
        this.mLocationTime = (Date) locationTime.clone();
    }


    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public Float getAccuracy() {
        return mAccuracy;
    }

    public Float getSpeed() {
        return mSpeed;
    }

    public String getSource() {
        return mSource;
    }

    public Float getLocationBearing() {
        return mLocationBearing;
    }

    public Float getLocationBearingAccuracy() {
        return mLocationBearingAccuracy;
    }


    public Double getAltitude() {
        return mAltitude;
    }

    public Float getSpeedAccuracy() {
        return mSpeedAccuracy;
    }

    public Date getLocationTime() {
        // Returns a copy so callers cannot mutate the stored time. Returns null for instances
        // built with the two-argument constructor.
        return mLocationTime == null ? null : (Date) mLocationTime.clone();
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Location location = (Location) o;
        // Objects.equal boxes the doubles and uses Double.equals. Unlike ==, this treats NaN as
        // equal to NaN and 0.0 as different from -0.0.
        return Objects.equal(mLatitude, location.mLatitude) &&
                Objects.equal(mLongitude, location.mLongitude);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mLatitude, mLongitude);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("mLatitude", mLatitude)
                .add("mLongitude", mLongitude)
                .add("mAccuracy", mAccuracy)
                .add("mSpeed", mSpeed)
                .add("mSource", mSource)
                .add("mLocationBearing", mLocationBearing)
                .add("mLocationBearingAccuracy", mLocationBearingAccuracy)
                .add("mAltitude", mAltitude)
                .add("mSpeedAccuracy", mSpeedAccuracy)
                .add("mLocationTime", mLocationTime)
                .toString();
    }
}
