package de.meldalio.speedtestwrapper.speedtest;

import de.meldalio.speedtestwrapper.SpeedTest;
import de.meldalio.speedtestwrapper.speedtest.model.ui.TransferProgress;
import de.meldalio.speedtestwrapper.speedtest.model.ui.TransferResult;

/**
 * Callback for transfer test events.
 */
public interface SpeedTestTransferCallback {

    /**
     * @param speedTest the execution handle of the test
     * @param progress
     */
    void onProgress(SpeedTest speedTest, TransferProgress progress);


    /**
     * Called when the test is finished, or, if an error occured, finished
     * and additionally we called onError(error)
     *
     * @param speedTest the execution handle of the test
     * @param result the result of the test
     * @param error error object - if error occured
     */
    void onFinish(SpeedTest speedTest, TransferResult result, SDKError error);

    /**
     * Called if an error occured
     *
     * @param speedTest the execution handle of the test
     * @param error
     */
    void onError(SpeedTest speedTest, SDKError error);
}
