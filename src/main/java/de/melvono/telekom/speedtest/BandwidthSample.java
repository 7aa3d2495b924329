package de.melvono.telekom.speedtest;

/**
 * Immutable; time is the elapsed milliseconds since startTime and size the bytes moved in that
 * span, as the progress code builds them.
 */
public final class BandwidthSample {

    /**
     * start time of measurement series in milliseconds
     */
    public final long startTime;
    /**
     * time of download stream
     */
    public final long time;
    /**
     * downloaded file size in bytes
     */
    public final long size;

    public BandwidthSample(long startTime, long time, long size) {
        this.startTime = startTime;
        this.time = time;
        this.size = size;
    }

    @Override
    public String toString() {
        return "BandwidthSample{" +
                "startTime=" + startTime +
                ", time=" + time +
                ", size=" + size +
                '}';
    }
}
