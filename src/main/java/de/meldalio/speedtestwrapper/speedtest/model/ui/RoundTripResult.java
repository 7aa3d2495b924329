/*
 * Summary of a finished round-trip test: the packet counts, the loss fraction, the minimum,
 * maximum and average round-trip times, the jitter, and the per-packet timing records. Values come
 * in through the Builder and are handed unchanged to the private constructor, so none of them is
 * computed or cross-checked here.
 */
package de.meldalio.speedtestwrapper.speedtest.model.ui;

import android.support.annotation.FloatRange;

import java.util.List;

public class RoundTripResult extends Result {
    private int mSentPackets;
    /**
     * The received and lost counts are not required to add up to the sent count.
     */
    private int mReceivedPackets;
    private int mLostPackets;
    private double mPacketLoss;
    /**
     * The three round-trip times and the jitter are stored as given, with no check that min is at
     * most avg and avg is at most max.
     */
    private long mMinRoundTripTime;
    private long mMaxRoundTripTime;
    private long mAvgRoundTripTime;
    private long mJitter;

    /**
     * Kept by reference: the list given to setPacketRecords is the same list getPacketRecords
     * returns, so later changes to it are visible here. It is null if it was never set.
     */
    private List<PacketRecord> mPacketRecords;

    private RoundTripResult(int sentPackets, int receivedPackets, int lostPackets, double packetLoss, long minRoundTripTime, long maxRoundTripTime, long avgRoundTripTime, long jitter, List<PacketRecord> packetRecords) {
        this.mSentPackets = sentPackets;
        this.mReceivedPackets = receivedPackets;
        this.mLostPackets = lostPackets;
        this.mPacketLoss = packetLoss;
        this.mMinRoundTripTime = minRoundTripTime;
        this.mMaxRoundTripTime = maxRoundTripTime;
        this.mAvgRoundTripTime = avgRoundTripTime;
        this.mJitter = jitter;
        this.mPacketRecords = packetRecords;
    }

    public int getSentPackets() {
        return mSentPackets;
    }

    public int getReceivedPackets() {
        return mReceivedPackets;
    }

    public int getLostPackets() {
        return mLostPackets;
    }

    public double getPacketLoss() {
        return mPacketLoss;
    }

    public long getMinRoundTripTime() {
        return mMinRoundTripTime;
    }

    public long getMaxRoundTripTime() {
        return mMaxRoundTripTime;
    }

    public long getAvgRoundTripTime() {
        return mAvgRoundTripTime;
    }

    public long getJitter() {
        return mJitter;
    }

    public List<PacketRecord> getPacketRecords() {
        return mPacketRecords;
    }

    public static class Builder {

        private int mSentPackets;
        private int mReceivedPackets;
        private int mLostPackets;
        private double mPacketLoss;
        private long mMinRoundTripTime;
        private long mMaxRoundTripTime;
        private long mAvgRoundTripTime;
        private long mJitter;
        private List<PacketRecord> mPacketRecords;

        public Builder() {
        }

        public Builder setSentPackets(int sentPackets) {
            this.mSentPackets = sentPackets;
            return this;
        }

        public Builder setReceivedPackets(int receivedPackets) {
            this.mReceivedPackets = receivedPackets;
            return this;
        }

        public Builder setLostPackets(int lostPackets) {
            this.mLostPackets = lostPackets;
            return this;
        }

        public Builder setPacketLoss(@FloatRange(from = 0, to = 1) double packetLoss) {
            this.mPacketLoss = packetLoss;
            return this;
        }

        public Builder setMinRoundTripTime(long minRoundTripTime) {
            this.mMinRoundTripTime = minRoundTripTime;
            return this;
        }

        public Builder setMaxRoundTripTime(long maxRoundTripTime) {
            this.mMaxRoundTripTime = maxRoundTripTime;
            return this;
        }

        public Builder setAvgRoundTripTime(long avgRoundTripTime) {
            this.mAvgRoundTripTime = avgRoundTripTime;
            return this;
        }

        public Builder setJitter(long jitter) {
            this.mJitter = jitter;
            return this;
        }

        public Builder setPacketRecords(List<PacketRecord> packetRecords) {
            this.mPacketRecords = packetRecords;
            return this;
        }

        /**
         * Setters that were not called leave the numeric fields at 0 and the record list at null.
         */
        public RoundTripResult build() {
            return new RoundTripResult(mSentPackets, mReceivedPackets, mLostPackets, mPacketLoss, mMinRoundTripTime, mMaxRoundTripTime, mAvgRoundTripTime, mJitter, mPacketRecords);
        }
    }
}
