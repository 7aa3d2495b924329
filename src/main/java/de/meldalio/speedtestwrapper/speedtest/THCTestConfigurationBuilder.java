package de.meldalio.speedtestwrapper.speedtest;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

@SuppressWarnings("unused")
public class THCTestConfigurationBuilder {

    /**
     * JSON key for the name; mergeConfigurations takes it from the primary configuration only and
     * never from the fallback.
     */
    @SerializedName("nme")
    private String mName = "userConfigured";

    /**
     * Starts non-null so the setters can write into it without a check. Every value is kept as
     * text.
     */
    @SerializedName("val")
    private THCSpeedTestConfigurationValues mValues = new THCSpeedTestConfigurationValues();


    /**
     * Specifies the URL of the ping host to be used for latency
     * measurement.
     *
     * @param pingHost host or IP address of the URL
     * @return the builder
     */
    @SuppressWarnings("unused")
    public THCTestConfigurationBuilder setPingHost(String pingHost) {
        // Stored as given. Null or "" counts as unset when merging, so the fallback's host is
        // used.
        mValues.pingHost = pingHost;
        return this;
    }

    /**
     * Specifies the number of ping packets to be sent to the selected ping host.
     *
     * @param pingCount number of ping packets to be sent
     * @return the builder
     */
    @SuppressWarnings("unused")
    public THCTestConfigurationBuilder setPingCount(int pingCount) {
        // Stored as decimal text. A value of 0 becomes "0", which is non-empty, so it wins over
        // the fallback when merging.
        mValues.pingCount = String.valueOf(pingCount);
        return this;
    }

    /**
     * Specifies the number of ping packets to be sent to the selected ping host
     * before the {@code pingCount} has been sent.
     *
     * @param pingPretestCount number of ping packets to be sent
     * @return the builder
     */
    @SuppressWarnings("unused")
    public THCTestConfigurationBuilder setPingPretestCount(int pingPretestCount) {
        mValues.pingPretestCount = String.valueOf(pingPretestCount);
        return this;
    }

    /**
     * Specifies the minimal number of ping packets to be received to
     * consider a server as reachable.
     *
     * @param pingMinimalSuccessCount minimal number of ping packets to
     *                                be received
     * @return the builder
     */
    @SuppressWarnings("unused")
    public THCTestConfigurationBuilder setPingMinimalSuccessCount(int pingMinimalSuccessCount) {
        mValues.pingMinimalSuccessCount = String.valueOf(pingMinimalSuccessCount);
        return this;
    }

    /**
     * Specifies the timeout in ms of the ping test.
     *
     * @param pingTimeOut timeout in ms of the ping test.
     * @return the builder
     */
    @SuppressWarnings("unused")
    public THCTestConfigurationBuilder setPingTimeOut(int pingTimeOut) {
        mValues.pingTimeOut = String.valueOf(pingTimeOut);
        return this;
    }

    /**
     * Specifies the different intervals over which data is to be collected while measuring download speed.
     * The intervals must be integers and must be specified in ascending order.
     * The intervals are measured in milliseconds, starting from the time the measurement is started.
     *
     * @param downloadTimes which are the different intervals over which data
     *                      is to be collected while measuring download speed
     * @return the builder
     */
    @SuppressWarnings("unused")
    public THCTestConfigurationBuilder setDownloadMeasurementTimes(Integer[] downloadTimes) {
        // Stored as the text of the array, e.g. {500, 1000, 2000} becomes "[500, 1000, 2000]". A
        // null array becomes the text "null", which merging treats as set.
        mValues.downloadMeasurementTimes = Arrays.toString(downloadTimes);
        return this;
    }

    /**
     * Specifies the minimum number of threads to be created to download data
     * while calculating the download speed
     *
     * @param downloadMinimumThreadCount number of threads to be created to
     *                                   download data while calculating the download speed
     * @return the builder
     */
    @SuppressWarnings("unused")
    public THCTestConfigurationBuilder setDownloadMinimumThreadCount(int downloadMinimumThreadCount) {
        mValues.downloadMinimumThreadCount = String.valueOf(downloadMinimumThreadCount);
        return this;
    }

