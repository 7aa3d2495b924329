/*
 * Runs a DSL speed test as a chain of download, upload and ping measurements through
 * SpeedTestController and publishes the results in observable fields for the bound view. Each
 * stage is started from the previous stage's onFinish, and only when the reported status message
 * equals the FINISHED status name. An error or any other status ends the chain at that stage.
 * Every step is also appended to a shared StringBuffer, whose full text is mirrored into infoText
 * as a log. setActivity must be called before startSpeedTest, because the controller is built from
 * the stored activity.
 */
package de.meldalio.android.customercenter.viewmodel;

import android.app.Activity;
import androidx.databinding.ObservableField;

import de.melvono.telekom.speedtest.ScanManager;
import de.meldalio.android.customercenter.view.DslSpeedTestFragment;
import de.meldalio.speedtestwrapper.SpeedTest;
import de.meldalio.speedtestwrapper.SpeedTestController;
import de.meldalio.speedtestwrapper.speedtest.SDKError;
import de.meldalio.speedtestwrapper.speedtest.SpeedTestPingTestCallback;
import de.meldalio.speedtestwrapper.speedtest.SpeedTestTransferCallback;
import de.meldalio.speedtestwrapper.speedtest.THCBandwidthFormatter;
import de.meldalio.speedtestwrapper.speedtest.TransferDirection;
import de.meldalio.speedtestwrapper.speedtest.model.ui.PingProgress;
import de.meldalio.speedtestwrapper.speedtest.model.ui.PingTestResult;
import de.meldalio.speedtestwrapper.speedtest.model.ui.TransferProgress;
import de.meldalio.speedtestwrapper.speedtest.model.ui.TransferResult;

public class DslSpeedtestViewModel extends AbstractViewModel {
    /**
     * Stays null until setActivity is called, and is passed unchanged into each new
     * SpeedTestController.
     */
    private Activity activity = null;

    /**
     * Collects log lines across all runs, because nothing clears it; addInfo republishes its whole
     * content on every call.
     */
    private StringBuffer stringBuffer = new StringBuffer();

    public ObservableField<String> infoText = new ObservableField<>();
    public ObservableField<String> downloadRate = new ObservableField<String>();
    public ObservableField<String> uploadRate = new ObservableField<String>();
    public ObservableField<String> pingRate = new ObservableField<String>();

    /**
     * Handles of the stages that have been started, kept so cancelSpeedTest can reach them.
     */
    private SpeedTest transferDownloadSpeedTest;
    private SpeedTest transferUploadSpeedTest;
    private SpeedTestController speedTestController;
    private SpeedTest pingTest;

    private THCBandwidthFormatter bandwidthFormatter;
    private DslSpeedTestFragment fragment;

    public void setActivity(final Activity activity) {
        this.activity = activity;
    }

    public DslSpeedtestViewModel(DslSpeedTestFragment fragment) {
        this.fragment = fragment;
        // One formatter, set to two fraction digits, is shared by every progress and result
        // callback of both transfer stages.
        this.bandwidthFormatter = new THCBandwidthFormatter().init(0.0);
        this.bandwidthFormatter.setFractionDigits(2);
        // Start at "0" so the bound labels show a value before any test has run.
        this.downloadRate.set("0");
        this.uploadRate.set("0");
        this.pingRate.set("0");
    }


    private void addInfo(final String text) {
        stringBuffer.append(text);
        // The platform line separator puts each entry on its own line in infoText.
        stringBuffer.append(System.getProperty("line.separator"));
        this.infoText.set(stringBuffer.toString());
    }

    public void startSpeedTest() {
        addInfo("startSpeedTest");
        this.downloadRate.set(stringBuffer.toString());
        // Each run builds a new controller from the stored activity, so setActivity must have
        // supplied it first.
        speedTestController = new SpeedTestController(this.activity);
        // Clears the displayed values before the chain starts, so a previous run's rates are not
        // shown while the new download stage begins.
        this.infoText.set(""); this.downloadRate.set("0"); this.uploadRate.set("0"); this.pingRate.set("0");
        this.measureDownloadTest();
    }

    public void cancelSpeedTest() {
        addInfo("cancel");

        // Each stage is cancelled only if it was ever started. The handles are never reset, so a
        // later cancel also reaches stages that have already ended.
        if (transferDownloadSpeedTest != null) {
            addInfo("WlanSpeedtestActivity resetting download test");
            transferDownloadSpeedTest.cancel();
        }
        if (transferUploadSpeedTest != null) {
            addInfo("WlanSpeedtestActivity resetting upload test");
            transferUploadSpeedTest.cancel();
        }
        if (pingTest != null) {
            addInfo("WlanSpeedtestActivity resetting ping test");
            pingTest.cancel();
        }

        if (speedTestController != null) {
            speedTestController.clearDisposable();
        }
    }

