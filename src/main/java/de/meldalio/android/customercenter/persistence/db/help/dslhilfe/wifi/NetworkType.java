package de.meldalio.android.customercenter.persistence.db.help.dslhilfe.wifi;

/**
 * Security of a Wi-Fi network as a Wi-Fi QR code or setup flow names it.
 */
public enum NetworkType {

    WEP, WPA, WPA2_EAP, WPA3, NO_PASSWORD;

    /** Maps the encryption value of a Wi-Fi QR code; an unknown value throws IllegalArgumentException. */
    public static NetworkType forIntentValue(String networkTypeString) {
        if (networkTypeString == null || networkTypeString.isEmpty() || "nopass".equalsIgnoreCase(networkTypeString)) {
            return NO_PASSWORD;
        }
        switch (networkTypeString.toUpperCase()) {
            case "WEP":
                return WEP;
            case "WPA":
            case "WPA2":
                return WPA;
            case "WPA2-EAP":
                return WPA2_EAP;
            case "WPA3":
            case "SAE":
                return WPA3;
            default:
                throw new IllegalArgumentException("Bad network type: " + networkTypeString);
        }
    }
}
