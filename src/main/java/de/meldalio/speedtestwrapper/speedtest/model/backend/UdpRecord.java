/*
 * UDP measurement record with per-sample lists of packets sent, packets lost, jitter and
 * out-of-order counts beside the shared duration and errors. Builder stages the values, caps
 * out-of-order counts as they are set, and build() hands everything to the private constructor.
 * Unset fields arrive as duration -1 and null lists.
 */
package de.meldalio.speedtestwrapper.speedtest.model.backend;

import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UdpRecord extends Record {

    /**
     * Upper bound applied to each out-of-order count, so any larger value is read back as this
     * number.
     */
    private static final int MAX_PACKETS_OUT_OF_ORDER = 9999;

    @SerializedName("pst")
    private List<Integer> mPacketsCount;
    @SerializedName("pls")
    private List<Integer> mPacketsLostCount;
    @SerializedName("jit")
    private List<Integer> mJitter;
    @SerializedName("poo")
    private List<Integer> mPacketsOutOfOrderCount;

    private UdpRecord(final int duration, final List<String> errorEvents, final List<Integer> packetsCount,
                      final List<Integer> packetsLostCount, final List<Integer> jitter,
                      final List<Integer> packetsOutOfOrderCount) {
        this.mDuration = duration;
        this.mErrorEvents = errorEvents;
        this.mPacketsCount = packetsCount;
        this.mPacketsLostCount = packetsLostCount;
        this.mJitter = jitter;
        this.mPacketsOutOfOrderCount = packetsOutOfOrderCount;
    }

    public List<Integer> getPacketsCount() {
        return mPacketsCount;
    }

    public List<Integer> getPacketsLostCount() {
        return mPacketsLostCount;
    }

    public List<Integer> getJitter() {
        return mJitter;
    }

    public List<Integer> getPacketsOutOfOrderCount() {
        return mPacketsOutOfOrderCount;
    }

    public static class Builder {

        /**
         * Defaults left in place when a setter is skipped; build() does not check for them.
         */
        private int mDuration = -1;
        private List<String> mErrorEvents;
        private List<Integer> mPacketsCount;
        private List<Integer> mPacketsLostCount;
        private List<Integer> mJitter;
        private List<Integer> mPacketsOutOfOrderCount;

        public Builder setDuration(final int duration) {
            this.mDuration = duration;
            return this;
        }

        public Builder setErrorEvents(final List<String> errorEvents) {
            this.mErrorEvents = errorEvents;
            return this;
        }

        public Builder setPacketsCount(final List<Integer> packetsCount) {
            this.mPacketsCount = packetsCount;
            return this;
        }

        public Builder setPacketsLostCount(final List<Integer> packetsLostCount) {
            this.mPacketsLostCount = packetsLostCount;
            return this;
        }

        public Builder setJitter(final List<Integer> jitter) {
            this.mJitter = jitter;
            return this;
        }

        /**
         * Lists.transform returns a lazy view, so the cap is applied on every read and edits to
         * the passed list show through; for [3, 12000] the record reads [3, 9999]. A null list
         * fails here, and a null element fails when read, since Math.min unboxes it.
         */
        public Builder setPacketsOutOfOrderCount(final List<Integer> packetsOutOfOrderCount) {
            // cap each out-of-order count at MAX_PACKETS_OUT_OF_ORDER
            this.mPacketsOutOfOrderCount =
                    Lists.transform(packetsOutOfOrderCount, packetOutOfOrder -> Math.min(packetOutOfOrder, MAX_PACKETS_OUT_OF_ORDER));
            return this;
        }

        public UdpRecord build() {
            return new UdpRecord(mDuration, mErrorEvents, mPacketsCount, mPacketsLostCount, mJitter,
                    mPacketsOutOfOrderCount);
        }

    }

}
