/*
 * Stores the outcome of one TCP transfer test: target address, start and end time, duration,
 * transferred bits and bytes, speed, buffer and segment size, and the Samples taken during the
 * transfer. It extends Result, and its constructor also fills the fields inherited from there: the
 * error flag, the errors list, the SpeedTestConfig and the order number. SpeedTestRecord.Builder
 * reads that config's mode to choose the slot for this record. Instances are made only through the
 * nested Builder and are immutable afterwards; Gson serializes each own field under its short key.
 */
package de.meldalio.collect.models.network.speedtest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TCPTransferRecord extends Result {

    @SerializedName("addr")
    private final String mAddress;

    @SerializedName("t0")
    private final long mStartTime;

    @SerializedName("tn")
    private final long mEndTime;

    @SerializedName("td")
    private final long mDuration;

    @SerializedName("bn")
    private final long mTransferredBits;

    /**
     * Boxed Long, unlike the neighbouring fields: when the builder's setter is never called, this
     * and the next two fields are null rather than 0.
     */
    @SerializedName("bps")
    private final Long mSpeed;

    @SerializedName("buf")
    private final Long mBufferSize;

    @SerializedName("seg")
    private final Long mSegmentSize;
    
    /**
     * Kept apart from the transferred bit count; nothing converts between them, so a record with
     * 1000 bytes set and no bit count reports 0 bits.
     */
    @SerializedName("tbt")
    private final long mTransferredBytes;
    
    @SerializedName("smp")
    private final List<Samples> mSamples;
    
    /**
     * Parameter order must match the call in build, since many neighbouring parameters are long or
     * Long and a swap would still compile; the last four assignments set state declared in Result.
     */
    private TCPTransferRecord(String address, long startTime, long endTime, long duration, long transferredBits, Long speed, Long bufferSize,
                              Long segmentSize, boolean containsError, List<SpeedTestError> speedTestErrors, SpeedTestConfig speedTestConfig, int speedTestOrder, 
                              long transferredBytes, List<Samples> samples) {
        mAddress = address;
        mStartTime = startTime;
        mEndTime = endTime;
        mDuration = duration;
        mTransferredBits = transferredBits;
        mSpeed = speed;
        mBufferSize = bufferSize;
        mSegmentSize = segmentSize;
        mTransferredBytes = transferredBytes;
        mSamples = samples;
        mContainsError = containsError;
        mSpeedTestOrder = speedTestOrder;
        mSpeedTestErrors = speedTestErrors;
        mSpeedTestConfig = speedTestConfig;
    }

    public String getAddress() {
        return mAddress;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public long getDuration() {
        return mDuration;
    }

    public long getTransferredBits() {
        return mTransferredBits;
    }

    public long getSpeed() {
        return mSpeed;
    }

    public long getBufferSize() {
        return mBufferSize;
    }

    public long getSegmentSize() {
        return mSegmentSize;
    }

    public long getTransferredBytes() {
        return mTransferredBytes;
    }

    public List<Samples> getSamples() {
        return mSamples;
    }

    public static class Builder {

        private String mAddress;

        private boolean mContainsError;

        private List<SpeedTestError> mSpeedTestErrors;

        private SpeedTestConfig mSpeedTestConfig;

        private int mSpeedTestOrder;

        private long mStartTime;

        private long mEndTime;

        private long mDuration;

        private long mTransferredBits;

        private Long mSpeed;

        private Long mBufferSize;

        private Long mSegmentSize;
        
        private long mTransferredBytes;
        
        /**
         * The list passed to setSamples is stored in the record as the same reference.
         */
        private List<Samples> mSamples;
        
        public Builder setAddress(String address) {
            mAddress = address;
            return this;
        }

        public Builder setStartTime(long startTime) {
            mStartTime = startTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            mEndTime = endTime;
            return this;
        }

        public Builder setDuration(long duration) {
            mDuration = duration;
            return this;
        }

        public Builder setTransferredBits(long transferredBits) {
            mTransferredBits = transferredBits;
            return this;
        }

        public Builder setSpeed(Long speed) {
            mSpeed = speed;
            return this;
        }

        public Builder setBufferSize(Long bufferSize) {
            mBufferSize = bufferSize;
            return this;
        }

        public Builder setSegmentSize(Long segmentSize) {
            mSegmentSize = segmentSize;
            return this;
        }

        public Builder setContainsError(boolean containsError) {
            mContainsError = containsError;
            return this;
        }

        public Builder setSpeedTestErrors(List<SpeedTestError> speedTestErrors) {
            mSpeedTestErrors = speedTestErrors;
            return this;
        }

        public Builder setSpeedTestConfig(SpeedTestConfig speedTestConfig) {
            mSpeedTestConfig = speedTestConfig;
            return this;
        }

        public Builder setSpeedTestOrder(int speedTestOrder) {
            mSpeedTestOrder = speedTestOrder;
            return this;
        }

        public Builder setTransferredBytes(long transferredBytes) {
            mTransferredBytes = transferredBytes;
            return this;
        }
        
        public Builder setSamples(List<Samples> samples) {
        	mSamples = samples;
        	return this;
        }

        /**
         * Copies the current builder values into a new record without checks; duration is not
         * computed from the two times, so start 100 and end 600 without setDuration give a
         * duration of 0.
         */
        public TCPTransferRecord build() {
            return new TCPTransferRecord(mAddress, mStartTime, mEndTime, mDuration,
                    mTransferredBits, mSpeed, mBufferSize, mSegmentSize, mContainsError,
                    mSpeedTestErrors, mSpeedTestConfig, mSpeedTestOrder, mTransferredBytes, mSamples);
        }
    }
}
