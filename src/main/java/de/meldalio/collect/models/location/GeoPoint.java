/*
 * Represents a point in GeoJSON form: a "Point" type whose coordinates are stored longitude first,
 * serialized as "type" and "coordinates".
 */
package de.meldalio.collect.models.location;

import com.google.common.collect.ImmutableList;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeoPoint {

    @SerializedName("type")
    private String mLocationType;

    @SerializedName("coordinates")
    private List<Double> mCoordinates;

    private static final String TYPE_POINT = "Point";

    GeoPoint() {
    }

    public GeoPoint(double latitude, double longitude) {
        mLocationType = TYPE_POINT;
        // GeoJSON orders coordinates longitude then latitude, so index 0 is longitude and index 1
        // is latitude.
        mCoordinates = ImmutableList.of(longitude, latitude);
    }

    public double getLatitude() {
        // Returns 0 when the coordinates are null, as after the no-argument constructor.
        return mCoordinates != null ? mCoordinates.get(1) : 0;
    }

    public double getLongitude() {
        return mCoordinates != null ? mCoordinates.get(0) : 0;
    }
}
