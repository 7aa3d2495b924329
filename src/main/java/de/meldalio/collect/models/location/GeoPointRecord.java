/*
 * Pairs a GeoPoint with an optional accuracy and a source string for Gson serialization under
 * "loc", "acy" and "src", built through the nested Builder.
 */
package de.meldalio.collect.models.location;

import com.google.gson.annotations.SerializedName;

public final class GeoPointRecord {

    @SerializedName("loc")
    private final GeoPoint mGeoPoint;
    /**
     * Uses a boxed Float so an unset accuracy stays null, and Gson by default omits null fields
     * from its output.
     */
    @SerializedName("acy")
    private final Float mAccuracy;
    @SerializedName("src")
    private final String mSource;

    private GeoPointRecord(GeoPoint geoPoint, Float accuracy, String source) {
        mGeoPoint = geoPoint;
        mAccuracy = accuracy;
        mSource = source;
    }

    public GeoPoint getGeoPoint() {
        return mGeoPoint;
    }

    public static class Builder {

        private GeoPoint mGeoPoint;
        private Float mAccuracy;
        private String mSource;

        public Builder setGeoPoint(GeoPoint geoPoint) {
            mGeoPoint = geoPoint;
            return this;
        }

        public Builder setAccuracy(Float accuracy) {
            mAccuracy = accuracy;
            return this;
        }

        public Builder setSource(String source) {
            mSource = source;
            return this;
        }

        /**
         * No setter is required before build(). Any setter left uncalled leaves its field null.
         */
        public GeoPointRecord build() {
            return new GeoPointRecord(mGeoPoint, mAccuracy, mSource);
        }
    }
}
