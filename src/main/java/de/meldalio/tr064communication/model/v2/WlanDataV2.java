/*
 * Holds raw v2 WiFi data as separate lists of access points, SSIDs and radios, and flattens them
 * into the inherited wlanList of RouterWlan entries. prepareWlanList() walks the access points in
 * order, follows each one's ssidReference to an SSID and that SSID's lowerLayers to a radio, and
 * merges the fields it finds into one entry per access point. getSecurityData() turns an access
 * point's enabled security mode into a Security object with a beacon type.
 */
package de.meldalio.tr064communication.model.v2;

import android.text.TextUtils;

import de.meldalio.tr064communication.model.Security;
import de.meldalio.tr064communication.model.SecurityKeys;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.model.base.WlanData;

import java.util.ArrayList;
import java.util.List;

public class WlanDataV2 extends WlanData {

    public List<AccessPoint> accessPoints = new ArrayList<>();
    public List<Ssid> ssids = new ArrayList<>();
    public List<Radio> radios = new ArrayList<>();

    public int accessPointNumberOfEntries;
    public int ssidNumberOfEntries;
    public int radioNumberOfEntries;

    /**
     * <em>This method must be called once the v2 data is complete!</em>
     * <p/>
     * Builds wlanList from the access points, SSIDs and radios of version 2.
     */
    public void prepareWlanList() {
        // Clearing first makes repeated calls rebuild the list instead of appending to it.
        wlanList.clear();
        for (AccessPoint ap : accessPoints) {
            RouterWlan wlan = new RouterWlan();
            wlan.identifier = ap.identifier;
            wlan.enable = ap.enable;
            wlan.wpsEnabled = ap.wpsEnabled;
            wlan.ssidReference = ap.ssidReference;
            wlan.setStatus(ap.status);

            // Security is set only when a mode is enabled. The passphrase, pre-shared key and WEP
            // key are copied as they are given.
            if (ap.security != null && !TextUtils.isEmpty(ap.security.modeEnabled)) {
                Security sec = getSecurityData(ap.security.modeEnabled);
                SecurityKeys keys = new SecurityKeys();
                keys.setNewKeyPassphrase(ap.security.keyPassphrase);
                keys.setNewPreSharedKey(ap.security.preSharedKey);
                keys.setNewWEPKey0(ap.security.wepKey);
                sec.setSecurityKeys(keys);
                wlan.setSecurity(sec);
            }

            // With no reference, the entry keeps the access point's enable flag and gets no SSID,
            // BSSID or apType here.
            if (!TextUtils.isEmpty(ap.ssidReference)) {
                // Search for referenced SSID
                for (Ssid s : ssids) {
                    // ssidReference may end with a trailing dot, e.g. "Device.WiFi.SSID.1.", which is removed
                    if (ap.ssidReference.endsWith(".")) {
                        // The trimmed value is written back into the access point, so the stored
                        // reference stays changed for later readers.
                        ap.ssidReference = ap.ssidReference.substring(0, ap.ssidReference.lastIndexOf("."));
                    }

                    // Matching ignores case. The first matching SSID ends the search, and its
                    // enable flag replaces the one copied from the access point.
                    if (ap.ssidReference.equalsIgnoreCase(s.identifier)) {
                        wlan.bssid = s.bssid;
                        wlan.ssid = s.ssid;
                        wlan.enable = s.enable;
                        if (!TextUtils.isEmpty(s.alias)) {
                            // GUEST is tested before HOTSPOT, so an alias that contains both words
                            // yields GUEST. For example, "Guest SSID5" gives GUEST and "Main
                            // SSID24" gives MAIN.
                            if (s.alias.toUpperCase().contains("GUEST")) {
                                wlan.apType = RouterWlan.ApType.GUEST;
                            } else if (s.alias.toUpperCase().contains("HOTSPOT")) {
                                wlan.apType = RouterWlan.ApType.HOTSPOT;
                            } else {
                                wlan.apType = RouterWlan.ApType.MAIN;
                            }
                        } else {
                            // ApType is set on default to main
                            wlan.apType = RouterWlan.ApType.MAIN;
                        }
                        if (!TextUtils.isEmpty(s.lowerLayers)) {
                            // Search for referenced Radio
                            for (Radio r : radios) {
                                // lowerLayers may end with a trailing dot, e.g. "Device.WiFi.Radio.1.", which is removed
                                if (s.lowerLayers.endsWith(".")) {
                                    // As with the SSID reference, the trimmed value is stored back
                                    // into the SSID object.
                                    s.lowerLayers = s.lowerLayers.substring(0, s.lowerLayers.lastIndexOf("."));
                                }

                                // Unlike the SSID match, this comparison is case-sensitive.
                                if (s.lowerLayers.equals(r.identifier)) {
                                    try {
                                        // A null or non-numeric channel throws here, before the
                                        // possible channels and standards are parsed, so all four
                                        // stay unset for this entry.
                                        wlan.setChannel(Integer.valueOf(r.channel));
                                        wlan.parsePossibleChannels(r.possibleChannels);
                                        wlan.operatingStandard = wlan.parseWifiStandard(r.operatingStandards);
                                        wlan.supportedStandard = wlan.parseWifiStandard(r.supportedStandards);
                                    } catch (NumberFormatException ex) {
                                        // Non-numeric channel: radio data is left unset
                                    }
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }
            wlanList.add(wlan);
        }
    }

    /**
     * Maps the enabled security mode to a beacon type.
     */
    private Security getSecurityData(String string) {
        Security sec = new Security();
        // The raw mode string is always stored as the basic encryption mode. The beacon type comes
        // from a case-insensitive comparison against the listed modes.
        sec.setBasicEncryptionModes(string);
        if (string.equalsIgnoreCase("None")) {
            sec.setBeaconType(Security.WLAN_BEACON_TYPE.BEACON_NONE);
        } else if (string.equalsIgnoreCase("WEP-64") || string.equalsIgnoreCase("WEP-128")) {
            sec.setBeaconType(Security.WLAN_BEACON_TYPE.BEACON_BASIC);
        } else if (string.equalsIgnoreCase("WPA-Personal")) {
            sec.setBeaconType(Security.WLAN_BEACON_TYPE.BEACON_WPA);
        } else if (string.equalsIgnoreCase("WPA-WPA2-Personal")) {
            sec.setBeaconType(Security.WLAN_BEACON_TYPE.BEACON_WPA_AND_11i);
        } else if (string.equalsIgnoreCase("WPA2-Personal")) {
            // Any mode not listed here, for example "WPA3-Personal", leaves the beacon type unset
            // by this method.
            sec.setBeaconType(Security.WLAN_BEACON_TYPE.BEACON_11i);
        }
        return sec;
    }

}
