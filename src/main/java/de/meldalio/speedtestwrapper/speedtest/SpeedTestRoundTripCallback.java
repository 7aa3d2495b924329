package de.meldalio.speedtestwrapper.speedtest;

import de.meldalio.speedtestwrapper.SpeedTest;
import de.meldalio.speedtestwrapper.speedtest.model.ui.Result;

/**
 * Unlike the transfer and ping callbacks, this interface has no progress event, only finish and
 * error.
 */
public interface SpeedTestRoundTripCallback {

    /**
     * Called when the test is finished, or, if an error occured, finished
     * and additionally we called onError(error)
     * @param speedTest the execution handle of the test
     * @param result the result of the test
     * @param error error object - if error occured
     */
    void onFinish(SpeedTest speedTest, Result result, SDKError error);

    /**
     * Called if an error occured
     *
     * @param speedTest the execution handle of the test
     * @param error
     */
    void onError(SpeedTest speedTest, SDKError error);
}
