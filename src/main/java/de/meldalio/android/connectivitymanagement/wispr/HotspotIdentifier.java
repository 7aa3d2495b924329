/*
 * Builds a Hotspot for a network by looking up its network type from the SSID. The three entry
 * points differ only in whether they take a WifiConfiguration and in which of the BSSID and access
 * point type they supply.
 */
package de.meldalio.android.connectivitymanagement.wispr;

import android.net.wifi.WifiConfiguration;

import de.meldalio.android.connectivitymanagement.networks.ConfiguredNetworks;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;
import de.meldalio.android.connectivitymanagement.wispr.model.Hotspot;

import io.reactivex.Single;

/*package*/
class HotspotIdentifier {

    Single<Hotspot> getHotspotProfile(WifiConfiguration configuration, int hotspotAPType) {
        return getHotspotProfile(configuration.SSID, configuration.BSSID, hotspotAPType);
    }

    Single<Hotspot> getHotspotProfile(String ssid, int hotspotAPType) {
        return getHotspotProfile(ssid, null, hotspotAPType);
    }

    Single<Hotspot> getHotspotProfile(String ssid, String bssid) {
        // default access point type
        return getHotspotProfile(ssid, bssid, 0);
    }

    private Single<Hotspot> getHotspotProfile(String ssid, String bssid, int hotspotAPType) {
        // The lookup uses the SSID converted by SsidUtil.toPlainSsid, but the Hotspot keeps the
        // SSID as passed in; Single.just builds the Hotspot at call time, not on subscription.
        int networkType = ConfiguredNetworks.getNetworkType(SsidUtil.toPlainSsid(ssid));
        return Single.just(new Hotspot(networkType, ssid, bssid, hotspotAPType));
    }
}
