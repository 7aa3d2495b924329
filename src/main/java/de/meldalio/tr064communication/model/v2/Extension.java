/*
 * Describes one voice extension that is addressed by a profile index and an extension index. The
 * constructor derives its identifiers, its type and its enabled flag.
 */
package de.meldalio.tr064communication.model.v2;

import de.meldalio.tr064communication.model.base.TelephonyData;

/**
 * Configuration object for the Extension on the router (v2)
 */
public class Extension {

    public String identifierShort;
    public String identifier;
    public String extensionName;
    public TelephonyData.PHYTYPE extensionType;
    public boolean enabled;
    public String internalExtensionNumber;
    public int extensionProfileIndex;
    public int extensionIndex;


    public Extension(int extensionProfileIndex, int extensionIndex, String extensionName, String internalExtensionNumber) {
        // For profile 1 and extension 3 this gives
        // "VoiceService.1.ExtensionProfile.1.Extension.3.", and the full identifier puts
        // "Device.Services." in front of it.
        this.identifierShort = "VoiceService.1.ExtensionProfile." + extensionProfileIndex + ".Extension." + extensionIndex + ".";
        this.identifier = "Device.Services." + identifierShort;
        this.extensionName = extensionName;
        this.internalExtensionNumber = internalExtensionNumber;
        this.extensionProfileIndex = extensionProfileIndex;
        this.extensionIndex = extensionIndex;
        // Only profile index 2 yields DECT; any other index yields SOCKET.
        if (extensionProfileIndex != 2) {
            this.extensionType = TelephonyData.PHYTYPE.SOCKET;
        } else {
            this.extensionType = TelephonyData.PHYTYPE.DECT;
        }

        // Enabled only when the internal number is exactly "0"; null or any other value gives
        // false.
        this.enabled = "0".equals(internalExtensionNumber);
    }
}
