package de.meldalio.collect.android.collector.speedtest.wrapper;

import de.meldalio.collect.models.network.speedtest.SpeedTestError;

/**
 * This interface is used to get the result of a sub speed test. This
 * may be a bandwidth measurement, a ping measurement, a udp test. The
 * test runs asynchronously and will retrieve the result through this
 * callback.
 * You need to register one for each sub test that will be performed.
 */
public interface SpeedTestCallback extends SingleSpeedTestCallback {
    /**
     * Adds whole-run events to the per-test ones. FullSpeedTestHelper registers one instance for
     * every sub test and for the run.
     */
    void onSpeedTestStarted(SpeedTest speedTest);
    void onFullTestFinished();
    void onFullTestError(SpeedTestError speedTestError);
}
