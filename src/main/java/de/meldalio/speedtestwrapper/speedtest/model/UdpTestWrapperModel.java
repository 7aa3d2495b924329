/*
 * Reduces a UdpTestResult into round-trip statistics, per-packet timing records, a backend
 * UdpRecord and a network prediction. updateData does all the work: it copies the counters, builds
 * the predictor input, derives loss and jitter and walks every packet. The getters only package
 * the fields it filled. Several fields are not reset between calls, so a second call adds to the
 * totals and lists of the first.
 */
package de.meldalio.speedtestwrapper.speedtest.model;

import de.melvono.telekom.speedtest.UdpPacket;
import de.melvono.telekom.speedtest.UdpTestResult;
import de.meldalio.speedtestwrapper.speedtest.Brain;
import de.meldalio.speedtestwrapper.speedtest.model.backend.UdpRecord;
import de.meldalio.speedtestwrapper.speedtest.model.ui.NetworkPredictionResult;
import de.meldalio.speedtestwrapper.speedtest.model.ui.PacketRecord;
import de.meldalio.speedtestwrapper.speedtest.model.ui.RoundTripResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UdpTestWrapperModel extends WrapperModel {

    private double mPacketLoss = 0.0;
    private long mJitter = 0;
    private List<PacketRecord> mPackageRecords = new ArrayList<>();
    /**
     * Keeps the smallest round trip time. It starts at Long.MAX_VALUE so
     * the first packet replaces it, and it stays at that value if there are no packets.
     */
    private long mMinRoundTripTime = Long.MAX_VALUE;
    /**
     * Keeps the largest round trip time. It starts at Long.MIN_VALUE and
     * stays there if there are no packets.
     */
    private long mMaxRoundTripTime = Long.MIN_VALUE;
    private long mLastRTT = 0;
    private long mDeltaRTTs = 0;
    private float mAvgPackageTime = 0;
    private int mLost = 0;
    private int mSent = 0;
    private int mOutOfOrder = 0;
    private List<Integer> mJitterList = new ArrayList<>();
    /**
     * Predictor input; it stays a one-element array holding 0 unless a result has at least ten
     * packets.
     */
    private float[] mPredictorAttributes = {0};
    private UdpTestResult mUdpTestResult = null;
    

    public UdpTestWrapperModel updateData(UdpTestResult udpTestResult) {

        mAvgPackageTime = udpTestResult.getAvgPacketTime();
        mSent = udpTestResult.getPacketCount();
        mLost = udpTestResult.getPacketLoss();
        mOutOfOrder = udpTestResult.getPacketOutOfOrderDownload() + udpTestResult.getPacketOutOfOrderUpload();
        mUdpTestResult = udpTestResult;

        // The array holds 16 values: six counters followed by the first ten round-trip times.
        // Indexing 0 to 9 needs the round-trip array to have at least ten entries.
        if (udpTestResult.getPacketCount() >= 10) { // the predictor input includes the first 10 round trip times
            mPredictorAttributes = new float[]{udpTestResult.getPacketCount(),
                    udpTestResult.getPacketSize(),
                    udpTestResult.getPacketLoss(),
                    udpTestResult.getPacketCorruption(),
                    udpTestResult.getPacketOutOfOrderUpload(),
                    udpTestResult.getPacketOutOfOrderDownload(),
                    udpTestResult.getPacketRoundTripTimes()[0],
                    udpTestResult.getPacketRoundTripTimes()[1],
                    udpTestResult.getPacketRoundTripTimes()[2],
                    udpTestResult.getPacketRoundTripTimes()[3],
                    udpTestResult.getPacketRoundTripTimes()[4],
                    udpTestResult.getPacketRoundTripTimes()[5],
                    udpTestResult.getPacketRoundTripTimes()[6],
                    udpTestResult.getPacketRoundTripTimes()[7],
                    udpTestResult.getPacketRoundTripTimes()[8],
                    udpTestResult.getPacketRoundTripTimes()[9], // only the first 10 RTTs are taken, there may be more than 10 though
            };
        }

        // Loss is a fraction; for example, 3 lost of 100 sent gives 0.03. With no loss or no
        // packets, mPacketLoss keeps its previous value, which is 0 at the start.
        if (udpTestResult.getPacketLoss() > 0 && udpTestResult.getPacketCount() > 0) {
            mPacketLoss = udpTestResult.getPacketLoss() / (double) udpTestResult.getPacketCount();
        }

        for (int i = 0; i < udpTestResult.getUdpPackets().size(); i++) {
            UdpPacket packet = udpTestResult.getUdpPackets().get(i);

            // The first packet has no predecessor, so differences start at the second packet.
            // mLastRTT and mDeltaRTTs are fields and are not reset here.
            if (i > 0) {
                mDeltaRTTs += Math.abs(mLastRTT - packet.getRoundTripTime());
            }
            mLastRTT = packet.getRoundTripTime();

            if (mLastRTT < mMinRoundTripTime) {
                mMinRoundTripTime = mLastRTT;
            }

            if (mLastRTT > mMaxRoundTripTime) {
                mMaxRoundTripTime = mLastRTT;
            }

            PacketRecord packetRecord = new PacketRecord.Builder()
                    .setSendNanoTime(packet.getTimeSent())
                    .setReceiveNanoTime(packet.getTimeReceived())
                    .setServerTime(packet.getServerTimestamp())
                    .build();

            mPackageRecords.add(packetRecord);
        }

        // Jitter is the mean absolute change between consecutive round-trip times, using long
        // division. For example, RTTs 10, 14 and 11 give deltas 4 and 3, which sum to 7; divided
        // by 2 this yields 3.
        if (mDeltaRTTs != 0 && udpTestResult.getUdpPackets().size() > 1) {
            mJitter = mDeltaRTTs / (udpTestResult.getUdpPackets().size() - 1);
        }

        // This jitter list runs over every record gathered so far, not only this call's packets,
        // and uses one-way transit times rather than round-trip times.
        for (int index = 1; index < mPackageRecords.size(); index++) {
            PacketRecord previousRecord =  mPackageRecords.get(index-1);
            PacketRecord currentRecord =  mPackageRecords.get(index);

            mJitterList.add(Math.abs(getJitter(previousRecord, currentRecord)));
        }
        return this;
    }


    /**
     * Min and max take their values from mMinRoundTripTime and mMaxRoundTripTime as they stand.
     */
    public RoundTripResult getRoundTripResult() {
        // Received packets are derived as sent minus lost, for example 100 - 3 = 97. The average
        // time is truncated to long, so 12.7 becomes 12.
        return new RoundTripResult.Builder()
                .setAvgRoundTripTime((long) mAvgPackageTime)
                .setSentPackets(mSent)
                .setLostPackets(mLost)
                .setReceivedPackets(mSent - mLost)
                .setPacketLoss(mPacketLoss)
                .setMinRoundTripTime(mMinRoundTripTime)
                .setMaxRoundTripTime(mMaxRoundTripTime)
                .setJitter(mJitter)
                .setPacketRecords(mPackageRecords)
                .build();
    }


    /**
     * Each single counter is wrapped in a one-element list for the record, and duration is
     * narrowed to int.
     */
    public UdpRecord getUdpRecord(long duration) {
        return new UdpRecord.Builder().setDuration((int) duration)
                .setPacketsCount(Arrays.asList(mSent))
                .setPacketsLostCount(Arrays.asList(mLost))
                .setPacketsOutOfOrderCount(Arrays.asList(mOutOfOrder))
                .setJitter(mJitterList)
                .build();
    }

    /**
     * With fewer than ten packets, the predictor receives the default one-element array.
     */
    public NetworkPredictionResult getNetworkPredictionResult() {
        return new NetworkPredictionResult.Builder()
                .setUdpTestResult(mUdpTestResult)
                .setRatingValue(Brain.predict(mPredictorAttributes))
                .build();
    }

    /**
     * Compares the send-to-receive times of two consecutive packets in nanoseconds. For example,
     * 5,000,000 and 7,500,000 give 2,500,000, which is then narrowed to int.
     */
    private int getJitter(PacketRecord r1, PacketRecord r2) {
        final long d1 = r1.getReceiveNanoTime() - r1.getSendNanoTime();
        final long d2 = r2.getReceiveNanoTime() - r2.getSendNanoTime();
        return (int) Math.abs(d1 - d2);
    }
}
