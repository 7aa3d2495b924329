package de.melvono.telekom.speedtest.configuration;

import de.melvono.telekom.speedtest.configuration.listener.UdpTestListener;

/**
 * UDP speedtest configuration
 */
public final class UdpConfiguration extends AbstractConfiguration {

    private final int port;
    private final int numberOfPackets;
    private final int packetSize;

    /**
     * Create a new UDP Test configuration
     * @param ipAddress the remote UDP server ip address
     * @param port the remote UDP port to use
     * @param numberOfPackets the number of packets to send
     * @param packetSize the size of the packets to send
     * @param timeout the timeout to use when receiving responses from the server
     * @param listener the listener to send test results to
     */
    public UdpConfiguration(String ipAddress,int port,int numberOfPackets,int packetSize, int timeout, UdpTestListener listener) {
        // The address is kept in the base url field and read back through getIpAddress. The UI
        // update interval is fixed at 0 because this configuration takes no interval setting.
        super(ipAddress,timeout, 0,listener);
        // Port, packet count and packet size are stored as given.
        this.port = port;
        this.numberOfPackets=numberOfPackets;
        this.packetSize=packetSize;
    }

    /**
     * The IP address or host to send to
     */
    public String getIpAddress() {
        return super.getUrl();
    }

    /**
     * The remote port to send to
     */
    public int getPort() {
        return port;
    }

    /**
     * The number of packets to send
     */
    public int getNumberOfPackets() {
        return numberOfPackets;
    }

    /**
     * Returns the packet size to use for sending the data
     */
    public int getPacketSize() {
        return packetSize;
    }

    @Override
    public UdpTestListener getListener() {
        // The cast holds for a listener passed to the constructor. Another Listener type set
        // through setListener makes this throw ClassCastException.
        return (UdpTestListener)super.getListener();
    }

    @Override
    public String toString() {
        // The listener is left out of this string, unlike in the ping and TCP configurations.
        return "UdpConfiguration{" +
                "host=" + getIpAddress() +
                ", port=" + port +
                ", numberOfPackets=" + numberOfPackets +
                ", packetSize=" + packetSize +
                ", timeout=" + getTimeout() +
                '}';
    }

    /**
     * Configuration builder
     */
    public static class Builder {

        /**
         * Unset fields stay 0 or null. connectionTimeout becomes the base timeout, which is used
         * when receiving server responses.
         */
        int port;
        int numberOfPackets;
        int connectionTimeout;
        int packetSize;
        UdpTestListener udpTestListener;
        String ipAddress;

        public Builder(String ipAddress) {
            this.ipAddress=ipAddress;
        }

        public Builder port(int port) {
            this.port=port;
            return this;
        }

        public Builder numberOfPackets(int numberOfPackets) {
            this.numberOfPackets=numberOfPackets;
            return this;
        }

        public Builder packetSize(int packetSize) {
            this.packetSize=packetSize;
            return this;
        }

        public Builder connectionTimeout(int timeout) {
            this.connectionTimeout=timeout;
            return this;
        }

        public Builder listener(UdpTestListener udpTestListener) {
            this.udpTestListener=udpTestListener;
            return this;
        }



        public UdpConfiguration build() {
            return new UdpConfiguration(ipAddress,port,numberOfPackets,packetSize,connectionTimeout,udpTestListener);
        }

    }

}
