package de.meldalio.android.customercenter.persistence.db.help.dslhilfe.wifi;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import com.google.zxing.client.result.WifiParsedResult;

/**
 * Adds the network of a scanned Wi-Fi code to the device and connects to it (before Android 10,
 * where apps may still configure networks themselves).
 */
public class WifiConfigManager extends AsyncTask<WifiParsedResult, Object, Object> {

    private final WifiManager wifiManager;

    public WifiConfigManager(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    @Override
    protected Object doInBackground(WifiParsedResult... results) {
        WifiParsedResult result = results[0];
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        NetworkType networkType;
        try {
            networkType = NetworkType.forIntentValue(result.getNetworkEncryption());
        } catch (IllegalArgumentException e) {
            return null;
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + result.getSsid() + "\"";
        config.hiddenSSID = result.isHidden();
        switch (networkType) {
            case WEP:
                config.wepKeys[0] = "\"" + result.getPassword() + "\"";
                config.wepTxKeyIndex = 0;
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                break;
            case NO_PASSWORD:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
            default:
                config.preSharedKey = "\"" + result.getPassword() + "\"";
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                break;
        }
        int networkId = wifiManager.addNetwork(config);
        if (networkId >= 0 && wifiManager.enableNetwork(networkId, true)) {
            wifiManager.saveConfiguration();
        }
        return null;
    }
}
