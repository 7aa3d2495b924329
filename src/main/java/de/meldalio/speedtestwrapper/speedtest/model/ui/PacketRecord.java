/*
 * Immutable record of one packet's timing, holding a server time plus send and receive nano times.
 * The values are filled through the Builder and read back through the getters.
 */
package de.meldalio.speedtestwrapper.speedtest.model.ui;

public class PacketRecord {

    /**
     * The three values are stored as given with no checks, so a receive time earlier than the send
     * time is kept as it is.
     */
    private long mServerTime;
    private long mSendNanoTime;
    private long mReceiveNanoTime;

    private PacketRecord(long serverTime, long sendNanoTime, long receiveNanoTime) {
        this.mServerTime = serverTime;
        this.mSendNanoTime = sendNanoTime;
        this.mReceiveNanoTime = receiveNanoTime;
    }

    public long getServerTime() {
        return mServerTime;
    }

    public long getSendNanoTime() {
        return mSendNanoTime;
    }

    public long getReceiveNanoTime() {
        return mReceiveNanoTime;
    }

    public static class Builder {

        private long mServerTime;
        private long mSendNanoTime;
        private long mReceiveNanoTime;

        public Builder() {
        }

        public Builder setServerTime(long serverTime) {
            this.mServerTime = serverTime;
            return this;
        }

        public Builder setSendNanoTime(long sendNanoTime) {
            this.mSendNanoTime = sendNanoTime;
            return this;
        }

        public Builder setReceiveNanoTime(long receiveNanoTime) {
            this.mReceiveNanoTime = receiveNanoTime;
            return this;
        }

        /**
         * Any setter that was not called leaves its value at 0 in the built record.
         */
        public PacketRecord build() {
            return new PacketRecord(mServerTime, mSendNanoTime, mReceiveNanoTime);
        }
    }
}
