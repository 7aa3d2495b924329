/*
 * Names the geofence transitions; each constant keeps the same lowercase text as its Gson name,
 * and toString returns that text rather than the constant name.
 */
package de.meldalio.collect.models.location.geofence;

import com.google.gson.annotations.SerializedName;

public enum GeofenceTransition {

    @SerializedName("enter")
    ENTER("enter"),
    @SerializedName("periodic")
    PERIODIC("periodic"),
    @SerializedName("exit")
    EXIT("exit");

    private final String mValue;

    GeofenceTransition(String value) {
        mValue = value;
    }


    @Override
    public String toString() {
        return mValue;
    }


}
