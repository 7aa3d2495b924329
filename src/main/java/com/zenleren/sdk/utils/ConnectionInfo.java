/*
 * Asks ConnectivityManager for the active network and reduces it either to a boolean or to a
 * status string. getNetworkInfo logs a warning and returns null when the context, the manager or
 * the active network is missing. Both public methods treat that null as offline.
 */
package com.zenleren.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionInfo
{
	private static final String TAG = "ConnectionInfo";

	/**
	 * Returned for every status that is not a connected Wi-Fi or mobile network.
	 */
	public static final String STATUS_OFFLINE = "Offline";	// Status in which no connection can be detected

	public static boolean isConnected(Context context)
	{
		NetworkInfo networkInfo = getNetworkInfo(context);

		// A network that is still connecting already counts as connected.
		return  networkInfo != null && networkInfo.isConnectedOrConnecting();
	}

	@SuppressWarnings("UnnecessaryLocalVariable")
	public static String getCurrentStatus(Context context)
	{
		NetworkInfo networkInfo = getNetworkInfo(context);
		if (networkInfo == null)
		{
			return STATUS_OFFLINE;
		}

		int type = networkInfo.getType();
		String typeName = networkInfo.getTypeName();

		String status = STATUS_OFFLINE;
		if (!networkInfo.isConnectedOrConnecting()) {
			return status;
		}

		// Any other connected type, such as Ethernet, still reports Offline here even though
		// isConnected returns true. Wi-Fi and mobile report NetworkInfo's own type name.
		boolean isTypeWifiOrMobile = (type == ConnectivityManager.TYPE_WIFI) || (type == ConnectivityManager.TYPE_MOBILE);
		if (isTypeWifiOrMobile)
			status = typeName;

		return status;
	}

	private static NetworkInfo getNetworkInfo(Context context)
	{
		if (context == null)
		{
			D360Logger.w(String.format("[%s#getNetworkInfo()] WARNING: %s. Returning null for NetworkInfo", TAG, "Context object is NULL"));
			return null;
		}

		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connectivityManager != null)
		{
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo == null)
			{
				D360Logger.w(String.format("[%s#getNetworkInfo()] WARNING: %s. Returning null for NetworkInfo", TAG, "Failed to get the NetworkInfo"));
				return null;
			}

			return networkInfo;
		}

		D360Logger.w(String.format("[%s#getNetworkInfo()] WARNING: %s. Returning null for NetworkInfo", TAG, "Failed to get the ConnectivityManager"));
		return null;
	}
}