    /**
     * Specifies the maximum number of threads to be created to download data
     * while calculating the download speed
     *
     * @param downloadMaximumThreadCount number of threads to be created to
     *                                   download data while calculating the download speed
     * @return the builder
     */
    @SuppressWarnings("unused")
    public THCTestConfigurationBuilder setDownloadMaximumThreadCount(int downloadMaximumThreadCount) {
        mValues.downloadMaximumThreadCount = String.valueOf(downloadMaximumThreadCount);
        return this;
    }

    /**
     * @param downloadPretestDuration Specifies the duration of the download pretest which determines
     *                                the number of threads to be created for downloading data.
     * @return the builder
     */
    public THCTestConfigurationBuilder setDownloadPretestDuration(long downloadPretestDuration) {
        // A long is stored as decimal text in the same way as the int values.
        mValues.downloadPretestDuration = String.valueOf(downloadPretestDuration);
        return this;
    }

    /**
     * Specifies how long to wait for a connection handshake to take place before failing.
     *
     * @param downloadConnectionTimeout time to wait for a connection handshake to take place before failing.
     * @return the builder
     */
    @SuppressWarnings("unused")
    public THCTestConfigurationBuilder setDownloadConnectionTimeout(int downloadConnectionTimeout) {
        mValues.downloadConnectionTimeout = String.valueOf(downloadConnectionTimeout);
        return this;
    }

    /**
     * Specifies the interval of the UI updates.
     *
     * @param downloadUiUpdateInterval which is the interval of the UI updates
     * @return the builder
     */
    @SuppressWarnings("unused")
    public THCTestConfigurationBuilder setDownloadUiUpdateInterval(int downloadUiUpdateInterval) {
        mValues.downloadUiUpdateInterval = String.valueOf(downloadUiUpdateInterval);
        return this;
    }

    /**
     * Specifies the THC host for Download test
     *
     * @param downloadHost Download host
     * @return the builder
     */
    @SuppressWarnings("unused")
    public THCTestConfigurationBuilder setDownloadHost(String downloadHost) {
        mValues.downloadHost = downloadHost;
        return this;
    }


    /**
     * Specifies the different intervals over which data is to be collected while measuring upload speed.
     * The intervals must be integers and must be specified in ascending order.
     * The intervals are measured in milliseconds, starting from the time the measurement is started.
     *
     * @param downloadTimes which are the different intervals over which data
     *                      is to be collected while measuring upload speed
     * @return the builder
     */
    @SuppressWarnings("unused")
    public THCTestConfigurationBuilder setUploadMeasurementTimes(Integer[] downloadTimes) {
        // Same text form as the download times, e.g. "[500, 1000]"; the order is kept exactly as
        // passed.
        mValues.uploadMeasurementTimes = Arrays.toString(downloadTimes);
        return this;
    }

    /**
     * Specifies the minimum number of threads to be created to upload data
     * while calculating the upload speed
     *
     * @param uploadMinimumThreadCount number of threads to be created to
     *                                 upload data while calculating the upload speed
     * @return the builder
     */
    @SuppressWarnings("unused")
    public THCTestConfigurationBuilder setUploadMinimumThreadCount(int uploadMinimumThreadCount) {
        mValues.uploadMinimumThreadCount = String.valueOf(uploadMinimumThreadCount);
        return this;
    }

    /**
     * Specifies the maximum number of threads to be created to upload data
     * while calculating the upload speed
     *
     * @param uploadMaximumThreadCount number of threads to be created to
     *                                 upload data while calculating the upload speed
     * @return the builder
     */
    @SuppressWarnings("unused")
    public THCTestConfigurationBuilder setUploadMaximumThreadCount(int uploadMaximumThreadCount) {
        mValues.uploadMaximumThreadCount = String.valueOf(uploadMaximumThreadCount);
        return this;
    }