    private void measureDownloadTest() {
        addInfo("starting download test");
        transferDownloadSpeedTest = speedTestController.startTransferSpeedTest(null, null, new SpeedTestTransferCallback() {
            @Override
            public void onProgress(SpeedTest speedTest, TransferProgress transferProgress) {
                // %.0f rounds the reported progress to a whole number, e.g. 42.6 becomes 43.
                String progress = String.format("%.0f", transferProgress.getProgress());
                double rawDownloadSpeed = transferProgress.getBytesPerSecond();
                // The live download label follows each progress value and is then replaced by the
                // final result in onFinish.
                String currentDownloadRate = bandwidthFormatter.humanReadableResult(rawDownloadSpeed);
                downloadRate.set(currentDownloadRate);
                addInfo("progress: percent=" + progress + " rate: " + currentDownloadRate);

            }

            @Override
            public void onFinish(SpeedTest speedTest, TransferResult transferResult, SDKError sdkError) {
                String resultDownloadRate = bandwidthFormatter.humanReadableResult(transferResult.getSpeed());
                addInfo("finish: resultDownloadRate=" + resultDownloadRate);
                // Only a FINISHED status moves on to the upload stage. Any other status leaves the
                // download result logged and stops the chain here.
                if (sdkError.getErrorMessage().equals(ScanManager.StatusCode.FINISHED.name())) {
                    double rawDownloadSpeed = transferResult.getSpeed();
                    addInfo("finish: rawDownloadSpeed=" + rawDownloadSpeed);
                    downloadRate.set(resultDownloadRate);
                    measureUploadTest();
                }
            }

            // Errors are only logged, so the upload and ping stages never start.
            @Override
            public void onError(SpeedTest speedTest, SDKError sdkError) {
                if (sdkError != null)
                    addInfo("Error: " + sdkError.getErrorMessage());
                else
                    addInfo("Error: unknown");
            }
        }, TransferDirection.download);
    }

    private void measureUploadTest() {
        addInfo("starting upload test");
        transferUploadSpeedTest = speedTestController.startTransferSpeedTest(null, null, new SpeedTestTransferCallback() {
            @Override
            public void onProgress(SpeedTest speedTest, TransferProgress transferProgress) {
                String percentage = String.format("%.0f", transferProgress.getProgress());
                double rawUploadSpeed = transferProgress.getBytesPerSecond();
                String currentUploadRate = bandwidthFormatter.humanReadableResult(rawUploadSpeed);
                addInfo("progress: percent=" + percentage + " rate: " + currentUploadRate);
                uploadRate.set(currentUploadRate);

            }

            @Override
            public void onFinish(SpeedTest speedTest, TransferResult transferResult, SDKError sdkError) {
                // This holds the formatted upload result, which replaces the
                // last progress value in uploadRate.
                String resultUploadRate = bandwidthFormatter.humanReadableResult(transferResult.getSpeed());
                addInfo("resultDownloadRate: " + resultUploadRate);
                // Uses the same check as the download stage: the ping test starts only after an
                // upload that reports FINISHED.
                if (sdkError.getErrorMessage().equals(ScanManager.StatusCode.FINISHED.name())) {
                    double rawUploadSpeed = transferResult.getSpeed();
                    addInfo("rawUploadSpeed: " + rawUploadSpeed);
                    uploadRate.set(resultUploadRate);
                    startPingTest();
                }
            }

            @Override
            public void onError(SpeedTest speedTest, SDKError sdkError) {
                if (sdkError != null)
                    addInfo("Error: " + sdkError.getErrorMessage());
                else
                    addInfo("Error: unknown");
            }
        }, TransferDirection.upload);
    }

    private void startPingTest() {
        pingTest = speedTestController.startPingTest(null, new SpeedTestPingTestCallback() {
            @Override
            public void onProgress(SpeedTest speedTest, PingProgress pingProgress) {
                String progress = Integer.toString(pingProgress.getProgress());
                // Shows the latest single ping value, which the average replaces when the test
                // finishes.
                String speedString = String.format("%d ms", pingProgress.getPing());
                pingRate.set(speedString);

            }

            @Override
            public void onFinish(SpeedTest speedTest, PingTestResult pingTestResult, SDKError sdkError) {
                // The displayed result is the average ping, formatted like the progress values,
                // e.g. 23 becomes "23 ms".
                String pingAvg = String.format("%d ms", pingTestResult.getPingAvg());
                String pingMax = Long.toString(pingTestResult.getPingAvg());
                pingRate.set(pingAvg);
                addInfo("finished");
            }

            @Override
            public void onError(SpeedTest speedTest, SDKError sdkError) {

            }
        });
    }

    @Override
    public void startUpdate() {

    }

    public void onEventMainThread(DummyEvent event) {

    }

    private class DummyEvent {
    }

}
