/*
 * Starts ClearPdfCacheService on every broadcast it receives, without checking the intent's
 * action.
 */
package de.meldalio.android.customercenter.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Restarts the service.
 */
public class SensorRestarterBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        context.startService(new Intent(context, ClearPdfCacheService.class));
    }
}
