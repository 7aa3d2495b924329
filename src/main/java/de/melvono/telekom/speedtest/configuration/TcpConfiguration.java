package de.melvono.telekom.speedtest.configuration;

import de.melvono.telekom.speedtest.configuration.listener.TcpTestListener;

import java.util.Arrays;

public final class TcpConfiguration extends AbstractConfiguration {

    /**
     * Equal min and max give the fixed four threads used by the short constructor.
     */
    private static final int DEFAULT_MIN_THREADS = 4;
    private static final int DEFAULT_MAX_THREADS = 4;

    /**
     * Milliseconds, matching getPreTestTimeout.
     */
    private static final int DEFAULT_PRE_TEST_TIMEOUT = 5000;
    private static final int DEFAULT_DOWNLOAD_BUFFER_SIZE = 4096;
    private static final int DEFAULT_FLASH_TEST_DURATION_LIMIT = 2000;// limit flash test to 2s
    private static final int DEFAULT_FLASH_TEST_BYTE_LIMIT = 5000000;// limit flash test to 5MB
    private static final int DEFAULT_UPLOAD_BUFFER_SIZE = 65536;// 2^^16

    private final int minThreads;
    private final int maxThreads;
    private final long preTestTimeout;
    private final int[] measurementTimes;

    private final int downloadBufferSize;
    private final int uploadBufferSize;

    private final int flashTestDurationLimit;
    private final long flashTestSizeLimit;

    /**
     * Creates a new TCP Test Configuration
     *
     * @param url                   The Download/Upload Url.
     * @param minThreads            The minimum initial number of worker threads. Must not be larger than {@code maxThreads}
     * @param maxThreads            The maximum number of worker threads. Must not be smaller than {@code minThreads}
     * @param connectionTimeout     The timeout to use when connecting to the speed test host.
     * @param preTestTimeout        The time to wait for results from a server in the flash test period
     * @param measurementTimes      The test length of each measurement in seconds. The array is copied.
     * @param uiUpdateInterval      The interval to use when updating the UI with current measurement statistics.
     * @param downloadBufferSize    The size of the buffer to allocate for reading a downloads response.
     * @param uploadBufferSize      The size of the buffer to allocate for writing uploads.
     * @param flashTestDurationLimit The maximum duration to allow the flash test to run
     * @param flashTestSizeLimit     The maximum amount of bytes to allow the flash test to request
     * @param tcpTestListener       A listener to push result data to. Must be set when running a speed test.
     */
    public TcpConfiguration(String url, int minThreads, int maxThreads, long preTestTimeout, int connectionTimeout, int[] measurementTimes, int uiUpdateInterval, int downloadBufferSize, int uploadBufferSize, int flashTestDurationLimit, long flashTestSizeLimit, TcpTestListener tcpTestListener) {
        // preTestTimeout comes before connectionTimeout in this signature. Both are numbers, so
        // swapped arguments still compile.
        super(url, connectionTimeout, uiUpdateInterval, tcpTestListener);


        // Callers must keep minThreads <= maxThreads. Both values are stored as given.
        this.maxThreads=maxThreads;
        this.minThreads = minThreads;
        this.preTestTimeout = preTestTimeout;
        // The copy keeps later changes to the caller's array from reaching this configuration. A
        // null array throws NullPointerException here.
        this.measurementTimes = measurementTimes.clone();
        this.downloadBufferSize = downloadBufferSize;
        this.uploadBufferSize = uploadBufferSize;
        this.flashTestDurationLimit = flashTestDurationLimit;
        this.flashTestSizeLimit = flashTestSizeLimit;
    }


    /**
     * Creates a TCP Test configuration with a fixed number of 4 threads and default values for the remaining settings.
     *
     * @param url                The download/upload URL
     * @param connectionTimeout  the timeout for TCP connections
     * @param testTimes          The test lengths for each measurement attempt.
     * @param testListener       the listener to notify on testing progress and results
     */
    public TcpConfiguration(String url, int connectionTimeout,int[] testTimes, TcpTestListener testListener) {
        // Defaults are 4 threads, a 5000 ms pre-test timeout and a 200 ms UI interval. Buffers are
        // 4096 bytes for download and 65536 bytes for upload. The flash test is limited to 2000 ms
        // and 5000000 bytes.
        this(url, DEFAULT_MIN_THREADS,DEFAULT_MAX_THREADS,DEFAULT_PRE_TEST_TIMEOUT,connectionTimeout,testTimes,DEFAULT_UI_UPDATE_INTERVAL,DEFAULT_DOWNLOAD_BUFFER_SIZE,DEFAULT_UPLOAD_BUFFER_SIZE,DEFAULT_FLASH_TEST_DURATION_LIMIT,DEFAULT_FLASH_TEST_BYTE_LIMIT,testListener);
    }

    /**
     * TCP Configuration Builder
     */
    public static class Builder {
        /**
         * Only the two buffer sizes get defaults in this builder. Thread counts, timeouts, UI
         * interval and flash-test limits stay 0 unless set, unlike the short constructor.
         * measurementTimes(...) must be called before build(), or the constructor's clone throws
         * NullPointerException.
         */
        String url;
        int minThreads;
        int maxThreads;
        long preTestTimeout;
        int connectionTimeout;
        int[] measurementTimes;
        int downloadBufferSize = DEFAULT_DOWNLOAD_BUFFER_SIZE;
        int uploadBufferSize = DEFAULT_UPLOAD_BUFFER_SIZE;
        int uiUpdateInterval;
        int flashTestDurationLimit;
        long flashTestByteLimit;
        TcpTestListener tcpTestListener;

        /**
         * Creates a new TCP Configuration Builder
         *
         * @param url The Download/Upload url
         */
        public Builder(String url) {
            this.url=url;
        }

