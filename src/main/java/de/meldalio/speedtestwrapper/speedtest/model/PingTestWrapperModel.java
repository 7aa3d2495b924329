/*
 * Collects ping measurements and turns them into a UI progress object, a UI result and a backend
 * latency record. updateData takes a finished list of packets and an average, and
 * updateProgressData takes the current progress and ping. The getters only read the fields those
 * calls filled, so they report zeros and empty lists until the matching update has run.
 */
package de.meldalio.speedtestwrapper.speedtest.model;

import de.melvono.telekom.speedtest.PingPacket;
import de.meldalio.speedtestwrapper.speedtest.model.backend.LatencyRecord;
import de.meldalio.speedtestwrapper.speedtest.model.ui.PingProgress;
import de.meldalio.speedtestwrapper.speedtest.model.ui.PingTestResult;

import java.util.ArrayList;
import java.util.List;

public class PingTestWrapperModel extends WrapperModel {
    private List<Long> mPingsListAsLong = new ArrayList<>();
    private List<Integer> mPingList = new ArrayList<>();
    private int mLost = 0;
    private int mSent = 0;
    private int mAverage = 0;
    private int mProgress = 0;
    private int mPing = 0;


    public PingTestWrapperModel updateData(List<PingPacket> pingPackets, int average) {
        mAverage = average;
        // mSent is replaced on every call, while mLost and both lists keep growing across calls.
        mSent = pingPackets.size();

        for (PingPacket packet : pingPackets) {
            // A ping of -1 marks a lost packet. It is counted here but still stored in both lists
            // below, so each list keeps one entry per packet.
            if (packet.getPing() == -1) {
                mLost++;
            }


            // The same ping values are kept as Long for PingTestResult and as Integer for
            // LatencyRecord.
            mPingsListAsLong.add(Long.valueOf(packet.getPing()));
            mPingList.add(packet.getPing());


        }
        return this;
    }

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

    public PingTestResult getPingTestResult(int duration) {
        return new PingTestResult.Builder()
                .setPingTimes(mPingsListAsLong)
                .setSentPackets(mSent)
                .setLostPackets(mLost)
                .setPingAvg(mAverage)
                .setDuration(duration)
                .build();
    }


    public LatencyRecord getLatencyRecord(int duration) {
        return new LatencyRecord.Builder()
                .packetsCount(mSent)
                .packetsLostCount(mLost)
                .roundTripTimes(mPingList)
                .duration(duration)
                .build();
    }


}
