/*
 * Holds one measurement sample taken during a transfer test: two timestamps, a duration, bit
 * counters at start and end, a transferred bit count and a speed, each serialized by Gson under a
 * short key. The constructor is private, so instances come only from the nested Builder, and they
 * cannot change once built. The builder copies its seven values across as they were set, with no
 * derivation or check between them.
 */
package de.meldalio.collect.models.network.speedtest;

import com.google.gson.annotations.SerializedName;

public final class Samples {

    @SerializedName("t0")
    private final long mSendTime;

    @SerializedName("tn")
    private final long mReceiveTime;

    @SerializedName("td")
    private final long mDuration;

    @SerializedName("b0")
    private final long mTransferredBitsAtStart;

    @SerializedName("bn")
    private final long mTransferredBitsAtEnd;

    @SerializedName("bd")
    private final long mTransferredBits;

    @SerializedName("bps")
    private final long mSpeed;

    /**
     * Private so that Builder.build is the only way to create an instance; the argument order must
     * match the call in build, because all seven parameters are long and a swapped pair would
     * still compile.
     */
    private Samples(long sendTime, long receiveTime, long duration,
                    long transferredBitsAtStart, long transferredBitsAtEnd, long transferredBits, long speed) {
        mSendTime = sendTime;
        mReceiveTime = receiveTime;
        mDuration = duration;
        mTransferredBitsAtStart = transferredBitsAtStart;
        mTransferredBitsAtEnd = transferredBitsAtEnd;
        mTransferredBits = transferredBits;
        mSpeed = speed;
    }

    public long getSendTime() {
        return mSendTime;
    }

    public long getReceiveTime() {
        return mReceiveTime;
    }

    public long getDuration() {
        return mDuration;
    }

    public long getTransferredBitsAtStart() {
        return mTransferredBitsAtStart;
    }

    public long getTransferredBitsAtEnd() {
        return mTransferredBitsAtEnd;
    }

    public long getTransferredBits() {
        return mTransferredBits;
    }

    public long getSpeed() {
        return mSpeed;
    }

    /**
     * Collects values through chained setters, each returning this; any value never set stays 0 in
     * the built sample.
     */
    public static class Builder {

        private long mSendTime;

        private long mReceiveTime;

        private long mDuration;

        private long mTransferredBitsAtStart;

        private long mTransferredBitsAtEnd;

        private long mTransferredBits;

        private long mSpeed;

        public Builder setSendTime(long sendTime) {
            mSendTime = sendTime;
            return this;
        }

        public Builder setReceiveTime(long receiveTime) {
            mReceiveTime = receiveTime;
            return this;
        }

        public Builder setDuration(long duration) {
            mDuration = duration;
            return this;
        }

        public Builder setTransferredBitsAtStart(long transferredBitsAtStart) {
            mTransferredBitsAtStart = transferredBitsAtStart;
            return this;
        }

        public Builder setTransferredBitsAtEnd(long transferredBitsAtEnd) {
            mTransferredBitsAtEnd = transferredBitsAtEnd;
            return this;
        }

        public Builder setTransferredBits(long transferredBits) {
            mTransferredBits = transferredBits;
            return this;
        }

        public Builder setSpeed(long speed) {
            mSpeed = speed;
            return this;
        }

        /**
         * Builds without validation, so setting send time 100 and receive time 300 but not calling
         * setDuration gives a duration of 0, not 200; the builder can be reused, and later setters
         * affect only samples built afterwards.
         */
        public Samples build() {
            return new Samples(mSendTime, mReceiveTime, mDuration, mTransferredBitsAtStart, mTransferredBitsAtEnd, mTransferredBits, mSpeed);
        }
    }
}
