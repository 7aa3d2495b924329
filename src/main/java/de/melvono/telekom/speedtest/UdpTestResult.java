package de.melvono.telekom.speedtest;

import de.melvono.telekom.speedtest.udp.UdpPacketRecord;
import de.melvono.telekom.speedtest.udp.reporter.UdpReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Class used as test result for single UDP tests.
 */
public final class UdpTestResult {
    /**
     * Round-trip time in ms assigned to unacknowledged or unrecorded packets; any value equal to
     * it is left out of the average.
     */
    private static final int LOST_RTT = 10000;
    private final float mAvgPacketTime;
    private final double mSpeed;
    private final int mPacketCount;
    private final int[] mPacketRoundTripTimes;
    private final List<UdpPacket> mUdpPackets;
    private final int mPacketLoss;
    private final int mPacketCorruption;
    private final int mPacketOutOfOrderUpload;
    private final int mPacketOutOfOrderDownload;
    private final int mPacketSize;
    private final int mBufferSize;

    UdpTestResult(UdpReporter udpReporter) {

        this.mPacketCount = udpReporter.getNumberOfPackets();
        this.mPacketSize = udpReporter.getPacketSize();
        // Loss comes from the reporter's unacknowledged count, not from the records below.
        this.mPacketLoss = udpReporter.getUnacknowledgedPackets();

        // reporter type 0: download, 1: upload
        if (udpReporter.getType() == 0) {
            mPacketOutOfOrderDownload = udpReporter.getPacketsOutOfOrder().size();
            mPacketOutOfOrderUpload = 0;
            mPacketCorruption = 0;
        } else if (udpReporter.getType() == 1) {
            mPacketOutOfOrderUpload = udpReporter.getPacketsOutOfOrder().size();
            mPacketOutOfOrderDownload = 0;
            mPacketCorruption = 0;
        } else {
            // Any reporter type other than 0 or 1 stores the out-of-order count as corruption.
            mPacketCorruption = udpReporter.getPacketsOutOfOrder().size();
            mPacketOutOfOrderUpload = 0;
            mPacketOutOfOrderDownload = 0;
        }

        List<UdpPacketRecord> allRecords = udpReporter.getAllRecords();
        this.mUdpPackets = packetsForRecords(allRecords);
        this.mSpeed = udpReporter.getSpeed();

        // Sized by the reported packet count; records must not outnumber it, or the index below
        // falls outside the array.
        final int[] packetRoundTripTimes = new int[mPacketCount];
        for (UdpPacketRecord entry : allRecords) {
            if (entry.isAcknowledged()) {
                packetRoundTripTimes[allRecords.indexOf(entry)] = (int) (entry.getAcknowledgeTime().getTime() - entry.getCreationDate().getTime());
            } else {
                packetRoundTripTimes[allRecords.indexOf(entry)] = LOST_RTT;
            }
        }

        // Packets with no record count as lost, e.g. 10 packets with 7 records fill slots 7 to 9
        // with 10000.
        if (allRecords.size() < mPacketCount) {
            for (int i = allRecords.size(); i < mPacketCount; ++i) {
                packetRoundTripTimes[i] = LOST_RTT;
            }
        }

        this.mPacketRoundTripTimes = packetRoundTripTimes;
        this.mAvgPacketTime = getPingAverage(packetRoundTripTimes);
        this.mBufferSize = udpReporter.getBufferSize();
    }

    /**
     * Returns the ping average from a list of results and returns the value
     *
     * @param responseList The results of the ping task to be analysed
     * @return The ping average
     */
    private static int getPingAverage(int[] responseList) {
        ArrayList<Integer> filteredList = removeFailedPingsFromList(responseList);
        int total = 0;
        if (filteredList.isEmpty()) {
            // When every packet is lost, the average equals LOST_RTT.
            return LOST_RTT;
        }
        for (Integer i : filteredList) {
            total += i;
        }
        // Example: {20, 25, 10000} keeps 20 and 25; 45 / 2 = 22.5 rounds to 23.
        return Math.round(1.0f * total / filteredList.size());
    }

    /**
     * Filters all failed pings from a list
     *
     * @param responseList The list to be filtered
     */
    private static ArrayList<Integer> removeFailedPingsFromList(int[] responseList) {
        ArrayList<Integer> filteredList = new ArrayList<>();
        for (Integer i : responseList) {
            // A measured round-trip time of exactly 10000 ms is dropped as well.
            if (i != LOST_RTT) {
                filteredList.add(i);
            }
        }
        return filteredList;
    }

