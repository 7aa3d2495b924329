/*
 * Reports connectivity changes from Marshmallow on by merging the callback stream of a
 * LollipopNetworkObservingStrategy with a fresh Connectivity reading taken on each device idle
 * mode broadcast. The merged stream drops any reading equal to the one before it, so an idle mode
 * change that leaves the network as it was emits nothing. Errors are only logged.
 */
package de.meldalio.android.connectivitymanagement.rx.network.observing.strategy;

import android.content.Context;
import android.content.IntentFilter;
import android.os.PowerManager;

import androidx.annotation.NonNull;

import de.meldalio.android.connectivitymanagement.common.RxBroadcastReceiver;
import de.meldalio.android.connectivitymanagement.models.Connectivity;
import de.meldalio.android.connectivitymanagement.rx.network.observing.NetworkObservingStrategy;

import io.reactivex.Observable;

import timber.log.Timber;

/**
 * From Marshmallow on: the network callbacks of {@link LollipopNetworkObservingStrategy}, plus a
 * fresh reading when the device leaves or enters idle (Doze) mode, which the callbacks don't report.
 */
public final class MarshmallowNetworkObservingStrategy implements NetworkObservingStrategy {

    private final LollipopNetworkObservingStrategy callbackStrategy = new LollipopNetworkObservingStrategy();

    @Override
    public Observable<Connectivity> observeNetworkConnectivity(@NonNull final Context context) {
        // The idle mode receiver is registered on the application context rather than the
        // caller's, while Connectivity.create still reads from the context passed in.
        return Observable.merge(
                callbackStrategy.observeNetworkConnectivity(context),
                RxBroadcastReceiver.create(context.getApplicationContext(),
                        new IntentFilter(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED))
                        .map(intent -> Connectivity.create(context)))
                .distinctUntilChanged();
    }

    @Override
    public void onError(@NonNull final Exception throwable, @NonNull final String message) {
        Timber.e(throwable, message);
    }
}
