/*
 * Turns a pipeline Config into a SpeedTestConfiguration by reading each setting under its
 * SpeedTestConfigKeys key, falling back to the constants in Default when a key is absent.
 * getSpeedTestConfiguration drives four private builders (ping, TCP download, TCP upload, UDP) and
 * then reads the four post delays; getDefaultConfig runs the same path on Config.EMPTY. A separate
 * path builds a UDP-only configuration for network classification from
 * NetworkClassificationDefault, whose host and port are process-wide mutable statics set by
 * setNetworkClassificationServer, so that setter must run before the build it is meant to affect.
 */
package de.meldalio.collect.android.collector.speedtest.config;

import static de.meldalio.collect.android.collector.speedtest.config.SpeedTestConfigKeys.*;

import de.melvono.telekom.speedtest.configuration.PingConfiguration;
import de.melvono.telekom.speedtest.configuration.TcpConfiguration;
import de.melvono.telekom.speedtest.configuration.TcpConfiguration.Builder;
import de.melvono.telekom.speedtest.configuration.UdpConfiguration;
import de.meldalio.collect.core.Pipeline.Config;

public final class SpeedTestConfigurationHelper {
    /**
     * Fallback for all four post delays when their keys are absent.
     */
    public static final int DEFAULT_SPEED_TEST_POST_DELAY = 0;

    private SpeedTestConfigurationHelper() {

    }

    /**
     * The sub-configurations are independent, so the order of the setter calls does not matter; a
     * malformed measurement times string makes this method throw NumberFormatException from the
     * list parsing.
     */
    public static SpeedTestConfiguration getSpeedTestConfiguration(Config config) {
        SpeedTestConfiguration.Builder speedTestConfiguration =
                new SpeedTestConfiguration.Builder();
        speedTestConfiguration.setPingConfiguration(getPingConfiguration(config));
        speedTestConfiguration.setTcpDownloadConfig(getTcpDownloadConfiguration(config));
        speedTestConfiguration.setTcpUploadConfig(getTcpUploadConfiguration(config));
        speedTestConfiguration.setUdpConfig(getUdpConfiguration(config));
        speedTestConfiguration.setTcpDownloadPostDelay(
                getPostDelay(config, SPEED_TEST_TCP_DOWNLOAD_POST_DELAY, DEFAULT_SPEED_TEST_POST_DELAY));
        speedTestConfiguration.setTcpUploadPostDelay(
                getPostDelay(config, SPEED_TEST_TCP_UPLOAD_POST_DELAY, DEFAULT_SPEED_TEST_POST_DELAY));
        speedTestConfiguration.setUdpPostDelay(
                getPostDelay(config, SPEED_TEST_UDP_POST_DELAY, DEFAULT_SPEED_TEST_POST_DELAY));
        speedTestConfiguration.setPingPostDelay(
                getPostDelay(config, SPEED_TEST_PING_POST_DELAY, DEFAULT_SPEED_TEST_POST_DELAY));
        return speedTestConfiguration.build();
    }

    /**
     * Sets only the UDP part, so the result has null TCP and ping configurations and all post
     * delays at 0; host and port are read from NetworkClassificationDefault at call time.
     */
    public static SpeedTestConfiguration getSpeedTestConfigurationForNetworkClassification() {
        SpeedTestConfiguration.Builder speedTestConfiguration =
                new SpeedTestConfiguration.Builder();
        speedTestConfiguration.setUdpConfig(getUdpConfigurationForNetworkClassification());
        return speedTestConfiguration.build();
    }

    /**
     * The app points the network classification's UDP test at its own server.
     */
    public static void setNetworkClassificationServer(String host, int port) {
        // These writes change the statics for every later network classification build in the
        // process; configurations built earlier already hold the previous host and port values.
        NetworkClassificationDefault.UDP_HOST = host;
        NetworkClassificationDefault.UDP_PORT = port;
    }

    /**
     * Return the configuration containing the default values.
     *
     * @return The default configuration.
     */
    public static SpeedTestConfiguration getDefaultConfig() {
        // Gives the Default value for every setting as long as Config.EMPTY supplies none of the
        // keys.
        return getSpeedTestConfiguration(Config.EMPTY);
    }