    /**
     * @param uploadPretestDuration Specifies the duration of the upload pretest which determines
     *                              the number of threads to be created for uploading data.
     * @return the builder
     */
    public THCTestConfigurationBuilder setUploadPretestDuration(long uploadPretestDuration) {
        mValues.uploadPretestDuration = String.valueOf(uploadPretestDuration);
        return this;
    }

    /**
     * Specifies how long to wait for a connection handshake to take place before failing.
     *
     * @param uploadConnectionTimeout time to wait for a connection handshake to take place before failing.
     * @return the builder
     */
    @SuppressWarnings("unused")
    public THCTestConfigurationBuilder setUploadConnectionTimeout(int uploadConnectionTimeout) {
        mValues.uploadConnectionTimeout = String.valueOf(uploadConnectionTimeout);
        return this;
    }

    /**
     * Specifies the interval of the UI updates.
     *
     * @param uploadUiUpdateInterval which is the interval of the UI updates
     * @return the builder
     */
    @SuppressWarnings("unused")
    public THCTestConfigurationBuilder setUploadUiUpdateInterval(int uploadUiUpdateInterval) {
        mValues.uploadUiUpdateInterval = String.valueOf(uploadUiUpdateInterval);
        return this;
    }

    /**
     * Specifies the THC host for Upload test
     *
     * @param uploadHost Upload host
     * @return the builder
     */
    @SuppressWarnings("unused")
    public THCTestConfigurationBuilder setUploadHost(String uploadHost) {
        mValues.uploadHost = uploadHost;
        return this;
    }


    /**
     * Specifies the UDP test host that must be used for UDP test
     *
     * @param udpHost UDP host
     * @return the builder
     */
    @SuppressWarnings("unused")
    public THCTestConfigurationBuilder setUdpHost(String udpHost) {
        mValues.udpHost = udpHost;
        return this;
    }

    /**
     * Specifies the UDP port that must be used for UDP test
     *
     * @param udpPort UDP port
     * @return the builder
     */
    @SuppressWarnings("unused")
    public THCTestConfigurationBuilder setUdpPort(int udpPort) {
        mValues.udpPort = String.valueOf(udpPort);
        return this;
    }

    /**
     * Specifies The number of UDP packets that must be sent during UDP test.
     *
     * @param udpPacketCount number of UDP packets
     * @return the builder
     */
    @SuppressWarnings("unused")
    public THCTestConfigurationBuilder setUdpPacketCount(int udpPacketCount) {
        mValues.udpPacketCount = String.valueOf(udpPacketCount);
        return this;
    }

    /**
     * Specifies the size of each UDP packet in Bytes
     *
     * @param udpPacketSize Size of each packet in Bytes
     * @return the builder
     */
    @SuppressWarnings("unused")
    public THCTestConfigurationBuilder setUdpPacketSize(int udpPacketSize) {
        mValues.udpPacketSize = String.valueOf(udpPacketSize);
        return this;
    }

    /**
     * Specifies the timeout of UDP test in milliseconds
     *
     * @param udpTimeOut Timeout of UDP test in milliseconds
     * @return the builder
     */
    @SuppressWarnings("unused")
    public THCTestConfigurationBuilder setUdpTimeOut(int udpTimeOut) {
        mValues.udpTimeOut = String.valueOf(udpTimeOut);
        return this;
    }


    /**
     * Specifies the duration limit of the flash test.
     *
     * @param flashTestDurationLimit duration limit of the flash test.
     * @return the builder
     */
    @SuppressWarnings("unused")
    public THCTestConfigurationBuilder setFlashTestDurationLimit(int flashTestDurationLimit) {
        mValues.flashTestDurationLimit = String.valueOf(flashTestDurationLimit);
        return this;
    }

