/*
 * Reports progress during a transfer: a bytes-per-second rate, total bytes and total duration,
 * plus a progress value passed up to the Progress superclass. It is made only through the nested
 * Builder and is immutable afterwards; its fields carry no @SerializedName keys.
 */
package de.meldalio.collect.models.network.speedtest;

public final class TransferProgress extends Progress {

    private final double mBytesPerSecond;
    private final long mTotalBytes;
    private final long mTotalDuration;

    private TransferProgress(double bytesPerSecond, long totalBytes, long totalDuration, int progress) {
        super(progress);
        mBytesPerSecond = bytesPerSecond;
        mTotalBytes = totalBytes;
        mTotalDuration = totalDuration;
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

    public static class Builder {

        private double mBytesPerSecond;
        private long mTotalBytes;
        private long mTotalDuration;
        private int mProgress;

        public Builder setBytesPerSecond(double bytesPerSecond) {
            mBytesPerSecond = bytesPerSecond;
            return this;
        }

        public Builder setTotalBytes(long totalBytes) {
            mTotalBytes = totalBytes;
            return this;
        }

        public Builder setTotalDuration(long totalDuration) {
            mTotalDuration = totalDuration;
            return this;
        }

        public Builder setProgress(int progress) {
            mProgress = progress;
            return this;
        }

        /**
         * Fields never set are 0, including progress, and values pass through as given; 2,000,000
         * total bytes with a duration of 0 still builds, because the rate is set on its own and
         * not derived from them.
         */
        public TransferProgress build() {
            return new TransferProgress(mBytesPerSecond, mTotalBytes, mTotalDuration, mProgress);
        }
    }
}
