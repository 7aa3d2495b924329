/*
 * Turns the app's SpeedTestConfiguration values into a configuration object for the external speed
 * test library, chosen by test mode. The constructor stores the configuration, or
 * SpeedTestConfiguration.getDefaultConfig when given null, together with the mode and a listener.
 * getConfiguration switches on the mode and builds a TCP, UDP or ping configuration from
 * getValues, with a few values fixed in code. The listener is cast to TcpTestListener,
 * UdpTestListener or PingTestListener, so it must match the chosen kind.
 */
package de.meldalio.speedtestwrapper.speedtest;

import com.google.gson.JsonSyntaxException;

import de.melvono.telekom.speedtest.configuration.AbstractConfiguration;
import de.melvono.telekom.speedtest.configuration.PingConfiguration;
import de.melvono.telekom.speedtest.configuration.TcpConfiguration;
import de.melvono.telekom.speedtest.configuration.UdpConfiguration;
import de.melvono.telekom.speedtest.configuration.listener.Listener;
import de.melvono.telekom.speedtest.configuration.listener.PingTestListener;
import de.melvono.telekom.speedtest.configuration.listener.TcpTestListener;
import de.melvono.telekom.speedtest.configuration.listener.UdpTestListener;
import de.meldalio.speedtestwrapper.speedtest.model.configuration.backend.model.SpeedTestConfiguration;

/**
 * Configuration provider for the speedtest-library,
 * a configuration is generated dynamically out of input-data.
 */
public class SpeedTestConfigurationProvider {

    /**
     * Never null after construction, because a null argument is replaced by the default.
     */
    private SpeedTestConfiguration mSpeedTestConfiguration;
    /**
     * Selects the branch in getConfiguration. A null mode makes that switch throw
     * NullPointerException.
     */
    private SpeedTestMode mSpeedTestMode;
    /**
     * Stored as a plain Listener and cast only in getConfiguration. A listener of the wrong kind
     * therefore fails there with ClassCastException, not in the constructor.
     */
    private Listener mListener;

    /**
     * Creates a new Config provider for the input.
     *
     * @param speedTestConfiguration the configuration to use, the default one if null
     * @param speedTestMode with which speed test mode the test is conducted
     * @param listener
     */
    public SpeedTestConfigurationProvider(SpeedTestConfiguration speedTestConfiguration, SpeedTestMode speedTestMode, Listener listener) throws JsonSyntaxException {
        if(speedTestConfiguration == null){
            // no config given, so we take the default one.
            speedTestConfiguration = SpeedTestConfiguration.getDefaultConfig();
        }

        mSpeedTestConfiguration = speedTestConfiguration;
        mSpeedTestMode = speedTestMode;
        mListener = listener;
    }

    /**
     * @return the configuration based on the input-values
     */
    public AbstractConfiguration getConfiguration(){
        switch(mSpeedTestMode) {
            case flashDownload:
            case tcpDownload:
                // Flash and TCP downloads get the same configuration from the download host. The
                // pre-test timeout of 2000 and the 4096-byte download buffer are fixed in code.
                return new TcpConfiguration.Builder(mSpeedTestConfiguration.getValues().getDownloadHost())
                        .minThreads(mSpeedTestConfiguration.getValues().getDownloadMinimumThreadCount())
                        .maxThreads(mSpeedTestConfiguration.getValues().getDownloadMaximumThreadCount())
                        .preTestTimeout(2000L)
                        .connectionTimeout(mSpeedTestConfiguration.getValues().getDownloadConnectionTimeout())
                        .measurementTimes(mSpeedTestConfiguration.getValues().getDownloadMeasurementTimes())
                        .uiUpdateInterval(mSpeedTestConfiguration.getValues().getDownloadUiUpdateInterval())
                        .downloadBufferSize(1024 * 4)
                        .flashTestDurationLimit(mSpeedTestConfiguration.getValues().getFlashTestDurationLimit())
                        .flashTestByteLimit(mSpeedTestConfiguration.getValues().getFlashTestByteLimit())
                        .listener((TcpTestListener)mListener)
                        .build();
            case flashUpload:
            case tcpUpload:
                // Upload counterpart, built against the upload host with a fixed 65536-byte upload
                // buffer.
                return new TcpConfiguration.Builder(mSpeedTestConfiguration.getValues().getUploadHost())
                        .minThreads(mSpeedTestConfiguration.getValues().getDownloadMinimumThreadCount())
                        .maxThreads(mSpeedTestConfiguration.getValues().getDownloadMaximumThreadCount())
                        .preTestTimeout(2000L)
                        .connectionTimeout(mSpeedTestConfiguration.getValues().getUploadConnectionTimeout())
                        .measurementTimes(mSpeedTestConfiguration.getValues().getUploadMeasurementTimes())
                        .uiUpdateInterval(mSpeedTestConfiguration.getValues().getUploadUiUpdateInterval())
                        .uploadBufferSize(1024 * 64)
                        .flashTestDurationLimit(mSpeedTestConfiguration.getValues().getFlashTestDurationLimit())
                        .flashTestByteLimit(mSpeedTestConfiguration.getValues().getFlashTestByteLimit())
                        .listener((TcpTestListener)mListener)
                        .build();
            case udpDownload:
            case udpUpload:
            case roundTrip:
            case udpNetworkPrediction:
                // All four UDP-based modes, including round trip and network prediction, share one
                // configuration built from the UDP host, port, packet size, packet count and
                // timeout.
                return new UdpConfiguration.Builder(mSpeedTestConfiguration.getValues().getUdpHost())
                        .packetSize(mSpeedTestConfiguration.getValues().getUdpPacketSize())
                        .numberOfPackets(mSpeedTestConfiguration.getValues().getUdpPacketCount())
                        .port(mSpeedTestConfiguration.getValues().getUdpPort())
                        .connectionTimeout(mSpeedTestConfiguration.getValues().getUdpTimeOut())
                        .listener((UdpTestListener)mListener)
                        .build();
            case latency:
                // Every ping setting comes from the values except the number of pings to ignore,
                // which is fixed at 3.
                return new PingConfiguration.Builder(mSpeedTestConfiguration.getValues().getPingHost())
                        .numberOfPings(mSpeedTestConfiguration.getValues().getPingCount())
                        .numberOfPingsToIgnore(3)
                        .numberOfPingsRequired(mSpeedTestConfiguration.getValues().getPingMinimalSuccessCount())
                        .timeout(mSpeedTestConfiguration.getValues().getPingTimeOut())
                        .listener((PingTestListener)mListener)
                        .build();
        }
        // Every SpeedTestMode constant has a case above, so this line is reached only if a
        // constant is added to the enum without a matching case.
        return null;
    }
}
