/*
 * Collects one ping run into an IcmpUdpRoundTripRecord. The caller passes the packet list to
 * updateData and live values to updateProgressData, and may also set an address and record errors.
 * getPingTestResult then builds the record from that state. Min, max and standard deviation come
 * only from acknowledged packets, while jitter comes from consecutive package records through
 * WrapperUtil. The start time is fixed when the object is built, so the reported duration runs
 * from construction to the end time the caller passes.
 */
package de.meldalio.collect.android.collector.speedtest.wrapper.model;

import de.melvono.telekom.speedtest.PingPacket;
import de.meldalio.collect.models.network.speedtest.IcmpUdpRoundTripRecord;
import de.meldalio.collect.models.network.speedtest.PackageRecord;
import de.meldalio.collect.models.network.speedtest.PingProgress;
import de.meldalio.collect.models.network.speedtest.SpeedTestConfig;
import de.meldalio.collect.models.network.speedtest.SpeedTestError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PingTestWrapperModel {

    /**
     * Taken with System.currentTimeMillis at construction, and the result's duration is endTime
     * minus this value, so endTime must come from the same clock.
     */
    private final long mStartTime;
    private final List<Integer> mPings = new ArrayList<>();
    private final List<PackageRecord> mPackageRecords = new ArrayList<>();
    private final List<SpeedTestError> mErrors = new ArrayList<>();
    private int mProgress;
    private int mPing;
    /**
     * These stay boxed so they can remain null in the result until updateData assigns them.
     */
    private Integer mSent;
    private Integer mLost;
    private Integer mAvgPackageTime;
    private Float mPackageLoss;
    private Long mPackageSize;
    private Integer mCorrupted;
    private Long mSpeed;
    private final int mOrder;
    private String mAddress;
    private final SpeedTestConfig mConfig;

    public PingTestWrapperModel(SpeedTestConfig speedTestConfig, int order) {
        mConfig = speedTestConfig;
        mOrder = order;
        mStartTime = System.currentTimeMillis();
    }

    /**
     * Builds one PackageRecord per packet, counts lost packets and sums the round-trip times of
     * acknowledged ones. It then derives speed and loss from those totals.
     */
    public PingTestWrapperModel updateData(List<PingPacket> pingPackets, int avgPackageTime) {
        mAvgPackageTime = avgPackageTime;
        mSent = pingPackets.size();
        mLost = 0;
        long sum = 0;
        for (PingPacket packet :
                pingPackets) {
            mPackageRecords.add(
                    new PackageRecord.Builder()
                            .setSendTime(packet.getSendTime())
                            .setReceiveTime(packet.getReceiveTime())
                            .setRoundTripTime(packet.getPing())
                            .setAcknowledged(!packet.isLost())
                            .setSequenceNumber(packet.getSequenceNumber()).build()
            );
            if (packet.isLost()) {
                mLost++;
            } else {
                // The size is taken from the last acknowledged packet. If no packet is
                // acknowledged, the field keeps its earlier value, which is null on a first call.
                mPackageSize = (long) packet.getPackageSize();
                sum += packet.getPing();
                // Lost packets carry no round-trip time, so they stay out of min, max and
                // standard deviation.
                mPings.add(packet.getPing());
            }
        }

        // Speed is set only when a non-zero size was seen, so the long division cannot divide by
        // zero. It is integer division, for example a sum of 300 and a size of 64 gives 4.
        if (mPackageSize != null && mPackageSize != 0) {
            mSpeed = sum / mPackageSize;
        }

        if (mSent != null && mSent > 0) {
            // Loss is a fraction of sent packets, for example 2 lost of 10 gives 0.2. An empty
            // packet list leaves it null instead of dividing by zero.
            mPackageLoss = (float) mLost / mSent;
        }
        return this;
    }

    /**
     * Stores only the latest progress and ping for getPingProgress and does not touch any packet
     * statistics.
     */
    public PingTestWrapperModel updateProgressData(int progress, int ping) {
        mProgress = progress;
        mPing = ping;
        return this;
    }

    public PingProgress getPingProgress() {
        return new PingProgress.Builder()
                .setProgress(mProgress)
                .setPing(mPing)
                .build();
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public void recordError(SpeedTestError error) {
        mErrors.add(error);
    }

    /**
     * Empty lists are passed as null, and min, max and standard deviation are null when no packet
     * was acknowledged. containsError turns true as soon as any error was recorded.
     */
    public IcmpUdpRoundTripRecord getPingTestResult(long endTime) {
        return new IcmpUdpRoundTripRecord.Builder()
                .setAddress(mAddress)
                .setStartTime(mStartTime)
                .setEndTime(endTime)
                .setDuration(endTime - mStartTime)
                .setSentPackages(mSent)
                .setLostPackages(mLost)
                .setPackageSize(mPackageSize)
                .setSpeed(mSpeed)
                .setPackagesCorrupted(mCorrupted)
                .setMinRoundTripTime(mPings.isEmpty() ? null : Collections.min(mPings))
                .setMaxRoundTripTime(mPings.isEmpty() ? null : Collections.max(mPings))
                .setAvgRoundTripTime(mAvgPackageTime)
                .setStandardDeviation(mPings.isEmpty() ? null : WrapperUtil.calculateStandardDeviation(mPings))
                .setJitter(mPackageRecords.isEmpty() ? null : WrapperUtil.getJitterList(mPackageRecords))
                .setPackageLoss(mPackageLoss)
                .setContainsError(!mErrors.isEmpty())
                .setSpeedTestOrder(mOrder)
                .setPackageRecords(mPackageRecords.isEmpty() ? null : mPackageRecords)
                .setSpeedTestErrors(mErrors.isEmpty() ? null : mErrors)
                .setSpeedTestConfig(mConfig)
                .build();
    }
}
