/*
 * Turns Android network callbacks into an RxJava stream of Connectivity values. Subscribing emits
 * the connectivity read from the context, then registers a ConnectivityMonitor that pushes updates
 * into a serialized subject; disposing unregisters it. The callback lives in one field, so
 * registration and unregistration pair up through it. On Nougat and later the default network is
 * tracked, and earlier versions use a plain network request. Repeated equal values are dropped,
 * and the stream is shared among subscribers.
 */
package de.meldalio.android.connectivitymanagement.rx.network.observing.strategy;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.connectivitymanagement.common.RxConnectivityManager;
import de.meldalio.android.connectivitymanagement.models.Connectivity;
import de.meldalio.android.connectivitymanagement.rx.network.observing.ConnectivityMonitor;
import de.meldalio.android.connectivitymanagement.rx.network.observing.NetworkObservingStrategy;
import de.meldalio.android.connectivitymanagement.utils.VersionCheck;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import timber.log.Timber;

public final class LollipopNetworkObservingStrategy implements NetworkObservingStrategy {

    private static final String ERROR_MSG_NETWORK_CALLBACK = "could not unregister network callback";

    /**
     * Serialized so callback threads pushing into it cannot emit concurrently; a PublishSubject
     * delivers only values arriving after subscription, hence the startWith below.
     */
    private final Subject<Connectivity> emitterSubject =
            PublishSubject.<Connectivity>create().toSerialized();

    @Nullable
    private ConnectivityManager.NetworkCallback networkCallback;

    @Override
    public final Observable<Connectivity> observeNetworkConnectivity(@NonNull final Context context) {
        Timber.tag("DevDebug").d("observeNetworkConnectivity()");

        // Because share sits last, the upstream runs once for the first subscriber and is disposed
        // with the last one, so registration and unregistration happen once per shared run.
        // startWith emits the initial value before the subject is subscribed, so the callback is
        // registered after that first emission.
        return emitterSubject
                .doOnDispose(() -> tryToUnregisterCallback(
                        RxConnectivityManager.getConnectivityManager(context)))
                .doOnSubscribe(disposable -> registerNetworkCallback(context,
                        RxConnectivityManager.getConnectivityManager(context)))
                .startWith(Connectivity.create(context))
                .distinctUntilChanged()
                .hide()
                .share();
    }

    @Override
    public final void onError(@NonNull final Exception throwable, @NonNull final String message) {
        Timber.e(throwable, message);
    }

    private void registerNetworkCallback(@NonNull final Context context,
                                         @NonNull final ConnectivityManager connectivityManager) {
        Timber.tag("DevDebug").d("registerNetworkCallback()");

        networkCallback = new ConnectivityMonitor(context, emitterSubject);

        if (VersionCheck.isAtLeastAndroidNougat()) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else {
            connectivityManager.registerNetworkCallback(
                    new NetworkRequest.Builder().build(), networkCallback);
        }
    }

    private void tryToUnregisterCallback(@NonNull final ConnectivityManager connectivityManager) {
        Timber.tag("DevDebug").d("tryToUnregisterCallback()");

        if (networkCallback == null) {
            return;
        }

        try {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (Exception throwable) {
            onError(throwable, ERROR_MSG_NETWORK_CALLBACK);
        } finally {
            // Cleared even when unregistering fails, so a later dispose returns at the null check
            // instead of trying again.
            networkCallback = null;
        }
    }

}
