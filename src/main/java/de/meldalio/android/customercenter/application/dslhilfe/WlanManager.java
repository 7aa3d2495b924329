/*
 * Wraps the platform WifiManager in one shared instance that scans for networks, reports Wi-Fi
 * state, and starts a connection from a zxing WifiParsedResult. Scans and connection checks run on
 * a single-thread scheduled executor and report back through the handler interfaces at the bottom;
 * taskFuture keeps the latest scheduled task so cancelThreads can stop it. One
 * WifiBroadcastReceiver is shared by every check: registerReceiver precedes each check and
 * unregisterReceiver ends it. connectToWifi stores the target SSID in the ssid field, and
 * checkWifiConnection compares the reported network against it. Below Android Q a
 * WifiConfigManager task does the connecting; from Q on, network suggestions are added instead.
 */
package de.meldalio.android.customercenter.application.dslhilfe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.client.result.WifiParsedResult;
import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.wifi.NetworkType;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.wifi.WifiBroadcastReceiver;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.wifi.WifiConfigManager;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.wifi.WlanItem;
import de.meldalio.android.customercenter.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class WlanManager {

	// Frequency channels for 5 GHz band
    public static int[] frequencyList5Ghz = {36, 40, 44, 48, 52, 56, 60, 64, 100, 104, 108, 112, 116, 120, 124, 128, 132, 136, 140};

    // Frequency channels for 2.4GHZ band
    public static int[] frequencyList2_4Ghz = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};


    private static final int WIFI_SCAN_TIMEOUT = 20000;

    /**
     * Created eagerly at class load; the private constructor leaves getInstance as the only way to
     * reach it.
     */
    private static WlanManager instance = new WlanManager();
	/**
	 * Milliseconds getScanResults waits once when the first read of scan results is empty.
	 */
	private static final int WAIT_FOR_SCAN_RESULT = 3000;
	
	/**
	 * Target SSID written by connectToWifi and read by checkWifiConnection, checkWlanConnected and
	 * the connectToWifi listener; it stays set after the attempt ends.
	 */
	private String ssid;
	/**
	 * Receiver for suggestion post-connection broadcasts; sendWifiSuggestion replaces it on every
	 * call.
	 */
	BroadcastReceiver notificationBroadcastReceiver; 
	private String password;
	/**
	 * Replaced as a whole by each finished scan, so callers holding the old reference keep the old
	 * results.
	 */
	private List<WlanItem> wlanItemList = new ArrayList<>();
	private WlanItem selectedWlanItem;
	WifiBroadcastReceiver receiver = new WifiBroadcastReceiver();
	/**
	 * Holds only the most recently scheduled scan or check, so cancelThreads cancels that one
	 * task.
	 */
	protected Future taskFuture;
	/**
	 * Accumulates every suggestion handed to addNetworkSuggestions until a call with retries above
	 * zero removes them and starts a new list.
	 */
	List<WifiNetworkSuggestion> suggestionsList = new ArrayList<>();
	/**
	 * A single thread runs scans and checks one after another, so a check that polls for up to a
	 * minute delays a queued scan.
	 */
	ScheduledExecutorService executorService = Executors.newScheduledThreadPool(1);
	/**
	 * Filled lazily by getWifiManager; sendWifiSuggestion reads this field directly and relies on
	 * connectToWifi having called getWifiManager first.
	 */
	private WifiManager wifiManager = null;

	private WlanManager() {

	}
	
	public static WlanManager getInstance() {
		return instance;
	}
	/**
	 * Looks up the system service once through the application context and caches it for every
	 * later call.
	 */
	private WifiManager getWifiManager() {
		if (wifiManager == null) {
			wifiManager = (WifiManager) App.getInstance().getBaseContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		}
		return wifiManager;
	}

	/**
	 * Unregisters first so the shared receiver is never registered twice, then listens for Wi-Fi
	 * on/off and network state changes.
	 */
	private void registerReceiver() {
		unregisterReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		App.getInstance().getApplicationContext().registerReceiver(receiver, intentFilter);
	}
	
	/**
	 * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
	 * swallowing it lets this run whether or not a check is active.
	 */
	private void unregisterReceiver() {
		LogUtils.logDebugMessage(this, "unregisterReceiver");
		if (receiver != null) {
			try {
				App.getInstance().unregisterReceiver(receiver);
			} catch (IllegalArgumentException ignored) {
				
			}
		}
	}
	
	/**
	 * cancel(true) interrupts a running check; its sleep then throws InterruptedException, and its
	 * finally block still reports a result to the listener.
	 */
	public void cancelThreads() {
		unregisterReceiver();
		if (taskFuture != null) {
			taskFuture.cancel(true);
		}
	}
	
	public boolean isWifiEnabled() {
		return getWifiManager().isWifiEnabled();
	}
	
	/**
	 * Counts as connected only when the supplicant state is COMPLETED and the SSID is neither
	 * empty nor the literal "0x"; for example, an ASSOCIATING state returns false even when an
	 * SSID is present.
	 */
	public boolean isWifiConnected() {
		boolean result = false;
		WifiManager mWifiManager = (WifiManager) App.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
		if (wifiInfo != null) {
			WifiInfo info = mWifiManager.getConnectionInfo();
			if (info.getSupplicantState() != SupplicantState.COMPLETED) {
				return false;
			}
			result = !TextUtils.isEmpty(info.getSSID()) && !("0x".equalsIgnoreCase(info.getSSID()));
		}
		return result;
	}
	
	public boolean isWifiEnabledAndConnected() {
		return isWifiEnabled() && isWifiConnected();
	}
	
	public void setWifiEnabled(boolean enabled) {
		getWifiManager().setWifiEnabled(enabled);
	}


    /**
     * Schedules the scan with no delay on the executor, so both handler callbacks run on that
     * worker thread, not on the main thread.
     */
    public void startScan(final ScanningWifiHandler scanningWifiHandler) {

		Runnable wifiScan = new Runnable() {
			@Override
			public void run() {
        List<ScanResult> scanResults = getScanResults();
				List<WlanItem> tempItemList = new ArrayList<>();
				for (ScanResult result : scanResults) {
					WlanItem.SecurityMode mode = getSecurityMode(result);
					// Entries with a null or empty SSID are skipped; contains then drops any item
					// equal to one already added, as judged by WlanItem's equals.
					if (result.SSID != null && !"".equals(result.SSID)) {
						// Maps the RSSI to one of 5 levels, 0 (weakest) to 4 (strongest).
						int signalLevel = WifiManager.calculateSignalLevel(result.level, 5);
						WlanItem item = new WlanItem(result.SSID, mode, WlanItem.NO_CONFIGURATION, signalLevel);
						if (!tempItemList.contains(item)) {
							// Below Q, the item also gets the network ids of every saved
							// configuration whose SSID matches, compared with quotes and case
							// ignored.
							if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
								List<WifiConfiguration> previousConfigurations = getPreviousConfigurations(item.getSSID());
										for (WifiConfiguration previousConfiguration : previousConfigurations) {
											item.addNetworkId(previousConfiguration.networkId);
										}
									}
							tempItemList.add(item);
						}
					}
				}
				// Stored before the simulator case clears the list, so getWlanItemList still holds
				// the real results when a NO_WIFI_FOUND error case reports none.
				wlanItemList = tempItemList;
				if (PreferencesUtil.useDslhSimulator() && DebugErrorcaseManager.getInstance().getErrorcase() == DebugErrorcaseManager.ErrorCase.NO_WIFI_FOUND) {
					tempItemList.clear();
				}
				
				if (tempItemList.size() > 0) {
					scanningWifiHandler.onWifisFound(tempItemList);
				} else {
					scanningWifiHandler.onNoWifisFound();
				}
			}
		};
		taskFuture = executorService.schedule(wifiScan, 0, TimeUnit.MILLISECONDS);

	}
	
	/**
	 * notificatioRetries is passed on to sendWifiSuggestion: above zero it drops earlier
	 * suggestions, and it also becomes the suggestion priority.
	 */
	public void connectToWifi(final WifiParsedResult wifiResult, final ConnectToNetworkHandler connectToNetworkHandler, final int notificatioRetries) {
		final WifiManager wifiManager = getWifiManager();
		if (wifiManager == null) {
			LogUtils.logDebugMessage(this, "No WifiManager available from device");
			return;
		}
		ssid = wifiResult.getSsid();
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			// The AsyncTask is started from the main looper
			Handler connectHandler = new Handler(Looper.getMainLooper());
			connectHandler.post(new Runnable() {
			    public void run() {
			    	new WifiConfigManager(wifiManager).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, wifiResult);
					// Reports no hint on this path, because the configuration task connects
					// without user interaction.
					connectToNetworkHandler.onConnectionTriggered(false);
			    }
			});
		} else {
			// From Q on, the connection state is read once (confirmConnection false) after the
			// one-second delay, and a suggestion is posted unless the device is already on the
			// target SSID; showHint is true whenever a suggestion was sent.
			checkWifiConnection(new WifiBroadcastReceiver.WifiConnectListener() {
				@Override
				public void onWifiTimeout() {
					sendWifiSuggestion(wifiResult, notificatioRetries);
					connectToNetworkHandler.onConnectionTriggered(true);
				}
				
				@Override
				public void onWifiConnected(String connectedSSID) {
					if(!SSIDComparer.equals(ssid,connectedSSID)) {
						connectToNetworkHandler.onConnectionTriggered(true);
						sendWifiSuggestion(wifiResult, notificatioRetries);
					} else {
						// wifi is already connected, don't show any hint
						connectToNetworkHandler.onConnectionTriggered(false);
					}
				}

				@Override
				public void onUnconfiguredWifi(String currentSsid) {
					sendWifiSuggestion(wifiResult,notificatioRetries);
					connectToNetworkHandler.onConnectionTriggered(true);
				}
			}, false);
		}
	}

    /**
     * Removes earlier suggestions on a retry, adds the new one, then replaces the post-connection
     * receiver; the wifiManager field must already be set by getWifiManager.
     */
    private void sendWifiSuggestion(WifiParsedResult wifiResult, int notificationTries) {
		WifiNetworkSuggestion wifiSuggestion = null;
		if(notificationTries > 0)
		{
			Log.d("WlanDebug", "remove networksuggestions status: "+wifiManager.removeNetworkSuggestions(suggestionsList));
			suggestionsList = new ArrayList<>();
			App.getInstance().getBaseContext().getApplicationContext().unregisterReceiver(notificationBroadcastReceiver);
		}

		NetworkType networkType;
		String authenticationType = wifiResult.getNetworkEncryption();
		try {
			// An encryption value NetworkType does not recognise ends the method before any
			// suggestion is added or any receiver is registered.
			networkType = NetworkType.forIntentValue(authenticationType);
		} catch (IllegalArgumentException e) {
			return;
		}
		// WPA2_EAP and WPA both get a WPA2 passphrase. Any other type leaves wifiSuggestion null,
		// but addNetworkSuggestions still runs with the existing list. A second retry, for
		// example, gets priority 2.
		switch (networkType) {
			case WPA2_EAP:
			case WPA:
				wifiSuggestion = new WifiNetworkSuggestion.Builder()
						.setSsid(wifiResult.getSsid())
						.setPriority(notificationTries)
						.setWpa2Passphrase(wifiResult.getPassword())
						.build();

				break;
			case WPA3:
				wifiSuggestion = new WifiNetworkSuggestion.Builder()
						.setSsid(wifiResult.getSsid())
						.setPriority(notificationTries)
						.setWpa3Passphrase(wifiResult.getPassword())
						.build();
				break;
			default:
				break;
		}

		if(wifiSuggestion != null)
			suggestionsList.add(wifiSuggestion);

		// The status is only logged; the password is logged only as <empty> or <hidden>.
		int status = wifiManager.addNetworkSuggestions(suggestionsList);
		Log.d("WlanDebug",  "add networksuggestions password: "+(TextUtils.isEmpty(wifiResult.getPassword()) ? "<empty>" : "<hidden>"));
		Log.d("WlanDebug",  "add networksuggestions status: "+status);

		IntentFilter intentFilter = new IntentFilter(WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION);

		if (notificationBroadcastReceiver != null) {
			try {
				App.getInstance().getBaseContext().getApplicationContext().unregisterReceiver(notificationBroadcastReceiver);
			} catch (IllegalArgumentException ignored) {

			}
		}
		// This receiver only logs; it changes no state and calls no handler.
		notificationBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Log.d("WlanDebug", "broadcast receiver new intent"+ intent.getAction());
				if (!intent.getAction().equals(
						WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION)) {
					Log.d("WlanDebug","broadcast receiver wifi network suggestion post connection");
					return;
				}
			}
		};
		App.getInstance().getBaseContext().getApplicationContext().registerReceiver(notificationBroadcastReceiver, intentFilter);
	}


	/**
	 * With confirmConnection true, the check polls once per second for at most 60 runs. counter
	 * must fall from 15 to 0 over consecutive connected polls, and any disconnected poll resets it
	 * to 15. If every poll is connected, run 14 breaks, about 15 s after scheduling (1 s delay
	 * plus 14 sleeps); if the connection never holds, it ends after about 60 s.
	 */
	public void checkWifiConnection(final WifiBroadcastReceiver.WifiConnectListener wifiConnectListener, final boolean confirmConnection) {
		registerReceiver();

        Runnable wifiCheck = new Runnable() {
            @Override
            public void run() {
                boolean isConnected = false;
                int counter = 15;
                String ssid = null;
                NetworkInfo networkInfo = null;
                try {
                    if (receiver.getLatestNetworkInfo() != null) {
                        LogUtils.logDebugMessage(this, "StateLog (start) " + receiver.getLatestNetworkInfo().getState().name());
                    }
                    for (int runs = 0; runs < 60; runs++) {
                        if (receiver.getLatestNetworkInfo() != null && receiver.getLatestNetworkInfo().isConnected()) {
                            counter--;
                        } else {
                            counter = 15;
                        }
                        // Without confirmation runs the first check ends the loop
                        if (counter <= 0 || !confirmConnection) {
                            break;
                        }
                        if (receiver.getLatestNetworkInfo() != null) {
                            LogUtils.logDebugMessage(this, "StateLog (while) " + receiver.getLatestNetworkInfo().getState().name());
                        }
                        Thread.sleep(1000);

                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // The finally block runs on normal exit, on break and on interruption, so
                    // exactly one listener callback is made per check.
                    networkInfo = receiver.getLatestNetworkInfo();
                    if (networkInfo != null) {
                        LogUtils.logDebugMessage(this, "StateLog (finally) " + networkInfo.getState().name());
                    }

                    ssid = receiver.getLatestSSID();
                    isConnected = receiver.getLatestNetworkInfo() != null && receiver.getLatestNetworkInfo().isConnected();
                    // Unregisters before calling the listener, so a listener that starts a new
                    // check registers the receiver afresh.
                    unregisterReceiver();


                    // onWifiConnected needs a connected network whose SSID matches the target.
                    // Connected to another SSID with available network info, the check reports
                    // onUnconfiguredWifi. With no network info or no target SSID, it reports
                    // onWifiTimeout.
                    if (networkInfo != null && !TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(WlanManager.this.ssid) && isConnected && SSIDComparer.equals(WlanManager.this.ssid, ssid)) {
                        wifiConnectListener.onWifiConnected(ssid);
                    } else {

                        if (networkInfo != null && networkInfo.isAvailable() && !TextUtils.isEmpty(WlanManager.this.ssid)) {
                            wifiConnectListener.onUnconfiguredWifi(WlanManager.this.ssid);
                        } else {
                            wifiConnectListener.onWifiTimeout();
                        }
                    }
                }
            }
        };
        // The one-second delay gives the freshly registered receiver time to receive a network
        // state broadcast before the first read.
        taskFuture = executorService.schedule(wifiCheck, 1000, TimeUnit.MILLISECONDS);

	}


	/**
	 * Airplane mode is checked first, so with both airplane mode on and Wi-Fi off only
	 * onAirplaneMode is called.
	 */
	public void checkWifi(WifiStatusHandler wifiStatusHandler) {
		if (isAirplaneModeOn()) {
			wifiStatusHandler.onAirplaneMode();
		} else if (!isWifiEnabled()) {
			wifiStatusHandler.onWifiNotEnabled();
		} else {
			wifiStatusHandler.onSuccessfullyChecked();
		}
	}
	
	/**
	 * The enable or timeout event comes from the shared receiver; either callback unregisters it,
	 * so the handler fires at most once per registration.
	 */
	public void checkWlanEnabled(final IWlanEnabled wlanEnabledHandler) {
		registerReceiver();
		receiver.setEnableListener(new WifiBroadcastReceiver.WifiChangeListener() {
			
			@Override
			public void onWifiTimeout() {
				wlanEnabledHandler.onTimeout();
				unregisterReceiver();
			}
			
			@Override
			public void onWifiEnabled() {
				wlanEnabledHandler.onWlanEnabled();
				unregisterReceiver();
			}
		});
	}
	
	/**
	 * Only a connect event acts, and it passes the stored target SSID rather than the reported
	 * one; timeout and unconfigured events leave the receiver registered.
	 */
	public void checkWlanConnected(final IWlanConnected wlanConnectedHandler) {
		registerReceiver();
		receiver.setConnectListener(new WifiBroadcastReceiver.WifiConnectListener() {
			
			@Override
			public void onWifiTimeout() {
				
			}
			
			@Override
			public void onWifiConnected(String connectedSSID) {
				wlanConnectedHandler.onWlanConntected(ssid);
				unregisterReceiver();
			}

			@Override
			public void onUnconfiguredWifi(String currentSsid) {

			}
		});
	}

	public List<WlanItem> getWlanItemList() {
		return wlanItemList;
	}

	/**
	 * Throws IndexOutOfBoundsException for an index outside the last scan's results.
	 */
	public WlanItem getWlanItem(int index) {
		return wlanItemList.get(index);
	}
	
	public WlanItem getSelectedItem() {
		return selectedWlanItem;
	}
	/**
	 * When not connected this needs a selected item, otherwise selectedWlanItem is null and the
	 * access throws; a connected SSID is returned as the platform gives it, possibly quoted.
	 */
	public String getSsid(){
		if(isWifiConnected())
			return getWifiInfo().getSSID();
		else
			return selectedWlanItem._ssid;
	}


	public WlanItem setSelectedItem(WlanItem item) {
		this.selectedWlanItem = item;
		return this.selectedWlanItem;
	}
	
	/**
	 * Only held in memory for getTempPassword; nothing in this class uses it.
	 */
	public void setTempPassword(String ppw) {
		this.password = ppw;
	}
	
	public String getTempPassword() {
		return password;
	}
		
    /***********************************************************************************************************************
	 * Scanning Helper functions
	 ***********************************************************************************************************************/


	private static final WlanItem.SecurityMode[] securityModes = { WlanItem.SecurityMode.WEP, WlanItem.SecurityMode.PSK, WlanItem.SecurityMode.EAP };


	/**
	 * Checks the modes from the end of the array, so EAP wins over PSK and PSK over WEP:
	 * "[WPA2-PSK-CCMP][ESS]" gives PSK, "[WPA2-EAP-CCMP]" gives EAP, and "[ESS]" gives OPEN.
	 */
	private WlanItem.SecurityMode getSecurityMode(ScanResult result) {
		String capabilities = result.capabilities;
		for (int i = securityModes.length - 1; i >= 0; i--) {
			if (capabilities.contains(securityModes[i].name())) {
				return securityModes[i];
			}
		}
		return WlanItem.SecurityMode.OPEN;
	}

	
	/**
	 * Failures of startScan are ignored. Non-empty results return at once, even if they come from
	 * an earlier scan. Otherwise the thread waits up to 3 s on this instance before reading again,
	 * and it never returns null.
	 */
	private List<ScanResult> getScanResults() {
		long startTime = System.currentTimeMillis();
		try {
			getWifiManager().startScan();
		} catch (Exception ignored) {

		}
        if (getWifiManager().getScanResults() != null && getWifiManager().getScanResults().size() > 0) {
            return getWifiManager().getScanResults();
        } else {
            synchronized(this) {
				try {
					wait(WAIT_FOR_SCAN_RESULT);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (getWifiManager().getScanResults() != null && getWifiManager().getScanResults().size() > 0) {
					return getWifiManager().getScanResults();
				} else {
					return new ArrayList<ScanResult>();
				}
			}
		}
	}

    /**
     * The platform SSID may be wrapped in quotes; use SSIDComparer when comparing it.
     */
    public String fetchSSID() {
        return getWifiManager().getConnectionInfo().getSSID();
    }


    /**
     * Disconnects, enables netId while disabling the others, then reconnects; connected() means
     * only that both requests were accepted and connection info exists, not that the network is
     * joined.
     */
    public void connectToNetwork(int netId, ConnectToWifiHandler connectToWifiHandler) {
        LogUtils.logDebugMessage(this, "connectToNetwork: " + netId);

        // Disable any connected network before reconnecting with the configured network id
        getWifiManager().disconnect();

        // enableNetwork returns true if requested network was successfully enabled
        boolean success = getWifiManager().enableNetwork(netId, true);
        LogUtils.logDebugMessage(this, "connectToNetwork - enableNetwork returned " + success);

        // reconnect returns true if request was successful
        boolean reconnectSuccess = getWifiManager().reconnect();
        LogUtils.logDebugMessage(this, "connectToNetwork - reconnect returned " + reconnectSuccess);

        // connectionInfo returns an WifiInfo object containing information about current network connection
        WifiInfo connectionInfo = getWifiManager().getConnectionInfo();

        if (success && reconnectSuccess && connectionInfo != null) {
            connectToWifiHandler.connected();
        } else {
            connectToWifiHandler.error();
        }

    }

    public WifiInfo getWifiInfo() {
        return getWifiManager().getConnectionInfo();
    }

    /***********************************************************************************************************************
	 * Network configurations (only for Android < 10)
	 ***********************************************************************************************************************/


	private List<WifiConfiguration> getPreviousConfigurations(String ssid) {
		// Returns an empty list when the SSID is empty or the platform gives no configured
		// networks.
		List<WifiConfiguration> list = new ArrayList<>();
		List<WifiConfiguration> configuredNetworks = getWifiManager().getConfiguredNetworks();
		if (configuredNetworks != null && !TextUtils.isEmpty(ssid)) {
			for (WifiConfiguration wifiConfiguration : configuredNetworks) {
				if (SSIDComparer.equals(wifiConfiguration.SSID, ssid)) {
					list.add(wifiConfiguration);
				}
			}
		}
		return list;
	}

	/***********************************************************************************************************************
	 * Commons
	 ***********************************************************************************************************************/

	
	private static boolean isAirplaneModeOn() {
		// A missing setting defaults to 0, which reads as airplane mode off.
		return Settings.System.getInt(App.getInstance().getApplicationContext().getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) != 0;
	}
	
	public interface ScanningWifiHandler {
		void onWifisFound(List<WlanItem> scannedList);
		void onNoWifisFound();
    }
	
	public interface WifiStatusHandler {
		void onAirplaneMode();
		void onWifiNotEnabled();
		void onSuccessfullyChecked();
	}
	
	public interface WifiDisconnectListener {
		void onWifiTimeout();
	}

	/**
	 * Package-private, unlike the other handlers; used by connectToNetwork.
	 */
	interface ConnectToWifiHandler {
        void connected();
        void error();
    }

    /**
     * showHint is true when a network suggestion was posted and the user may need to confirm it.
     */
    public interface ConnectToNetworkHandler {
        void onConnectionTriggered(boolean showHint);
    }



    /**
     * Compares SSIDs with surrounding whitespace and one quote at each end removed, ignoring case:
     * "\"Home\"" equals "home", and null equals both null and "".
     */
    public static class SSIDComparer {
		public static boolean equals(String ssid1, String ssid2) {
			return removeQuotes(ssid1).equalsIgnoreCase(removeQuotes(ssid2));
		}
		private static String removeQuotes(String value) {
			if (value == null) {
				return "";
			}
			// The regex strips only a single quote at each end, so "\"\"a\"\"" becomes "\"a\"".
			return value.trim().replaceAll("^\"|\"$", "");
		}
	}


}
