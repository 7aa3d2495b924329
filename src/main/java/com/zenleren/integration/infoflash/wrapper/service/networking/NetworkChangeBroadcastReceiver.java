package com.zenleren.integration.infoflash.wrapper.service.networking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.zenleren.integration.infoflash.wrapper.util.TriggerHelper;
import com.zenleren.sdk.utils.D360Logger;

/**
 * Sends the InfoFlash triggering event on every connectivity change. Android 8 and later no longer
 * deliver this broadcast to receivers declared in the manifest, so the receiver registers itself
 * on construction.
 */
public class NetworkChangeBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "NetworkChangeBroadcastReceiver";

    public NetworkChangeBroadcastReceiver(Context context) {
        context.getApplicationContext().registerReceiver(this,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        D360Logger.d(String.format("[%s#onReceive()] %s connectivity changed, sending triggering event", TAG, "[IFTrigger]"));
        TriggerHelper.sendTriggeringEvent(context);
    }
}
