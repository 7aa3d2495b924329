package de.meldalio.speedtestwrapper.speedtest;

import android.os.Handler;
import android.os.Looper;

import de.melvono.telekom.speedtest.BandwidthSample;
import de.melvono.telekom.speedtest.ScanManager;
import de.melvono.telekom.speedtest.configuration.listener.TcpTestListener;
import de.meldalio.speedtestwrapper.SpeedTest;
import de.meldalio.speedtestwrapper.speedtest.model.TcpTestWrapperModel;
import de.meldalio.speedtestwrapper.speedtest.model.ui.TransferProgress;

import java.util.List;

/**
 * Forwards TcpTestListener events for one test to the caller's callback, posting everything the
 * caller sees to the main looper.
 */
class TcpTestWrapperListener implements TcpTestListener {

    final SpeedTestWrapper wrapper;
    final SpeedTest speedTest;
    final SpeedTestTransferCallback speedTestTransferCallback;
    final TcpTestWrapperModel tcpTestWrapperModel;

    TcpTestWrapperListener(SpeedTestWrapper speedTestWrapper, SpeedTest speedTest, SpeedTestTransferCallback speedTestTransferCallback, TcpTestWrapperModel tcpTestWrapperModel) {
        this.wrapper = speedTestWrapper;
        this.speedTest = speedTest;
        this.speedTestTransferCallback = speedTestTransferCallback;
        this.tcpTestWrapperModel = tcpTestWrapperModel;
    }

    @Override
    public void onUiProgress(int progress) {
        new Handler(Looper.getMainLooper()).post(() -> {

            // After the test has left speedTests, progress is still reported, but as an empty
            // TransferProgress.
            if(wrapper.speedTests.containsKey(speedTest.getSpeedTestID())) {
                speedTestTransferCallback.onProgress(speedTest, tcpTestWrapperModel.getTransferProgress(progress));
            } else {
                speedTestTransferCallback.onProgress(speedTest, new TransferProgress.Builder().build());
            }

        });
    }

    @Override
    public void onDataUpdate(BandwidthSample bandwidthSample, double averageBandwidth, ScanManager.ScanStoreBandwidthType scanStoreBandwidthType, Integer i) {

        // Samples arriving after the test was removed are dropped.
        if(wrapper.speedTests.containsKey(speedTest.getSpeedTestID()))
            tcpTestWrapperModel.updateData(bandwidthSample, averageBandwidth);

    }

    @Override
    public void onComplete(List<BandwidthSample> bandwidthSamples, double averageBandwidth, ScanManager.ScanStoreBandwidthType scanStoreBandwidthType, Integer i, ScanManager.StatusCode result) {

        // Only a test still registered gets its final result; a late completion only clears the
        // entry.
        if(wrapper.speedTests.containsKey(speedTest.getSpeedTestID())) {
            tcpTestWrapperModel.updateData(bandwidthSamples, averageBandwidth);

            new Handler(Looper.getMainLooper()).post(() -> {

                speedTest.setRecord(tcpTestWrapperModel.getTcpRecord(speedTest.getDuration(System.currentTimeMillis())));
                // The status code name is delivered as an SDKError on every finish, including
                // successful ones.
                speedTestTransferCallback.onFinish(speedTest, tcpTestWrapperModel.getTransferResult(speedTest.getDuration(System.currentTimeMillis())), new SDKError(result.name()));
            });
        }

        // Posted to the main looper, so it runs after already queued progress blocks and the finish
        // block; that block does not depend on the map entry.
        new Handler(Looper.getMainLooper()).post(() -> wrapper.speedTests.remove(speedTest.getSpeedTestID()));


    }

    @Override
    public void onError(Throwable throwable) {
        // Callback and removal both run on the main looper, so work posted after this sees the
        // test as ended.
        new Handler(Looper.getMainLooper()).post(() -> {
            speedTestTransferCallback.onError(speedTest, new SDKError(throwable.getMessage()));
            wrapper.speedTests.remove(speedTest.getSpeedTestID());
        });

    }

}
