package de.meldalio.collect.android.collector.speedtest.wrapper;

import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import de.melvono.telekom.speedtest.configuration.PingConfiguration;
import de.melvono.telekom.speedtest.configuration.TcpConfiguration;
import de.melvono.telekom.speedtest.configuration.UdpConfiguration;
import de.meldalio.collect.android.collector.speedtest.config.SpeedTestConfiguration;
import de.meldalio.collect.android.collector.speedtest.wrapper.model.WrapperErrorCodes;
import de.meldalio.collect.models.network.speedtest.Progress;
import de.meldalio.collect.models.network.speedtest.Result;
import de.meldalio.collect.models.network.speedtest.SpeedTestError;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** Controller to manage speed test. It supports a startCombinedTest() call where one could set multiple tests one after the other
 * including a callback for relevant UI tests through {@link CombinedTest CombinedTest}.
 */
public class SpeedTestController {

    private SpeedTestWrapper mSpeedTestWrapper;

    private AtomicBoolean mShouldStartNextTest = new AtomicBoolean(false);

    private MeasurementCallback mMeasurementCallback;

    private boolean mUiTestsFinished;

    // Using two test callbacks - one internal (contained in CombinedTest) and one external that is set through the startCombinedTest parameter
    private SpeedTestCallback mCombinedSpeedTestCallbackUi;
    private SpeedTestCallback mCombinedSpeedTestCallback;


    public SpeedTestController() {
        mSpeedTestWrapper = new SpeedTestWrapper();
    }

    /** See {@link SpeedTestWrapper#startTcpTest} **/
    public SpeedTest startTransferSpeedTest(Network network, TcpConfiguration config, SingleSpeedTestCallback singleSpeedTestCallback, TransferDirection transferDirection) {
        // Standalone tests are not part of a sequence: a no-op measurement callback and position
        // 1.
        return mSpeedTestWrapper.startTcpTest(network, config, singleSpeedTestCallback, transferDirection, () -> {}, 1);
    }

    /** See {@link SpeedTestWrapper#startTcpFlashTest} **/
    public SpeedTest startFlashTest(Network network, TcpConfiguration config, SingleSpeedTestCallback singleSpeedTestCallback, TransferDirection transferDirection) {
        return mSpeedTestWrapper.startTcpFlashTest(network, config, singleSpeedTestCallback, transferDirection, () -> {}, 1);
    }

    /** See {@link SpeedTestWrapper#startUdpRoundTripTest} **/
    public SpeedTest startUdpRoundTripSpeedTest(Network network, UdpConfiguration config, SingleSpeedTestCallback singleSpeedTestCallback) {
        return mSpeedTestWrapper.startUdpRoundTripTest(network, config, singleSpeedTestCallback, () -> {}, 1);
    }

    /** See {@link SpeedTestWrapper#startPingTest} **/
    public SpeedTest startPingTest(PingConfiguration config, SingleSpeedTestCallback singleSpeedTestCallback) {
        return mSpeedTestWrapper.startPingTest(config, singleSpeedTestCallback, () -> {}, 1);
    }