        /**
         * Sets the minimum initial number of worker threads. Must not be larger than {@code maxThreads}
         *
         * @param minThreads the number of threads
         */
        public Builder minThreads(int minThreads) {
            this.minThreads=minThreads;
            return this;
        }

        /**
         * Sets the maximum number of worker threads. Must not be smaller than {@code minThreads}
         *
         * @param maxThreads the number of threads
         */
        public Builder maxThreads(int maxThreads) {
            this.maxThreads=maxThreads;
            return this;
        }

        public Builder preTestTimeout(long preTestTimeout) {
            this.preTestTimeout=preTestTimeout;
            return this;
        }

        /**
         * Sets the timeout to use when connecting to the server.
         *
         * @param connectionTimeout the timeout to use
         */
        public Builder connectionTimeout(int connectionTimeout) {
            this.connectionTimeout=connectionTimeout;
            return this;
        }


        /**
         * Sets the test lengths for each measurement attempt
         *
         * @param measurementTimes the measurement times in seconds.
         */
        public Builder measurementTimes(int[] measurementTimes) {
            // Kept by reference until build(), which copies it. Edits made to the array before
            // build() are still picked up.
            this.measurementTimes=measurementTimes;
            return this;
        }


        /**
         * Sets the size of the buffer to read incoming data into
         *
         * @param downloadBufferSize The size of the buffer to allocate. Size must be larger than 0
         */
        public Builder downloadBufferSize(int downloadBufferSize) {
            this.downloadBufferSize=downloadBufferSize;
            return this;
        }

        /**
         * Sets the size of the buffer to write data from to the socket
         *
         * @param uploadBufferSize the size of the buffer to use for uploading
         */
        public Builder uploadBufferSize(int uploadBufferSize) {
            this.uploadBufferSize=uploadBufferSize;
            return this;
        }

        /**
         * Sets the interval upon which statistical data should be pushed to the listener upon for the UI
         *
         * @param uiUpdateInterval the update interval to use in milliseconds
         */
        public Builder uiUpdateInterval(int uiUpdateInterval) {
            this.uiUpdateInterval=uiUpdateInterval;
            return this;
        }

        /**
         * Sets the maximum test duration for the initial flash test
         *
         * @param flashTestDurationLimit the limit in milliseconds
         */
        public Builder flashTestDurationLimit(int flashTestDurationLimit) {
            this.flashTestDurationLimit=flashTestDurationLimit;
            return this;
        }

        /**
         * Sets the maximum amount of bytes for the initial flash test
         *
         * @param flashTestByteLimit the limit in bytes till the flash test is stopped
         */
        public Builder flashTestByteLimit(long flashTestByteLimit) {
            // Becomes the constructor's flashTestSizeLimit, read back through
            // getFlashTestSizeLimit.
            this.flashTestByteLimit=flashTestByteLimit;
            return this;
        }


        /**
         * Sets the listener to receive testing progress and results
         *
         * @param tcpTestListener the listener to receive results
         */
        public Builder listener(TcpTestListener tcpTestListener) {
            this.tcpTestListener=tcpTestListener;
            return this;
        }

        public TcpConfiguration build() {
            // Arguments are positional in the constructor's order, with preTestTimeout before
            // connectionTimeout.
            return new TcpConfiguration(url,minThreads,maxThreads,preTestTimeout,connectionTimeout,measurementTimes,uiUpdateInterval,downloadBufferSize,uploadBufferSize,flashTestDurationLimit,flashTestByteLimit,tcpTestListener);
        }
    }

    public int getMaxThreads() {
        return maxThreads;
    }

    /**
     * Returns the timeout in milliseconds to apply during the flash test period.
     */
    public long getPreTestTimeout() {
        return preTestTimeout;
    }

    /**
     * the test length of each measurement attempt
     */
    public int[] getMeasurementTimes() {
        return measurementTimes;
    }

    /**
     * Returns the size in bytes that should be used by the relevant buffers when reading incoming data
     *
     * @return The size of the buffer to use
     */
    public int getDownloadBufferSize() {
        return downloadBufferSize;
    }

    /**
     * Returns the size in bytes of the buffer to use for uploading
     *
     * @return the upload buffer size in bytes
     */
    public int getUploadBufferSize() {
        return uploadBufferSize;
    }


    /**
     * Returns the maximum test duration for the initial flash test
     *
     * @return The duration in  milliseconds for the flash test. Is limited to 0x7FFFFFFF.
     */
    public int getFlashTestDurationLimit() {
        return flashTestDurationLimit;
    }

    /**
     * Returns the maximum amount of bytes for the initial flash test
     *
     * @return The total size of data to read until the flash test is stopped
     */
    public long getFlashTestSizeLimit() {
        return flashTestSizeLimit;
    }


    @Override
    public TcpTestListener getListener() {
        // The cast holds for a listener passed to the constructor. A different Listener type set
        // through setListener makes this throw ClassCastException.
        return (TcpTestListener)super.getListener();
    }

    @Override
    public String toString() {
        return "TcpConfiguration{" +
                "url='" + getUrl() + '\'' +
                ", minThreads=" + getMinThreads() +
                ", maxThreads=" + getMaxThreads() +
                ", measurementTimes=" + Arrays.toString(measurementTimes) +
                ", uiUpdateInterval=" + super.getUiUpdateInterval() +
                ", connectionTimeout=" + getTimeout() +
                ", pretestTimeout=" + getPreTestTimeout() +
                ", downloadBufferSize=" + getDownloadBufferSize() +
                ", uploadBufferSize=" + getUploadBufferSize() +
                ", listener=" + getListener() +
                '}';
    }

    public int getMinThreads() {
        return minThreads;
    }
}
