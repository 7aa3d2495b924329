/*
 * Accumulates TCP bandwidth samples and the current speed, and turns them into a UI progress, a UI
 * result and a backend TcpRecord. Two updateData variants feed it: one takes a whole sample list,
 * the other a single sample. Both append to the sample and speed lists and set the latest speed.
 * Speeds are divided by eight for the UI objects, turning bits per second into bytes per second.
 */
package de.meldalio.speedtestwrapper.speedtest.model;

import de.melvono.telekom.speedtest.BandwidthSample;
import de.meldalio.speedtestwrapper.speedtest.model.backend.TcpRecord;
import de.meldalio.speedtestwrapper.speedtest.model.ui.TransferProgress;
import de.meldalio.speedtestwrapper.speedtest.model.ui.TransferResult;
import de.meldalio.speedtestwrapper.speedtest.model.ui.TransferSample;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public class TcpTestWrapperModel extends WrapperModel {
    private static final double BITS_PER_BYTE = 8;
    private List<Float> mSpeeds = new ArrayList<>();
    private List<TransferSample> mSamples = new ArrayList<>();
    private long mBytes = 0;
    private long mDuration = 0;
    private double mSpeed = 0;

    public TcpTestWrapperModel updateData(final List<BandwidthSample> samples, final double currentSpeed) {

        // The list variant recomputes the byte and duration totals from the given list alone, yet
        // still appends its samples to mSamples, which is never cleared.
        mBytes = 0;
        mDuration = 0;
        for (BandwidthSample sample : samples) {
            mBytes += sample.size;
            mDuration += sample.time;
            TransferSample reference = new TransferSample.Builder()
                    .setBytes(sample.size)
                    .setDuration(sample.time)
                    .build();

            mSamples.add(reference);
        }

        mSpeeds.add((float) currentSpeed);

        mSpeed = currentSpeed;
        return this;
    }


    /**
     * The single-sample variant adds to the running totals instead of resetting them.
     */
    public TcpTestWrapperModel updateData(BandwidthSample sample, final double currentSpeed) {


        TransferSample reference = new TransferSample.Builder()
                .setBytes(sample.size)
                .setDuration(sample.time)
                .build();

        mSpeed = currentSpeed;

        mSpeeds.add((float) currentSpeed);

        mBytes += sample.size;
        mDuration += sample.time;

        mSamples.add(reference);

        return this;

    }


    /**
     * Example: a current speed of 80,000,000 bit/s is reported as 10,000,000 bytes per second.
     */
    public TransferProgress getTransferProgress(int progress) {
        return new TransferProgress.Builder()
                .setProgress(progress)
                .setTotalBytes(mBytes)
                .setTotalDuration(mDuration)
                .setBytesPerSecond(mSpeed / BITS_PER_BYTE)
                .build();
    }


    public TransferResult getTransferResult(long duration) {
        return new TransferResult.Builder()
                .setSpeed(mSpeed / BITS_PER_BYTE)
                .setSamples(mSamples)
                .setBytes(mBytes)
                .setDuration(duration)
                .build();
    }

    /**
     * Duration is narrowed to int. The record gets one byte count per stored sample and every
     * speed recorded so far.
     */
    public TcpRecord getTcpRecord(long duration) {
        return new TcpRecord.Builder()
                .setDuration((int) duration)
                .setBytesSent(getBytesSent(mSamples))
                .setSpeed(mSpeeds)
                .build();
    }

    private List<Float> getBytesSent(List<TransferSample> samples) {
        List<Float> bytesSent = new ArrayList<>();

        // Iterates over a copy so that samples added to mSamples meanwhile do not disturb the
        // loop. Null samples are skipped, and on a ConcurrentModificationException the bytes
        // gathered so far are returned.
        final List<TransferSample> copiedSamples = new ArrayList<>(samples);
        try {
            for (TransferSample sample : copiedSamples) {
                if (sample != null) {
                    bytesSent.add((float) sample.getBytes());
                }
            }
        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
        }
        return bytesSent;
    }

}
