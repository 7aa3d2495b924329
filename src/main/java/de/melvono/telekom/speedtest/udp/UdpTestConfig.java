/*
 * Settings for a UDP test, fixed at construction: target host and port, packet size, number of
 * packets and timeout. The full constructor validates every numeric value and throws
 * ConfigurationException on the first one out of range. The two-argument form applies the
 * defaults.
 */
package de.melvono.telekom.speedtest.udp;

public class UdpTestConfig {

    /**
     * Defaults used by the two-argument constructor.
     */
    public static final int DEFAULT_PACKET_SIZE = 512;
    public static final int DEFAULT_NUMBER_OF_PACKETS = 10;
    public static final long DEFAULT_TIMEOUT = 10;

    private String host;
    private int port;
    private final int packetSize;
    private final int numberOfPackets;
    private final long timeout;

    public UdpTestConfig(String host, int port) throws ConfigurationException {
        this(host, port, DEFAULT_PACKET_SIZE, DEFAULT_NUMBER_OF_PACKETS, DEFAULT_TIMEOUT);
    }

    public UdpTestConfig(String host, int port, int packetSize, int numberOfPackets, long timeout) throws ConfigurationException {
        // Checks run in order, so only the first invalid value is reported; the host is not
        // checked here.
        if (port < 1 || port > 65_535) {
            throw new ConfigurationException("Expected port to be between 1 and 65535 but received " + port);
        }

        if (packetSize <= 0) {
            throw new ConfigurationException("Expected packet size to be greater than 0, got " + packetSize);
        }

        if (numberOfPackets <= 0) {
            throw new ConfigurationException("Expected number of records to be greater than 0, got: " + numberOfPackets);
        }

        // Timeout must be at least 1; AbstractRunner passes it to its TimeoutStopCondition.
        if (timeout < 1) {
            throw new ConfigurationException("Expected number of timeout to be greater than 0, got: " + timeout);
        }

        this.host = host;
        this.port = port;
        this.packetSize = packetSize;
        this.numberOfPackets = numberOfPackets;
        this.timeout = timeout;
    }

    public String getHost() {
        return this.host;
    }

    public int getPort() {
        return this.port;
    }

    public int getPacketSize() {
        return this.packetSize;
    }

    public int getNumberOfPackets() {
        return this.numberOfPackets;
    }

    public long getTimeout() {
        return this.timeout;
    }

    public static class ConfigurationException extends Exception {

        /**
         * The private constructor means only UdpTestConfig can create this exception.
         */
        private ConfigurationException(String message) {
            super(message);
        }
    }
}
