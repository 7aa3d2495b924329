/*
 * Immutable pair of a duration and a byte count for one transfer sample, set through the Builder;
 * any value not set stays 0.
 */
package de.meldalio.speedtestwrapper.speedtest.model.ui;

public class TransferSample {
    private long mDuration;
    private long mBytes;

    /**
     * The constructor is private, so outside this class the nested Builder is the only way to
     * create a sample, and its build() passes both values unchanged.
     */
    private TransferSample(long duration, long bytes) {
        this.mDuration = duration;
        this.mBytes = bytes;
    }

    public long getDuration() {
        return mDuration;
    }

    public long getBytes() {
        return mBytes;
    }

    public static class Builder {

        private long mDuration;
        private long mBytes;

        public Builder() {
        }

        public Builder setDuration(long duration) {
            this.mDuration = duration;
            return this;
        }

        public Builder setBytes(long bytes) {
            this.mBytes = bytes;
            return this;
        }

        public TransferSample build() {
            return new TransferSample(mDuration, mBytes);
        }
    }
}
