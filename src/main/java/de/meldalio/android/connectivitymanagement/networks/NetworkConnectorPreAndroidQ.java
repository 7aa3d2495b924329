package de.meldalio.android.connectivitymanagement.networks;

import android.content.Context;
import android.net.wifi.WifiConfiguration;

import de.meldalio.android.connectivitymanagement.wifi.WifiController;

import timber.log.Timber;

/**
 * Works on the saved WifiConfiguration entries through wifiManager, addressing each network by its
 * network id.
 */
public class NetworkConnectorPreAndroidQ extends WifiController {
    public NetworkConnectorPreAndroidQ(Context ctx) {
        super(ctx);
    }

    /**
     * Returns only the result of wifiManager.disconnect(). The disable result is only logged. With
     * no current network (NOT_ADDED), nothing is called and false is returned.
     */
    @Override
    public boolean disconnect() {
        boolean result = false;
        int currentId = getCurrentConnectionNetworkId();

        if (currentId != WifiController.NOT_ADDED) {
            result = wifiManager.disconnect();
            // Disabling the saved network as well keeps the system from joining it again on its
            // own after the disconnect.
            boolean disabled = wifiManager.disableNetwork(currentId);
            Timber.tag("DevDebug").d("disconnect(): disconnect=[%s] | disable=[%s]", result, disabled);
        }

        return result;
    }

    /**
     * Connect to a WiFi network
     *
     * @param ssid            The SSID of the network to connect to
     * @param bssid           The BSSID of the access point to connect
     * @param preSharedKey    The pre-shared key of the WiFi network
     * @param encryptionType  The encryption type of the WiFi network
     * @return True if the network was enabled, False otherwise
     */
    @Override
    public boolean connect(final String ssid, final String bssid, final String preSharedKey,
                           final String encryptionType) {
        boolean result;

        // A saved configuration for this SSID is reused. Only when none exists is a new one added
        // below.
        WifiConfiguration config = getWifiConfiguration(ssid);

        // A null bssid leaves an existing configuration as it is. Only a given, differing BSSID
        // triggers the update.
        if (config != null && bssid != null && !bssid.equals(config.BSSID)) {
            // config contains an undesired BSSID, so try to fix the configuration
            updateNetworkConfiguration(config, bssid, preSharedKey, encryptionType);
        }

        // addWifi returns NOT_ADDED when adding fails. The check below then skips enableNetwork.
        int netId = config != null ? config.networkId : addWifi(ssid, bssid, preSharedKey, encryptionType);

        // Passing true as the second argument disables the other networks, so the system tries
        // this one.
        result = netId != NOT_ADDED && wifiManager.enableNetwork(netId, true);

        return result;
    }

    /**
     * Removes a WiFi network
     *
     * @param ssid The SSID of the network to be removed
     * @return True if the network was removed and the configuration was saved, False otherwise
     */
    @Override
    public boolean removeNetwork(final String ssid) {
        boolean result;

        WifiConfiguration config = getWifiConfiguration(ssid);
        // Unknown SSIDs return false without calling the manager.
        if (config != null) {
            result = wifiManager.removeNetwork(config.networkId);
            Timber.tag("DevDebug").d(result ? "Removed config: %s" : "Could not remove config: %s", config);
            // The non-short-circuit &= always runs saveConfiguration. It also keeps a failed
            // removal false even when the save succeeds.
            result &= wifiManager.saveConfiguration();
        } else {
            Timber.tag("DevDebug").d("Skipping remove for unknown network with SSID: %s", ssid);
            result = false;
        }

        return result;
    }
}
