/*
 * Receives system network-state broadcasts, pairs the broadcast's NetworkInfo with the current
 * WifiInfo, and passes both to WifiNetworkHelper. The helper builds an event only for a disconnect
 * or a complete connection, and the receiver sends it locally.
 */
package de.meldalio.android.connectivitymanagement.wifi.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import de.meldalio.android.connectivitymanagement.common.RxWifiManager;

import timber.log.Timber;

public class WifiNetworkReceiver extends BroadcastReceiver {

    private final WifiNetworkHelper wifiNetworkHelper = new WifiNetworkHelper();

    public WifiNetworkReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is logged and ignored.
        if (!WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            Timber.w("onReceive(): unsupported action received! Action=[%s]", intent.getAction());
            return;
        }
        handleOnReceived(context, intent);
    }

    private void handleOnReceived(Context context, Intent intent) {

        NetworkInfo info = getNetworkInfo(intent);
        WifiInfo wifiInfo = getWifiInfo(context);
        Intent networkEvent = wifiNetworkHelper.getNetworkEvent(info, wifiInfo);
        if (networkEvent != null) {
            wifiNetworkHelper.sendEvent(context.getApplicationContext(), networkEvent);
        }
    }

    NetworkInfo getNetworkInfo(Intent intent) {
        return intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
    }

    WifiInfo getWifiInfo(Context context) {
        // blockingGet holds onReceive's thread until RxWifiManager yields the connection info.
        return RxWifiManager.getWifiConnectionInfo(context).blockingGet();
    }
}
