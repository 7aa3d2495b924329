package de.meldalio.tr064communication.model.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Configuration object for the AccessPoint on the router (v2)
 */
public class AccessPoint {

    public enum TYPE {
        HOME,
        GUEST,
        HOTSPOT
    }

    public Security security = new Security();
    /**
     * Non-static inner class, so every Security belongs to an AccessPoint. WlanDataV2 picks the
     * beacon type from modeEnabled and copies the three keys.
     */
    public class Security {
        public List<String> modesSupported = new ArrayList<>();
        public String modeEnabled;
        public String keyPassphrase;
        public String preSharedKey;
        public String wepKey;
    }

    // e.g.: Device.WiFi.AccessPoint.1.
    public String identifier;
    // e.g.: ap1
    public String alias;
    // e.g.: Enabled
    public String status;
    // e.g.: Device.WiFi.SSID.1
    public String ssidReference;
    // e.g.: true
    public boolean enable;
    // e.g.: true
    public boolean wpsEnabled;
    // e.g.: HOME
    public TYPE accessPointType;

}
