/*
 * Copies a finished UDP test result into an IcmpUdpRoundTripRecord. updateData takes the counts,
 * loss, corruption, packet size and average time straight from the result. It also builds one
 * PackageRecord per packet, including the server timestamp, and keeps acknowledged round-trip
 * times for the statistics. getRoundTripResult combines that state with the address, the errors
 * and the construction time. Jitter is computed from consecutive package records through
 * WrapperUtil.
 */
package de.meldalio.collect.android.collector.speedtest.wrapper.model;

import de.melvono.telekom.speedtest.UdpPacket;
import de.melvono.telekom.speedtest.UdpTestResult;
import de.meldalio.collect.models.network.speedtest.IcmpUdpRoundTripRecord;
import de.meldalio.collect.models.network.speedtest.PackageRecord;
import de.meldalio.collect.models.network.speedtest.SpeedTestConfig;
import de.meldalio.collect.models.network.speedtest.SpeedTestError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UdpTestWrapperModel {

    private static final long BITS_PER_BYTE = 8;

    private final long mStartTime;
    private final List<Integer> mPings = new ArrayList<>();
    private final List<PackageRecord> mPackageRecords = new ArrayList<>();
    private final List<SpeedTestError> mErrors = new ArrayList<>();
    private int mMinRoundTripTime = Integer.MAX_VALUE;
    private int mMaxRoundTripTime = Integer.MIN_VALUE;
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

    public UdpTestWrapperModel(SpeedTestConfig speedTestConfig, int order) {
        mConfig = speedTestConfig;
        mOrder = order;
        mStartTime = System.currentTimeMillis();
    }

    /**
     * Sent, lost and corrupted counts come from the result itself rather than from counting
     * packets. The lost count therefore need not match the number of packets flagged as lost.
     */
    public UdpTestWrapperModel updateData(UdpTestResult result) {
        // The cast to int drops any fraction of the average packet time.
        mAvgPackageTime = (int) result.getAvgPacketTime();
        mSent = result.getPacketCount();
        mLost = result.getPacketLoss();
        mCorrupted = result.getPacketCorruption();
        mPackageSize = (long) result.getPacketSize();

        for (UdpPacket packet :
                result.getUdpPackets()) {
            // The cast truncates the round-trip time, and this truncated value is used both in the
            // record and in the statistics.
            int currentRoundTripTime = (int) packet.getRoundTripTime();
            if (currentRoundTripTime < mMinRoundTripTime) {
                mMinRoundTripTime = currentRoundTripTime;
            }
            if (currentRoundTripTime > mMaxRoundTripTime) {
                mMaxRoundTripTime = currentRoundTripTime;
            }
            mPackageRecords.add(
                    new PackageRecord.Builder()
                            .setSendTime(packet.getTimeSent())
                            .setReceiveTime(packet.getTimeReceived())
                            .setServerTime(packet.getServerTimestamp())
                            .setRoundTripTime((int) packet.getRoundTripTime())
                            .setAcknowledged(!packet.isLost())
                            .setSequenceNumber(packet.getSequence()).build()
            );
            // Lost packets' round-trip times are placeholders, so they stay out of min, max and
            // standard deviation.
            if (!packet.isLost()) {
                mPings.add(currentRoundTripTime);
            }
        }

        // Speed is set only when the result reports a non-zero packet size, and otherwise stays
        // null. The rate is cast to long before it is multiplied by 8, for example 1250 gives
        // 10000.
        if (mPackageSize != null && mPackageSize != 0) {
            // The result's rate is in bytes per second; the record holds bits per second, as the
            // TCP records do.
            mSpeed = (long) result.getSpeed() * BITS_PER_BYTE;
        }

        // Loss is the result's lost count over the sent count, for example 3 of 100 gives 0.03. A
        // zero sent count leaves it null.
        if (mSent != null && mSent > 0) {
            mPackageLoss = (float) mLost / mSent;
        }
        return this;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public void recordError(SpeedTestError error) {
        mErrors.add(error);
    }

    /**
     * Empty lists become null, and min, max and standard deviation are null when every packet was
     * lost.
     */
    public IcmpUdpRoundTripRecord getRoundTripResult(long endTime) {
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
