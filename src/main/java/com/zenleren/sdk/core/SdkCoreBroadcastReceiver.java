/*
 * Shuts the core down only when both the action matches and the core reports it is initialised, so
 * a shutdown broadcast arriving before init, or any other action, is ignored.
 */
package com.zenleren.sdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Shuts the SDK down on the local broadcast SdkCore.BROADCAST_ACTION_SHUTDOWN.
 */
public class SdkCoreBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (SdkCore.BROADCAST_ACTION_SHUTDOWN.equals(intent.getAction()) && SdkCore.getInstance().isInitialized()) {
            SdkCore.getInstance().sdkShutdown();
        }
    }
}
