/*
 * Wraps WifiManager and ConnectivityManager for Wi-Fi work. Rx streams turn system broadcasts for
 * scan results, network state, the Wi-Fi enabled state and supplicant state into typed values.
 * Helper methods read the current connection and build WifiConfiguration entries. Each stream gets
 * its own receiver from getBroadcastReceiver and moves its mapping onto Schedulers.single(), so
 * those mappings run one at a time on one shared thread. The constructor looks up both managers
 * once, and every method reuses them. Subclasses implement connect, removeNetwork and disconnect
 * on top of addWifi, getWifiConfiguration and updateNetworkConfiguration, which all use
 * getSecurity to turn a capabilities string into a Security constant.
 */
package de.meldalio.android.connectivitymanagement.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import de.meldalio.android.connectivitymanagement.common.RxBroadcastReceiver;
import de.meldalio.android.connectivitymanagement.common.RxConnectivityManager;
import de.meldalio.android.connectivitymanagement.common.RxWifiManager;
import de.meldalio.android.connectivitymanagement.models.WifiState;
import de.meldalio.android.connectivitymanagement.utils.PermissionChecker;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;
import de.meldalio.android.connectivitymanagement.wifi.model.SupplicantStateChangedEvent;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public abstract class WifiController {

    /**
     * Network id meaning "no network". Its value, -1, is also what WifiManager.addNetwork returns
     * when adding fails, so callers see addWifi's early return and a failed add the same way.
     */
    protected static int NOT_ADDED = -1;
    private final Context context;
    protected final WifiManager wifiManager;
    private final ConnectivityManager connectivityManager;
    private final PermissionChecker permissionChecker;

    public WifiController(Context context) {
        this.context = context;
        // blockingGet waits on the calling thread until RxWifiManager yields the manager, so the
        // constructor does not return before it is available.
        this.wifiManager = RxWifiManager.getWifiManager(context).blockingGet();
        this.connectivityManager = RxConnectivityManager.getConnectivityManager(context);
        this.permissionChecker = new PermissionChecker(context);
    }

    /**
     * Get current ScanResults
     * @return Observable for list of new ScanResults
     */
    public Observable<List<ScanResult>> observeNewScans() {
        // The blank Intent passed to startWith makes the stream emit the current scan list at
        // subscription, before any scan broadcast arrives. The map ignores the intent and rereads
        // the manager each time, so the blank intent is never inspected.
        return getBroadcastReceiver(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                .startWith(new Intent())
                .observeOn(Schedulers.single())
                .map(i -> getScanResultOrEmpty());
    }

    private List<ScanResult> getScanResultOrEmpty() {
        // Without coarse or fine location permission, an empty list is returned instead of calling
        // getScanResults. Either permission alone is enough.
        if (!permissionChecker.isCoarseLocationGranted() && !permissionChecker.isFineLocationGranted()) {
            return Collections.emptyList();
        }
        return this.wifiManager.getScanResults();
    }

    /**
     * Intent to inform about new wifi network status changes
     * @return Observable of new WifiState
     */
    public Observable<WifiState> observeNetworkStateChanged() {
        // Each broadcast is handled 300 ms after it arrives, so any connection info read from
        // WifiManager is taken after that pause rather than at the moment of the broadcast.
        return getBroadcastReceiver(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.single())
                .map(intent -> {
                    NetworkInfo netInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    WifiInfo connectionInfo;
                    // On API 28 and above (greater than O_MR1) the info always comes from
                    // WifiManager. On older releases the intent's EXTRA_WIFI_INFO is preferred,
                    // and the manager is used only when that extra is absent.
                    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                        connectionInfo = wifiManager.getConnectionInfo();
                    } else {
                        if (intent.hasExtra(WifiManager.EXTRA_WIFI_INFO)) {
                            connectionInfo = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
                        } else {
                            connectionInfo = wifiManager.getConnectionInfo();
                        }
                    }

                    Timber.tag("DevDebug").d("new network state: state - %s\ndetailedState - %s\nwifiState - %s\nssid - %s\nbssid - %s",
                            netInfo.getState(), netInfo.getDetailedState(), connectionInfo.getSupplicantState(),
                            connectionInfo.getSSID(), connectionInfo.getBSSID());

                    // The distinctUntilChanged at the end drops any WifiState equal to the
                    // previous one, as judged by WifiState's equals. So repeated broadcasts with
                    // the same state, detailed state, supplicant state, plain SSID and BSSID
                    // produce a single emission.
                    return WifiState.newBuilder()
                            .state(netInfo.getState())
                            .detailedState(netInfo.getDetailedState())
                            .wifiState(connectionInfo.getSupplicantState())
                            .ssid(SsidUtil.toPlainSsid(connectionInfo.getSSID()))
                            .bssid(connectionInfo.getBSSID())
                            .build();
                })
                .distinctUntilChanged();
    }

    /**
     * Every call builds a new filter and a new stream for one action; nothing is cached between
     * calls.
     */
    private Observable<Intent> getBroadcastReceiver(String action) {
        IntentFilter filter = new IntentFilter(action);
        return RxBroadcastReceiver.create(context, filter);
    }

    /**
     * Observe changes on the Wi-Fi service availability (enabled or disabled)
     * @return Observable of boolean availability
     */
    public Observable<Boolean> observeWifiAvailability() {
        // Only WIFI_STATE_ENABLED maps to true. Enabling, disabling, disabled and a missing extra
        // (the UNKNOWN default) all map to false. The startWith value is read when this method is
        // called, not when the stream is subscribed, because Java evaluates the argument eagerly.
        return getBroadcastReceiver(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .observeOn(Schedulers.single())
                .map(intent -> intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN) == WifiManager.WIFI_STATE_ENABLED)
                .startWith(wifiManager.isWifiEnabled());
    }

    /**
     * Intent for supplicant state change.
     * @return Observable of SupplicantStateChangedEvent
     */
    public Observable<SupplicantStateChangedEvent> observeSupplicantStateChanges() {
        return getBroadcastReceiver(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .observeOn(Schedulers.single())
                .map(intent -> {
                    // The new state comes from the broadcast, but the SSID comes from WifiManager
                    // at mapping time. A missing error extra reads as 0.
                    SupplicantState supplicantState = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                    int supplicantError = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0);
                    WifiInfo connection = getCurrentConnection();
                    String lastConnectionAttemptSsid = "";
                    // lastConnectionAttemptSsid holds the SSID only while ASSOCIATING with connection
                    // info present; otherwise it stays an empty string.
                    if (connection != null && supplicantState == SupplicantState.ASSOCIATING) {
                        lastConnectionAttemptSsid = connection.getSSID();
                    }
                    return new SupplicantStateChangedEvent(supplicantState, supplicantError, connection == null ? null : connection.getSSID(),
                            lastConnectionAttemptSsid);
                });
    }

    /**
     * Constants returned by getSecurity. CLASS retention keeps the IntDef out of the runtime; it
     * serves lint checks only.
     */
    @Retention(RetentionPolicy.CLASS)
    @IntDef({Security.NONE, Security.WEP, Security.WPA, Security.WPA2, Security.WPA2_EAP, Security.PSK})
    public @interface Security {
        int NONE = 0;
        int WEP = 1;
        int WPA = 2;
        int WPA2 = 3;
        int WPA2_EAP = 4;
        int PSK = 5;
    }

    /**
     * Checks run from most to least specific because the substrings nest: "WPA2" contains "WPA",
     * so testing WPA first would classify every WPA2 network as WPA. Examples:
     * "[WPA2-PSK-CCMP][ESS]" has no EAP tag, contains "WPA2" and returns WPA2; "[WPA2-EAP-CCMP]"
     * returns WPA2_EAP; "[ESS]" and null both return NONE. PSK is returned only when none of WPA,
     * WPA2 or WEP appears.
     */
    public int getSecurity(String capabilities) {
        if (capabilities == null) {
            return Security.NONE;
        }
        if (capabilities.contains("WPA2_EAP") || capabilities.contains("WPA2-EAP")) {
            return Security.WPA2_EAP;
        }
        if (capabilities.contains("WPA2")) {
            return Security.WPA2;
        }
        if (capabilities.contains("WPA")) {
            return Security.WPA;
        }
        if (capabilities.contains("WEP")) {
            return Security.WEP;
        }
        if (capabilities.contains("PSK")) {
            return Security.PSK;
        }
        return Security.NONE;
    }

    /**
     * Returns information about the Access Point we are connected to.
     */
    @Nullable
    public WifiInfo getCurrentConnection() {
        return wifiManager.getConnectionInfo();
    }

    /**
     * Calls getCurrentConnection twice, so WifiManager is queried twice. Returns null when there
     * is no connection info.
     */
    public String getCurrentConnectionSsid() {
        return getCurrentConnection() != null ? getCurrentConnection().getSSID()
                : null;
    }

    public String getCurrentConnectionBssid() {
        return getCurrentConnection() != null ? getCurrentConnection().getBSSID()
                : null;
    }

    /**
     * Falls back to NOT_ADDED (-1) when there is no connection info.
     */
    protected int getCurrentConnectionNetworkId() {
        return getCurrentConnection() != null ? getCurrentConnection().getNetworkId()
                : NOT_ADDED;
    }

    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    /**
     * True only when the active network is connected and of Wi-Fi type. A connected mobile
     * network, or no active network at all, gives false even when Wi-Fi is enabled.
     */
    public boolean isWifiConnected() {
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return (activeNetwork != null) && activeNetwork.isConnected() && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Returns whether WifiManager accepted the scan request. The results arrive later through
     * observeNewScans.
     */
    public boolean startScan() {
        return wifiManager.startScan();
    }

    public abstract boolean connect(String ssid, String bssid, String security, String password);

    public abstract boolean removeNetwork(String ssid);

    public abstract boolean disconnect();

    public ConnectivityManager getConnectivityManager() {
        return connectivityManager;
    }


    @SuppressLint("MissingPermission")
    protected WifiConfiguration getWifiConfiguration(String ssid) {
        // Returns the first configured network whose SSID matches by SsidUtil.isSsidEqual. Returns
        // null when the list is null or nothing matches.
        List<WifiConfiguration> mWifiConfigList = wifiManager.getConfiguredNetworks();
        if(mWifiConfigList == null) {
            return null;
        }
        for (WifiConfiguration wifiConfig  : mWifiConfigList ) {
            if (SsidUtil.isSsidEqual(wifiConfig.SSID, ssid)) {
                return wifiConfig;
            }
        }
        return  null;
    }

    protected void updateNetworkConfiguration(WifiConfiguration config, String bssid, String security, String password) {
        // Only WEP, WPA/WPA2 and NONE change the key and cipher fields. WPA2_EAP and PSK leave
        // them unchanged, but the BSSID is still set and the config is still written.
        int securityType = getSecurity(security);
        switch (securityType) {
            case Security.WEP:
                updateWEPConfig(config);

                config.wepKeys[0] = wepKey(password);
                config.wepTxKeyIndex = 0;
                break;
            case Security.WPA2:
            case Security.WPA:
                updateWPAConfig(config);

                // The passphrase is wrapped in double quotes; for example, secret12 becomes
                // "secret12", which is the quoted form WifiConfiguration uses for an ASCII
                // passphrase.
                config.preSharedKey = '"' + password + '"';
                break;
            case Security.NONE:
                updateOpenConfig(config);
                break;
        }

        config.BSSID = bssid;
        // updateNetwork followed by saveConfiguration persists the change. Their return values are
        // not checked.
        wifiManager.updateNetwork(config);
        wifiManager.saveConfiguration();
    }

    /**
     * (New) Wifi network for scanned WifiID; not configured
     * @param ssid plain SSID
     * @return network id, or NOT_ADDED for unsupported security types
     */
    protected int addWifi(String ssid, String bssid, String security, String passwd) {
        WifiConfiguration config = new WifiConfiguration();

        // Unlike updateNetworkConfiguration, any type other than WEP, WPA, WPA2 and NONE returns
        // NOT_ADDED before the SSID is set or addNetwork is called.
        int securityType = getSecurity(security);
        switch (securityType) {
            case Security.WEP:
                updateWEPConfig(config);

                config.wepKeys[0] = wepKey(passwd);
                config.wepTxKeyIndex = 0;
                break;
            case Security.WPA2:
            case Security.WPA:
                updateWPAConfig(config);

                config.preSharedKey = "\"" + passwd + "\"";
                break;
            case Security.NONE:
                updateOpenConfig(config);
                break;
            default:
                return NOT_ADDED;
        }

        // The plain SSID is converted to quoted form by SsidUtil before it is stored. The id
        // returned by addNetwork, or -1 on failure, is passed back to the caller.
        config.SSID = SsidUtil.toQuoteMarkedSsid(ssid);
        config.BSSID = bssid;
        return wifiManager.addNetwork(config);
    }

    /**
     * Key management NONE plus cleared auth algorithms make this an open network. The protocol and
     * cipher bits are set exactly as in updateWPAConfig.
     */
    private void updateOpenConfig(WifiConfiguration config) {
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        config.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
        config.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
        config.allowedAuthAlgorithms.clear();
        @SuppressLint("InlinedApi") int pairCiphers[] = new int[] {
                WifiConfiguration.PairwiseCipher.CCMP,
                WifiConfiguration.PairwiseCipher.TKIP
        };
        int groupCiphers[] = new int[] {
                WifiConfiguration.GroupCipher.WEP40,
                WifiConfiguration.GroupCipher.WEP104,
                WifiConfiguration.GroupCipher.CCMP,
                WifiConfiguration.GroupCipher.TKIP,
        };
        for(int i : pairCiphers) config.allowedPairwiseCiphers.set(i);
        for(int j : groupCiphers) config.allowedGroupCiphers.set(j);
    }

    /**
     * Adds WPA_PSK key management to the RSN and WPA protocols. These BitSets are only set, never
     * cleared, so any bits already on the config stay alongside the new ones.
     */
    private void updateWPAConfig(WifiConfiguration config) {
        config.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
        config.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        @SuppressLint("InlinedApi") int pairCiphers[] = new int[] {
                WifiConfiguration.PairwiseCipher.CCMP,
                WifiConfiguration.PairwiseCipher.TKIP
        };
        int groupCiphers[] = new int[] {
                WifiConfiguration.GroupCipher.WEP40,
                WifiConfiguration.GroupCipher.WEP104,
                WifiConfiguration.GroupCipher.CCMP,
                WifiConfiguration.GroupCipher.TKIP,
        };
        for(int i : pairCiphers) config.allowedPairwiseCiphers.set(i);
        for(int j : groupCiphers) config.allowedGroupCiphers.set(j);
    }

    /**
     * An ASCII WEP key (5 or 13 characters) is quoted; a hex key is passed as it is.
     */
    private static String wepKey(String key) {
        // For example, "abcde" (5 characters) and any 13-character key get quotes, while a 10- or
        // 26-character key and null are returned unchanged.
        return (key != null && (key.length() == 5 || key.length() == 13)) ? "\"" + key + "\"" : key;
    }

    /**
     * Enables both OPEN and SHARED authentication and limits group ciphers to the two WEP sizes.
     * The key itself is stored by the caller in wepKeys[0], with wepTxKeyIndex 0.
     */
    private void updateWEPConfig(WifiConfiguration config) {
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        config.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
        config.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        @SuppressLint("InlinedApi") int pairCiphers[] = new int[] {
                WifiConfiguration.PairwiseCipher.CCMP,
                WifiConfiguration.PairwiseCipher.TKIP
        };
        int groupCiphers[] = new int[] {
                WifiConfiguration.GroupCipher.WEP40,
                WifiConfiguration.GroupCipher.WEP104
        };
        for(int i : pairCiphers) config.allowedPairwiseCiphers.set(i);
        for(int j : groupCiphers) config.allowedGroupCiphers.set(j);

    }
}
