/*
 * Listens for system Wi-Fi broadcasts and passes them on to up to three optional listeners.
 * onReceive branches on the intent action. A Wi-Fi state change reports enabling. A network state
 * change stores the NetworkInfo and SSID, then reports connected or disconnected. Scan results are
 * only logged. Callers register listeners through the setters and can read the stored network
 * values through the getters; a listener that is null is skipped.
 */
package de.meldalio.android.customercenter.persistence.db.help.dslhilfe.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.App;

/**
 * {@link BroadcastReceiver}, der die einzelnen States der WLAN-Konfiguration beobachtet
 */
public class WifiBroadcastReceiver extends BroadcastReceiver {
	/**
	 * Set only by NETWORK_STATE_CHANGED_ACTION and null until the first such broadcast arrives.
	 */
	private NetworkInfo latestNetworkInfo = null;
	/**
	 * SSID from the manager's connection info at the last network state change.
	 */
	private String latestSSID;

	/**
	 * Called only when a WIFI_STATE_CHANGED_ACTION arrives while Wi-Fi is enabled at that moment.
	 */
	WifiChangeListener enableListener;
	WifiDisableListener disableListener;
	WifiConnectListener connectListener;

	public interface WifiDisableListener {
		void onWifiDisabled();

		void onWifiTimeout();
	}

	public interface WifiChangeListener {
		void onWifiEnabled();

		void onWifiTimeout();
	}

	public interface WifiConnectListener {
		void onWifiConnected(String ssid);

		void onWifiTimeout();

		void onUnconfiguredWifi(String ssid);
	}

	WifiManager manager;

	/**
	 * Gets the WifiManager through the App singleton's application context; the Context
	 * constructor does the same with the caller's context.
	 */
	public WifiBroadcastReceiver() {
		manager = (WifiManager) App.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	public WifiBroadcastReceiver(Context context) {
		manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	public NetworkInfo getLatestNetworkInfo() {
		return latestNetworkInfo;
	}

	public String getLatestSSID() {
		return latestSSID;
	}

	public void setEnableListener(WifiChangeListener listener) {
		enableListener = listener;

	}

	public void setDisableListener(WifiDisableListener listener) {
		disableListener = listener;
	}

	public void setConnectListener(WifiConnectListener listener) {
		connectListener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action != null) {
			switch (action) {
			case WifiManager.WIFI_STATE_CHANGED_ACTION:
				// Reads the manager's current state instead of the intent extra, so a broadcast
				// about Wi-Fi turning off does not call onWifiEnabled.
				if (manager.isWifiEnabled() && enableListener != null)
					enableListener.onWifiEnabled();

				break;
			case WifiManager.NETWORK_STATE_CHANGED_ACTION:
				latestNetworkInfo = (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
				WifiInfo info = manager.getConnectionInfo();
				try {
					// If the connection info is null, the caught exception leaves latestSSID at
					// its previous value.
					latestSSID = info.getSSID();
				} catch (NullPointerException np) {
				}

				LogUtils.logDebugMessage(this,
						"network state change - detailedState=" + latestNetworkInfo.getDetailedState() + ": "
								+ latestNetworkInfo.toString());
				// onWifiConnected fires only once the connection is established; the
				// connecting state reports nothing.
				if (latestNetworkInfo.isConnected()) {
					if (connectListener != null)
						connectListener.onWifiConnected(latestSSID);
				} else if (!latestNetworkInfo.isConnectedOrConnecting() && disableListener != null) {
					disableListener.onWifiDisabled();
				}

				break;
			case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION:
				// Logs the SSID of each scan result; no listener is called for scans.
				List<ScanResult> results = manager.getScanResults();
				for (ScanResult r : results) {
					LogUtils.logDebugMessage(this, "found: " + r.SSID);
					WifiConfiguration config = new WifiConfiguration();
					config.SSID = r.SSID;
					config.BSSID = r.BSSID;
					config.hiddenSSID = false;
				}

				break;
			}
		}
	}

}
