/*
 * Carries speed-test settings as raw strings read from JSON and turns each one into a typed value
 * only when it is asked for. Every getter passes its field through getValue, which swaps a null or
 * empty string for the matching constant in Default. The getter then parses the result as an int
 * or long, or splits a comma list into an int array. Nothing is parsed when the JSON is read, so a
 * malformed value only shows up as a NumberFormatException when its getter is called.
 */
package de.meldalio.speedtestwrapper.speedtest.model.configuration.backend.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class SpeedTestConfigurationValues {

  /**
   * Numeric settings are held as strings too, so a missing or empty key can fall back to Default
   * before any parsing happens.
   */
  @SerializedName("ping_count") private String pingCount;
  @SerializedName("ping_host") private String pingHost;
  @SerializedName("ping_minimal_success_count") private String pingMinimalSuccessCount;
  @SerializedName("ping_pretest_count") private String pingPretestCount;
  @SerializedName("ping_time_out") private String pingTimeOut;

  @SerializedName("upload_connection_timeout") private String uploadConnectionTimeout;
  @SerializedName("upload_host") private String uploadHost;
  @SerializedName("upload_maximum_thread_count") private String uploadMaximumThreadCount;
  @SerializedName("upload_measurement_times") private String uploadMeasurementTimes;
  @SerializedName("upload_minimum_thread_count") private String uploadMinimumThreadCount;
  @SerializedName("upload_pretest_duration") private String uploadPretestDuration;
  @SerializedName("upload_ui_update_interval") private String uploadUiUpdateInterval;

  @SerializedName("download_connection_timeout") private String downloadConnectionTimeout;
  @SerializedName("download_host") private String downloadHost;
  @SerializedName("download_maximum_thread_count") private String downloadMaximumThreadCount;
  @SerializedName("download_measurement_times") private String downloadMeasurementTimes;
  @SerializedName("download_minimum_thread_count") private String downloadMinimumThreadCount;
  @SerializedName("download_pretest_duration") private String downloadPretestDuration;
  @SerializedName("download_ui_update_interval") private String downloadUiUpdateInterval;

  @SerializedName("udp_host") private String udpHost;
  @SerializedName("udp_port") private String udpPort;
  @SerializedName("udp_packet_count") private String udpPacketCount;
  @SerializedName("udp_packet_size") private String udpPacketSize;
  @SerializedName("udp_time_out") private String udpTimeOut;

  @SerializedName("flash_test_duration_limit") private String flashTestDurationLimit;
  @SerializedName("flash_test_byte_limit") private String flashTestByteLimit;

  public String getPingHost() {
    // Host strings are returned unparsed; only null or empty triggers the default.
    return getValue(pingHost, Default.PING_HOST);
  }

  public int getPingCount() {
    // Integer.parseInt rejects text such as "10.5" or a value above 2147483647 with
    // NumberFormatException; the default "10" gives 10.
    return Integer.parseInt(getValue(pingCount, Default.PING_COUNT));
  }

  public long getPingPretestCount() {
    // Read as long; the default "0" gives 0.
    return Long.parseLong(getValue(pingPretestCount, Default.PING_PRETEST_COUNT));
  }

  public int getPingMinimalSuccessCount() {
    return Integer.parseInt(getValue(pingMinimalSuccessCount, Default.PING_MINIMAL_SUCCESS_COUNT));
  }

  public int getPingTimeOut() {
    return Integer.parseInt(getValue(pingTimeOut, Default.PING_TIMEOUT));
  }

  public int[] getDownloadMeasurementTimes() {
    // The list is split on commas without trimming, so "250, 500" fails on " 500", and a trailing
    // comma is dropped by split, so "250,500," gives two entries.
    String[] measurementTimesString =
        getValue(downloadMeasurementTimes, Default.DOWNLOAD_MEASUREMENT_TIMES).split(",");
    // The result keeps the configured order, one int per comma-separated piece; the default string
    // gives 26 entries running from 250 to 6725.
    int[] measurementTimes = new int[measurementTimesString.length];
    for (int i = 0; i < measurementTimesString.length; i++) {
      measurementTimes[i] = Integer.parseInt(measurementTimesString[i]);
    }
    return measurementTimes;
  }

  public int getDownloadMinimumThreadCount() {
    return Integer.parseInt(getValue(downloadMinimumThreadCount, Default.DOWNLOAD_MINIMUM_THREAD_COUNT));
  }

  public long getDownloadPretestDuration() {
    return Long.parseLong(getValue(downloadPretestDuration, Default.DOWNLOAD_PRETEST_DURATION));
  }

  public int getDownloadConnectionTimeout() {
    return Integer.parseInt(getValue(downloadConnectionTimeout, Default.DOWNLOAD_CONNECTION_TIMEOUT));
  }

  public int getDownloadUiUpdateInterval() {
    return Integer.parseInt(getValue(downloadUiUpdateInterval, Default.DOWNLOAD_UI_UPDATE_INTERVAL));
  }

  public String getDownloadHost() {
    return getValue(downloadHost, Default.DOWNLOAD_HOST);
  }

  public int[] getUploadMeasurementTimes() {
    // Parsed the same way as the download list, with its own field and default.
    String[] measurementTimesString = getValue(uploadMeasurementTimes, Default.UPLOAD_MEASUREMENT_TIMES).split(",");
    int[] measurementTimes = new int[measurementTimesString.length];
    for (int i = 0; i < measurementTimesString.length; i++) {
      measurementTimes[i] = Integer.parseInt(measurementTimesString[i]);
    }
    return measurementTimes;
  }

  public int getUploadMinimumThreadCount() {
    return Integer.parseInt(getValue(uploadMinimumThreadCount, Default.UPLOAD_MINIMUM_THREAD_COUNT));
  }

  public int getUploadMaximumThreadCount() {
    return Integer.parseInt(getValue(uploadMaximumThreadCount, Default.UPLOAD_MAXIMUM_THREAD_COUNT));
  }

  public int getUploadPretestDuration() {
    // Parsed as int, while the download pretest duration is parsed as long; the default 25000 fits
    // either type.
    return Integer.parseInt(getValue(uploadPretestDuration, Default.UPLOAD_PRETEST_DURATION));
  }

  public int getUploadConnectionTimeout() {
    return Integer.parseInt(getValue(uploadConnectionTimeout, Default.UPLOAD_CONNECTION_TIMEOUT));
  }

  public int getUploadUiUpdateInterval() {
    return Integer.parseInt(getValue(uploadUiUpdateInterval, Default.UPLOAD_UI_UPDATE_INTERVAL));
  }

  public String getUploadHost() {
    return getValue(uploadHost, Default.UPLOAD_HOST);
  }

  public String getUdpHost() {
    return getValue(udpHost, Default.UDP_HOST);
  }

  public int getUdpPort() {
    // No range check is made, so any int the string holds is returned as the port; the default
    // gives 9999.
    return Integer.parseInt(getValue(udpPort, Default.UDP_PORT));
  }

  public int getUdpPacketCount() {
    return Integer.parseInt(getValue(udpPacketCount, Default.UDP_PACKET_COUNT));
  }

  public int getUdpPacketSize() {
    return Integer.parseInt(getValue(udpPacketSize, Default.UDP_PACKET_SIZE));
  }

  public int getUdpTimeOut() {
    return Integer.parseInt(getValue(udpTimeOut, Default.UDP_TIMEOUT));
  }

  public int getFlashTestDurationLimit() {
    return Integer.parseInt(getValue(flashTestDurationLimit, Default.FLASH_TEST_DURATION_LIMIT));
  }

  public long getFlashTestByteLimit() {
    // Read as long, so limits above 2147483647 still parse; the default gives 5000000.
    return Long.parseLong(getValue(flashTestByteLimit, Default.FLASH_TEST_BYTE_LIMIT));
  }

  public int getDownloadMaximumThreadCount() {
    return Integer.parseInt(getValue(downloadMaximumThreadCount, Default.DOWNLOAD_MAXIMUM_THREAD_COUNT));
  }

  /**
   * TextUtils.isEmpty is true for null and for a zero-length string, so null or "" yields the
   * default and "20" yields "20"; a blank " " counts as non-empty, is returned as it is, and then
   * fails in parseInt.
   */
  private String getValue(String value, String defaultValue) {
    if (TextUtils.isEmpty(value)) {
      return defaultValue;
    }
    return value;
  }

  /**
   * Fallback strings for each setting, kept in the same textual form as the JSON values so that
   * both go through the same parsing in the getters.
   */
  private class Default {
    private static final String PING_COUNT = "10";
    private static final String PING_HOST = "speedtest.example";
    private static final String PING_MINIMAL_SUCCESS_COUNT = "5";
    private static final String PING_PRETEST_COUNT = "0";
    private static final String PING_TIMEOUT = "10000";

    private static final String UPLOAD_CONNECTION_TIMEOUT = "11000";
    private static final String UPLOAD_HOST = "http://speedtest.example/upload/";
    private static final String UPLOAD_MAXIMUM_THREAD_COUNT = "4";
    private static final String UPLOAD_MEASUREMENT_TIMES =
        "250,500,750,1000,1250,1500,1750,2000,2250,2500,2750,3000,3500,3750,4000,4250,4500,4750,5000,5250,5500,5750,6000,6250,6500,6725";
    private static final String UPLOAD_MINIMUM_THREAD_COUNT = "4";
    private static final String UPLOAD_PRETEST_DURATION = "25000";
    private static final String UPLOAD_UI_UPDATE_INTERVAL = "200";

    private static final String DOWNLOAD_CONNECTION_TIMEOUT = "11000";
    private static final String DOWNLOAD_HOST = "http://speedtest.example/download/1GB.bin";
    private static final String DOWNLOAD_MAXIMUM_THREAD_COUNT = "4";
    private static final String DOWNLOAD_MEASUREMENT_TIMES =
        "250,500,750,1000,1250,1500,1750,2000,2250,2500,2750,3000,3500,3750,4000,4250,4500,4750,5000,5250,5500,5750,6000,6250,6500,6725";
    private static final String DOWNLOAD_MINIMUM_THREAD_COUNT = "4";
    private static final String DOWNLOAD_PRETEST_DURATION = "25000";
    private static final String DOWNLOAD_UI_UPDATE_INTERVAL = "200";

    private static final String UPLOAD_BUFFER_SIZE = "32768";

    private static final String UDP_HOST = "speedtest.example";
    private static final String UDP_PORT = "9999";
    private static final String UDP_PACKET_COUNT = "10";
    private static final String UDP_PACKET_SIZE = "512";
    private static final String UDP_TIMEOUT = "5000";

    private static final String FLASH_TEST_DURATION_LIMIT = "2000";
    private static final String FLASH_TEST_BYTE_LIMIT = "5000000";
  }
}
