/*
 * Orders scan results by signal level ascending, so the weakest signal sorts first. A caller
 * wanting the strongest first must reverse it.
 */
package de.meldalio.android.connectivitymanagement.connection.comparators;

import android.net.wifi.ScanResult;

import java.util.Comparator;

public class WifiLevelComparator implements Comparator<ScanResult> {

    @Override
    public int compare(ScanResult scanResult1, ScanResult scanResult2) {
        return Integer.compare(scanResult1.level, scanResult2.level);
    }

}
