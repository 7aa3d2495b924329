/*
 * Turns the bandwidth samples of a TCP transfer into per-interval Samples and a TCPTransferRecord.
 * Each sample reports a cumulative byte count and elapsed time. The model keeps the previous
 * sample's size and time and derives each interval's bits, duration and speed from the difference.
 * The list form of updateData rebuilds this state from scratch after sorting by size, while the
 * single-sample form appends one interval to it. getTransferProgress and getTransferResult only
 * read the state.
 */
package de.meldalio.collect.android.collector.speedtest.wrapper.model;

import de.melvono.telekom.speedtest.BandwidthSample;
import de.meldalio.collect.models.network.speedtest.Samples;
import de.meldalio.collect.models.network.speedtest.SpeedTestConfig;
import de.meldalio.collect.models.network.speedtest.SpeedTestError;
import de.meldalio.collect.models.network.speedtest.TCPTransferRecord;
import de.meldalio.collect.models.network.speedtest.TransferProgress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TcpTestWrapperModel {

    private static final long BITS_PER_BYTE = 8;
    private static final long SECOND_IN_MS = 1000;

    private final long mStartTime;
    /**
     * Cumulative byte count of the last processed sample, which is also where the next interval
     * starts.
     */
    private long mBytes;
    /**
     * Elapsed time of the last processed sample, on the same time base as sample.time, and the
     * start of the next interval.
     */
    private long mSampleStartTime;
    private long mSampleDuration;
    private long mSampleSize;
    /**
     * Sum of interval durations. Because the list form starts from zero, the sum ends up equal to
     * the last sample's elapsed time.
     */
    private long mDuration;
    private Double mSpeed;
    private String mAddress;
    private final SpeedTestConfig mConfig;
    private final int mOrder;
    private final List<SpeedTestError> mErrors = new ArrayList<>();
    private List<Samples> mSamples = new ArrayList<>();

    public TcpTestWrapperModel(SpeedTestConfig speedTestConfig, int order) {
        mConfig = speedTestConfig;
        mOrder = order;
        mStartTime = System.currentTimeMillis();
    }

    /**
     * Resets all running state first, so each call reprocesses the whole list rather than adding
     * to earlier results.
     */
    public TcpTestWrapperModel updateData(List<BandwidthSample> samples, double speed) {
        mSampleStartTime = 0;
        mBytes = 0;
        mSampleSize = 0;
        mDuration = 0;
        mSampleDuration = 0;
        mSamples = new ArrayList<>();
        for (BandwidthSample sample :
                sortList(samples)) {
            mSampleDuration = sample.time - mSampleStartTime;
            // Bits moved in this interval are the byte delta times 8, for example going from 1500
            // to 2500 bytes gives 8000 bits.
            mSampleSize = (sample.size - mBytes) * BITS_PER_BYTE;
            mDuration += mSampleDuration;
            long sampleSpeed = 0;
            // The interval speed stays 0 for zero bits, zero duration, or when bits per
            // millisecond rounds down to 0.
            if (mSampleSize != 0 && mSampleDuration != 0 && (mSampleSize / mSampleDuration) != 0) {
                // Under one second it divides first and then scales, for example 8000 bits over
                // 300 ms gives 26 * 1000 = 26000. From one second on it multiplies first, for
                // example 8000 bits over 1600 ms gives 8000000 / 1600 = 5000.
                if (mSampleDuration < SECOND_IN_MS) {
                    sampleSpeed = (mSampleSize / mSampleDuration) * SECOND_IN_MS;
                } else {
                    sampleSpeed = (mSampleSize * SECOND_IN_MS) / mSampleDuration;
                }
            }
            // Send and receive times are the sample's startTime offset by the interval's start and
            // end elapsed times.
            Samples s = new Samples.Builder()
                    .setSendTime(sample.startTime + mSampleStartTime)
                    .setReceiveTime(sample.startTime + sample.time)
                    .setDuration(mSampleDuration)
                    .setTransferredBitsAtStart(mBytes * BITS_PER_BYTE)
                    .setTransferredBitsAtEnd(sample.size * BITS_PER_BYTE)
                    .setTransferredBits(mSampleSize)
                    .setSpeed(sampleSpeed)
                    .build();
            // These updates must come after the builder above, which still reads the previous
            // values as the start of the interval.
            mSampleStartTime = sample.time;
            mBytes = sample.size;
            mSamples.add(s);
        }

        mSpeed = speed;
        return this;
    }

    /**
     * Measures the interval from the last processed sample without sorting or resetting. A sample
     * older or smaller than that one therefore yields a negative duration or bit count.
     */
    public TcpTestWrapperModel updateData(BandwidthSample bandwidthSample, double speed) {
        mSampleDuration = bandwidthSample.time - mSampleStartTime;
        mSampleSize = (bandwidthSample.size - mBytes) * BITS_PER_BYTE;
        long sampleSpeed = 0;
        if (mSampleSize != 0 && mSampleDuration != 0 && (mSampleSize / mSampleDuration) != 0) {
            if (mSampleDuration < SECOND_IN_MS) {
                sampleSpeed = (mSampleSize / mSampleDuration) * SECOND_IN_MS;
            } else {
                sampleSpeed = (mSampleSize * SECOND_IN_MS) / mSampleDuration;
            }
        }
        Samples samples = new Samples.Builder()
                .setSendTime(bandwidthSample.startTime + mSampleStartTime)
                .setReceiveTime(bandwidthSample.startTime + bandwidthSample.time)
                .setDuration(mSampleDuration)
                .setTransferredBitsAtStart(mBytes * BITS_PER_BYTE)
                .setTransferredBitsAtEnd(bandwidthSample.size * BITS_PER_BYTE)
                .setTransferredBits(mSampleSize)
                .setSpeed(sampleSpeed)
                .build();
        // Each call overwrites the speed, so the result carries the last value passed in.
        mSpeed = speed;
        mSampleStartTime = bandwidthSample.time;
        mBytes = bandwidthSample.size;
        mDuration += mSampleDuration;
        mSamples.add(samples);
        return this;
    }

    private List<BandwidthSample> sortList(List<BandwidthSample> samples) {
        // Sorts a copy, leaving the caller's list untouched. Collections.sort is stable, so
        // samples of equal size keep their input order.
        List<BandwidthSample> sortedSamples = new ArrayList<>(samples);
        Collections.sort(sortedSamples, (first, second) -> Long.valueOf(first.size).compareTo(second.size));
        return sortedSamples;
    }

    /**
     * Bytes per second is the stored speed divided by 8, or 0 before any update has run.
     */
    public TransferProgress getTransferProgress(int progress) {
        return new TransferProgress.Builder()
                .setProgress(progress)
                .setTotalBytes(mBytes)
                .setTotalDuration(mDuration)
                .setBytesPerSecond(mSpeed != null ? mSpeed / 8 : 0)
                .build();
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public void recordError(SpeedTestError error) {
        mErrors.add(error);
    }

    /**
     * Transferred bits are the last cumulative byte count times 8. The speed is cut down to a long
     * and is null only if no update ever ran.
     */
    public TCPTransferRecord getTransferResult(long endTime) {
        return new TCPTransferRecord.Builder()
                .setAddress(mAddress)
                .setStartTime(mStartTime)
                .setEndTime(endTime)
                .setDuration(endTime - mStartTime)
                .setTransferredBits(mBytes * BITS_PER_BYTE)
                .setSpeed(mSpeed == null ? null : mSpeed.longValue())
                .setContainsError(!mErrors.isEmpty())
                .setSpeedTestErrors(mErrors.isEmpty() ? null : mErrors)
                .setSpeedTestConfig(mConfig)
                .setSpeedTestOrder(mOrder)
                .setTransferredBytes(mBytes)
                .setSamples(mSamples.isEmpty() ? null : mSamples)
                .build();
    }
}
