/*
 * Holds the timing of one test packet: its creation time at construction, a local acknowledge time
 * once a reply is matched, and the server timestamp and sequence number set by the runner. A
 * record counts as acknowledged as soon as it has an acknowledge time.
 */
package de.melvono.telekom.speedtest.udp;

import java.util.Date;

public class UdpPacketRecord {

    private Date creationTime = new Date();
    private Date acknowledgeTime;
    private int sequenceNumber;
    private Long serverTime;

    /**
     * A second call overwrites the earlier time; the runner avoids that by checking
     * isAcknowledged.
     */
    public void acknowledge() {
        this.acknowledgeTime = new Date();
    }

    public void acknowledge(Long serverTime) {
        this.acknowledge();
        this.serverTime = serverTime;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public int getSequenceNumber() {
        return this.sequenceNumber;
    }

    public boolean isAcknowledged() {
        return this.getAcknowledgeTime() != null;
    }

    public Date getCreationDate() {
        return this.creationTime;
    }

    public Date getAcknowledgeTime() {
        return this.acknowledgeTime;
    }

    public Long getServerTime() {
        return serverTime;
    }

    @Override
    public String toString() {
        return "UdpPacketRecord{" +
                "creationTime=" + creationTime +
                ", acknowledgeTime=" + acknowledgeTime +
                ", sequenceNumber=" + sequenceNumber +
                ", serverTime=" + serverTime +
                '}';
    }
}
