/*
 * Receives the events of one sub test. The SpeedTest argument can be null: NetworkBindingManager
 * passes null when it reports network errors before any test handle exists.
 */
package de.meldalio.collect.android.collector.speedtest.wrapper;

import de.meldalio.collect.models.network.speedtest.Progress;
import de.meldalio.collect.models.network.speedtest.Result;
import de.meldalio.collect.models.network.speedtest.SpeedTestError;

/**
 * State of a single speed test: progress, error and finish events.
 */
public interface SingleSpeedTestCallback {
    void onSpeedTestProgress(SpeedTest speedTest, Progress singleTestProgress);
    void onSpeedTestError(SpeedTest speedTest, SpeedTestError speedTestError);
    void onSpeedTestFinish(SpeedTest speedTest, Result result, SpeedTestError speedTestError);
}
