/*
 * Manual trigger that wraps a scan callback and the forced flag into one NetworkScanPayload and
 * passes it to the inherited trigger.
 */
package de.meldalio.android.seamlessconnectivity.datacollection;

import de.meldalio.android.seamlessconnectivity.utils.ManualTrigger;
import de.meldalio.collect.android.collector.homenetwork.NetworkScanPayload;
import de.meldalio.collect.android.collector.homenetwork.discovery.NetworkScanCallback;

public class HomeNetworkScanTrigger extends ManualTrigger<Object> {

    public void trigger(NetworkScanCallback callback, boolean isScanForced) {
        super.trigger(new NetworkScanPayload(callback, isScanForced));
    }

}
