/*
 * Holds a rating together with its allowed minimum and maximum and a metadata map; values are set
 * through the nested Builder and read through getters.
 */
package de.meldalio.collect.models.triggers;

import java.util.Map;

public class RatingPayload {

    private final int mRatingMin;
    private final int mRatingMax;
    private final int mRating;
    private final Map<String,Object> mMetadata;

    /**
     * No check ties the three ints together: min 1, max 5 and rating 7 build without complaint,
     * and an unset value is 0 because the Builder's int fields default to 0.
     */
    private RatingPayload(int ratingMin, int ratingMax, int rating, Map<String, Object> metadata) {
        this.mRatingMin = ratingMin;
        this.mRatingMax = ratingMax;
        this.mRating = rating;
        this.mMetadata = metadata;
    }

    public int getRatingMin() {
        return mRatingMin;
    }

    public int getRatingMax() {
        return mRatingMax;
    }

    public int getRating() {
        return mRating;
    }

    /**
     * Returns the map reference the Builder was given, not a copy, so edits made through it or
     * through the caller's original map show up in this payload.
     */
    public Map<String, Object> getMetadata() {
        return mMetadata;
    }

    public static class Builder {
        private int mRatingMin;
        private int mRatingMax;
        private int mRating;
        private Map<String,Object> mMetadata;

        public Builder() {
        }

        public Builder setRatingMin(int ratingMin) {
            this.mRatingMin = ratingMin;
            return this;
        }

        public Builder setRatingMax(int ratingMax) {
            this.mRatingMax = ratingMax;
            return this;
        }

        public Builder setRating(int rating) {
            this.mRating = rating;
            return this;
        }

        public Builder setMetadata(Map<String, Object> metaData) {
            this.mMetadata = metaData;
            return this;
        }

        public RatingPayload build() {
            return new RatingPayload(mRatingMin, mRatingMax, mRating, mMetadata);
        }
    }

}
