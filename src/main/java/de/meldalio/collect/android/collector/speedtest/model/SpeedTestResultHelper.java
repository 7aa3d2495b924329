/*
 * Builds a new SpeedTestResult for the current connection by reading Android system services at
 * call time. WIFI fills Wi-Fi details from WifiManager, CELL fills operator data from
 * TelephonyManager, and UNKNOWN gets a summary with no details.
 */
package de.meldalio.collect.android.collector.speedtest.model;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import de.meldalio.collect.models.network.NetworkInterface;
import de.meldalio.collect.models.network.NetworkType;

public class SpeedTestResultHelper {

    private final Context mContext;

    public SpeedTestResultHelper(Context context) {
        mContext = context;
    }

    public SpeedTestResult observeSpeedTestResult(NetworkInterface networkInterface) {
        // Switching on a null interface throws a NullPointerException before any case runs.
        switch (networkInterface) {
            case WIFI:
                return getWifiResult();

            case CELL:
                return getCellularResult();

            case UNKNOWN:
                return new SpeedTestResult(new NetworkSummary(NetworkType.UNKNOWN));
        }

        // Reached only for an interface value not handled above; callers then get null, not a
        // result.
        return null;
    }

    private SpeedTestResult getWifiResult() {
        // The service is taken from the application context, not from the context passed in.
        WifiManager wifiMgr = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // A snapshot at this moment; the values are whatever WifiInfo reports now, with no check
        // that Wi-Fi is connected.
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        WifiDetails wifiDetails = new WifiDetails(wifiInfo.getSSID(),
                wifiInfo.getBSSID(),
                wifiInfo.getFrequency(),
                wifiInfo.getRssi());
        NetworkSummary ns = new NetworkSummary(NetworkType.WIFI, wifiDetails);

        return new SpeedTestResult(ns);
    }

    private SpeedTestResult getCellularResult() {
        // Unlike the Wi-Fi path, this service comes straight from the stored context.
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

        MobileDetails mobileDetails = new MobileDetails(telephonyManager.getNetworkOperatorName(),            // registered mobile operator
                telephonyManager.getSimOperatorName(),                // sim card operator
                telephonyManager.getNetworkType());
        NetworkSummary ns = new NetworkSummary(NetworkType.CELLULAR, mobileDetails);

        return new SpeedTestResult(ns);
    }

}
