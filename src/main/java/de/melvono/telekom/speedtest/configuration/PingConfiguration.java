package de.melvono.telekom.speedtest.configuration;

import de.melvono.telekom.speedtest.configuration.listener.PingTestListener;

/**
 * Ping Measurement config
 */
public final class PingConfiguration extends AbstractConfiguration {


    private final int numberOfPings;
    private final int numberOfPingsToIgnore;
    private final int numberOfPingsRequired;
    private final int packetSize;

    /**
     *
     * @param url the ICMP host to ping
     * @param numberOfPings the number of pings to send in total, must be 1 or higher
     * @param numberOfPingsToIgnore the number of initial pings to ignore, negative values are treated as 0
     * @param numberOfPingsRequired the number of pings required to receive results, capped at {@code numberOfPings}
     * @param packetSize the packet size to use
     * @param timeout the ping timeout
     * @param listener the listener to push results to
     */
    public PingConfiguration(String url, int numberOfPings, int numberOfPingsToIgnore, int numberOfPingsRequired, int packetSize, int timeout, PingTestListener listener) {
        // Java requires the super call first, so the count check runs after the base fields are
        // set. An object that fails the check is never returned.
        super(url,timeout,listener);
        if(numberOfPings<1) {
            throw new IllegalArgumentException("NumberOfPings must be 1 or higher");
        }
        this.numberOfPings=numberOfPings;
        // Negative values become 0, e.g. -3 -> 0.
        this.numberOfPingsToIgnore =Math.max(numberOfPingsToIgnore,0);
        // Capped at the total, e.g. 10 pings with 15 required gives 10. The value is only lowered,
        // so 0 or a negative value stays as passed.
        this.numberOfPingsRequired=Math.min(numberOfPingsRequired, numberOfPings);
        this.packetSize =packetSize;
    }


    /**
     * Returns the number of pings to send
     */
    public int getNumberOfPings() {
        return numberOfPings;
    }


    /**
     * Returns the number of pings to ignore at the start
     */
    public int getNumberOfPingsToIgnore() {
        return numberOfPingsToIgnore;
    }

    /**
     * Returns the number of pings required to receive results.
     */
    public int getNumberOfPingsRequired() {
        return numberOfPingsRequired;
    }


    /**
     * The packet size to send.
     */
    public int getPacketSize() {
        return packetSize;
    }

    @Override
    public PingTestListener getListener() {
        // The cast holds for a listener passed to the constructor. Setting a different Listener
        // type through setListener makes this throw ClassCastException.
        return (PingTestListener)super.getListener();
    }

    @Override
    public String toString() {
        return "PingConfiguration{" +
                "url='" + getUrl() + '\'' +
                ", numberOfPings=" + numberOfPings +
                ", numberOfPingsToIgnore=" + numberOfPingsToIgnore +
                ", numberOfPingsRequired=" + numberOfPingsRequired +
                ", timeout=" + getTimeout() +
                ", listener=" + getListener() +
                '}';
    }

    /**
     * Unset fields stay 0 or null. Unless numberOfPings(...) is called with 1 or more, build()
     * throws IllegalArgumentException.
     */
    public static class Builder {

        int numberOfPings;
        int numberOfPingsToIgnore;
        int numberOfPingsRequired;
        String url;
        int packetSize;
        int timeout;
        PingTestListener pingTestListener;

        public Builder(String icmpHostAddress) {
            this.url=icmpHostAddress;
        }

        public Builder numberOfPings(int numberOfPings) {
            this.numberOfPings=numberOfPings;
            return this;
        }

        public Builder numberOfPingsToIgnore(int numberOfPingsToIgnore) {
            this.numberOfPingsToIgnore=numberOfPingsToIgnore;
            return this;
        }

        public Builder numberOfPingsRequired(int numberOfPingsRequired) {
            this.numberOfPingsRequired=numberOfPingsRequired;
            return this;
        }

        public Builder packetSize(int packetSize) {
            this.packetSize=packetSize;
            return this;
        }

        public Builder timeout(int timeout) {
            this.timeout=timeout;
            return this;
        }


        public Builder listener(PingTestListener pingTestListener) {
            this.pingTestListener=pingTestListener;
            return this;
        }


        public PingConfiguration build() {
            return new PingConfiguration(url,numberOfPings,numberOfPingsToIgnore,numberOfPingsRequired,packetSize,timeout,pingTestListener);
        }

    }

}
