/*
 * Derives two rates from a bandwidth sample: speed is the sample's overall size per time, and
 * deltaSpeed is the rate since the previous sample, treating size and time as running totals.
 */
package de.melvono.telekom.speedtest;

public class SpeedSample {
    public final BandwidthSample sample;
    public final BandwidthSample prev;
    public final double speed;
    public final double deltaSpeed;
    public final long deltaTime;
    public final long deltaBytes;

    public SpeedSample(BandwidthSample sample, BandwidthSample prev) {
        this.sample = sample;
        this.prev = prev;
        // A time of zero yields the size itself rather than dividing by zero.
        this
                .speed = sample.time > 0 ? sample.size / sample.time
                : sample.size;

        // Example: prev (time 100, size 1000) and sample (time 200, size 3000) give deltaTime 100,
        // deltaBytes 2000, deltaSpeed 20 and speed 15; with no prev, the deltas equal the totals.
        if (prev != null) {
            this.deltaTime = sample.time - prev.time;
            this.deltaBytes = sample.size - prev.size;
        } else {
            this.deltaTime = sample.time;
            this.deltaBytes = sample.size;
        }

        // bytes per time unit since the previous sample
        this.deltaSpeed = deltaTime > 0 ? deltaBytes / deltaTime
                : deltaBytes;
    }
}