    /**
     * @param flashTestByteLimit which is the number of bytes, the test should stop after it sent.
     * @return the builder
     */
    @SuppressWarnings("unused")
    public THCTestConfigurationBuilder setFlashTestByteLimit(long flashTestByteLimit) {
        mValues.flashTestByteLimit = String.valueOf(flashTestByteLimit);
        return this;
    }

    /**
     * Build the GSON String of the configuration.
     *
     * @return the configuration.
     */
    public String build() {
        // Produces {"nme": ..., "val": {...}}. Gson leaves out null fields by default, so settings
        // never set are absent from the output.
        return new Gson().toJson(this);
    }

    /**
     * Merges two configurations. For each field this method will use
     * the field from the configuration if it is set, otherwise the field of the fall back configuration.
     *
     * @param configuration the configuration to merge.
     * @param fallback      the fall back configuration if a field is missing in the configuration.
     * @return the merged configuration
     */
    public static String mergeConfigurations(String configuration, String fallback) {
        // Both arguments must be JSON for this class. Gson returns null for null or empty input,
        // and the field accesses below would then throw.
        final Gson gson = new Gson();
        // The result is built by changing this parsed copy, so its name and every non-empty value
        // are kept.
        final THCTestConfigurationBuilder c = gson.fromJson(configuration, THCTestConfigurationBuilder.class);
        final THCTestConfigurationBuilder f = gson.fromJson(fallback, THCTestConfigurationBuilder.class);

        // merge the ping part
        c.mValues.pingHost = getValue(c.mValues.pingHost, f.mValues.pingHost);
        // Each field is resolved independently, so a configuration can override some settings and
        // inherit the rest from the fallback.
        c.mValues.pingCount = getValue(c.mValues.pingCount, f.mValues.pingCount);
        c.mValues.pingPretestCount = getValue(c.mValues.pingPretestCount, f.mValues.pingPretestCount);
        c.mValues.pingMinimalSuccessCount = getValue(c.mValues.pingMinimalSuccessCount, f.mValues.pingMinimalSuccessCount);
        c.mValues.pingTimeOut = getValue(c.mValues.pingTimeOut, f.mValues.pingTimeOut);

        // merge the download test part
        c.mValues.downloadMeasurementTimes = getValue(c.mValues.downloadMeasurementTimes, f.mValues.downloadMeasurementTimes);
        c.mValues.downloadMinimumThreadCount = getValue(c.mValues.downloadMinimumThreadCount, f.mValues.downloadMinimumThreadCount);
        c.mValues.downloadMaximumThreadCount = getValue(c.mValues.downloadMaximumThreadCount, f.mValues.downloadMaximumThreadCount);
        c.mValues.downloadPretestDuration = getValue(c.mValues.downloadPretestDuration, f.mValues.downloadPretestDuration);
        c.mValues.downloadConnectionTimeout = getValue(c.mValues.downloadConnectionTimeout, f.mValues.downloadConnectionTimeout);
        c.mValues.downloadUiUpdateInterval = getValue(c.mValues.downloadUiUpdateInterval, f.mValues.downloadUiUpdateInterval);
        c.mValues.downloadHost = getValue(c.mValues.downloadHost, f.mValues.downloadHost);

        // merge the upload test part
        c.mValues.uploadMeasurementTimes = getValue(c.mValues.uploadMeasurementTimes, f.mValues.uploadMeasurementTimes);
        c.mValues.uploadMinimumThreadCount = getValue(c.mValues.uploadMinimumThreadCount, f.mValues.uploadMinimumThreadCount);
        c.mValues.uploadMaximumThreadCount = getValue(c.mValues.uploadMaximumThreadCount, f.mValues.uploadMaximumThreadCount);
        c.mValues.uploadPretestDuration = getValue(c.mValues.uploadPretestDuration, f.mValues.uploadPretestDuration);
        c.mValues.uploadConnectionTimeout = getValue(c.mValues.uploadConnectionTimeout, f.mValues.uploadConnectionTimeout);
        c.mValues.uploadUiUpdateInterval = getValue(c.mValues.uploadUiUpdateInterval, f.mValues.uploadUiUpdateInterval);
        c.mValues.uploadHost = getValue(c.mValues.uploadHost, f.mValues.uploadHost);

        // merge the UDP test part
        c.mValues.udpHost = getValue(c.mValues.udpHost, f.mValues.udpHost);
        c.mValues.udpPort = getValue(c.mValues.udpPort, f.mValues.udpPort);
        c.mValues.udpPacketCount = getValue(c.mValues.udpPacketCount, f.mValues.udpPacketCount);
        c.mValues.udpPacketSize = getValue(c.mValues.udpPacketSize, f.mValues.udpPacketSize);
        c.mValues.udpTimeOut = getValue(c.mValues.udpTimeOut, f.mValues.udpTimeOut);

        // merge the flash test part
        c.mValues.flashTestDurationLimit = getValue(c.mValues.flashTestDurationLimit, f.mValues.flashTestDurationLimit);
        c.mValues.flashTestByteLimit = getValue(c.mValues.flashTestByteLimit, f.mValues.flashTestByteLimit);
        // Only null and "" are replaced; any other text, including "0" or "null", is kept from the
        // configuration.
        return gson.toJson(c);
    }


