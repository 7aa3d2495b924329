/*
 * Receives a TCP test's events: start, timed and UI bandwidth samples, errors with a code, and the
 * final status.
 */
package de.melvono.telekom.speedtest;

/**
 * Callback for TCP tests
 */
public interface TcpTestCallback {
    void onMeasurement(final BandwidthSample bandwidthSample);

    void onStart(final TcpTest TcpTest);

    void onUiUpdate(final BandwidthSample bandwidthSample);

    void onError(final Throwable thr, final ErrorCodes errorCode);

    void onComplete(ScanManager.StatusCode statusCode);
}
