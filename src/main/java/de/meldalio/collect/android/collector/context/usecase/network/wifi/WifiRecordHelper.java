/*
 * Builds one WifiRecord for the currently connected Wi-Fi network from the WifiManager connection
 * info, each time the returned Observable is subscribed. SSID and BSSID values equal to the
 * placeholder constants are stored as null, and one frequency value supplies both the mapped
 * frequency and the channel. The security type comes from the latest scan results, matched by
 * SSID, and the encryption flag is set only when such a match is found.
 */
package de.meldalio.collect.android.collector.context.usecase.network.wifi;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import de.meldalio.collect.android.collector.common.core.CoreMapperUtil;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;
import de.meldalio.collect.models.records.wifi.WifiRecord;

import io.reactivex.Observable;

import java.util.List;

public class WifiRecordHelper {

    private static final String UNKNOWN_BSSID = "02:00:00:00:00:00";
    private static final String UNKNOWN_SSID = "<unknown ssid>";
    private final WifiManager mWifiManager;

    public WifiRecordHelper(WifiManager wifiManager) {
        this.mWifiManager = wifiManager;
    }

    /**
     * fromCallable defers getConnectionInfo until subscription, so each subscriber reads fresh
     * connection info and receives exactly one record.
     */
    public Observable<WifiRecord> getWifiRecord() {
        return Observable
                .fromCallable(mWifiManager::getConnectionInfo)
                .map(wifiInfo -> {
                    WifiRecord.Builder builder = new WifiRecord.Builder();
                    builder.setSsid(!wifiInfo.getSSID().equals(UNKNOWN_SSID) ? SsidUtil.toPlainSsid(wifiInfo.getSSID()) : null);
                    builder.setBssid(!UNKNOWN_BSSID.equals(wifiInfo.getBSSID()) ? wifiInfo.getBSSID() : null);
                    builder.setFrequency(CoreMapperUtil.getChannelFrequency(wifiInfo.getFrequency()));
                    builder.setLinkSpeed(wifiInfo.getLinkSpeed());
                    builder.setRssi(wifiInfo.getRssi());
                    builder.setChannel(CoreMapperUtil.convertFrequencyToChannel(wifiInfo.getFrequency()));

                    final String networkType = getNetworkSecurityType(wifiInfo.getSSID());
                    // When no scan result matches, or the SSID is empty, both encryption type and
                    // encrypted flag stay unset on the builder.
                    if (!TextUtils.isEmpty(networkType)) {
                        builder.setEncryptionType(networkType)
                                .setEncrypted(CoreMapperUtil.getCapabilities(networkType) != 0);
                    }
                    return builder.build();
                });
    }

    // Looks up the capabilities string of the scan result matching the given SSID
    private String getNetworkSecurityType(String ssid) {
        if (!TextUtils.isEmpty(ssid)) {
            List<ScanResult> scanResults = mWifiManager.getScanResults();
            for (ScanResult scanResult : scanResults) {
                // The scan result's SSID is compared with the plain form of the connection SSID,
                // and the first match wins, so several access points sharing one SSID yield
                // whichever is listed first.
                if (scanResult.SSID.equals(SsidUtil.toPlainSsid(ssid))) {
                    return scanResult.capabilities;
                }
            }
        }
        return null;
    }
}
