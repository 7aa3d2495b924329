/*
 * Ignores the context and the intent, and posts a CheckNetworkConnectivityEvent on the default
 * EventBus for each broadcast it receives, so subscribers decide how to re-check connectivity.
 */
package de.meldalio.android.customercenter.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.event.CheckNetworkConnectivityEvent;

public class ConnectivityChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new CheckNetworkConnectivityEvent());
    }
}
