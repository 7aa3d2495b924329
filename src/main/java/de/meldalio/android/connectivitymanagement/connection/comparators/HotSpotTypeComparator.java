/*
 * Orders wifi scan results so that networks whose plain SSID is classified as HotspotType.TYPE_FON
 * by ConfiguredNetworks sort ahead of all others in an ascending sort, while two results of the
 * same kind tie.
 */
package de.meldalio.android.connectivitymanagement.connection.comparators;

import android.net.wifi.ScanResult;

import de.meldalio.android.connectivitymanagement.models.HotspotType;
import de.meldalio.android.connectivitymanagement.networks.ConfiguredNetworks;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;

import java.util.Comparator;

public class HotSpotTypeComparator implements Comparator<ScanResult>{

    @Override
    public int compare(ScanResult o1, ScanResult o2) {
        // network type TYPE_FON denotes a hotspot
        boolean isO1Hotspot = ConfiguredNetworks.getNetworkType(SsidUtil.toPlainSsid(o1.SSID)) == HotspotType.TYPE_FON;
        boolean isO2Hotspot = ConfiguredNetworks.getNetworkType(SsidUtil.toPlainSsid(o2.SSID)) == HotspotType.TYPE_FON;

        if (isO1Hotspot == isO2Hotspot) {
            return 0;
        }
        // Reached only when exactly one result is a hotspot, so if o2 is not the hotspot then o1
        // is, and o1 sorts first.
        if (!isO2Hotspot) {
            return -1;
        }
        return 1;
    }
}
