package de.melvono.telekom.speedtest;

import java.util.Arrays;
import java.util.Objects;

/**
 * Class representing the state and data of a UDP packet sent to the server
 * and potentially received back.
 */
public final class UdpPacket {
    private final byte[] dataSent;
    private final byte[] dataReceived;
    private final long timeSent;
    private final long timeReceived;
    /**
     * Null for packets that were never recorded.
     */
    private final Long serverTimestamp;
    private final int sequence;
    private final boolean isLost;

    public UdpPacket(byte[] data, long timeSent, byte[] received, long timeReceived, Long serverTimestamp, int sequence, boolean isLost) {
        this.dataSent = data;
        this.timeSent = timeSent;
        this.timeReceived = timeReceived;
        this.dataReceived = received;
        this.serverTimestamp = serverTimestamp;
        this.sequence = sequence;
        this.isLost = isLost;
    }

    /**
     * Returns a copy of the data sent to the server.
     *
     * @return a copy of the data sent to the server or null.
     */
    public byte[] getDataSent() {
        if (dataSent == null) {
            return null;
        }
        // The sent data is handed out as a copy; getDataReceived returns its array itself.
        return Arrays.copyOf(dataSent, dataSent.length);
    }

    /**
     * Returns the data received from the server.
     *
     * @return the data received from the server or null.
     */
    public byte[] getDataReceived() {
        return dataReceived;
    }

    /**
     * Returns the timestamp of when the packet was sent to the server.
     *
     * @return the timestamp of when the packet was sent to the server.
     */
    public long getTimeSent() {
        return timeSent;
    }

    /**
     * Returns the timestamp of when the packet was received from the server.
     *
     * @return the timestamp of when the packet was received from the server.
     */
    public long getTimeReceived() {
        return timeReceived;
    }

    /**
     * Returns whether the packet was lost.
     *
     * @return whether the packet was lost.
     */
    public boolean isLost() {
        return isLost;
    }

    /**
     * Returns whether the packet was corrupted in transit (i. e. whether
     * the data received from the server is different than the data sent to
     * the server).
     *
     * @return whether the packet was corrupted in transit.
     */
    public boolean isCorrupted() {
        // Arrays.equals treats two null arrays as equal, so a packet holding neither array is not
        // corrupted, while one null and one set array is.
        return !Arrays.equals(dataSent, dataReceived);
    }

    /**
     * Returns the roundtrip time for the packet, meaning the period between
     * the packet being sent to the server and the same packet's data being
     * received from the server in milliseconds.
     *
     * @return the roundtrip time for the packet.
     */
    public long getRoundTripTime() {
        // For lost packets UdpTestResult sets timeReceived to timeSent plus 10000, so this returns
        // 10000 for them.
        return timeReceived - timeSent;
    }

    /**
     * Returns the timestamp of the packet on the server.
     *
     * @return the timestamp of the packet on the server.
     */
    public Long getServerTimestamp() {
        return serverTimestamp;
    }

    /**
     * Returns the UDP packet's sequence number.
     *
     * @return the UDP packet's sequence number.
     */
    public int getSequence() {
        return sequence;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UdpPacket udpPacket = (UdpPacket) o;

        // Sequence and isLost take no part in equality, so packets that differ only in those
        // compare equal; hashCode matches this.
        if (timeSent != udpPacket.timeSent) return false;
        if (timeReceived != udpPacket.timeReceived) return false;
        if (!Objects.equals(serverTimestamp, udpPacket.serverTimestamp)) return false;
        if (!Arrays.equals(dataSent, udpPacket.dataSent)) return false;
        return Arrays.equals(dataReceived, udpPacket.dataReceived);
    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(dataSent);
        result = 31 * result + Arrays.hashCode(dataReceived);
        // Folds the 64-bit value into an int the same way Long.hashCode does.
        result = 31 * result + (int) (timeSent ^ (timeSent >>> 32));
        result = 31 * result + (int) (timeReceived ^ (timeReceived >>> 32));
        result = 31 * result + Objects.hashCode(serverTimestamp);
        return result;
    }

    @Override
    public String toString() {
        return "UdpPacket{" +
                "dataSent=" + Arrays.toString(dataSent) +
                ", dataReceived=" + Arrays.toString(dataReceived) +
                ", timeSent=" + timeSent +
                ", timeReceived=" + timeReceived +
                ", serverTimestamp=" + serverTimestamp +
                ", sequence=" + sequence +
                ", isLost=" + isLost +
                '}';
    }
}
