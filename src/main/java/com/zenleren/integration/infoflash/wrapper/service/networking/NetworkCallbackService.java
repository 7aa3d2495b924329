/*
 * Watches cellular networks and sends a triggering event through TriggerHelper each time one
 * becomes available or its capabilities change. Registration happens in the constructor, so
 * creating an instance is enough to start receiving callbacks.
 */
package com.zenleren.integration.infoflash.wrapper.service.networking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.zenleren.integration.infoflash.wrapper.util.TriggerHelper;
import com.zenleren.sdk.utils.D360Logger;

public class NetworkCallbackService extends ConnectivityManager.NetworkCallback {
    private static final String TAG = "NetworkCallbackService";
    public static final String SERVICE_NAME = "com.zenleren.integration.infoflash.NetworkCallbackService";

    private final Context mContext;

    public NetworkCallbackService(Context context) {
        // The application context is kept because the callback stays registered beyond the
        // caller's lifetime.
        mContext = context.getApplicationContext();

        // register this callback for cellular networks
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager nothing is registered and neither callback ever runs.
        if (connectivityManager != null) {
            // Only networks with cellular transport match this request, so Wi-Fi changes do not
            // trigger events.
            connectivityManager.registerNetworkCallback(
                    new NetworkRequest.Builder()
                            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                            .build(),
                    this
            );
        }
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);

        if (mContext == null) {
            return;
        }

        D360Logger.d(String.format(
          "[%s#onAvailable()] %s network is available, sending triggering event",
          TAG,
          "[IFTrigger]"
        ));

        TriggerHelper.sendTriggeringEvent(mContext);
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);

        if (mContext == null) {
            return;
        }

        D360Logger.d(String.format(
          "[%s#onCapabilityChanged()] %s network capability changed, sending triggering event",
          TAG,
          "[IFTrigger]"
        ));

        TriggerHelper.sendTriggeringEvent(mContext);
    }
}
