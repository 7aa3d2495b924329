package de.meldalio.speedtestwrapper.speedtest;

import android.support.annotation.Nullable;

import de.meldalio.speedtestwrapper.SpeedTest;

/**
 * Callback for combined test events.
 */
public interface SpeedTestCombinedTestCallback {

    /**
     * Indicate that the proposed sub test is about to start
     *
     * @param currentTest currently running subtest
     */
    void onTestStarted(@Nullable SpeedTest currentTest);

    /**
     * Called when the combined test has finished, or, if an error occured finished
     * and should have called onError(SDKError)
     */
    void onFinish();

    /**
     * Called if an error occured
     *
     * @param error
     */
    void onError(SDKError error);
}
