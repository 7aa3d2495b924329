package de.meldalio.collect.android.collector.context.usecase.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import de.meldalio.android.connectivitymanagement.common.RxBroadcastReceiver;

import io.reactivex.Observable;

/**
 * Helper methods for battery level.
 *
 */
public final class RxPowerConnection {

    private RxPowerConnection() {}

    /**
     * Provide a battery percentage observable.
     *
     * @param context Context
     * @return Integer observable
     */
    public static Observable<Integer> observeBatteryPercentage(final Context context) {
        // Yields -1 when the intent has no level extra. CollectorController leaves the battery
        // field unset for -1.
        return RxBroadcastReceiver.create(context, new IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                .map(intent -> intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1));
    }
}
