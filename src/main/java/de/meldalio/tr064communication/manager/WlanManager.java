/*
 * Wraps Android's WifiManager behind IWifiManager as a singleton; the system service is looked up
 * from the application context on first use and then reused. It answers whether Wi-Fi is on or
 * connected, reads the SSID and connection info, converts frequencies to channels, and matches
 * SSIDs regardless of surrounding quotes and case.
 */
package de.meldalio.tr064communication.manager;

import android.content.Context;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.interfaces.IWifiManager;

import java.util.ArrayList;
import java.util.List;

public class WlanManager implements IWifiManager
{
    public static final int WAIT_FOR_SCAN_RESULT = 3000;
    public static final int WIFI_SCAN_TIMEOUT = 20000;

    /**
     * Holds 5 GHz channel numbers, 36 to 64 and 100 to 140, in steps of 4.
     */
    public static int[] frequencyList5Ghz = {
            36, 40, 44, 48, 52, 56, 60, 64, 100, 104, 108, 112, 116, 120, 124, 128, 132, 136, 140
    };

    /**
     * Holds 2.4 GHz channel numbers 1 to 13.
     */
    public static int[] frequencyList2_4Ghz = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};


    private static WlanManager instance = new WlanManager();

    private android.net.wifi.WifiManager wifiManager = null;

    public static WlanManager getInstance()
    {
        return instance;
    }


    @Override
    public android.net.wifi.WifiManager getWifiManager()
    {
        // Looked up once from the application context, then cached in the field.
        if (wifiManager == null)
            wifiManager = (android.net.wifi.WifiManager) ApplicationContext.getInstance().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager;
    }

    /**
     * is wifi enable (don't check for connection!)
     *
     * @return
     */
    @Override
    public boolean isWifiEnabled()
    {
        return getWifiManager().isWifiEnabled();
    }

    /**
     * is wifi connected
     *
     * @return
     */
    @Override
    public boolean isWifiConnected()
    {
        android.net.wifi.WifiManager wifiManager = getWifiManager();
        final WifiInfo currentConnection = wifiManager.getConnectionInfo();
        if (currentConnection != null)
        {
            final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            // Connected means the supplicant state is COMPLETED and the SSID is neither empty nor
            // "0x".
            if (connectionInfo.getSupplicantState() != SupplicantState.COMPLETED)
                return false;

            return !TextUtils.isEmpty(connectionInfo.getSSID()) && !"0x".equalsIgnoreCase(connectionInfo.getSSID());
        }
        return false;
    }

    @Override
    public String fetchSSID()
    {

        // Android returns the SSID in double quotes when it decodes as UTF-8; SSIDComparer strips
        // those.
        return getWifiManager().getConnectionInfo().getSSID();
    }

    @Override
    public int convertFrequency2Channel(int frequency)
    {
        int channel;
        // Channel 14 (2484 MHz) does not follow the 5 MHz spacing, so it is matched on its own.
        if (frequency == 2484)
            channel = 14;

        else if (frequency < 2484)
        {
            // 2.4 GHz band, in 5 MHz steps from 2407. Example: 2412 gives 5 / 5 = 1, and 2472
            // gives 13.
            channel = (frequency - 2407) / 5;
        }
        else
        {
            // 5 GHz band. Example: 5180 / 5 = 1036, minus 1000 gives 36; 5700 gives 140. Integer
            // division drops remainders.
            channel = (frequency / 5) - 1000;
        }
        return channel;
    }


    public WifiInfo getWifiInfo()
    {
        return getWifiManager().getConnectionInfo();
    }

    /**
     * Collects the saved network configurations whose SSID matches, ignoring quotes and case.
     * Returns an empty list when the system gives no list or SSID is empty.
     */
    private List<WifiConfiguration> getPreviousConfigurations(String SSID)
    {
        List<WifiConfiguration> foundWifiConfigList = new ArrayList<>();
        List<WifiConfiguration> configuredWifiList = getWifiManager().getConfiguredNetworks();
        if (configuredWifiList != null && !TextUtils.isEmpty(SSID))
        {
            for (WifiConfiguration config : configuredWifiList)
            {
                if (SSIDComparer.equals(config.SSID, SSID))
                {
                    foundWifiConfigList.add(config);
                }
            }
        }

        return foundWifiConfigList;
    }

    public static class SSIDComparer
    {
        public static boolean equals(String ssid, String desiredSSID)
        {
            // Example: "\"Home\"" and "home" are equal; two nulls, or null and "", also compare
            // equal, because null becomes "".
            return removeQuotes(ssid).equalsIgnoreCase(removeQuotes(desiredSSID));
        }

        private static String removeQuotes(String ssid)
        {
            // Removes at most one leading and one trailing double quote; null becomes "".
            return ssid != null ? ssid.replaceAll("^\"|\"$", "") : "";
        }
    }


}
