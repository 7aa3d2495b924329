/*
 * WorkManager job that asks the controller for a WIFI speed test whenever it runs and Wi-Fi is
 * connected; otherwise it only logs the skip. After either branch it schedules the job again
 * through the controller and reports success, so a skipped run never counts as a failure.
 */
package de.meldalio.android.connectivitymanagement.speedtest;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import de.meldalio.android.connectivitymanagement.ConnectionFactory;
import de.meldalio.android.connectivitymanagement.wifi.WifiController;
import de.meldalio.collect.models.network.NetworkType;

import timber.log.Timber;

@SuppressWarnings("NullAway.Init")
public class SpeedTestWorker extends Worker {
    /**
     * Tag under which SpeedTestController schedules and cancels this job.
     */
    static final String JOB_TAG_SPEED_TEST_PERIODIC = "JOB_SPEED_TEST_PERIODIC";
    private Context context;
    private SpeedTestController speedTestController;
    private WifiController wifiController;

    public SpeedTestWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        this.speedTestController = SpeedTestController.getInstance(context);
        this.wifiController = ConnectionFactory.getWifiController(context);
    }

    @NonNull
    @Override
    public Result doWork() {
        if (speedTestController != null) {
            if (wifiController != null && wifiController.isWifiConnected()) {
                Timber.tag("SpeedTest").d("Job %s", JOB_TAG_SPEED_TEST_PERIODIC);
                speedTestController.startSpeedTest(NetworkType.WIFI);
            } else {
                Timber.tag("SpeedTest").d("Not connected to Wifi. Periodic SpeedTest skipped.");
            }
        }
        // Runs whether or not a test was triggered, so the schedule is renewed on every execution.
        SpeedTestController.getInstance(context).schedulePeriodicWifiSpeedTestJob();
        return Result.success();
    }
}
