/*
 * Turns the library's ping callbacks into progress, finish and error calls on a
 * SpeedTestPingTestCallback, keeping running latency data in a PingTestWrapperModel. Every
 * caller-facing call is posted to the main looper. Progress updates the model only while the test
 * ID is still in the wrapper's speedTests map. The finish block always removes that entry, so
 * progress blocks posted later report an empty PingProgress.
 */
package de.meldalio.speedtestwrapper.speedtest;

import android.os.Handler;
import android.os.Looper;

import de.melvono.telekom.speedtest.PingPacket;
import de.melvono.telekom.speedtest.ScanManager;
import de.melvono.telekom.speedtest.configuration.listener.PingTestListener;
import de.meldalio.speedtestwrapper.SpeedTest;
import de.meldalio.speedtestwrapper.speedtest.model.PingTestWrapperModel;
import de.meldalio.speedtestwrapper.speedtest.model.ui.PingProgress;

import java.util.List;

class PingTestWrapperListener implements PingTestListener {

    final SpeedTestWrapper wrapper;
    final SpeedTest speedTest;
    final PingTestWrapperModel pingTestWrapperModel;
    final SpeedTestPingTestCallback speedTestPingTestCallback;

    PingTestWrapperListener(SpeedTestWrapper wrapper, SpeedTest speedTest, PingTestWrapperModel pingTestWrapperModel, SpeedTestPingTestCallback speedTestPingTestCallback) {
        this.wrapper = wrapper;
        this.speedTest = speedTest;
        this.pingTestWrapperModel = pingTestWrapperModel;
        this.speedTestPingTestCallback = speedTestPingTestCallback;
    }

    @Override
    public void onProgress(PingPacket pingPacket, int progress) {
        new Handler(Looper.getMainLooper()).post(() -> {

            if(wrapper.speedTests.containsKey(speedTest.getSpeedTestID())) {
                // Unlike onComplete, this model update happens inside the posted block, so it runs
                // on the main thread.
                pingTestWrapperModel.updateProgressData(progress, pingPacket.getPing());
                speedTestPingTestCallback.onProgress(speedTest, pingTestWrapperModel.getPingProgress());
            } else {
                // Default-built progress for a test that is no longer registered; the model is
                // left untouched in this case.
                speedTestPingTestCallback.onProgress(speedTest, new PingProgress.Builder().build());
            }

        });
    }

    @Override
    public void onComplete(List<PingPacket> list, int progress, ScanManager.StatusCode result) {

        // Stored on the library's thread even if the test was already removed; only the report
        // below depends on the map.
        pingTestWrapperModel.updateData(list, progress);

        new Handler(Looper.getMainLooper()).post(() -> {

            if(wrapper.speedTests.containsKey(speedTest.getSpeedTestID())) {
                speedTest.setRecord(pingTestWrapperModel.getLatencyRecord(speedTest.getDuration(System.currentTimeMillis())));
                // The status code's name is passed as an SDKError on every finish, and each
                // duration reads the clock on its own.
                speedTestPingTestCallback.onFinish(speedTest, pingTestWrapperModel.getPingTestResult(speedTest.getDuration(System.currentTimeMillis())), new SDKError(result.name()));
            }

            // Runs whether or not onFinish fired, so a completed ping test always leaves the map
            // here.
            wrapper.speedTests.remove(speedTest.getSpeedTestID());

        });

    }

    @Override
    public void onError(Throwable throwable) {
        new Handler(Looper.getMainLooper()).post(() -> {
            speedTestPingTestCallback.onError(speedTest, new SDKError(throwable.getMessage()));
            // The error is reported first and the entry removed afterwards, inside the same
            // main-thread block.
            wrapper.speedTests.remove(speedTest.getSpeedTestID());
        });
    }

}
