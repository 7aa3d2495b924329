/*
 * Latency measurement record that holds packet totals, lost packets and per-packet round-trip
 * times beside the shared duration and error fields. Instances come from Builder, whose setters
 * fill a mutable staging object that build() copies field by field into the record. Gson
 * serializes the fields under their short JSON keys.
 */
package de.meldalio.speedtestwrapper.speedtest.model.backend;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LatencyRecord extends Record {

    /**
     * The -1 start values are overwritten in the constructor, so a record built without
     * packetsCount or packetsLostCount holds the builder's default 0, not -1.
     */
    @SerializedName("pst")
    private int mPacketsCount = -1;
    @SerializedName("pls")
    private int mPacketsLostCount = -1;
    @SerializedName("rdt")
    private List<Integer> mRoundTripTimes;

    private LatencyRecord(final Builder builder) {
        this.mDuration = builder.mDuration;
        this.mErrorEvents = builder.mErrorEvents;
        this.mPacketsCount = builder.mPacketsCount;
        this.mPacketsLostCount = builder.mPacketsLostCount;
        // Lists are taken by reference, so later changes to a list passed to the builder show
        // through the record's getters.
        this.mRoundTripTimes = builder.mRoundTripTimes;
    }

    public int getPacketsCount() {
        return mPacketsCount;
    }

    public int getPacketsLostCount() {
        return mPacketsLostCount;
    }

    public List<Integer> getRoundTripTimes() {
        return mRoundTripTimes;
    }

    public static class Builder {

        private int mDuration;
        /**
         * Starting with empty lists means build() without these setters yields empty lists rather
         * than null.
         */
        private List<String> mErrorEvents = new ArrayList<>();
        private int mPacketsCount;
        private int mPacketsLostCount;
        private List<Integer> mRoundTripTimes = new ArrayList<>();

        public Builder duration(int duration) {
            this.mDuration = duration;
            return this;
        }

        public Builder errorEvents(List<String> errorEvents) {
            this.mErrorEvents = errorEvents;
            return this;
        }

        public Builder packetsCount(int packetsCount) {
            this.mPacketsCount = packetsCount;
            return this;
        }

        public Builder packetsLostCount(int packetsLostCount) {
            this.mPacketsLostCount = packetsLostCount;
            return this;
        }

        public Builder roundTripTimes(List<Integer> roundTripTimes) {
            this.mRoundTripTimes = roundTripTimes;
            return this;
        }

        public LatencyRecord build() {
            return new LatencyRecord(this);
        }

    }

}
