/*
 * Obtains a SocketFactory bound to a cellular or Wi-Fi network by asking ConnectivityManager for
 * that network and emitting the factory of the first network reported available. The
 * NetworkCallback is registered on subscription and unregistered when the Single is disposed. That
 * happens after success, after an error, or when the four-second timeout switches to a
 * SocketTimeoutException. The static counters are shared by all instances and appear only in the
 * log line for a failed request.
 */
package de.meldalio.android.connectivitymanagement.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import de.meldalio.android.connectivitymanagement.utils.PermissionChecker;

import io.reactivex.Single;
import io.reactivex.disposables.Disposables;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import timber.log.Timber;

public class DTSocketFactory {

	public static final int TYPE_MOBILE = 0;
	public static final int TYPE_WIFI = 1;
	private static final int SOCKET_FACTORY_TIMEOUT = 4000;
	/**
	 * Static, so requests and unregistrations from all instances are counted together; both serve
	 * only the error log.
	 */
	private static int requestCount = 0;
	private static int unregisterCount = 0;
	private final ConnectivityManager connectivityManager;
	private final PermissionChecker permissionChecker;

	public DTSocketFactory(ConnectivityManager connectivityManager, PermissionChecker permissionChecker) {
		this.connectivityManager = connectivityManager;
		this.permissionChecker = permissionChecker;
	}

	public static DTSocketFactory create(Context context) {
		return new DTSocketFactory(RxConnectivityManager.getConnectivityManager(context), new PermissionChecker(context));
	}

	/**
	 * Any type other than TYPE_MOBILE, for example 5, requests a Wi-Fi network.
	 */
	public Single<SocketFactory> create(final int type) {
		return Single.<SocketFactory>create(emitter -> {
			// Returning without signalling leaves the Single pending, so a caller without the
			// permission receives the SocketTimeoutException after 4000 ms.
			if (!permissionChecker.isChangeNetworkGranted()) {
				return;
			}
			// build network request based on provided type
			NetworkRequest networkRequest = new NetworkRequest.Builder()
					.addTransportType(type == TYPE_MOBILE ? NetworkCapabilities.TRANSPORT_CELLULAR : NetworkCapabilities.TRANSPORT_WIFI)
					.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
					.build();

			// request network connection
			ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
				@Override
				public void onAvailable(Network network) {

					Timber.tag("WisprFlow").d("Network available: %s", network);
					// A Single accepts only its first value; after success the emitter disposes
					// its resource, which unregisters this callback.
					emitter.onSuccess(network.getSocketFactory());

				}
			};
			try {
				connectivityManager.requestNetwork(networkRequest, networkCallback);
				requestCount++;
				// unregister network callback when we're done
				emitter.setDisposable(Disposables.fromRunnable(() -> {
					connectivityManager.unregisterNetworkCallback(networkCallback);
					unregisterCount++;
				}));
			} catch (RuntimeException e) {
				Timber.e(new RuntimeException("requestNetwork failed: requested " + requestCount + ", unregistered: " + unregisterCount, e));
				// The failure is logged together with the request and unregister totals, then
				// handed to the subscriber as an error.
				emitter.onError(e);
			}

		}).timeout(SOCKET_FACTORY_TIMEOUT, TimeUnit.MILLISECONDS, Single.<SocketFactory>create(emitter -> emitter.onError(new SocketTimeoutException("Could not find a suitable network in a timely manner"))));
	}
}
