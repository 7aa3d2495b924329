/*
 * Receives ConnectivityManager network callbacks and pushes a Connectivity value into a Subject
 * supplied by the caller, once for each network gained or lost. Each value is built from the
 * network's NetworkInfo together with the current Wi-Fi connection from WifiController.
 */
package de.meldalio.android.connectivitymanagement.rx.network.observing;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import de.meldalio.android.connectivitymanagement.ConnectionFactory;
import de.meldalio.android.connectivitymanagement.common.RxConnectivityManager;
import de.meldalio.android.connectivitymanagement.models.Connectivity;
import de.meldalio.android.connectivitymanagement.wifi.WifiController;

import io.reactivex.subjects.Subject;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class ConnectivityMonitor extends ConnectivityManager.NetworkCallback {

	/**
	 * The caller owns this subject and subscribes to it; this class only emits into it.
	 */
	private final Subject<Connectivity> emitterSubject;
	private final ConnectivityManager manager;
	private final WifiController wifiController;

	public ConnectivityMonitor(Context context, final Subject<Connectivity> emitterSubject) {
		this.manager = RxConnectivityManager.getConnectivityManager(context);
		this.wifiController = ConnectionFactory.getWifiController(context);
		this.emitterSubject = emitterSubject;
	}

	private Connectivity toConnectivity(final Network network) {
		NetworkInfo networkInfo = manager.getNetworkInfo(network);
		// When the manager has no NetworkInfo for the network, the empty Connectivity from
		// create() is emitted instead.
		if (networkInfo == null) {
			return Connectivity.create();
		} else {
			return Connectivity.create(networkInfo, wifiController.getCurrentConnection());
		}
	}

	@Override
	public void onAvailable(Network network) {
		super.onAvailable(network);

		onNext(toConnectivity(network));
	}

	@Override
	public void onLost(Network lostNetwork) {
		// The value is built before super runs, from whatever NetworkInfo the manager still
		// reports for the lost network.
		onNext(toConnectivity(lostNetwork));

		super.onLost(lostNetwork);
	}

	private void onNext(final Connectivity connectivity) {
		emitterSubject.onNext(connectivity);
	}

}
