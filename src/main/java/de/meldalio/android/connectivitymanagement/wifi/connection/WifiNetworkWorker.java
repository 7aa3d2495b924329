/*
 * WorkManager job that rebuilds the connection event from the current active network and Wi-Fi
 * info and sends it through WifiNetworkHelper, the same way the receiver does. It then asks
 * WisprController to schedule its job.
 */
package de.meldalio.android.connectivitymanagement.wifi.connection;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import de.meldalio.android.connectivitymanagement.common.RxConnectivityManager;
import de.meldalio.android.connectivitymanagement.common.RxWifiManager;
import de.meldalio.android.connectivitymanagement.wispr.WisprController;

import timber.log.Timber;

public class WifiNetworkWorker extends Worker {

    /**
     * Job name used in this worker's log line.
     */
    public static final String JOB_TAG_WIFI_PERIODIC = "JOB_WIFI_PERIODIC";
    private WifiNetworkHelper wifiNetworkHelper = new WifiNetworkHelper();

    public WifiNetworkWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Timber.tag("ConnectionFlow").d("Job %s started", JOB_TAG_WIFI_PERIODIC);
        Context context = getApplicationContext();
        // This is the active network of any type. getNetworkEvent checks only its state, not
        // whether it is Wi-Fi.
        NetworkInfo info = RxConnectivityManager.getActiveNetworkInfo(context);
        WifiInfo wifiInfo = getWifiInfo(context);
        handleOnJobStarted(info, wifiInfo);
        // Scheduling happens after the event step, whether or not an event was built and sent.
        WisprController.getInstance(context).scheduleWisprJob();

        // Success is returned on every normal path; an exception thrown earlier propagates
        // instead.
        return Result.success();
    }

    private void handleOnJobStarted(NetworkInfo info, WifiInfo wifiInfo) {
        Intent networkEvent = wifiNetworkHelper.getNetworkEvent(info, wifiInfo);
        if (networkEvent != null) {
            wifiNetworkHelper.sendEvent(getApplicationContext(), networkEvent);
        }
    }

    private WifiInfo getWifiInfo(Context context) {
        return RxWifiManager.getWifiConnectionInfo(context).blockingGet();
    }
}