    private static PingConfiguration getPingConfiguration(Config config) {
        String hostname = config.getString(
                PING_HOST,
                Default.PING_HOST);
        // Ping values go through getPositiveValue, so a configured count or timeout of 0 or below
        // falls back to the default; the TCP and UDP readers below have no such guard.
        int numberOfPings = getPositiveValue(config, PING_COUNT, Default.PING_COUNT);
        int numberOfPingsToIgnore = getPositiveValue(config,
                PING_PRETEST_COUNT,
                Default.PING_PRETEST_COUNT);
        int numberOfSuccessfulPingsRequired = getPositiveValue(config,
                PING_MINIMAL_SUCCESS_COUNT,
                Default.PING_MINIMAL_SUCCESS_COUNT);
        int connectionTimeout = getPositiveValue(config,
                PING_TIME_OUT_MS,
                Default.PING_TIMEOUT);

        PingConfiguration.Builder pingConfigBuilder = new PingConfiguration.Builder(hostname);
        pingConfigBuilder.numberOfPings(numberOfPings);
        pingConfigBuilder.numberOfPingsToIgnore(numberOfPingsToIgnore);
        pingConfigBuilder.numberOfPingsRequired(numberOfSuccessfulPingsRequired);
        pingConfigBuilder.timeout(connectionTimeout);
        // Packet size has no config key and is always the Default value of 56.
        pingConfigBuilder.packetSize(Default.PING_PACKET_SIZE);

        return pingConfigBuilder.build();
    }

    // We take the default value if the value from the config is zero or negative.
    private static int getPositiveValue(Config config, String key, int defaultValue) {
        int value = config.getInt(key, defaultValue);
        // Example: a ping_count entry of 0 or -3 yields the default 10, an entry of 7 yields 7,
        // and a missing entry yields 10 through the fallback passed to getInt.
        return value <= 0 ? defaultValue : value;
    }

    private static TcpConfiguration getTcpDownloadConfiguration(Config config) {
        String downloadHost = config.getString(
                TCP_DOWNLOAD_HOST,
                Default.DOWNLOAD_HOST);
        // Read as configured, without the positivity guard used for ping, so whatever the config
        // holds reaches the TCP builder.
        int minimumThreadCount = config.getInt(
                TCP_DOWNLOAD_MINIMUM_THREAD_COUNT,
                Default.DOWNLOAD_MINIMUM_THREAD_COUNT);
        int maximumThreadCount = config.getInt(
                TCP_DOWNLOAD_MAXIMUM_THREAD_COUNT,
                Default.DOWNLOAD_MAXIMUM_THREAD_COUNT);
        int pretestDuration = config.getInt(
                TCP_DOWNLOAD_PRETEST_DURATION_MS,
                Default.DOWNLOAD_PRETEST_DURATION);
        int connectionTimeout = config.getInt(
                TCP_DOWNLOAD_TIME_OUT_MS,
                Default.DOWNLOAD_CONNECTION_TIMEOUT);
        int[] measurementTimes = getMeasurementTimesArrayFromString(config.getString(
                TCP_DOWNLOAD_MEASUREMENT_TIMES_MS,
                Default.DOWNLOAD_MEASUREMENT_TIMES));
        int updateInterval = config.getInt(
                TCP_DOWNLOAD_UI_UPDATE_INTERVAL_MS,
                Default.DOWNLOAD_UI_UPDATE_INTERVAL);

        // The flash test limits use the same keys as in the upload configuration, so both
        // directions always get equal limits.
        int flashTestDurationLimit = config.getInt(
                FLASH_TEST_MILLIS_LIMIT,
                Default.FLASH_TEST_DURATION_LIMIT);
        int flashTestByteLimit = config.getInt(
                FLASH_TEST_BYTE_LIMIT,
                Default.FLASH_TEST_BYTE_LIMIT);

        // Builder here is TcpConfiguration.Builder through the import; the download path sets only
        // the download buffer size (4096 bytes), while the upload path sets only the upload buffer
        // size.
        return new Builder(downloadHost).minThreads(minimumThreadCount)
                .maxThreads(maximumThreadCount)
                .preTestTimeout(pretestDuration)
                .connectionTimeout(connectionTimeout)
                .measurementTimes(measurementTimes)
                .uiUpdateInterval(updateInterval)
                .downloadBufferSize(Default.DOWNLOAD_BUFFER_SIZE)
                .flashTestDurationLimit(flashTestDurationLimit)
                .flashTestByteLimit(flashTestByteLimit)
                .build();
    }

