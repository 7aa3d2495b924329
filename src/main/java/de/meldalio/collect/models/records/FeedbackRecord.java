/*
 * Holds one rating together with its minimum and maximum and a list of key-value metadata,
 * serialized by Gson under short keys. Code outside the class goes through the nested Builder,
 * since the constructor is private. Nothing checks that the rating lies within the bounds, and int
 * fields left unset are 0.
 */
package de.meldalio.collect.models.records;

import com.google.common.base.MoreObjects;
import com.google.gson.annotations.SerializedName;

import de.meldalio.collect.models.records.kpi.TraceRecord;

import java.util.List;

public final class FeedbackRecord {
    @SerializedName("rmi")
    private final int mRatingMin;
    @SerializedName("rma")
    private final int mRatingMax;
    @SerializedName("rat")
    private final int mRating;
    @SerializedName("mda")
    private final List<MetadataRecord> mMetadata;
    @SerializedName("trc")
    private TraceRecord mTrc;

    private FeedbackRecord(int ratingMin, int ratingMax, int rating, List<MetadataRecord> metadata) {
        mRatingMin = ratingMin;
        mRatingMax = ratingMax;
        mRating = rating;
        mMetadata = metadata;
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

    public List<MetadataRecord> getMetadata() {
        return mMetadata;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("ratingMin", mRatingMin)
                .add("ratingMax", mRatingMax)
                .add("rating", mRating)
                .add("metadata", mMetadata)
                .toString();
    }

    /**
     * build() may be called repeatedly, each time making a new record; the metadata list is handed
     * over by reference, not copied.
     */
    public static class Builder {
        private int mRatingMin;
        private int mRatingMax;
        private int mRating;
        private List<MetadataRecord> mMetadata;

        public Builder setRatingMin(int ratingMin) {
            mRatingMin = ratingMin;
            return this;
        }

        public Builder setRatingMax(int ratingMax) {
            mRatingMax = ratingMax;
            return this;
        }

        public Builder setRating(int rating) {
            mRating = rating;
            return this;
        }

        public Builder setMetadata(List<MetadataRecord> metadata) {
            mMetadata = metadata;
            return this;
        }

        /**
         * With no setters called this gives min, max and rating all 0 and null metadata, which
         * Gson omits by default.
         */
        public FeedbackRecord build() {
            return new FeedbackRecord(mRatingMin, mRatingMax, mRating, mMetadata);
        }
    }
}
