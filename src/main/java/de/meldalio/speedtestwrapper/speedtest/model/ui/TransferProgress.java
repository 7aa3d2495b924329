/*
 * Immutable snapshot of a running transfer, holding the current bytes per second, the total bytes
 * and duration so far, and a progress fraction. The Builder collects the values and build() passes
 * them unchanged to the private constructor.
 */
package de.meldalio.speedtestwrapper.speedtest.model.ui;

import android.support.annotation.FloatRange;

public class TransferProgress {

    /**
     * Not derived from mTotalBytes and mTotalDuration. The rate and the totals are set separately,
     * so nothing here keeps them consistent.
     */
    private double mBytesPerSecond;
    private long mTotalBytes;
    private long mTotalDuration;
    /**
     * A fraction from 0 to 1, so a transfer that is half done is 0.5, not 50.
     */
    private double mProgress;

    private TransferProgress(double bytesPerSecond, long totalBytes, long totalDuration, double progress) {
        this.mBytesPerSecond = bytesPerSecond;
        this.mTotalBytes = totalBytes;
        this.mTotalDuration = totalDuration;
        this.mProgress = progress;
    }

    public double getBytesPerSecond() {
        return mBytesPerSecond;
    }

    public long getTotalBytes() {
        return mTotalBytes;
    }

    public long getTotalDuration() {
        return mTotalDuration;
    }

    public double getProgress() {
        return mProgress;
    }

    public static class Builder {
        private double mBytesPerSecond;
        private long mTotalBytes;
        private long mTotalDuration;
        private double mProgress;

        public Builder() {
        }

        public Builder setBytesPerSecond(double bytesPerSecond) {
            this.mBytesPerSecond = bytesPerSecond;
            return this;
        }

        public Builder setTotalBytes(long totalBytes) {
            this.mTotalBytes = totalBytes;
            return this;
        }

        public Builder setTotalDuration(long totalDuration) {
            this.mTotalDuration = totalDuration;
            return this;
        }

        public Builder setProgress(@FloatRange(from = 0, to = 1) double progress) {
            this.mProgress = progress;
            return this;
        }

        public TransferProgress build() {
            return new TransferProgress(mBytesPerSecond, mTotalBytes, mTotalDuration, mProgress);
        }
    }
}