    private static TcpConfiguration getTcpUploadConfiguration(Config config) {
        String uploadhost = config.getString(
                TCP_UPLOAD_HOST,
                Default.UPLOAD_HOST);
        int minimumThreadCount = config.getInt(
                TCP_UPLOAD_MINIMUM_THREAD_COUNT,
                Default.UPLOAD_MINIMUM_THREAD_COUNT);
        int maximumThreadCount = config.getInt(
                TCP_UPLOAD_MAXIMUM_THREAD_COUNT,
                Default.UPLOAD_MAXIMUM_THREAD_COUNT);
        int pretestDuration = config.getInt(
                TCP_UPLOAD_PRETEST_DURATION_MS,
                Default.UPLOAD_PRETEST_DURATION);
        int connectionTimeout = config.getInt(
                TCP_UPLOAD_TIME_OUT_MILLIS,
                Default.UPLOAD_CONNECTION_TIMEOUT);
        int[] measurementTimes = getMeasurementTimesArrayFromString(config.getString(
                TCP_UPLOAD_MEASUREMENT_TIMES_MS,
                Default.UPLOAD_MEASUREMENT_TIMES));
        int updateInterval = config.getInt(
                TCP_UPLOAD_UI_UPDATE_INTERVAL_MS,
                Default.UPLOAD_UI_UPDATE_INTERVAL);

        int flashTestDurationLimit = config.getInt(
                FLASH_TEST_MILLIS_LIMIT,
                Default.FLASH_TEST_DURATION_LIMIT);
        int flashTestByteLimit = config.getInt(
                FLASH_TEST_BYTE_LIMIT,
                Default.FLASH_TEST_BYTE_LIMIT);

        // Same chain as the download configuration except for the buffer: 65536 bytes as upload
        // buffer size.
        return new Builder(uploadhost).minThreads(minimumThreadCount)
                .maxThreads(maximumThreadCount)
                .preTestTimeout(pretestDuration)
                .connectionTimeout(connectionTimeout)
                .measurementTimes(measurementTimes)
                .uiUpdateInterval(updateInterval)
                .uploadBufferSize(Default.UPLOAD_BUFFER_SIZE)
                .flashTestDurationLimit(flashTestDurationLimit)
                .flashTestByteLimit(flashTestByteLimit)
                .build();
    }

    /**
     * Splits on commas and parses each piece with Integer.parseInt, so "250,500" gives {250, 500};
     * pieces are not trimmed, so "250, 500" or an empty string throws NumberFormatException, while
     * split drops trailing empty pieces, so "250,500," also gives {250, 500}.
     */
    private static int[] getMeasurementTimesArrayFromString(String measurementTimes) {
        String[] measurementTimesAsStringArray = measurementTimes.split(",");
        int[] measurementTimesAsIntegerArray = new int[measurementTimesAsStringArray.length];
        for (int i = 0; i < measurementTimesAsStringArray.length; i++) {
            measurementTimesAsIntegerArray[i] = Integer.parseInt(measurementTimesAsStringArray[i]);
        }
        return measurementTimesAsIntegerArray;
    }

    private static UdpConfiguration getUdpConfiguration(Config config) {
        String serverName = config.getString(
                UPD_HOST,
                Default.UDP_HOST);
        // Port, packet count, packet size and timeout are passed on as configured, without range
        // checks.
        int serverPort = config.getInt(
                UDP_PORT,
                Default.UDP_PORT);
        int numberOfPackets = config.getInt(
                UDP_PACKET_COUNT,
                Default.UDP_PACKET_COUNT);
        int packetSize = config.getInt(
                UDP_PACKET_BYTES_SIZE,
                Default.UDP_PACKET_SIZE);
        int validReplyTimeOut = config.getInt(
                UDP_TIME_OUT_MS,
                Default.UDP_TIMEOUT);

        return new UdpConfiguration.Builder(serverName).port(serverPort)
                .numberOfPackets(numberOfPackets)
                .packetSize(packetSize)
                .connectionTimeout(validReplyTimeOut)
                .build();
    }

    private static UdpConfiguration getUdpConfigurationForNetworkClassification() {
        // Host and port come from the mutable statics at call time, so this reflects the latest
        // setNetworkClassificationServer call; packet count, size and timeout are fixed.
        return new UdpConfiguration.Builder(NetworkClassificationDefault.UDP_HOST)
                .port(NetworkClassificationDefault.UDP_PORT)
                .numberOfPackets(NetworkClassificationDefault.UDP_PACKET_COUNT)
                .packetSize(NetworkClassificationDefault.UDP_PACKET_SIZE)
                .connectionTimeout(NetworkClassificationDefault.UDP_TIMEOUT)
                .build();
    }