    /** Sets up one or more tests contained in a {@link CombinedTest CombinedTest} each after the other/sequentially.
     *
     * @param network Network used for tcp/udp tests - can be "null"
     * @param testSpeedTestCombination Contains relevant single tests to run as well as the UI callback relevant
     *                                 for the current test
     * @param config SpeedTestConfiguration configuration for tests
     * @param callbackMain Callback that handles progress/results of the single tests internally
     */
    public void startCombinedTest(Network network, CombinedTest testSpeedTestCombination, SpeedTestConfiguration config, SingleSpeedTestCallback callbackMain) {
        // Cleared by stopCombinedTest; while false, queued steps start no test and getPostDelay
        // returns 0.
        mShouldStartNextTest.set(true);
        mUiTestsFinished = false;
        mCombinedSpeedTestCallbackUi = testSpeedTestCombination.getSpeedTestCallback();
        // callbackMain must be a SpeedTestCallback, or this cast throws ClassCastException before
        // any test runs.
        mCombinedSpeedTestCallback = (SpeedTestCallback) callbackMain;
        // Counts finished tests and doubles as the list index of the next test to start.
        final AtomicInteger finishedTestCount = new AtomicInteger();
        int maxCount = testSpeedTestCombination.getSpeedTestDefinitionList().size();

        // An empty list starts nothing; both callbacks get a config error and no finish call.
        if (maxCount == 0) {
            mCombinedSpeedTestCallbackUi.onFullTestError(new SpeedTestError(WrapperErrorCodes.STATUS_CODE_CONFIG_ERROR.getCode(), "No SpeedTests added to CombinedTest"));
            mCombinedSpeedTestCallback.onFullTestError(new SpeedTestError(WrapperErrorCodes.STATUS_CODE_CONFIG_ERROR.getCode(), "No SpeedTests added to CombinedTest"));
            return;
        }
        // Re-use existing callback and call multiple speed test sequentially based on count
        mMeasurementCallback = () -> {
                // Extra handling for the additional UI callback once all UI tests are done
                if (finishedTestCount.incrementAndGet() == testSpeedTestCombination.getUiTestsCount()) {
                    mCombinedSpeedTestCallbackUi.onFullTestFinished();
                    mUiTestsFinished = true;
                }
                // Below maxCount the next index is scheduled. Reaching exactly maxCount ends the
                // run, so extra onFinish calls past that are ignored.
                if (finishedTestCount.get() < maxCount) {
                    // Taken now, because stopCombinedTest clears the field before the task runs.
                    final MeasurementCallback nextCallback = mMeasurementCallback;
                    Runnable postDelayedTask = () -> {
                        // The index and the UI flag are read when the task runs, not when it is
                        // posted.
                        startSingleSpeedTestForElementOfList(network, testSpeedTestCombination, config, nextCallback, finishedTestCount.get(), mUiTestsFinished);
                    };
                    // The delay belongs to the test that just finished (index count - 1). It only
                    // applies while UI tests are pending. Example: ping at index 0 finishes, count
                    // = 1, and the ping post delay passes before index 1 starts.
                    // The main Looper runs the task, so the worker thread that reports the finish
                    // is neither blocked nor left with a Looper of its own.
                    new Handler(Looper.getMainLooper()).postDelayed(postDelayedTask, (!mUiTestsFinished && testSpeedTestCombination.getUiTestsCount() != 0) ? getPostDelay(testSpeedTestCombination, config, finishedTestCount.get() - 1) : 0);

                } else if (finishedTestCount.get() == maxCount) {
                    // Inform only main callback
                    mCombinedSpeedTestCallback.onFullTestFinished();
                }
        };

        // Index 0 starts the chain. With no UI tests, UI start notices are suppressed from the
        // first test on.
        startSingleSpeedTestForElementOfList(network, testSpeedTestCombination, config, mMeasurementCallback, finishedTestCount.get(), testSpeedTestCombination.getUiTestsCount() == 0);
    }

    /** Stops the active test and doesn't start a new test - callback logic still counts as finished */
    public void stopCombinedTest() {
        // Cleared before cancelling, so any step reached afterwards starts no new test.
        mShouldStartNextTest.set(false);
        mSpeedTestWrapper.cancelAllTests();
        // Simulate test "finished" for any relevant Callback
        if (mMeasurementCallback != null){
            // Counts as a finished test, so the chain can still reach the final callback. Cleared
            // afterwards so a second stop adds no extra count.
            mMeasurementCallback.onFinish();
            mMeasurementCallback = null;
        }
    }

    /** Stops active test */
    public void stopAllTests() {
         stopCombinedTest();
    }

    /* Post delay for next test, based on set config  */
    private int getPostDelay(CombinedTest testSpeedTestCombination, SpeedTestConfiguration config, int i) {
        if (!mShouldStartNextTest.get()) {
            // Tests were stopped - no delay
            return 0;
        }
        CombinedTest.TestDescriptor  test = testSpeedTestCombination.getSpeedTestDefinitionList().get(i);
        if (test instanceof CombinedTest.TestPingDescriptor) {
            return config.getPingPostDelay();
        } else if (test instanceof CombinedTest.TestTcpDescriptor) {
            return ((CombinedTest.TestTcpDescriptor) test).getDirection() == TransferDirection.DOWNLOAD ? config.getTcpDownloadPostDelay() : config.getTcpUploadPostDelay();
        } else if (test instanceof CombinedTest.TestRoundTripDescription) {
            return config.getUdpPostDelay();
        }
        return 0;
    }

    /**
     * isFinished true means the UI callback is no longer told about started tests.
     */
    private void startSingleSpeedTestForElementOfList(Network network, CombinedTest testSpeedTestCombination, SpeedTestConfiguration config, MeasurementCallback measurementCallback, int i, boolean isFinished) {
        // An index past the list end is treated as the whole run being done.
        if (i >= testSpeedTestCombination.getSpeedTestDefinitionList().size()) {
            // Finished with all tests contained in list
            if (measurementCallback != null) {
                measurementCallback.onFinish();
            }
            return;
        }

        CombinedTest.TestDescriptor test = testSpeedTestCombination.getSpeedTestDefinitionList().get(i);
        SpeedTest startedTest = null;

        if (mShouldStartNextTest.get() ) {
            // The wrapper receives a 1-based position, so index 0 is passed as 1.
            startedTest = startSingleSpeedTest(network, config, measurementCallback, test, i + 1);
            // Inform UI callback (if requested)
            if (!isFinished)
                mCombinedSpeedTestCallbackUi.onSpeedTestStarted(startedTest);
            // Inform main callback
            mCombinedSpeedTestCallback.onSpeedTestStarted(startedTest);

        }
        // Error scenario
       if (startedTest == null && measurementCallback != null) {
           measurementCallback.onFinish();
       }

    }


