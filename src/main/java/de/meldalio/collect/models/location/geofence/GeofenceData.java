/*
 * Holds one geofence as a mutable bean: an id, a centre point, a radius, a trigger count and a
 * transition kept as plain text. toString is built through Guava's MoreObjects for logging.
 */
package de.meldalio.collect.models.location.geofence;

import com.google.common.base.MoreObjects;

public class GeofenceData {

    /**
     * Set only through the full constructor; no accessor reads or changes it, though toString
     * prints it.
     */
    private String mGeofenceId;
    private double mLatitude;
    private double mLongitude;
    private float mRadius;
    private int mTriggerCount;
    /**
     * Stored as free text, not as the GeofenceTransition enum, so any string is accepted.
     */
    private String mGeofenceTransition;

    /**
     * Leaves every field at its Java default, so the id and transition are null and the numbers
     * zero until the setters run.
     */
    public GeofenceData() {
    }

    public GeofenceData(String geofenceId, double latitude, double longitude, float radius, int triggerCount, String geofenceTransition) {
        mGeofenceId = geofenceId;
        mLatitude = latitude;
        mLongitude = longitude;
        mRadius = radius;
        mTriggerCount = triggerCount;
        mGeofenceTransition = geofenceTransition;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public float getRadius() {
        return mRadius;
    }

    public void setRadius(float radius) {
        mRadius = radius;
    }

    public int getTriggerCount() {
        return mTriggerCount;
    }

    public void setTriggerCount(int triggerCount) {
        mTriggerCount = triggerCount;
    }

    public String getGeofenceTransition() {
        return mGeofenceTransition;
    }

    public void setGeofenceTransition(String geofenceTransition) {
        mGeofenceTransition = geofenceTransition;
    }

    @Override
    public String toString() {

        return MoreObjects.toStringHelper(this)
                .add("GeofenceId", mGeofenceId)
                .add("Latitude", mLatitude)
                .add("Longitude", mLongitude)
                .add("Radius", mRadius)
                .add("TriggerCount", mTriggerCount)
                .add("GeofenceTransition", mGeofenceTransition)
                .toString();
    }

}
