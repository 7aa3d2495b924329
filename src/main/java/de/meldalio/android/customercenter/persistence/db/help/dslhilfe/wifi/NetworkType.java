package de.meldalio.android.customercenter.persistence.db.help.dslhilfe.wifi;

/**
 * Security of a Wi-Fi network as a WIFI: QR code (T:) or a WifiParsedResult names it.
 */
public enum NetworkType {

    WEP,
    WPA,
    WPA2_EAP,
    WPA3,
    NO_PASSWORD;

    /**
     * An empty value means an open network; an unknown one throws IllegalArgumentException.
     */
    public static NetworkType forIntentValue(String networkTypeString) {
        if (networkTypeString == null || networkTypeString.isEmpty()
                || "nopass".equalsIgnoreCase(networkTypeString) || "NO_PASSWORD".equals(networkTypeString)) {
            return NO_PASSWORD;
        }
        switch (networkTypeString.toUpperCase()) {
            case "WEP":
                return WEP;
            case "WPA":
            case "WPA2":
                return WPA;
            case "WPA2-EAP":
            case "WPA2_EAP":
                return WPA2_EAP;
            case "WPA3":
            case "SAE":
                return WPA3;
            default:
                throw new IllegalArgumentException(networkTypeString);
        }
    }
}