    /**
     * A plain read with no positivity guard, unlike getPositiveValue, so a configured negative or
     * zero delay is returned as is.
     */
    private static int getPostDelay(Config config, String timeInMillis, int defaultValue) {
        return config.getInt(timeInMillis, defaultValue);
    }

    /**
     * Default configuration.
     */
    final class Default {
        // Common Default Configs
        static final String PING_HOST = "perf-server.example";

        // Upload constants
        static final String UPLOAD_HOST = "http://perf-server.example/upload/";
        static final int UPLOAD_MINIMUM_THREAD_COUNT = 4;
        static final int UPLOAD_MAXIMUM_THREAD_COUNT = 4;
        /**
         * Durations and timeouts in this class are in milliseconds, matching the _MS key names.
         */
        static final int UPLOAD_PRETEST_DURATION = 25000;
        static final int UPLOAD_CONNECTION_TIMEOUT = 11000;
        /**
         * Parsed into an array of 26 ascending values; the download list is identical.
         */
        static final String UPLOAD_MEASUREMENT_TIMES =
                "250,500,750,1000,1250,1500,1750,2000,"
                        + "2250,2500,2750,3000,3500,3750,4000,4250,"
                        + "4500,4750,5000,5250,5500,5750,6000,"
                        + "6250,6500,6725";
        static final int UPLOAD_UI_UPDATE_INTERVAL = 200;
        /**
         * Upload buffer of 64 KiB versus a 4096-byte download buffer; neither has a config key.
         */
        static final int UPLOAD_BUFFER_SIZE = 65536;

        // Download constants
        static final String DOWNLOAD_HOST =
                "http://perf-server.example/download/1GB.bin";
        static final int DOWNLOAD_MINIMUM_THREAD_COUNT = 4;
        static final int DOWNLOAD_MAXIMUM_THREAD_COUNT = 4;
        static final int DOWNLOAD_PRETEST_DURATION = 25000;
        static final int DOWNLOAD_CONNECTION_TIMEOUT = 11000;
        static final String DOWNLOAD_MEASUREMENT_TIMES =
                "250,500,750,1000,1250,1500,1750,2000,"
                        + "2250,2500,2750,3000,3500,3750,4000,4250,"
                        + "4500,4750,5000,5250,5500,5750,6000,"
                        + "6250,6500,6725";
        static final int DOWNLOAD_UI_UPDATE_INTERVAL = 200;
        static final int DOWNLOAD_BUFFER_SIZE = 4096;

        // Ping Determinate Constants
        static final int PING_COUNT = 10;
        static final int PING_PRETEST_COUNT = 3;
        static final int PING_MINIMAL_SUCCESS_COUNT = 5;
        static final int PING_PACKET_SIZE = 56;
        static final int PING_TIMEOUT = 30000;

        // UDP constants
        static final String UDP_HOST = "perf-server.example";
        static final int UDP_PORT = 9999;
        static final int UDP_PACKET_COUNT = 10;
        static final int UDP_PACKET_SIZE = 512;
        static final int UDP_TIMEOUT = 5000;

        // Flash relevant constants
        static final int FLASH_TEST_DURATION_LIMIT = 2000;
        /**
         * Shared fallbacks for both TCP directions: 2000 ms and 5000000 bytes.
         */
        static final int FLASH_TEST_BYTE_LIMIT = 5000000;

        // Post Delay for each test
        static final int TCP_UPLOAD_POST_DELAY_MS = 0;
        static final int TCP_DOWNLOAD_POST_DELAY_MS = 0;
        static final int UDP_POST_DELAY_MS = 0;
        static final int PING_POST_DELAY_MS = 0;

        /**
         * Throws if ever invoked, for example by reflection, since the class only carries
         * constants.
         */
        private Default() {
            throw new IllegalStateException("Utility class");
        }
    }

    /**
     * Host and port are non-final so setNetworkClassificationServer can replace them; packet
     * count, size and timeout are fixed and equal the Default UDP values.
     */
    final class NetworkClassificationDefault {
        // UDP constants
        static String UDP_HOST = "perf-server.example";
        static int UDP_PORT = 9999;
        static final int UDP_PACKET_COUNT = 10;
        static final int UDP_PACKET_SIZE = 512;
        static final int UDP_TIMEOUT = 5000;

        private NetworkClassificationDefault() {
            throw new IllegalStateException("Utility class");
        }
    }
}
