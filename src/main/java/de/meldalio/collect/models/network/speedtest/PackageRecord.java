/*
 * Immutable, Gson-serialized measurement of one probe packet: when it left, the server's
 * timestamp, when the answer came back, the round-trip time, its sequence number and whether it
 * was acknowledged. Instances come only from the nested Builder. IcmpUdpRoundTripRecord keeps a
 * list of them and reads the round-trip time of the first ten.
 */
package de.meldalio.collect.models.network.speedtest;

import com.google.gson.annotations.SerializedName;

public final class PackageRecord {

    @SerializedName("t0")
    private final long mSendTime;

    /**
     * The only boxed field, so it can be absent; getServerTime unboxes it and throws
     * NullPointerException if it is null.
     */
    @SerializedName("ts")
    private final Long mServerTime;

    @SerializedName("tn")
    private final long mReceiveTime;

    /**
     * Stored as supplied, not computed from the send and receive times.
     */
    @SerializedName("rtt")
    private final int mRoundTripTime;

    @SerializedName("seq")
    private final int mSequenceNumber;

    /**
     * Serialized under pts and read through isSuccessfulTransitted.
     */
    @SerializedName("pts")
    private final boolean mAcknowledged;

    private PackageRecord(long sendTime, Long serverTime, long receiveTime,
                          int roundTripTime, int sequenceNumber, boolean acknowledged) {
        mSendTime = sendTime;
        mServerTime = serverTime;
        mReceiveTime = receiveTime;
        mRoundTripTime = roundTripTime;
        mSequenceNumber = sequenceNumber;
        mAcknowledged = acknowledged;
    }

    public long getSendTime() {
        return mSendTime;
    }

    public long getServerTime() {
        return mServerTime;
    }

    public long getReceiveTime() {
        return mReceiveTime;
    }

    public int getRoundTripTime() {
        return mRoundTripTime;
    }

    public int getSequenceNumber() {
        return mSequenceNumber;
    }

    public boolean isSuccessfulTransitted() {
        return mAcknowledged;
    }

    /**
     * Builds without checks; unset fields stay zero, false or, for the server time, null.
     */
    public static class Builder {

        private long mSendTime;
        private Long mServerTime;
        private long mReceiveTime;
        private int mRoundTripTime;
        private int mSequenceNumber;
        private boolean mAcknowledged;


        public Builder setSendTime(long sendTime) {
            mSendTime = sendTime;
            return this;
        }

        public Builder setServerTime(Long serverTime) {
            mServerTime = serverTime;
            return this;
        }

        public Builder setReceiveTime(long receiveTime) {
            mReceiveTime = receiveTime;
            return this;
        }

        public Builder setRoundTripTime(int roundTripTime) {
            mRoundTripTime = roundTripTime;
            return this;
        }

        public Builder setSequenceNumber(int sequenceNumber) {
            mSequenceNumber = sequenceNumber;
            return this;
        }

        public Builder setAcknowledged(boolean acknowledged) {
            mAcknowledged = acknowledged;
            return this;
        }

        public PackageRecord build() {
            // Argument order must match the constructor; send and receive times are both long, so
            // swapping them would still compile.
            return new PackageRecord(mSendTime, mServerTime, mReceiveTime,
                    mRoundTripTime, mSequenceNumber, mAcknowledged);
        }
    }
}
