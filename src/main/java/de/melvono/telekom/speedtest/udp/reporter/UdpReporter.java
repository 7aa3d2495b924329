/*
 * Computes test statistics on demand from the runner it wraps, storing nothing else: byte totals
 * and speeds come from acknowledged counts times the configured packet size, and ordering checks
 * come from recorded server times.
 */
package de.melvono.telekom.speedtest.udp.reporter;

import de.melvono.telekom.speedtest.udp.AbstractRunner;
import de.melvono.telekom.speedtest.udp.UdpPacketRecord;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for reporter UdpClient results and calculate its statistics
 */
public class UdpReporter {
    private  AbstractRunner runner;

    public UdpReporter(AbstractRunner runner)
    {
        this.runner = runner;
    }

    public long getBytesTransferred() {
        return runner.getAcknowledgedRecords() * runner.getConfig().getPacketSize();
    }

    /**
     * Integer division truncates to whole seconds, e.g. an elapsed value of 2500 becomes 2, so
     * 10000 bytes give 5000; below 1000 the raw byte total is returned.
     */
    public long getSpeed() {
        // divide in seconds
        return calculateSpeed(
                runner.getElapsedTime() / 1000,
                (int) getBytesTransferred());
    }

    /**
     * Timestamps are cut to seconds before subtracting, so a packet acknowledged in its creation
     * second has delta 0 and reports the whole packet size.
     */
    public long getSpeed(UdpPacketRecord packet) {
        // divide in seconds
        int creationInSecs = (int) (packet.getCreationDate().getTime() / 1000);
        int acknowledgeInSecs = (int) (packet.getAcknowledgeTime().getTime() / 1000);
        int deltaInSecs = acknowledgeInSecs - creationInSecs;

        return calculateSpeed(deltaInSecs, runner.getConfig().getPacketSize());
    }

    private long calculateSpeed(int time, int bytes)
    {
        return time > 0 ? bytes / time : bytes;
    }

    public int getUnacknowledgedPackets() {
        return getNumberOfPackets() - runner.getAcknowledgedRecords();
    }

    public List<UdpPacketRecord> getAllRecords() {
        return new ArrayList<>(runner.getAllRecords());
    }

    public List<UdpPacketRecord> getPacketsOutOfOrder() {
        List<UdpPacketRecord> outOfOrder = new ArrayList<>();
        Long lastId = null;
        // Scans from the highest index down, remembering the last in-order server time; e.g. times
        // 5, 3, 4 at indices 0 to 2 keep 4, then 3, and flag index 0 since 5 > 3.
        for (int i = runner.getRecords().size() - 1; i >= 0; i--) {
            UdpPacketRecord current = runner.getRecords().get(i);
            if (current.isAcknowledged() && current.getServerTime() != null) {
                if (lastId != null && current.getServerTime() > lastId) {
                    outOfOrder.add(current);
                } else {
                    lastId = current.getServerTime();
                }
            }
        }

        return outOfOrder;
    }

    public int getPacketSize() {
        return runner.getConfig().getPacketSize();
    }

    public int getNumberOfPackets() {
        return runner.getConfig().getNumberOfPackets();
    }

    public int getBufferSize() {
        // Returns 0 without a socket or when reading the size fails.
        if (runner.getSocket() != null) {
            try {
                return runner.getSocket().getSendBufferSize();
            } catch (SocketException e) {
            }
        }
        return 0;
    }

    public int getType()
    {
        return this.runner.getType();
    }
}
