/*
 * Turns the local broadcasts sent through WifiNetworkHelper into a stream of WifiConnectionEvent
 * values, reading the same action and extra keys the helper writes.
 */
package de.meldalio.android.connectivitymanagement.wifi.connection;

import android.content.Context;
import android.content.IntentFilter;
import android.net.NetworkInfo;

import de.meldalio.android.connectivitymanagement.common.RxLocalBroadcastReceiver;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;
import de.meldalio.android.connectivitymanagement.wispr.model.WifiConnectionEvent;

import io.reactivex.Observable;

import timber.log.Timber;

public class RxWifi {

    public static Observable<WifiConnectionEvent> observeWifiNetworkConnected(Context context) {
        IntentFilter filter = new IntentFilter(WifiNetworkHelper.WIFI_CONNECTION_ACTION);
        // For a disconnect broadcast the SSID and BSSID extras are absent, so both read as null.
        // Any error in the chain is logged and ends the stream quietly instead of reaching
        // subscribers. distinctUntilChanged drops events equal to the previous one, and share lets
        // all subscribers of one returned Observable use a single upstream subscription while any
        // of them is subscribed. Each call to this method builds a fresh chain.
        return RxLocalBroadcastReceiver.create(context, filter)
                .map(intent -> {
                    String ssid = intent.getStringExtra(WifiNetworkHelper.EXTRA_SSID);
                    String bssid = intent.getStringExtra(WifiNetworkHelper.EXTRA_BSSID);
                    NetworkInfo.State state = (NetworkInfo.State) intent.getSerializableExtra(WifiNetworkHelper.EXTRA_STATE);
                    NetworkInfo.DetailedState detailedState = (NetworkInfo.DetailedState) intent.getSerializableExtra(WifiNetworkHelper.EXTRA_DETAILED_STATE);
                    Timber.tag("DevDebug").d("new WifiConnectionEvent(%s, %s, %s, %s)", ssid, bssid, state, detailedState);

                    return new WifiConnectionEvent(SsidUtil.toPlainSsid(ssid), bssid, state, detailedState);
                })
                .onErrorResumeNext(error -> {
                    Timber.w(error, "observeWifiNetworkConnected(): error for WIFI network change!");
                    return Observable.empty();
                })
                .distinctUntilChanged()
                .share();
    }
}