    private List<UdpPacket> packetsForRecords(List<UdpPacketRecord> records) {
        List<UdpPacket> packets = new ArrayList<>();
        for (UdpPacketRecord record : records) {
            if (record.isAcknowledged()) {
                // Both data arrays are null, so isCorrupted is false for every packet built here.
                packets.add(new UdpPacket(null,
                        record.getCreationDate().getTime(),
                        null,
                        record.getAcknowledgeTime().getTime(),
                        record.getServerTime(),
                        record.getSequenceNumber(),
                        false));
            } else {
                // Receive time is creation plus LOST_RTT, so getRoundTripTime agrees with the
                // round-trip time array.
                packets.add(new UdpPacket(null,
                        record.getCreationDate().getTime(),
                        null,
                        record.getCreationDate().getTime() + (long) LOST_RTT,
                        record.getServerTime(),
                        record.getSequenceNumber(),
                        true));
            }
        }

        // Unrecorded packets get send time 0, receive time 10000, no server time, and their
        // position as sequence.
        if (records.size() < mPacketCount) {
            for (int i = records.size(); i < mPacketCount; ++i) {
                packets.add(new UdpPacket(null,
                        0L,
                        null,
                        (long) LOST_RTT,
                        null,
                        i,
                        true));
            }
        }

        return packets;
    }

    /**
     * Returns the total number of UDP packets created for this test.
     *
     * @return the total number of UDP packets created for this test.
     */
    public int getPacketCount() {
        return mPacketCount;
    }

    /**
     * Returns the size of the individual UDP packets sent for this test in bytes.
     *
     * @return the size of the individual UDP packets sent for this test in bytes.
     */
    public int getPacketSize() {
        return mPacketSize;
    }

    /**
     * Returns the number of UDP packets lost in transit for this test.
     *
     * @return the number of UDP packets lost in transit for this test.
     */
    public int getPacketLoss() {
        return mPacketLoss;
    }

    /**
     * Returns the number of UDP packets corrupted during transit for this test
     * (or 0 if the test didn't have uploaded segments).
     *
     * @return the number of UDP packets corrupted during transit for this test
     * (or 0 if the test didn't have uploaded segments).
     */
    public int getPacketCorruption() {
        return mPacketCorruption;
    }

    /**
     * Returns the number of UDP packets out-of-order to the server in this test
     * (or 0 if the test didn't have uploaded segments).
     *
     * @return the number of UDP packets out-of-order to the server in this test
     * (or 0 if the test didn't have uploaded segments).
     */
    public int getPacketOutOfOrderUpload() {
        return mPacketOutOfOrderUpload;
    }

    /**
     * Returns the number of UDP packets out-of-order from the server in this test
     * (or 0 if the test didn't have downloaded segments).
     *
     * @return the number of UDP packets out-of-order from the server in this test
     * (or 0 if the test didn't have downloaded segments).
     */
    public int getPacketOutOfOrderDownload() {
        return mPacketOutOfOrderDownload;
    }

    /**
     * Returns an array of the roundtrip times in milliseconds for all of the packets
     * sent to the server. If a packet has been lost en route to the server or if
     * the connection failed, the value is set to a putative roundtrip time of 10,000
     * milliseconds.
     *
     * @return an array of the roundtrip times for all packets sent during this test.
     */
    public int[] getPacketRoundTripTimes() {
        return mPacketRoundTripTimes;
    }

    /**
     * Returns the list of {@link de.melvono.telekom.speedtest.UdpPacket UdpPacket} instances
     * that were sent to the server for this test. This returns a summary of each
     * packet and its state (i. e. whether it was received correctly by the server, etc.).
     *
     * @return the list of {@link de.melvono.telekom.speedtest.UdpPacket UdpPacket} instances
     * that were sent to the server for this test.
     */
    public List<UdpPacket> getUdpPackets() {
        return mUdpPackets;
    }

    /**
     * Returns the bandwidth for the test.
     *
     * @return the bandwidth for the test.
     */
    public double getSpeed() {
        return mSpeed;
    }

    /**
     * Returns the average roundtrip time for the test as per {@link
     * #getPacketRoundTripTimes() getPacketRoundTripTimes()}.
     *
     * @return the average roundtrip time for the test.
     */
    public float getAvgPacketTime() {
        return mAvgPacketTime;
    }

    /**
     * Returns the maximum size of the buffer.
     *
     * @return the maximum size of the buffer.
     */
    public int getBufferSize() {
        return mBufferSize;
    }


    @Override
    public String toString() {
        return "UdpTestResult{" +
                "mPacketCount=" + mPacketCount +
                ", mPacketSize=" + mPacketSize +
                ", mPacketLoss=" + mPacketLoss +
                ", mPacketCorruption=" + mPacketCorruption +
                ", mPacketOutOfOrderUpload=" + mPacketOutOfOrderUpload +
                ", mPacketOutOfOrderDownload=" + mPacketOutOfOrderDownload +
                ", mPacketRoundTripTimes=" + Arrays.toString(mPacketRoundTripTimes) +
                ", mAvgPacketTime=" + mAvgPacketTime +
                ", mUdpPackets=" + mUdpPackets +
                ", mSpeed=" + mSpeed +
                ", mBufferSize=" + mBufferSize +
                '}';
    }
}
