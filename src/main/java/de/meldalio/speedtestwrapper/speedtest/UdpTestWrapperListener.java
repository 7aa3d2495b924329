/*
 * Forwards a UDP test's completion or error to a SpeedTestRoundTripCallback on the main looper,
 * then removes the test from the wrapper's speedTests map. The stored UdpDirection chooses which
 * result object onFinish receives. Unlike the TCP and ping listeners, completion is reported
 * without first checking that the test is still registered.
 */
package de.meldalio.speedtestwrapper.speedtest;

import android.os.Handler;
import android.os.Looper;

import de.melvono.telekom.speedtest.ScanManager;
import de.melvono.telekom.speedtest.UdpTestResult;
import de.melvono.telekom.speedtest.configuration.listener.UdpTestListener;
import de.meldalio.speedtestwrapper.SpeedTest;
import de.meldalio.speedtestwrapper.speedtest.model.UdpTestWrapperModel;
import de.meldalio.speedtestwrapper.speedtest.model.ui.RoundTripResult;

class UdpTestWrapperListener implements UdpTestListener {

    final SpeedTestWrapper wrapper;
    final UdpTestWrapperModel udpTestWrapperModel;
    final SpeedTest speedTest;
    final UdpDirection udpDirection;
    final SpeedTestRoundTripCallback speedTestRoundTripCallback;

    UdpTestWrapperListener(SpeedTestWrapper wrapper, UdpTestWrapperModel udpTestWrapperModel, SpeedTest speedTest, UdpDirection udpDirection, SpeedTestRoundTripCallback speedTestRoundTripCallback) {
        this.wrapper = wrapper;
        this.udpTestWrapperModel = udpTestWrapperModel;
        this.speedTest = speedTest;
        this.udpDirection = udpDirection;
        this.speedTestRoundTripCallback = speedTestRoundTripCallback;
    }

    @Override
    public void onComplete(UdpTestResult udpTestResult, ScanManager.StatusCode result) {

        // The model is updated on the library's thread before posting, so the main-thread block
        // reads the full result.
        udpTestWrapperModel.updateData(udpTestResult);

        new Handler(Looper.getMainLooper()).post(() -> {

            // Computed before branching, although only the round-trip branch passes it on.
            RoundTripResult roundTripResult = udpTestWrapperModel.getRoundTripResult();

            // Each duration reads the clock at this moment, measured from the test's start.
            speedTest.setRecord(udpTestWrapperModel.getUdpRecord(speedTest.getDuration(System.currentTimeMillis())));

            if(udpDirection == UdpDirection.networkPrediction) {

                // networkPrediction runs as a round-trip scan, so its own result comes from the
                // model here. The error argument is null on every UDP finish.
                speedTestRoundTripCallback.onFinish(speedTest, udpTestWrapperModel.getNetworkPredictionResult(), null);

            } else {
                speedTestRoundTripCallback.onFinish(speedTest, roundTripResult, null);
            }

            // Removal follows either finish in the same block, so the callback still sees the test
            // registered.
            wrapper.speedTests.remove(speedTest.getSpeedTestID());
        });

    }

    @Override
    public void onError(Throwable throwable) {
        new Handler(Looper.getMainLooper()).post(() -> {
            speedTestRoundTripCallback.onError(speedTest, new SDKError(throwable.getMessage()));
            // Reported before removal, in the same order the TCP and ping listeners use.
            wrapper.speedTests.remove(speedTest.getSpeedTestID());
        });

    }

    @Override
    public void onUiProgress(int progress) {

    }

}