    /**
     * Returns second when first is null or "" (TextUtils.isEmpty), otherwise first. second may
     * itself be null.
     */
    private static String getValue(String first, String second) {
        return TextUtils.isEmpty(first) ? second : first;
    }


    /**
     * This class contains all fields which can be set by the THCTestConfiguration.
     */
    @SuppressWarnings("unused")
    private class THCSpeedTestConfigurationValues {

        /**
         * These keys are the wire names. Renaming a Java field is harmless, but changing a key
         * changes the JSON that is produced and accepted.
         */
        @SerializedName("ping_host")
        private String pingHost;

        @SerializedName("ping_count")
        private String pingCount;

        @SerializedName("ping_pretest_count")
        private String pingPretestCount;

        @SerializedName("ping_minimal_success_count")
        private String pingMinimalSuccessCount;

        @SerializedName("ping_time_out")
        private String pingTimeOut;

        @SerializedName("download_measurement_times")
        private String downloadMeasurementTimes;

        @SerializedName("download_minimum_thread_count")
        private String downloadMinimumThreadCount;

        @SerializedName("download_maximum_thread_count")
        private String downloadMaximumThreadCount;

        @SerializedName("download_pretest_duration")
        private String downloadPretestDuration;

        @SerializedName("download_connection_timeout")
        private String downloadConnectionTimeout;

        @SerializedName("download_ui_update_interval")
        private String downloadUiUpdateInterval;

        @SerializedName("download_host")
        private String downloadHost;

        @SerializedName("upload_measurement_times")
        private String uploadMeasurementTimes;

        @SerializedName("upload_minimum_thread_count")
        private String uploadMinimumThreadCount;

        @SerializedName("upload_maximum_thread_count")
        private String uploadMaximumThreadCount;

        @SerializedName("upload_pretest_duration")
        private String uploadPretestDuration;

        @SerializedName("upload_connection_timeout")
        private String uploadConnectionTimeout;

        @SerializedName("upload_ui_update_interval")
        private String uploadUiUpdateInterval;

        @SerializedName("upload_host")
        private String uploadHost;

        @SerializedName("udp_host")
        private String udpHost;

        @SerializedName("udp_port")
        private String udpPort;

        @SerializedName("udp_packet_count")
        private String udpPacketCount;

        @SerializedName("udp_packet_size")
        private String udpPacketSize;

        @SerializedName("udp_time_out")
        private String udpTimeOut;

        @SerializedName("flash_test_duration_limit")
        private String flashTestDurationLimit;

        @SerializedName("flash_test_byte_limit")
        private String flashTestByteLimit;
    }
}
