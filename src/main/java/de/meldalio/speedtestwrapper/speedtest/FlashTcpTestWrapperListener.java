/*
 * Adapts the library's TCP listener callbacks for a flash download or upload test into calls on
 * the caller's SpeedTestTransferCallback. Samples go straight into the shared TcpTestWrapperModel
 * on the thread that delivers them. Progress, finish and error reach the caller through blocks
 * posted to the main looper. Each callback checks whether the test ID is still a key of the
 * wrapper's speedTests map. Once onComplete or onError has removed it, progress falls back to an
 * empty TransferProgress and later samples are dropped.
 */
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

class FlashTcpTestWrapperListener implements TcpTestListener {

    final SpeedTestWrapper wrapper;
    final SpeedTest speedTest;
    final SpeedTestTransferCallback speedTestTransferCallback;
    final TcpTestWrapperModel tcpTestWrapperModel;

    FlashTcpTestWrapperListener(SpeedTestWrapper wrapper, SpeedTest speedTest, SpeedTestTransferCallback speedTestTransferCallback, TcpTestWrapperModel tcpTestWrapperModel) {
        this.wrapper = wrapper;
        this.speedTest = speedTest;
        this.speedTestTransferCallback = speedTestTransferCallback;
        this.tcpTestWrapperModel = tcpTestWrapperModel;
    }

    @Override
    public void onUiProgress(int progress) {
        // Each call makes a new Handler, but all of them post to the same main-thread queue, so
        // progress, finish and removal blocks run in the order they were posted.
        new Handler(Looper.getMainLooper()).post(() -> {
            if(wrapper.speedTests.containsKey(speedTest.getSpeedTestID())) {
                speedTestTransferCallback.onProgress(speedTest, tcpTestWrapperModel.getTransferProgress(progress));
            } else {
                // Built with the builder's defaults, so a progress tick that arrives after the
                // test was removed still hands the caller a progress object.
                speedTestTransferCallback.onProgress(speedTest, new TransferProgress.Builder().build());
            }

        });
    }

    @Override
    public void onDataUpdate(BandwidthSample bandwidthSample, double averageBandwidth, ScanManager.ScanStoreBandwidthType scanStoreBandwidthType, Integer i) {

        // Not posted: both the map lookup and the model write happen on the library's delivering
        // thread.
        if(wrapper.speedTests.containsKey(speedTest.getSpeedTestID()))
            tcpTestWrapperModel.updateData(bandwidthSample, averageBandwidth);

    }

    @Override
    public void onComplete(List<BandwidthSample> bandwidthSamples, double averageBandwidth, ScanManager.ScanStoreBandwidthType scanStoreBandwidthType, Integer i, ScanManager.StatusCode result) {

        if(wrapper.speedTests.containsKey(speedTest.getSpeedTestID())) {

            // The final samples and average are stored before posting, so the record and result
            // built on the main thread include them.
            tcpTestWrapperModel.updateData(bandwidthSamples, averageBandwidth);

            new Handler(Looper.getMainLooper()).post(() -> {

                speedTest.setRecord(tcpTestWrapperModel.getTcpRecord(speedTest.getDuration(System.currentTimeMillis())));
                // The status code's name is wrapped in an SDKError whatever the code is. The
                // record and the result each read the clock separately for their duration.
                speedTestTransferCallback.onFinish(speedTest, tcpTestWrapperModel.getTransferResult(speedTest.getDuration(System.currentTimeMillis())), new SDKError(result.name()));
            });
        }

        // Posted to the main looper, so it runs after already queued progress blocks and the finish
        // block; that block does not depend on the map entry.
        new Handler(Looper.getMainLooper()).post(() -> wrapper.speedTests.remove(speedTest.getSpeedTestID()));

    }

    @Override
    public void onError(Throwable throwable) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The error is reported before the entry is removed, so progress blocks posted after
            // this one find the test gone and report empty progress.
            speedTestTransferCallback.onError(speedTest, new SDKError(throwable.getMessage()));
            wrapper.speedTests.remove(speedTest.getSpeedTestID());
        });

    }

}
