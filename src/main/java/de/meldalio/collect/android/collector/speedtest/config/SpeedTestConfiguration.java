/*
 * Holds one immutable speed test setup: separate TCP configurations for download and upload, a UDP
 * configuration, a ping configuration, and an integer post delay for each of those four tests.
 * Instances are made only through the nested Builder, which collects values through chained
 * setters and copies them into final fields in build(). Nothing is checked on the way, so any part
 * never set stays null and any delay never set stays 0.
 */
package de.meldalio.collect.android.collector.speedtest.config;

import de.melvono.telekom.speedtest.configuration.PingConfiguration;
import de.melvono.telekom.speedtest.configuration.TcpConfiguration;
import de.melvono.telekom.speedtest.configuration.UdpConfiguration;

public final class SpeedTestConfiguration {
    private final TcpConfiguration mTcpDownloadConfig;
    private final TcpConfiguration mTcpUploadConfig;
    private final UdpConfiguration mUdpConfig;
    private final PingConfiguration mPingConfiguration;
    /**
     * Post delays are stored as given; the helper reads them from config with a default of 0 and
     * no range check, so negative values can arrive here.
     */
    private final int mTcpDownloadPostDelay;
    private final int mTcpUploadPostDelay;
    private final int mUdpPostDelay;
    private final int mPingPostDelay;

    /**
     * Private, so the Builder is the only way to create an instance; the argument order must match
     * the call in build().
     */
    private SpeedTestConfiguration(TcpConfiguration tcpDownloadConfig,
                                   TcpConfiguration tcpUploadConfig,
                                   UdpConfiguration udpConfig,
                                   PingConfiguration pingConfiguration,
                                   int tcpDownloadPostDelay,
                                   int tcpUploadPostDelay,
                                   int udpPostDelay,
                                   int pingPostDelay) {
        this.mTcpDownloadConfig = tcpDownloadConfig;
        this.mTcpUploadConfig = tcpUploadConfig;
        this.mUdpConfig = udpConfig;
        this.mPingConfiguration = pingConfiguration;
        this.mTcpDownloadPostDelay = tcpDownloadPostDelay;
        this.mTcpUploadPostDelay = tcpUploadPostDelay;
        this.mUdpPostDelay = udpPostDelay;
        this.mPingPostDelay = pingPostDelay;
    }

    public TcpConfiguration getTcpDownloadConfig() {
        return mTcpDownloadConfig;
    }

    public TcpConfiguration getTcpUploadConfig() {
        return mTcpUploadConfig;
    }

    /**
     * Returns null when the Builder never received a UDP configuration; the same holds for the
     * other three configuration getters.
     */
    public UdpConfiguration getUdpConfig() {
        return this.mUdpConfig;
    }

    public PingConfiguration getPingConfiguration() {
        return mPingConfiguration;
    }

    public int getTcpDownloadPostDelay() {
        return mTcpDownloadPostDelay;
    }

    public int getTcpUploadPostDelay() {
        return mTcpUploadPostDelay;
    }

    public int getUdpPostDelay() {
        return mUdpPostDelay;
    }

    public int getPingPostDelay() {
        return mPingPostDelay;
    }

    /**
     * Each setter overwrites any previous value and returns this builder, so calls can be chained
     * in any order.
     */
    public static class Builder {
        private TcpConfiguration mTcpDownloadConfig;
        private TcpConfiguration mTcpUploadConfig;
        private UdpConfiguration mUdpConfig;
        private PingConfiguration mPingConfiguration;
        private int mTcpDownloadPostDelay;
        private int mTcpUploadPostDelay;
        private int mUdpPostDelay;
        private int mPingPostDelay;

        public Builder setTcpDownloadConfig(TcpConfiguration tcpDownloadConfig) {
            mTcpDownloadConfig = tcpDownloadConfig;
            return this;
        }

        public Builder setTcpUploadConfig(TcpConfiguration tcpUploadConfig) {
            mTcpUploadConfig = tcpUploadConfig;
            return this;
        }

        public Builder setUdpConfig(UdpConfiguration udpConfig) {
            mUdpConfig = udpConfig;
            return this;
        }

        public Builder setPingConfiguration(PingConfiguration pingConfiguration) {
            mPingConfiguration = pingConfiguration;
            return this;
        }

        public Builder setTcpDownloadPostDelay(int tcpDownloadPostDelay) {
            mTcpDownloadPostDelay = tcpDownloadPostDelay;
            return this;
        }

        public Builder setTcpUploadPostDelay(int tcpUploadPostDelay) {
            mTcpUploadPostDelay = tcpUploadPostDelay;
            return this;
        }

        public Builder setUdpPostDelay(int udpPostDelay) {
            mUdpPostDelay = udpPostDelay;
            return this;
        }

        public Builder setPingPostDelay(int pingPostDelay) {
            mPingPostDelay = pingPostDelay;
            return this;
        }

        /**
         * Copies the current field values into a new instance without validation, so the builder
         * can be changed and built again without touching earlier results; the configuration
         * objects themselves are shared by reference. Example: a builder given only a UDP
         * configuration yields an instance whose TCP and ping getters return null and whose four
         * delays are 0.
         */
        public SpeedTestConfiguration build() {
            return new SpeedTestConfiguration(
                    mTcpDownloadConfig,
                    mTcpUploadConfig,
                    mUdpConfig,
                    mPingConfiguration,
                    mTcpDownloadPostDelay,
                    mTcpUploadPostDelay,
                    mUdpPostDelay,
                    mPingPostDelay);
        }
    }
}