    /**
     * Returns null for a descriptor of an unlisted type.
     */
    private SpeedTest startSingleSpeedTest(Network network, SpeedTestConfiguration config, MeasurementCallback measurementCallback, CombinedTest.TestDescriptor test, int i){
        SpeedTest startedTest = null;
        // handle test parameters with all possible types
        if (test instanceof CombinedTest.TestPingDescriptor) {
            // Ping test
            CombinedTest.TestPingDescriptor testItem = (CombinedTest.TestPingDescriptor) test;
            startedTest = mSpeedTestWrapper.startPingTest(config.getPingConfiguration(), mergeUiCallbackWithInternal(testItem.getPingTestCallback()), measurementCallback, i);

        } else if (test instanceof CombinedTest.TestTcpDescriptor) {
            // TCP test
            CombinedTest.TestTcpDescriptor testItem = ((CombinedTest.TestTcpDescriptor) test);
            TcpConfiguration tcpTestConfig = testItem.getDirection() == TransferDirection.DOWNLOAD ? config.getTcpDownloadConfig() : config.getTcpUploadConfig();
            startedTest = mSpeedTestWrapper.startTcpTest(network, tcpTestConfig, mergeUiCallbackWithInternal(testItem.getTransferCallback()), testItem.getDirection(), measurementCallback, i);

        } else if (test instanceof CombinedTest.TestFlashDescriptor) {
            // Flash test
            CombinedTest.TestFlashDescriptor testItem = ((CombinedTest.TestFlashDescriptor) test);
            // Flash tests reuse the TCP download/upload configuration chosen by direction.
            TcpConfiguration tcpTestConfig = testItem.getDirection() == TransferDirection.DOWNLOAD ? config.getTcpDownloadConfig() : config.getTcpUploadConfig();
            startedTest = mSpeedTestWrapper.startTcpFlashTest(network, tcpTestConfig, mergeUiCallbackWithInternal(testItem.getTransferCallback()), testItem.getDirection(), measurementCallback, i);

        } else if (test instanceof CombinedTest.TestRoundTripDescription) {
            // RoundTrip test
            CombinedTest.TestRoundTripDescription testItem = ((CombinedTest.TestRoundTripDescription) test);
            startedTest = mSpeedTestWrapper.startUdpRoundTripTest(network, config.getUdpConfig(), mergeUiCallbackWithInternal(testItem.getRoundTripTestCallback()), measurementCallback, i);
        }

        return startedTest;
    }

    // Merge UI callback with Internal callback
    private SpeedTestCallback mergeUiCallbackWithInternal(SpeedTestCallback speedTestCallbackUi){
        return (speedTestCallbackUi == null) ? mCombinedSpeedTestCallback : new SpeedTestCallback() {
            @Override
            public void onSpeedTestStarted(SpeedTest speedTest) {
                // Catch Call with internal callback first to inform UI last
                mCombinedSpeedTestCallback.onSpeedTestStarted(speedTest);
                speedTestCallbackUi.onSpeedTestStarted(speedTest);
            }

            @Override
            public void onFullTestFinished() {
                mCombinedSpeedTestCallback.onFullTestFinished();
                speedTestCallbackUi.onFullTestFinished();
            }

            @Override
            public void onFullTestError(SpeedTestError testError) {
                mCombinedSpeedTestCallback.onFullTestError(testError);
                speedTestCallbackUi.onFullTestError(testError);
            }

            @Override
            public void onSpeedTestProgress(SpeedTest currSpeedTest, Progress progress) {
                mCombinedSpeedTestCallback.onSpeedTestProgress(currSpeedTest, progress);
                speedTestCallbackUi.onSpeedTestProgress(currSpeedTest, progress);
            }

            @Override
            public void onSpeedTestFinish(SpeedTest currSpeedTest, Result speedTestResult, SpeedTestError error) {
                mCombinedSpeedTestCallback.onSpeedTestFinish(currSpeedTest, speedTestResult, error);
                speedTestCallbackUi.onSpeedTestFinish(currSpeedTest, speedTestResult, error);
            }

            @Override
            public void onSpeedTestError(SpeedTest currSpeedTest, SpeedTestError error) {
                mCombinedSpeedTestCallback.onSpeedTestError(currSpeedTest, error);
                speedTestCallbackUi.onSpeedTestError(currSpeedTest, error);
            }
        };
    }


    /** Internal Callback for loop test control of {@link SpeedTestController SpeedTestController}
     *
     */
    public interface MeasurementCallback {
        void onFinish();
    }
}
