/*
 * Holds one ping result: send and receive times, round-trip ping, packet size, a lost flag and a
 * sequence number. The four-argument constructor marks the packet as received, and the
 * five-argument one lets the caller mark it lost. Only the sequence number can change after
 * construction.
 */
package de.melvono.telekom.speedtest;

public class PingPacket {
    private long mSendTime;
    private long mReceiveTime;
    /**
     * Whole milliseconds. Lost packets built by PingTest carry 0 here, and getPingAverage drops
     * those.
     */
    private int mPing;
    private int mPackageSize;
    private boolean mIsLost;
    /**
     * Stays 0 until setSequenceNumber is called.
     */
    private int mSequenceNumber;

    public PingPacket(long sendTime, long receiveTime, int ping, int packageSize) {
        mSendTime = sendTime;
        mReceiveTime = receiveTime;
        mPing = ping;
        mPackageSize = packageSize;
        mIsLost = false;
    }

    public PingPacket(long sendTime, long receiveTime, int ping, int packageSize, boolean isLost) {
        mSendTime = sendTime;
        mReceiveTime = receiveTime;
        mPing = ping;
        mPackageSize = packageSize;
        mIsLost = isLost;
    }

    public void setSequenceNumber(int sn) {
        mSequenceNumber = sn;
    }

    public long getSendTime() {
        return mSendTime;
    }

    public long getReceiveTime() {
        return mReceiveTime;
    }

    public int getPing() {
        return mPing;
    }

    public int getPackageSize() {
        return mPackageSize;
    }

    public boolean isLost() {
        return mIsLost;
    }

    public int getSequenceNumber() {
        return mSequenceNumber;
    }

    @Override
    public String toString() {
        return "PingPacket{" +
                "mSendTime=" + mSendTime +
                ", mReceiveTime=" + mReceiveTime +
                ", mPing=" + mPing +
                ", mPackageSize=" + mPackageSize +
                ", mIsLost=" + mIsLost +
                ", mSequenceNumber=" + mSequenceNumber +
                '}';
    }
}
