package de.meldalio.speedtestwrapper.speedtest;

import de.meldalio.speedtestwrapper.SpeedTest;
import de.meldalio.speedtestwrapper.speedtest.model.ui.PingProgress;
import de.meldalio.speedtestwrapper.speedtest.model.ui.PingTestResult;

/**
 * Callback for Ping test events.
 */
public interface SpeedTestPingTestCallback {

    /**
     * @param test the execution handle of the test
     * @param progress
     */
    void onProgress(SpeedTest test, PingProgress progress);

    /**
     * Called when a error occurs.
     *
     * @param test the execution handle of the test
     * @param error the error which occured
     */
    void onError(SpeedTest test, SDKError error);

    /**
     * Called when the PingTest is finished, or if the test has failed.
     * @param test the execution handle of the test
     * @param pingTestResult the result of the test. Only valid if the test was successful
     * @param sdkError null if test was successful and no error occured
     */
    void onFinish(SpeedTest test, PingTestResult pingTestResult, SDKError sdkError);
}
