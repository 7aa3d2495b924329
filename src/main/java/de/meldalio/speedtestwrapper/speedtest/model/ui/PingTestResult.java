/*
 * Summary of a finished ping test: its duration, the average ping, the individual ping times, and
 * the counts of sent and lost packets. The Builder collects the values and build() passes them
 * unchanged to the private constructor, so nothing here derives one value from another.
 */
package de.meldalio.speedtestwrapper.speedtest.model.ui;

import java.util.List;

public class PingTestResult extends Result {

    private long mDuration;
    /**
     * Set independently of mPingTimes and never recomputed from that list, so keeping the two
     * consistent is up to the caller.
     */
    private long mPingAvg;
    /**
     * Stored by reference, not copied, so later changes to the list passed to setPingTimes show
     * through getPingTimes. It is null if it was never set.
     */
    private List<Long> mPingTimes;
    /**
     * Not checked against mLostPackets; both counts are kept exactly as the Builder received them.
     */
    private int mSentPackets; //packets sent
    private int mLostPackets; //packet lost

    private PingTestResult(long duration, long pingAvg, List<Long> pingTimes, int sentPackets, int lostPackets) {
        this.mDuration = duration;
        this.mPingAvg = pingAvg;
        this.mPingTimes = pingTimes;
        this.mSentPackets = sentPackets;
        this.mLostPackets = lostPackets;
    }

    public long getDuration() {
        return mDuration;
    }

    public long getPingAvg() {
        return mPingAvg;
    }

    public List<Long> getPingTimes() {
        return mPingTimes;
    }

    public int getSentPackets() {
        return mSentPackets;
    }

    public int getLostPackets() {
        return mLostPackets;
    }

    public static class Builder {

        private long mDuration;
        private long mPingAvg;
        private List<Long> mPingTimes;
        private int mSentPackets;
        private int mLostPackets;

        public Builder() {
        }

        public Builder setDuration(long duration) {
            this.mDuration = duration;
            return this;
        }

        public Builder setPingAvg(long pingAvg) {
            this.mPingAvg = pingAvg;
            return this;
        }

        public Builder setPingTimes(List<Long> pingTimes) {
            this.mPingTimes = pingTimes;
            return this;
        }

        public Builder setSentPackets(int sentPackets) {
            this.mSentPackets = sentPackets;
            return this;
        }

        public Builder setLostPackets(int lostPackets) {
            this.mLostPackets = lostPackets;
            return this;
        }

        public PingTestResult build() {
            return new PingTestResult(mDuration, mPingAvg, mPingTimes, mSentPackets, mLostPackets);
        }
    }

}
