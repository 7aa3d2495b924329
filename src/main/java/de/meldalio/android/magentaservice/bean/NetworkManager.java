/*
 * Tells whether the current connection counts as broadband: Wi-Fi connected, or a mobile network
 * whose subtype is LTE.
 */
package de.meldalio.android.magentaservice.bean;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkManager {

	private ConnectivityManager connectivityManager;

	private NetworkManager(Context context) {
		connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/**
	 * Builds a new instance on each call; nothing is cached between calls.
	 */
	public static NetworkManager getInstance(Context context) {
		return new NetworkManager(context);
	}

	/**
	 * Only the LTE subtype counts for mobile, so any other mobile type returns false unless Wi-Fi
	 * is connected.
	 */
	public boolean isBroadBand() {
		NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		return wifi.isConnected() ||
				(mobile != null && (mobile.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE));
	}
}
