/*
 * Trigger payload for the home-network collector. It carries an optional progress callback and a
 * flag that runs the scan even for a blacklisted SSID and marks the record FORCED.
 */
package de.meldalio.collect.android.collector.homenetwork;

import de.meldalio.collect.android.collector.homenetwork.discovery.NetworkScanCallback;

public class NetworkScanPayload {

    private final NetworkScanCallback mNetworkScanCallback;
    private final boolean mIsScanForced;

    public NetworkScanPayload(NetworkScanCallback scanCallback, boolean isScanForced) {
        this.mNetworkScanCallback = scanCallback;
        this.mIsScanForced = isScanForced;
    }

    public NetworkScanCallback getNetworkScanCallback() {
        return mNetworkScanCallback;
    }

    public boolean isScanForced() {
        return mIsScanForced;
    }
}
