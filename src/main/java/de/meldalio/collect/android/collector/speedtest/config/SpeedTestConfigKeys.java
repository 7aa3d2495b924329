/*
 * Defines the key strings under which speed test settings for UDP, TCP upload, TCP download and
 * ping are looked up in a pipeline Config. SpeedTestConfigurationHelper passes each key together
 * with a fallback from its Default class, so any key absent from a config takes that fallback.
 */
package de.meldalio.collect.android.collector.speedtest.config;

public final class SpeedTestConfigKeys {

    // UDP Keys
    public static final String UPD_HOST = "udp_host";
    public static final String UDP_PORT = "udp_port";
    public static final String UDP_PACKET_COUNT = "udp_packet_count";
    /**
     * Config entries must use the string values, not the constant names: this constant maps to
     * "udp_packet_size".
     */
    public static final String UDP_PACKET_BYTES_SIZE = "udp_packet_size";
    public static final String UDP_TIME_OUT_MS = "udp_time_out";
    /**
     * The four post delay keys are read without any range check, so zero or negative values reach
     * the configuration unchanged, and an absent key gives 0.
     */
    public static final String SPEED_TEST_UDP_POST_DELAY = "speed_test_udp_rtt_post_delay";

    // TCP Keys
    public static final String TCP_UPLOAD_HOST = "upload_host";
    public static final String TCP_UPLOAD_MINIMUM_THREAD_COUNT = "upload_minimum_thread_count";
    public static final String TCP_UPLOAD_MAXIMUM_THREAD_COUNT = "upload_maximum_thread_count";
    public static final String TCP_UPLOAD_TIME_OUT_MILLIS = "upload_connection_timeout";
    /**
     * Its value is read as a comma-separated list of integers, such as "250,500,750", which the
     * helper parses into an int array.
     */
    public static final String TCP_UPLOAD_MEASUREMENT_TIMES_MS = "upload_measurement_times";
    public static final String TCP_UPLOAD_UI_UPDATE_INTERVAL_MS = "upload_ui_update_interval";
    public static final String TCP_UPLOAD_PRETEST_DURATION_MS = "upload_pretest_duration";
    /**
     * Both flash test keys are read for download and for upload alike, so one entry sets the limit
     * for both directions.
     */
    public static final String FLASH_TEST_BYTE_LIMIT = "flash_test_size_limit";
    public static final String FLASH_TEST_MILLIS_LIMIT = "flash_test_duration_limit";
    public static final String SPEED_TEST_TCP_UPLOAD_POST_DELAY = "speed_test_tcp_upload_post_delay";

    public static final String TCP_DOWNLOAD_HOST = "download_host";
    public static final String TCP_DOWNLOAD_MINIMUM_THREAD_COUNT = "download_minimum_thread_count";
    public static final String TCP_DOWNLOAD_MAXIMUM_THREAD_COUNT = "download_maximum_thread_count";
    public static final String TCP_DOWNLOAD_PRETEST_DURATION_MS = "download_pretest_duration";
    public static final String TCP_DOWNLOAD_TIME_OUT_MS = "download_connection_timeout";
    public static final String TCP_DOWNLOAD_MEASUREMENT_TIMES_MS = "download_measurement_times";
    public static final String TCP_DOWNLOAD_UI_UPDATE_INTERVAL_MS = "download_ui_update_interval";
    public static final String SPEED_TEST_TCP_DOWNLOAD_POST_DELAY = "speed_test_tcp_download_post_delay";

    // Ping Keys
    public static final String PING_HOST = "ping_host";
    public static final String PING_COUNT = "ping_count";
    public static final String PING_MINIMAL_SUCCESS_COUNT = "ping_minimal_success_count";
    public static final String PING_PRETEST_COUNT = "ping_pretest_count";
    public static final String PING_TIME_OUT_MS = "ping_time_out";
    public static final String SPEED_TEST_PING_POST_DELAY = "speed_test_ping_post_delay";

    /**
     * Private so the class only serves as a holder for constants.
     */
    private SpeedTestConfigKeys() {
    }
}
