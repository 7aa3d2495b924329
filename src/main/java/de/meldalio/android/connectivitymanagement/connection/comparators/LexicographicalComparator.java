/*
 * Orders scan results by their BSSID strings in natural String order, which requires both BSSIDs
 * to be non-null.
 */
package de.meldalio.android.connectivitymanagement.connection.comparators;

import android.net.wifi.ScanResult;

import java.util.Comparator;

public class LexicographicalComparator implements Comparator<ScanResult> {

    @Override
    public int compare(ScanResult scanResult1, ScanResult scanResult2) {
        return scanResult1.BSSID.compareTo(scanResult2.BSSID);
    }

}
