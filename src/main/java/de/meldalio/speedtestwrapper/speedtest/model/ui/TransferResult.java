/*
 * Summary of a finished transfer: its speed, duration and byte count, plus the list of samples
 * taken along the way. Unlike the other result types, its constructor is package-private, so code
 * in this package can create one without the Builder.
 */
package de.meldalio.speedtestwrapper.speedtest.model.ui;

import java.util.List;

public class TransferResult extends Result {
    private double mSpeed;
    private long mDuration;
    private long mBytes;
    /**
     * Kept by reference as passed in, so later changes to the list show through getSamples. It is
     * null if it was never set.
     */
    private List<TransferSample> mSamples;

    TransferResult(double speed, long duration, long bytes, List<TransferSample> samples) {
        this.mSpeed = speed;
        this.mDuration = duration;
        this.mBytes = bytes;
        this.mSamples = samples;
    }

    public double getSpeed() {
        return mSpeed;
    }

    public long getDuration() {
        return mDuration;
    }

    public long getBytes() {
        return mBytes;
    }

    public List<TransferSample> getSamples() {
        return mSamples;
    }

    public static class Builder {

        private double mSpeed;
        private long mDuration;
        private long mBytes;
        private List<TransferSample> mSamples;

        public Builder() {
        }

        /**
         * Stored as given and not computed here from the bytes and the duration.
         */
        public Builder setSpeed(double speed) {
            this.mSpeed = speed;
            return this;
        }

        public Builder setDuration(long duration) {
            this.mDuration = duration;
            return this;
        }

        public Builder setBytes(long bytes) {
            this.mBytes = bytes;
            return this;
        }

        public Builder setSamples(List<TransferSample> samples) {
            this.mSamples = samples;
            return this;
        }

        public TransferResult build() {
            return new TransferResult(mSpeed, mDuration, mBytes, mSamples);
        }
    }
}
