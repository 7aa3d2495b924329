/*
 * Runs on an AsyncTask background thread and adds the Wi-Fi network read from a WIFI: QR code to
 * the device's saved networks, then connects to it. doInBackground turns Wi-Fi on and waits for
 * it, maps the code's encryption text through NetworkType.forIntentValue, builds a
 * WifiConfiguration and hands it to WifiManager. It returns null in every case, so onPostExecute
 * gets nothing.
 */
package de.meldalio.android.customercenter.persistence.db.help.dslhilfe.wifi;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import com.google.zxing.client.result.WifiParsedResult;

/**
 * Below Android 10: switches Wi-Fi on, adds the network of a WifiParsedResult and connects to it.
 */
public class WifiConfigManager extends AsyncTask<WifiParsedResult, Object, Object> {

    private final WifiManager wifiManager;

    public WifiConfigManager(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    @Override
    protected Object doInBackground(WifiParsedResult... args) {
        WifiParsedResult network = args[0];
        // The wait is at most ten one-second polls; if Wi-Fi is still off after that, the network
        // is added anyway.
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
            // Wi-Fi comes on a moment later, and a network is only added once it is on.
            for (int i = 0; i < 10 && !wifiManager.isWifiEnabled(); i++) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return null;
                }
            }
        }
        // An interrupted wait or an encryption text that forIntentValue rejects ends the task
        // without adding anything.
        NetworkType networkType;
        try {
            networkType = NetworkType.forIntentValue(network.getNetworkEncryption());
        } catch (IllegalArgumentException e) {
            return null;
        }
        WifiConfiguration config = new WifiConfiguration();
        // The SSID and keys are wrapped in double quotes because WifiConfiguration reads a quoted
        // value as text and an unquoted one as hex.
        config.SSID = "\"" + network.getSsid() + "\"";
        config.hiddenSSID = network.isHidden();
        switch (networkType) {
            case NO_PASSWORD:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
            case WEP:
                config.wepKeys[0] = "\"" + network.getPassword() + "\"";
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                break;
            // Any type other than NO_PASSWORD and WEP is set up with a pre-shared key.
            default:
                config.preSharedKey = "\"" + network.getPassword() + "\"";
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                break;
        }
        // addNetwork answers -1 when the system refuses the configuration; otherwise the new id is
        // enabled with the other networks disabled, so the device connects to it, and the list is
        // saved.
        int networkId = wifiManager.addNetwork(config);
        if (networkId >= 0) {
            wifiManager.enableNetwork(networkId, true);
            wifiManager.saveConfiguration();
        }
        return null;
    }
}
