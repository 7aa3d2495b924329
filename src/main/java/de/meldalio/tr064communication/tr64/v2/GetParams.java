/*
 * Builds the parameter paths and values this client exchanges with the router's device data model,
 * grouped by feature: device info, WAN and DSL, telephony, Wi-Fi, time rules, and hybrid and
 * mobile status. Read requests come back as String arrays of parameter names, where a name ending
 * in a dot addresses a whole object, and write requests come back as fresh HashMaps from path to
 * value text, with booleans written as "true" or "false". A few methods return one object path as
 * a plain String, and paths with a bracketed name such as [WLAN_5] address an instance by alias
 * rather than by number. Nothing is shared between calls except four string constants, so each
 * call builds a new result from its arguments alone. Loop builders emit paths for instances 1 up
 * to a given count, so passing the value read from the matching NumberOfEntries path covers every
 * instance the device reported, and a count of zero yields an empty array.
 */
package de.meldalio.tr064communication.tr64.v2;

import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.device.router.GenericV2Router.WPSType;
import de.meldalio.tr064communication.domain.Access;
import de.meldalio.tr064communication.misc.ConnectionTrigger;
import de.meldalio.tr064communication.misc.ContractType;
import de.meldalio.tr064communication.model.GuestWlanSetupHelper;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.model.base.RouterWlan.ApType;
import de.meldalio.tr064communication.model.base.RouterWlan.Frequency;
import de.meldalio.tr064communication.model.base.WlanData;
import de.meldalio.tr064communication.utils.NetworkConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Collection of all Data Model Paths sorted by commands.
 * 
 */
public class GetParams {

    /**
     * Written as the Name value of a time rule by baseSetupTimeRule, and so by setupTimeRule as
     * well.
     */
    public static final String TIME_RULES_PROFILE_NAME = "DSLHilfe_Internetsperre";

    /**
     * Written as the Name value of a voice network profile by baseSetupNetworkProfile.
     */
    public static final String ZUHAUSE_START_NETWORK_PROFILE_NAME = "DSLHilfe_ZuhauseStart";

    /**
     * Requested by getBackupAndRestoreInfo; as a public constant the same path text is also
     * available outside this class.
     */
    public static final String LAST_BACKUP_DATE_PARAM_NAME = "Device.X_T-ONLINE-DE_BackupAndRestore.LastBackupDate";

    /**
     * Second of the two paths getBackupAndRestoreInfo requests, after the backup date.
     */
    public static final String LAST_RESTORE_DATE_PARAM_NAME = "Device.X_T-ONLINE-DE_BackupAndRestore.LastRestoreDate";

    // INTERNET INFO

    public static String[] getDeviceInfo() {
        // Nine DeviceInfo leaves, from the manufacturer OUI to the uptime; getFirmwareInfo and
        // getProvisioningCode build the same nine paths in the same order in their own bodies, so
        // a change here leaves those two as they are.
        List<String> params = new ArrayList<String>();

        params.add("Device.DeviceInfo.ManufacturerOUI");
        params.add("Device.DeviceInfo.Manufacturer");
        params.add("Device.DeviceInfo.ModelName");
        params.add("Device.DeviceInfo.Description");
        params.add("Device.DeviceInfo.SerialNumber");
        params.add("Device.DeviceInfo.SoftwareVersion");
        params.add("Device.DeviceInfo.HardwareVersion");
        params.add("Device.DeviceInfo.ProvisioningCode");
        params.add("Device.DeviceInfo.UpTime");

        return params.toArray(new String[params.size()]);
    }

    /**
     * Returns exactly the list getDeviceInfo builds; the two are separate methods, so editing one
     * does not edit the other.
     */
    public static String[] getFirmwareInfo() {
        List<String> params = new ArrayList<String>();

        params.add("Device.DeviceInfo.ManufacturerOUI");
        params.add("Device.DeviceInfo.Manufacturer");
        params.add("Device.DeviceInfo.ModelName");
        params.add("Device.DeviceInfo.Description");
        params.add("Device.DeviceInfo.SerialNumber");
        params.add("Device.DeviceInfo.SoftwareVersion");
        params.add("Device.DeviceInfo.HardwareVersion");
        params.add("Device.DeviceInfo.ProvisioningCode");
        params.add("Device.DeviceInfo.UpTime");

        return params.toArray(new String[params.size()]);
    }

    /**
     * Reads one counter, the number of IP interface instances; getIPInterfaceInfo reads the
     * instances themselves.
     */
    public static String[] getIPInterfaceCounter() {
        return new String[] { "Device.IP.InterfaceNumberOfEntries" };
    }

    /**
     * The trailing dot names the IP interface table as an object, so one request covers every
     * instance and each of its parameters rather than a single value.
     */
    public static String[] getIPInterfaceInfo() {
        return new String[] { "Device.IP.Interface." };
    }

    /**
     * Reads the Ethernet link count; that value can be passed as the instance count of
     * getDeviceEthernetLink.
     */
    public static String[] getEthernetLinkCounter() {
        return new String[] { "Device.Ethernet.LinkNumberOfEntries" };
    }

    /**
     * Object path for the whole Ethernet link table, every instance with every parameter.
     */
    public static String[] getEthernetInterfaceInfo() {
        return new String[] { "Device.Ethernet.Link." };
    }

    /**
     * Mixes six leaves of PPP interface 1 with the whole PPP object; the object path already spans
     * those leaves, so a reply can carry the same values twice.
     */
    public static String[] getPPPInterfaceInfo() {
        List<String> params = new ArrayList<String>();

        params.add("Device.PPP.Interface.1.Alias");
        params.add("Device.PPP.Interface.1.ConnectionStatus");
        params.add("Device.PPP.Interface.1.Enable");
        params.add("Device.PPP.Interface.1.LastChange");
        params.add("Device.PPP.Interface.1.LastConnectionError");
        params.add("Device.PPP.Interface.1.Username");
        params.add("Device.PPP.");

        return params.toArray(new String[params.size()]);
    }

    public static String[] getDSLInfo() {
        List<String> params = new ArrayList<String>();

        params.add("Device.DSL.Line.1.LinkStatus");
        // The [WAN] alias picks the PPP interface by name instead of by instance number, unlike
        // the Interface.1 paths used elsewhere in this class.
        params.add("Device.PPP.Interface.[WAN].ConnectionStatus");
        params.add("Device.PPP.Interface.[WAN].LastChange");
        params.add("Device.PPP.Interface.[WAN].LastConnectionError");
        params.add("Device.X_T-ONLINE-DE_WANAccess.WanAccessType");

        return params.toArray(new String[params.size()]);
    }

    /**
     * Reads the single access interface reference leaf of the WAN access extension object.
     */
    public static String[] getWANAccessInterfaceReference() {
        return new String[] { "Device.X_T-ONLINE-DE_WANAccess.AccessInterfaceRef" };
    }

    // TELEPHONY

    public static String[] getTelephonyMainCounters() {
        // Reads the four counters of voice service 1: incoming and outgoing call maps, extension
        // profiles and network profiles.
        List<String> params = new ArrayList<String>();

        params.add("Device.Services.VoiceService.1.CallControl.IncomingMapNumberOfEntries");
        params.add("Device.Services.VoiceService.1.CallControl.OutgoingMapNumberOfEntries");
        params.add("Device.Services.VoiceService.1.ExtensionProfileNumberOfEntries");
        params.add("Device.Services.VoiceService.1.NetworkProfileNumberOfEntries");

        return params.toArray(new String[params.size()]);
    }

    /**
     * Object path for every network profile of voice service 1; the profile settings written by
     * baseSetupNetworkProfile live below it.
     */
    public static String[] getNetworkProfiles() {
        return new String[] { "Device.Services.VoiceService.1.NetworkProfile." };
    }

    /**
     * Object path for every extension profile of voice service 1.
     */
    public static String[] getExtensionProfiles() {
        return new String[] { "Device.Services.VoiceService.1.ExtensionProfile." };
    }

    /**
     * Two object paths, incoming map table first, then outgoing, so one request returns both call
     * map tables.
     */
    public static String[] getInOutMaps() {
        List<String> params = new ArrayList<String>();

        params.add("Device.Services.VoiceService.1.CallControl.IncomingMap.");
        params.add("Device.Services.VoiceService.1.CallControl.OutgoingMap.");

        return params.toArray(new String[params.size()]);
    }

    // WIFI

    public static String[] getWifiMainCounters() {
        // Reads the radio, SSID and access point counts; each can be passed as numEntries to
        // getWifiRadioEntries, getWifiSSIDEntries and getWifiAccessPointEntries respectively.
        List<String> params = new ArrayList<String>();

        params.add("Device.WiFi.RadioNumberOfEntries");
        params.add("Device.WiFi.SSIDNumberOfEntries");
        params.add("Device.WiFi.AccessPointNumberOfEntries");

        return params.toArray(new String[params.size()]);
    }

    /**
     * Emits ten leaves per radio for instances 1 through numEntries, grouped by radio; for
     * numEntries 2 the array holds 20 paths with radio 1's ten first. Zero or a negative count
     * skips the loop and gives an empty array.
     */
    public static String[] getWifiRadioEntries(int numEntries) {
        List<String> params = new ArrayList<String>();

        for (int i = 1; i <= numEntries; i++) {
            params.add("Device.WiFi.Radio." + i + ".Enable");
            params.add("Device.WiFi.Radio." + i + ".Status");
            params.add("Device.WiFi.Radio." + i + ".Alias");
            params.add("Device.WiFi.Radio." + i + ".Name");
            params.add("Device.WiFi.Radio." + i + ".PossibleChannels");
            params.add("Device.WiFi.Radio." + i + ".Channel");
            params.add("Device.WiFi.Radio." + i + ".AutoChannelSupported");
            params.add("Device.WiFi.Radio." + i + ".AutoChannelEnable");
            params.add("Device.WiFi.Radio." + i + ".OperatingStandards");
            params.add("Device.WiFi.Radio." + i + ".SupportedStandards");
        }

        return params.toArray(new String[params.size()]);
    }

    /**
     * Eight leaves per SSID for instances 1 through numEntries, grouped by SSID; numEntries 3
     * gives 24 paths, and zero or less gives none.
     */
    public static String[] getWifiSSIDEntries(int numEntries) {
        List<String> params = new ArrayList<String>();

        for (int i = 1; i <= numEntries; i++) {
            params.add("Device.WiFi.SSID." + i + ".Enable");
            params.add("Device.WiFi.SSID." + i + ".Status");
            params.add("Device.WiFi.SSID." + i + ".Alias");
            params.add("Device.WiFi.SSID." + i + ".Name");
            params.add("Device.WiFi.SSID." + i + ".LowerLayers");
            params.add("Device.WiFi.SSID." + i + ".BSSID");
            params.add("Device.WiFi.SSID." + i + ".MACAddress");
            params.add("Device.WiFi.SSID." + i + ".SSID");
        }

        return params.toArray(new String[params.size()]);
    }

    /**
     * Ten leaves per access point for instances 1 through numEntries, including the WEP key,
     * pre-shared key and key passphrase leaves and the WPS enable flag; numEntries 2 gives 20
     * paths.
     */
    public static String[] getWifiAccessPointEntries(int numEntries) {
        List<String> params = new ArrayList<String>();

        for (int i = 1; i <= numEntries; i++) {
            params.add("Device.WiFi.AccessPoint." + i + ".Alias");
            params.add("Device.WiFi.AccessPoint." + i + ".Enable");
            params.add("Device.WiFi.AccessPoint." + i + ".Status");
            params.add("Device.WiFi.AccessPoint." + i + ".SSIDReference");
            params.add("Device.WiFi.AccessPoint." + i + ".Security.ModesSupported");
            params.add("Device.WiFi.AccessPoint." + i + ".Security.ModeEnabled");
            params.add("Device.WiFi.AccessPoint." + i + ".Security.WEPKey");
            params.add("Device.WiFi.AccessPoint." + i + ".Security.PreSharedKey");
            params.add("Device.WiFi.AccessPoint." + i + ".Security.KeyPassphrase");
            params.add("Device.WiFi.AccessPoint." + i + ".WPS.Enable");
        }

        return params.toArray(new String[params.size()]);
    }

    // SYSTEM INFO

    public static String[] getSecurityPort() {
        // Reads one vendor extension leaf of DeviceInfo named TR-064SecurityPort.
        return new String[] { "Device.DeviceInfo.X_T-ONLINE-DE_TR-064SecurityPort" };
    }
    
    /**
     * Reads the EnableCWMP flag of the management server; setEnableEasySupport writes the same
     * parameter.
     */
    public static String[] getEasySupportInfo() {
        return new String[] { "Device.ManagementServer.EnableCWMP" };
    }

    // DEVICE LOG

    public static String[] getDeviceLog() {
        // Reads the single vendor device log leaf of DeviceInfo.
        return new String[] { "Device.DeviceInfo.X_T-ONLINE-DE_DeviceLog" };
    }

    /**
     * Two paths taken from the public constants above, backup date first and restore date second.
     */
    public static String[] getBackupAndRestoreInfo() {
        List<String> params = new ArrayList<String>();

        params.add(LAST_BACKUP_DATE_PARAM_NAME);
        params.add(LAST_RESTORE_DATE_PARAM_NAME);

        return params.toArray(new String[params.size()]);
    }

    /**
     * Reads the host count; the value can be passed as the count argument of getHostInfo.
     */
    public static String[] getLanHostsNumberOf() {
        return new String[] { "Device.Hosts.HostNumberOfEntries" };
    }

    /**
     * Object path for the whole host table, every host with every parameter.
     */
    public static String[] getLanHosts() {
        return new String[] { "Device.Hosts.Host." };
    }

    // DHCP INFORMATION

    public static String[] getDHCPInfo() {
        // Reads three leaves of DHCPv4 server pool 1: its enable flag, the router addresses it
        // hands out and its domain name.
        final List<String> params = new ArrayList<String>();

        params.add("Device.DHCPv4.Server.Pool.1.Enable");
        params.add("Device.DHCPv4.Server.Pool.1.IPRouters");
        params.add("Device.DHCPv4.Server.Pool.1.DomainName");

        return params.toArray(new String[params.size()]);
    }
    
    // HYBRID ACCESS INFORMATION

    public static String[] getHybridAccess() {

        // Eleven leaves across three vendor objects: three SIM card leaves, six LTE leaves and the
        // bonding enable flag and last error info.
        ArrayList<String> params = new ArrayList<String>();

        params.add("Device.X_T-ONLINE-DE_SIMCard.SIMStatus");
        params.add("Device.X_T-ONLINE-DE_SIMCard.GID");
        params.add("Device.X_T-ONLINE-DE_SIMCard.PINRetriesAvailable");
        params.add("Device.X_T-ONLINE-DE_LTE.SignalQuality");
        params.add("Device.X_T-ONLINE-DE_LTE.Enable");
        params.add("Device.X_T-ONLINE-DE_LTE.ServiceStatus");
        params.add("Device.X_T-ONLINE-DE_LTE.Status");
        params.add("Device.X_T-ONLINE-DE_LTE.DownstreamMaxRate");
        params.add("Device.X_T-ONLINE-DE_LTE.UpstreamMaxRate");
        params.add("Device.Services.X_T-ONLINE-DE_Bonding.Enable");
        params.add("Device.Services.X_T-ONLINE-DE_Bonding.LastErrorInfo");

        return params.toArray(new String[params.size()]);
    }

    // REALTIME DATA

    public static String[] getHybridRealTimeData(boolean isLTEEnable) {

        List<String> params = new ArrayList<String>();

        params.add("Device.DSL.Line.1.Stats.BytesReceived");
        params.add("Device.DSL.Line.1.Stats.BytesSent");

        if (isLTEEnable) {
            params.add("Device.X_T-ONLINE-DE_LTE.Stats.BytesReceived");
            params.add("Device.X_T-ONLINE-DE_LTE.Stats.BytesSent");
            params.add("Device.Services.X_T-ONLINE-DE_Bonding.Stats.BytesReceived");
            params.add("Device.Services.X_T-ONLINE-DE_Bonding.Stats.BytesSent");
        }

        return params.toArray(new String[params.size()]);
    }

    public static String[] getRealtimeData() {

        List<String> params = new ArrayList<String>();

        params.add("Device.DSL.Line.1.Stats.BytesReceived");
        params.add("Device.DSL.Line.1.Stats.BytesSent");

        return params.toArray(new String[params.size()]);
    }

    /**
     * Counts bytes on the PPP interface aliased WAN instead of on a DSL line, in the same
     * received-then-sent order as getRealtimeData.
     */
    public static String[] getRealtimeDataFiber() {

        List<String> params = new ArrayList<String>();

        params.add("Device.PPP.Interface.[WAN].Stats.BytesReceived");
        params.add("Device.PPP.Interface.[WAN].Stats.BytesSent");

        return params.toArray(new String[params.size()]);
    }

    // RESET ROUTER (PROVISIONING CODE)

    public static String[] getUsername() {
        // Reads the username of PPP interface 1, a leaf getPPPInterfaceInfo also includes.
        return new String[] { "Device.PPP.Interface.1.Username" };
    }

    /**
     * The same nine DeviceInfo paths as getDeviceInfo; ProvisioningCode is the eighth of them.
     */
    public static String[] getProvisioningCode() {
        List<String> params = new ArrayList<String>();

        params.add("Device.DeviceInfo.ManufacturerOUI");
        params.add("Device.DeviceInfo.Manufacturer");
        params.add("Device.DeviceInfo.ModelName");
        params.add("Device.DeviceInfo.Description");
        params.add("Device.DeviceInfo.SerialNumber");
        params.add("Device.DeviceInfo.SoftwareVersion");
        params.add("Device.DeviceInfo.HardwareVersion");
        params.add("Device.DeviceInfo.ProvisioningCode");
        params.add("Device.DeviceInfo.UpTime");

        return params.toArray(new String[params.size()]);
    }

    /**
     * Reads the key passphrase of access point instance 1 only, addressed by number rather than by
     * alias.
     */
    public static String[] getCheckDevicePasswordParam() {
        return new String[] { "Device.WiFi.AccessPoint.1.Security.KeyPassphrase" };
    }

    // FIRMWARE UPGRADE

    public static String[] getFWUpdateInProgress() {
        // Reads the vendor flag of the management server that reports a firmware upgrade in
        // progress.
        return new String[] { "Device.ManagementServer.X_T-ONLINE-DE_FirmwareUpgradeInProgress" };
    }

    /**
     * One-entry write map putting firmwareURL into the vendor firmware download URL leaf; the text
     * is stored as given, and a HashMap accepts a null value too.
     */
    public static HashMap<String, String> startFirmwareUpgrade(final String firmwareURL) {
        final HashMap<String, String> params = new HashMap<String, String>(1);

        params.put("Device.ManagementServer.X_T-ONLINE-DE_FirmwareDownloadURL", firmwareURL);

        return params;
    }

    
    /**
     * Writes status as given into EnableCWMP, the leaf getEasySupportInfo reads; no conversion
     * happens here, so the caller supplies the exact value text.
     */
    public static HashMap<String, String> setEnableEasySupport(final String status) {
        final HashMap<String, String> params = new HashMap<String, String>(1);

        params.put("Device.ManagementServer.EnableCWMP", status);
        
        return params;
    }
    
    /**
     * Builds the WAN PPP credentials as two entries, Username and Password. For the ZUHAUSE_START
     * contract the account e-mail and its password are used; any other contract type, null
     * included, takes the combined username in the variant useOneHashOnly selects together with
     * access.getPassword().
     */
    public static HashMap<String, String> setPPPAccessInfo(final Access access,
                                                           boolean useOneHashOnly,
                                                           ContractType contractType) {
        final HashMap<String, String> params = new HashMap<String, String>(2);

        if (ContractType.ZUHAUSE_START.equals(contractType)) {
            params.put("Device.PPP.Interface.[WAN].Username", access.getTonlineEmail());
            params.put("Device.PPP.Interface.[WAN].Password", access.getTonlinePassword());
        } else {
            params.put(
                "Device.PPP.Interface.[WAN].Username",
                useOneHashOnly ? access.getCombinedUsernameWithOneHashOnly() : access.getCombinedUsernameWithoutHash()
            );
            params.put("Device.PPP.Interface.[WAN].Password", access.getPassword());
        }

        return params;
    }

    /**
     * Convenience overload that fixes useOneHashOnly to true and forwards the rest unchanged.
     */
    public static HashMap<String, String> setPPPAccessInfo(final Access access, ContractType contractType) {
        return setPPPAccessInfo(access, true, contractType);
    }

    /**
     * Puts a reset of the WAN PPP interface and the fixed provisioning code also written by
     * setProvisioningCode() into one request; a HashMap keeps no order, so the map itself does not
     * say which entry the device applies first.
     */
    public static HashMap<String, String> setPPPResetAndProvisioningCode() {
        final HashMap<String, String> params = new HashMap<String, String>(2);

        params.put("Device.PPP.Interface.[WAN].Reset", "true");
        params.put("Device.DeviceInfo.ProvisioningCode", "000.003.003.000");

        return params;
    }

    // ONLINE STATUS & RECONNECT

    public static String[] getConnectionStatus() {
        // Reads the connection status of PPP interface 1 by number, not through the WAN alias that
        // the write methods use.
        return new String[] { "Device.PPP.Interface.1.ConnectionStatus" };
    }

    /**
     * A single Reset entry, the same key and value that setPPPResetAndProvisioningCode and
     * setPPPResetAndWANEnable also send.
     */
    public static HashMap<String, String> setPPPReset() {
        HashMap<String, String> params = new HashMap<String, String>(1);

        params.put("Device.PPP.Interface.[WAN].Reset", "true");

        return params;
    }

    /**
     * Writes the enum's toString text into ConnectionTrigger of PPP interface 1; a null argument
     * throws NullPointerException before any map is returned.
     */
    public static HashMap<String, String> setConnectionTrigger(final ConnectionTrigger connectionTrigger) {
        final HashMap<String, String> params = new HashMap<String, String>(1);

        params.put("Device.PPP.Interface.1.ConnectionTrigger", connectionTrigger.toString());

        return params;
    }

    // RESET ROUTER

    public static HashMap<String, String> setProvisioningCode() {
        // Writes the same fixed code as setPPPResetAndProvisioningCode but without the reset; the
        // overload below writes any code.
        final HashMap<String, String> params = new HashMap<String, String>();

        params.put("Device.DeviceInfo.ProvisioningCode", "000.003.003.000");

        return params;
    }

    /**
     * Writes provisioningCode exactly as given; no format check happens here.
     */
    public static HashMap<String, String> setProvisioningCode(final String provisioningCode) {
        final HashMap<String, String> params = new HashMap<String, String>();

        params.put("Device.DeviceInfo.ProvisioningCode", provisioningCode);

        return params;
    }

    /**
     * String.valueOf turns enable into "true" or "false" for the Enable leaf of the WAN PPP
     * interface.
     */
    public static HashMap<String, String> setWANPPP(final boolean enable) {
        final HashMap<String, String> params = new HashMap<String, String>();

        params.put("Device.PPP.Interface.[WAN].Enable", String.valueOf(enable));

        return params;
    }

    /**
     * Writes Enable and Reset of the WAN PPP interface together, both "true"; as with any HashMap
     * the entry order is not fixed.
     */
    public static HashMap<String, String> setPPPResetAndWANEnable() {
        final HashMap<String, String> params = new HashMap<String, String>(2);

        params.put("Device.PPP.Interface.[WAN].Enable", "true");
        params.put("Device.PPP.Interface.[WAN].Reset", "true");

        return params;
    }

    // WLAN

    public static HashMap<String, String> setSSID(Frequency frequency, ApType apType, String ssid) {
        // Chooses which SSID leaves receive ssid. MAIN with a null frequency sets both main bands,
        // MAIN with one frequency sets only that band, and GUEST always sets both guest bands
        // whatever frequency is; any other apType, null included, yields an empty map.
        final HashMap<String, String> params = new HashMap<String, String>(1);

        if (ApType.MAIN.equals(apType)) {
            // Here a null frequency means both bands, whereas setWPSConfig with a null frequency
            // writes nothing.
            if (frequency == null) {
                params.put("Device.WiFi.SSID.[WLAN_2_4].SSID", ssid);
                params.put("Device.WiFi.SSID.[WLAN_5].SSID", ssid);
            } else if (Frequency.FREQ_2_4.equals(frequency)) {
                params.put("Device.WiFi.SSID.[WLAN_2_4].SSID", ssid);
            } else if (Frequency.FREQ_5.equals(frequency)) {
                params.put("Device.WiFi.SSID.[WLAN_5].SSID", ssid);
            }
        } else if (ApType.GUEST.equals(apType)) {
            params.put("Device.WiFi.SSID.[GUEST_2_4].SSID", ssid);
            params.put("Device.WiFi.SSID.[GUEST_5].SSID", ssid);
        }

        return params;
    }

    /**
     * Switches the guest SSID and guest access point on both bands to the same state: four
     * entries, each "true" or "false".
     */
    public static HashMap<String, String> setGuestWlan(final boolean active) {
        final HashMap<String, String> params = new HashMap<String, String>(4);
        params.put("Device.WiFi.SSID.[GUEST_2_4].Enable", String.valueOf(active));
        params.put("Device.WiFi.SSID.[GUEST_5].Enable", String.valueOf(active));

        params.put("Device.WiFi.AccessPoint.[GUEST_2_4].Enable", String.valueOf(active));
        params.put("Device.WiFi.AccessPoint.[GUEST_5].Enable", String.valueOf(active));

        return params;
    }

    /**
     * Sets the passphrase per access point. For MAIN, FREQ_5 or FREQ_2_4 selects one band and
     * anything else, null included, sets both; GUEST always sets both guest bands. For example
     * MAIN with a null frequency gives two entries, WLAN_5 and WLAN_2_4.
     */
    public static HashMap<String, String> setWlanKeyPassphrase(final Frequency frequency,
                                                               final ApType apType,
                                                               final String passphrase) {
        final HashMap<String, String> params = new HashMap<String, String>(2);

        if (ApType.MAIN.equals(apType)) {

            if (Frequency.FREQ_5.equals(frequency)) {
                params.put("Device.WiFi.AccessPoint.[WLAN_5].Security.KeyPassphrase", passphrase);
            } else if (Frequency.FREQ_2_4.equals(frequency)) {
                params.put("Device.WiFi.AccessPoint.[WLAN_2_4].Security.KeyPassphrase", passphrase);
            } else {
                // Fallback branch, reached for null or for any frequency other than the two
                // checked above, so both main bands get the key.
                params.put("Device.WiFi.AccessPoint.[WLAN_5].Security.KeyPassphrase", passphrase);
                params.put("Device.WiFi.AccessPoint.[WLAN_2_4].Security.KeyPassphrase", passphrase);
            }

        } else if (ApType.GUEST.equals(apType)) {
            params.put("Device.WiFi.AccessPoint.[GUEST_2_4].Security.KeyPassphrase", passphrase);
            params.put("Device.WiFi.AccessPoint.[GUEST_5].Security.KeyPassphrase", passphrase);
        }

        return params;
    }

    /**
     * Same band selection as setWlanKeyPassphrase, but each chosen band also gets ssid on its SSID
     * leaf, so the map holds two entries for one main band and four for both main bands or for the
     * guest pair.
     */
    public static HashMap<String, String> setWlanSSIDAndPassphrase(final Frequency frequency,
                                                                   final ApType apType,
                                                                   final String ssid,
                                                                   final String passphrase) {
        final HashMap<String, String> params = new HashMap<String, String>();

        if (ApType.MAIN.equals(apType)) {
            if (Frequency.FREQ_5.equals(frequency)) {
                params.put("Device.WiFi.AccessPoint.[WLAN_5].Security.KeyPassphrase", passphrase);
                params.put("Device.WiFi.SSID.[WLAN_5].SSID", ssid);
            } else if (Frequency.FREQ_2_4.equals(frequency)) {
                params.put("Device.WiFi.AccessPoint.[WLAN_2_4].Security.KeyPassphrase", passphrase);
                params.put("Device.WiFi.SSID.[WLAN_2_4].SSID", ssid);
            } else {
                params.put("Device.WiFi.AccessPoint.[WLAN_5].Security.KeyPassphrase", passphrase);
                params.put("Device.WiFi.SSID.[WLAN_5].SSID", ssid);
                params.put("Device.WiFi.AccessPoint.[WLAN_2_4].Security.KeyPassphrase", passphrase);
                params.put("Device.WiFi.SSID.[WLAN_2_4].SSID", ssid);
            }
        } else if (ApType.GUEST.equals(apType)) {
            params.put("Device.WiFi.AccessPoint.[GUEST_2_4].Security.KeyPassphrase", passphrase);
            params.put("Device.WiFi.AccessPoint.[GUEST_5].Security.KeyPassphrase", passphrase);
            params.put("Device.WiFi.SSID.[GUEST_2_4].SSID", ssid);
            params.put("Device.WiFi.SSID.[GUEST_5].SSID", ssid);
        }

        return params;
    }

    /**
     * Copies SSID and new key passphrase from wlanData onto both bands of each network. The guest
     * pair is written only when a guest entry exists and is enabled; the main entry is always
     * written, so the map has eight entries with an enabled guest and four otherwise.
     */
    public static HashMap<String, String> setWlanSSIDAndPassphraseToAll(WlanData wlanData) {
        final HashMap<String, String> params = new HashMap<String, String>();
        RouterWlan guestWlan = wlanData.getRouterWlanByType(ApType.GUEST);
        if (guestWlan != null && guestWlan.isEnable()) {
            params.put("Device.WiFi.SSID.[GUEST_2_4].SSID", guestWlan.getSsid());
            // The passphrase is read through
            // getSecurity().getSecurityKeys().getNewKeyPassphrase(), so each link of that chain
            // must be non-null once the guest is enabled.
            params.put("Device.WiFi.AccessPoint.[GUEST_2_4].Security.KeyPassphrase", guestWlan.getSecurity()
                    .getSecurityKeys().getNewKeyPassphrase());
            params.put("Device.WiFi.SSID.[GUEST_5].SSID", guestWlan.getSsid());
            params.put("Device.WiFi.AccessPoint.[GUEST_5].Security.KeyPassphrase", guestWlan.getSecurity()
                    .getSecurityKeys().getNewKeyPassphrase());
        }

        // No null check here: getSsid is called on the main entry directly, so wlanData must hold
        // a MAIN entry or a NullPointerException follows.
        RouterWlan mainWlan = wlanData.getRouterWlanByType(ApType.MAIN);
        params.put("Device.WiFi.SSID.[WLAN_2_4].SSID", mainWlan.getSsid());
        params.put("Device.WiFi.AccessPoint.[WLAN_2_4].Security.KeyPassphrase", mainWlan.getSecurity()
                .getSecurityKeys().getNewKeyPassphrase());
        params.put("Device.WiFi.SSID.[WLAN_5].SSID", mainWlan.getSsid());
        params.put("Device.WiFi.AccessPoint.[WLAN_5].Security.KeyPassphrase", mainWlan.getSecurity()
                .getSecurityKeys().getNewKeyPassphrase());

        return params;
    }

    /**
     * Writes time as decimal text into MaxActiveTime of the 2.4 GHz guest access point only; for
     * example 60 becomes "60".
     */
    public static HashMap<String, String> setGuestWlan(final int time) {
        final HashMap<String, String> params = new HashMap<String, String>(1);

        params.put("Device.WiFi.AccessPoint.[GUEST_2_4].X_T-ONLINE-DE_GuestAccess.MaxActiveTime", String.valueOf(time));

        return params;
    }

    // WPS
    public static HashMap<String, String> setWPSConfig(WPSType wpsType, Frequency frequency, ApType apType) {
        // Writes wpsType's toString text into ConfigMethodsEnabled. MAIN needs FREQ_2_4 or FREQ_5
        // and then sets only that band, so a null frequency gives an empty map; GUEST sets both
        // guest bands regardless of frequency.
        final HashMap<String, String> params = new HashMap<String, String>();

        if (ApType.MAIN.equals(apType)) {
            if (Frequency.FREQ_2_4.equals(frequency)) {
                params.put("Device.WiFi.AccessPoint.[WLAN_2_4].WPS.ConfigMethodsEnabled", wpsType.toString());
            } else if (Frequency.FREQ_5.equals(frequency)) {
                params.put("Device.WiFi.AccessPoint.[WLAN_5].WPS.ConfigMethodsEnabled", wpsType.toString());
            }
        } else if (ApType.GUEST.equals(apType)) {
            params.put("Device.WiFi.AccessPoint.[GUEST_2_4].WPS.ConfigMethodsEnabled", wpsType.toString());
            params.put("Device.WiFi.AccessPoint.[GUEST_5].WPS.ConfigMethodsEnabled", wpsType.toString());
        }

        return params;
    }

    /**
     * Returns a write map of WPS Enable flags. MAIN on one band enables WPS on that band's main
     * access point and turns it off on the same band's guest access point; GUEST on one band
     * enables both. A null or unlisted frequency adds no WPS entries.
     */
    public static HashMap<String, String> getWPSEnable(final Frequency frequency,
                                                       final ApType apType,
                                                       final boolean ssidEnable) {
        final HashMap<String, String> params = new HashMap<String, String>();

        if (ApType.MAIN.equals(apType)) {
            if (Frequency.FREQ_2_4.equals(frequency)) {
                params.put("Device.WiFi.AccessPoint.[WLAN_2_4].WPS.Enable", "true");
                params.put("Device.WiFi.AccessPoint.[GUEST_2_4].WPS.Enable", "false");
            } else if (Frequency.FREQ_5.equals(frequency)) {
                params.put("Device.WiFi.AccessPoint.[WLAN_5].WPS.Enable", "true");
                params.put("Device.WiFi.AccessPoint.[GUEST_5].WPS.Enable", "false");
            }
        } else if (ApType.GUEST.equals(apType)) {
            if (Frequency.FREQ_2_4.equals(frequency)) {
                params.put("Device.WiFi.AccessPoint.[WLAN_2_4].WPS.Enable", "true");
                params.put("Device.WiFi.AccessPoint.[GUEST_2_4].WPS.Enable", "true");
            } else if (Frequency.FREQ_5.equals(frequency)) {
                params.put("Device.WiFi.AccessPoint.[GUEST_5].WPS.Enable", "true");
                params.put("Device.WiFi.AccessPoint.[WLAN_5].WPS.Enable", "true");
            }

            // Only in the GUEST branch and only when ssidEnable is true are the guest SSID and
            // access point on both bands switched on as well; false adds nothing and never
            // switches them off. GUEST, FREQ_5 and true gives six entries.
            if (ssidEnable) {
                params.put("Device.WiFi.SSID.[GUEST_2_4].Enable", String.valueOf(ssidEnable));
                params.put("Device.WiFi.SSID.[GUEST_5].Enable", String.valueOf(ssidEnable));
                params.put("Device.WiFi.AccessPoint.[GUEST_2_4].Enable", String.valueOf(ssidEnable));
                params.put("Device.WiFi.AccessPoint.[GUEST_5].Enable", String.valueOf(ssidEnable));
            }
        }

        return params;
    }

    /**
     * Reads ConfigMethodsSupported of the 2.4 GHz main access point only; the 5 GHz and guest
     * access points are not asked.
     */
    public static String[] getWPSConfigMethodsSupported() {
        return new String[]{"Device.WiFi.AccessPoint.[WLAN_2_4].WPS.ConfigMethodsSupported"};
    }

    // WLAN CHANNEL

    // a channel of "0" switches to automatic channel selection
    public static HashMap<String, String> setWlanChannel(ApType apType,
                                                         String channel2Dot4GHz,
                                                         String channel5GHz) {
        // Each non-null channel adds entries for its band, and null leaves that band out. MAIN
        // picks the main radio alias, any other apType picks the guest radio alias, and a null
        // apType throws NullPointerException once a channel is given. A specific channel writes
        // AutoChannelEnable "false" plus Channel, so MAIN with "6" and null gives those two
        // entries for the 2.4 GHz main radio only.
        final HashMap<String, String> params = new HashMap<String, String>();

        if (channel2Dot4GHz != null) {
            if (apType.equals(ApType.MAIN)) {
                if ("0".equals(channel2Dot4GHz)) {
                    params.put("Device.WiFi.Radio.[WLAN_2_4].AutoChannelEnable", "true");
                } else {
                    params.put("Device.WiFi.Radio.[WLAN_2_4].AutoChannelEnable", "false");

                    params.put("Device.WiFi.Radio.[WLAN_2_4].Channel", channel2Dot4GHz);
                }
            } else {
                if ("0".equals(channel2Dot4GHz)) {
                    params.put("Device.WiFi.Radio.[GUEST_2_4].AutoChannelEnable", "true");
                } else {
                    params.put("Device.WiFi.Radio.[GUEST_2_4].AutoChannelEnable", "false");
                    params.put("Device.WiFi.Radio.[GUEST_2_4].Channel", channel2Dot4GHz);
                }
            }
        }

        // The 5 GHz half repeats the same rules independently, so one call can set both bands; "0"
        // and "36" gives automatic selection on 2.4 GHz and fixed channel 36 on 5 GHz.
        if (channel5GHz != null) {
            if (apType.equals(ApType.MAIN)) {
                if ("0".equals(channel5GHz)) {
                    params.put("Device.WiFi.Radio.[WLAN_5].AutoChannelEnable", "true");
                } else {
                    params.put("Device.WiFi.Radio.[WLAN_5].AutoChannelEnable", "false");

                    params.put("Device.WiFi.Radio.[WLAN_5].Channel", channel5GHz);
                }

            } else {
                if ("0".equals(channel5GHz)) {
                    params.put("Device.WiFi.Radio.[GUEST_5].AutoChannelEnable", "true");
                } else {
                    params.put("Device.WiFi.Radio.[GUEST_5].AutoChannelEnable", "false");

                    params.put("Device.WiFi.Radio.[GUEST_5].Channel", channel5GHz);
                }

            }
        }

        return params;
    }

    // Time Limit
    public static String deleteTimeRule(final String timeRuleNumber) {
        // Returns the object path of one time rule instance, the trailing dot addressing the whole
        // instance; for "4" it ends in "TimeRules.4.". StringBuffer appends a null number as the
        // text "null".
        StringBuffer sb = new StringBuffer();
        sb.append("Device.X_T-ONLINE-DE_TimeRules.").append(timeRuleNumber).append(".");

        return sb.toString();
    }

    /**
     * Builds the Name and Validity entries of the given rule: Name is TIME_RULES_PROFILE_NAME and
     * Validity is a fixed string of seven comma-separated entries that differ only in their
     * two-letter prefix. The map is new on each call, so setupTimeRule can add to it.
     */
    public static HashMap<String, String> baseSetupTimeRule(final String timeRuleNumber) {
        StringBuffer sb = null;
        final HashMap<String, String> params = new HashMap<String, String>();

        // A fresh StringBuffer per key keeps each path separate; appending to the previous buffer
        // would join the Name path and the Validity path into one key.
        sb = new StringBuffer();
        sb.append("Device.X_T-ONLINE-DE_TimeRules.").append(timeRuleNumber).append(".Name");
        params.put(sb.toString(), TIME_RULES_PROFILE_NAME);

        sb = new StringBuffer();
        sb.append("Device.X_T-ONLINE-DE_TimeRules.").append(timeRuleNumber).append(".Validity");
        params.put(sb.toString(), "Mo0259:0300,Tu0259:0300,We0259:0300,Th0259:0300,Fr0259:0300,Sa0259:0300,Su0259:0300");

        return params;
    }

    /**
     * Adds Enabled "true" to the two base entries, so the rule gets three entries in all.
     */
    public static HashMap<String, String> setupTimeRule(final String timeRuleNumber) {
        StringBuffer sb = null;
        final HashMap<String, String> params = baseSetupTimeRule(timeRuleNumber);

        sb = new StringBuffer();
        sb.append("Device.X_T-ONLINE-DE_TimeRules.").append(timeRuleNumber).append(".Enabled");
        params.put(sb.toString(), "true");

        return params;
    }

    /**
     * Object path for the whole time rules table, every rule with every parameter.
     */
    public static String[] getTimeRule() {
        return new String[] { "Device.X_T-ONLINE-DE_TimeRules." };
    }

    /**
     * Returns the object path of a rule's device table as a single String; getBlockedDevices
     * builds the same text wrapped in a one-element array.
     */
    public static String addDeviceToTimeRule(final String timeRuleNumber) {
        StringBuffer sb = new StringBuffer();
        sb.append("Device.X_T-ONLINE-DE_TimeRules.").append(timeRuleNumber).append(".Device.");

        return sb.toString();
    }

    /**
     * Sets one device entry's Ref to hostRef plus a trailing dot, so the reference names an
     * object. For rule "2", host "3" and hostRef "Device.Hosts.Host.5" the key ends in
     * "TimeRules.2.Device.3.Ref" and the value is "Device.Hosts.Host.5."; a hostRef already ending
     * in a dot gets a second one.
     */
    public static HashMap<String, String> setHostRefToTimeRule(final String timeRuleNumber,
                                                               final String hostNumber,
                                                               final String hostRef) {
        StringBuffer sb = null;
        final HashMap<String, String> params = new HashMap<String, String>();

        sb = new StringBuffer();
        sb.append("Device.X_T-ONLINE-DE_TimeRules.").append(timeRuleNumber).append(".Device.").append(hostNumber).append(".Ref");
        params.put(sb.toString(), hostRef + ".");

        return params;
    }

    /**
     * Same path text as addDeviceToTimeRule, returned as a one-element read request.
     */
    public static String[] getBlockedDevices(final String timeRuleNumber) {
        StringBuffer sb = new StringBuffer();
        sb.append("Device.X_T-ONLINE-DE_TimeRules.").append(timeRuleNumber).append(".Device.");

        return new String[] { sb.toString() };
    }

    /**
     * ChannelsInUse of both main radios, 2.4 GHz first, then 5 GHz.
     */
    public static String[] getChannelsInUse() {
        return new String[] { "Device.WiFi.Radio.[WLAN_2_4].ChannelsInUse", "Device.WiFi.Radio.[WLAN_5].ChannelsInUse" };
    }

    /**
     * Current Channel of both main radios in the same 2.4-then-5 order as getChannelsInUse.
     */
    public static String[] getChannelInUse() {
        return new String[] { "Device.WiFi.Radio.[WLAN_2_4].Channel", "Device.WiFi.Radio.[WLAN_5].Channel" };
    }

    /**
     * Three entries for the 2.4 GHz guest band only: SSID, key passphrase and MaxActiveTime, taken
     * from setupHelper's public fields and passed on as given.
     */
    public static HashMap<String, String> getSetupGuestWlanParams(GuestWlanSetupHelper setupHelper) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Device.WiFi.SSID.[GUEST_2_4].SSID", setupHelper.ssid);
        params.put("Device.WiFi.AccessPoint.[GUEST_2_4].Security.KeyPassphrase", setupHelper.key);
        params.put("Device.WiFi.AccessPoint.[GUEST_2_4].X_T-ONLINE-DE_GuestAccess.MaxActiveTime", setupHelper.timeout);

        return params;
    }

    /**
     * Reads the single status leaf of the vendor smart home service object.
     */
    public static String[] getSmartHomeStatus() {
        return new String[]{"Device.Services.X_T-ONLINE-DE_SmartHome.Status"};
    }

    /**
     * Switches the main radios on or off. A null frequency sets both, FREQ_2_4 or FREQ_5 sets one,
     * and any other Frequency value gives an empty map; isEnable becomes "true" or "false".
     */
    public static HashMap<String, String> getEnabelWifiParams(Frequency frequency, boolean isEnable){
        final HashMap<String, String> params = new HashMap<String, String>();

        if (frequency == null) {
            params.put("Device.WiFi.Radio.[WLAN_2_4].Enable", String.valueOf(isEnable));
            params.put("Device.WiFi.Radio.[WLAN_5].Enable", String.valueOf(isEnable));
        } else if ( frequency.equals(Frequency.FREQ_2_4) ) {
            params.put("Device.WiFi.Radio.[WLAN_2_4].Enable", String.valueOf(isEnable));
        } else if ( frequency.equals(Frequency.FREQ_5) ) {
            params.put("Device.WiFi.Radio.[WLAN_5].Enable", String.valueOf(isEnable));
        }

        return params;
    }

    /**
     * Reads the access point count; the value can be passed as numberOfEntries to
     * getAssociatedDeviceNumberOfEntries.
     */
    public static String[] getAccessPointNumberOfEntries() {
        return new String[] { "Device.WiFi.AccessPointNumberOfEntries" };
    }

    /**
     * One AssociatedDeviceNumberOfEntries leaf per access point 1 through numberOfEntries; 3 gives
     * three paths, zero gives none.
     */
    public static String[] getAssociatedDeviceNumberOfEntries(int numberOfEntries) {
        List<String> params = new ArrayList<String>();

        for (int i = 1; i <= numberOfEntries; i++) {
            params.add("Device.WiFi.AccessPoint." + i + ".AssociatedDeviceNumberOfEntries");
        }

        return params.toArray(new String[params.size()]);
    }

    /**
     * For one access point, asks for associated device objects 1 through numberOfEntries whole,
     * each path ending in a dot; accessPointNumber 2 with 2 entries gives
     * AccessPoint.2.AssociatedDevice.1. and AccessPoint.2.AssociatedDevice.2.
     */
    public static String[] getAssociatedDeviceInfos(int accessPointNumber, int numberOfEntries) {
        List<String> params = new ArrayList<String>();

        for (int i = 1; i <= numberOfEntries; i++) {
            params.add("Device.WiFi.AccessPoint." + accessPointNumber + ".AssociatedDevice." + i + ".");
        }

        return params.toArray(new String[params.size()]);
    }

    /**
     * Builds one voice network profile: the fixed name constant, Enable as the text "Enabled", and
     * registrar and proxy servers, each on port 5060, the standard SIP port. The registrar host
     * comes from NetworkConstants for the given router, while the proxy host does not take the
     * router.
     */
    public static HashMap<String, String> baseSetupNetworkProfile(String profileId, GenericV2Router router) {
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("Device.Services.VoiceService.1.NetworkProfile." + profileId + ".Name", ZUHAUSE_START_NETWORK_PROFILE_NAME);
        params.put("Device.Services.VoiceService.1.NetworkProfile." + profileId + ".Enable", "Enabled");

        params.put("Device.Services.VoiceService.1.NetworkProfile." + profileId + ".SIP.RegistrarServerPort", "5060");
        params.put("Device.Services.VoiceService.1.NetworkProfile." + profileId + ".SIP.RegistrarServer",
                NetworkConstants.getVoipRegistrar(router));
        params.put("Device.Services.VoiceService.1.NetworkProfile." + profileId + ".SIP.ProxyServerPort", "5060");
        params.put("Device.Services.VoiceService.1.NetworkProfile." + profileId + ".SIP.ProxyServer",
                NetworkConstants.getVoipProxy());

        return params;
    }

    /**
     * Returns the Line table path of a network profile as one String; the four-argument overload
     * then fills in one line by its id.
     */
    public static String addLineToNetworkProfile(String profileId) {
        return "Device.Services.VoiceService.1.NetworkProfile." + profileId + ".Line.";
    }

    /**
     * Writes four entries for line lineId: Enable as "Enabled" under Line, and the auth user name,
     * password and URI under SIPLine with the same id. The URI is "sip:" followed by authUserName
     * and the suffix from NetworkConstants, so authUserName "u1" gives a URI that starts with
     * "sip:u1".
     */
    public static HashMap<String, String> addLineToNetworkProfile(String profileId, String lineId, String authUserName,
                                                                  String authPassword) {
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("Device.Services.VoiceService.1.NetworkProfile." + profileId + ".Line." + lineId + ".Enable", "Enabled");

        params.put("Device.Services.VoiceService.1.NetworkProfile." + profileId + ".SIPLine." + lineId + ".AuthUserName",
                authUserName);
        params.put("Device.Services.VoiceService.1.NetworkProfile." + profileId + ".SIPLine." + lineId + ".AuthPassword",
                authPassword);
        params.put("Device.Services.VoiceService.1.NetworkProfile." + profileId + ".SIPLine." + lineId + ".URI", "sip:" + authUserName
                + NetworkConstants.getVoipUsernameSuffix());

        return params;
    }

    /**
     * Seventeen paths: the nine DeviceInfo leaves of getDeviceInfo, then ProductClass, the DNS
     * record types, the three Wi-Fi counts, the host count and the two Ethernet counts.
     */
    public static String[] getDeviceInfoForDataCollection() {
        List<String> params = new ArrayList<String>(18);

        params.add("Device.DeviceInfo.ManufacturerOUI");
        params.add("Device.DeviceInfo.Manufacturer");
        params.add("Device.DeviceInfo.ModelName");
        params.add("Device.DeviceInfo.Description");
        params.add("Device.DeviceInfo.SerialNumber");
        params.add("Device.DeviceInfo.SoftwareVersion");
        params.add("Device.DeviceInfo.HardwareVersion");
        params.add("Device.DeviceInfo.ProvisioningCode");
        params.add("Device.DeviceInfo.UpTime");
        params.add("Device.DeviceInfo.ProductClass");
        params.add("Device.DNS.SupportedRecordTypes");

        params.add("Device.WiFi.RadioNumberOfEntries");
        params.add("Device.WiFi.SSIDNumberOfEntries");
        params.add("Device.WiFi.AccessPointNumberOfEntries");
        params.add("Device.Hosts.HostNumberOfEntries");

        params.add("Device.Ethernet.InterfaceNumberOfEntries");
        params.add("Device.Ethernet.LinkNumberOfEntries");

        return params.toArray(new String[params.size()]);
    }

    /**
     * Five leaves of DSL line lineIndex; unlike getDSLInfo() it reads the max bit rates, status
     * and enable flag and nothing from PPP. For 1 every path starts with "Device.DSL.Line.1.".
     */
    public static String[] getDSLInfo(int lineIndex) {
        final List<String> params = new ArrayList<String>();

        params.add("Device.DSL.Line." + String.valueOf(lineIndex) + ".DownstreamMaxBitRate");
        params.add("Device.DSL.Line." + String.valueOf(lineIndex) + ".LinkStatus");
        params.add("Device.DSL.Line." + String.valueOf(lineIndex) + ".UpstreamMaxBitRate");
        params.add("Device.DSL.Line." + String.valueOf(lineIndex) + ".Status");
        params.add("Device.DSL.Line." + String.valueOf(lineIndex) + ".Enable");

        return params.toArray(new String[params.size()]);
    }

    /**
     * Three leaves of DSL channel index: its status and its current downstream and upstream rates.
     */
    public static String[] getDSLChannel(int index) {
        final List<String> params = new ArrayList<String>();

        params.add("Device.DSL.Channel." + String.valueOf(index) + ".Status");
        params.add("Device.DSL.Channel." + String.valueOf(index) + ".DownstreamCurrRate");
        params.add("Device.DSL.Channel." + String.valueOf(index) + ".UpstreamCurrRate");

        return params.toArray(new String[params.size()]);
    }

    /**
     * Seven leaves of PPP interface lineInterface, including a vendor last authentication error
     * leaf that getPPPInterfaceInfo does not request.
     */
    public static String[] getPPPInfo(int lineInterface) {
        final List<String> params = new ArrayList<String>();

        params.add("Device.PPP.Interface." + String.valueOf(lineInterface) + ".Enable");
        params.add("Device.PPP.Interface." + String.valueOf(lineInterface) + ".Status");
        params.add("Device.PPP.Interface." + String.valueOf(lineInterface) + ".ConnectionStatus");
        params.add("Device.PPP.Interface." + String.valueOf(lineInterface) + ".LastConnectionError");
        params.add("Device.PPP.Interface." + String.valueOf(lineInterface) + ".Alias");
        params.add("Device.PPP.Interface." + String.valueOf(lineInterface) + ".LastChange");
        params.add("Device.PPP.Interface." + String.valueOf(lineInterface) + ".X_T-ONLINE-DE_TR-064LastAuthErrorInfo");

        return params.toArray(new String[params.size()]);
    }

    /**
     * Thirty-three paths for one radio: the ten radio leaves of getWifiRadioEntries first, then
     * fifteen further configuration leaves, then eight Stats counters. Appending the int directly
     * or through String.valueOf gives the same digits, so both forms used here produce matching
     * paths.
     */
    public static String[] getWifiRadioAndRadioStats(int radioInstance) {
        final List<String> paramNames = new ArrayList<String>();

        paramNames.add("Device.WiFi.Radio." + radioInstance + ".Enable");
        paramNames.add("Device.WiFi.Radio." + radioInstance + ".Status");
        paramNames.add("Device.WiFi.Radio." + radioInstance + ".Alias");
        paramNames.add("Device.WiFi.Radio." + radioInstance + ".Name");
        paramNames.add("Device.WiFi.Radio." + radioInstance + ".PossibleChannels");
        paramNames.add("Device.WiFi.Radio." + radioInstance + ".Channel");
        paramNames.add("Device.WiFi.Radio." + radioInstance + ".AutoChannelSupported");
        paramNames.add("Device.WiFi.Radio." + radioInstance + ".AutoChannelEnable");
        paramNames.add("Device.WiFi.Radio." + radioInstance + ".OperatingStandards");
        paramNames.add("Device.WiFi.Radio." + radioInstance + ".SupportedStandards");
        paramNames.add("Device.WiFi.Radio." + radioInstance + ".LowerLayers");
        paramNames.add("Device.WiFi.Radio." + radioInstance + ".Upstream");
        paramNames.add("Device.WiFi.Radio." + radioInstance + ".MaxBitRate");
        paramNames.add("Device.WiFi.Radio." + radioInstance + ".SupportedFrequencyBands");
        paramNames.add("Device.WiFi.Radio." + radioInstance + ".OperatingFrequencyBand");
        paramNames.add("Device.WiFi.Radio." + radioInstance + ".OperatingChannelBandwidth");
        paramNames.add("Device.WiFi.Radio." + radioInstance + ".ExtensionChannel");
        paramNames.add("Device.WiFi.Radio." + radioInstance + ".GuardInterval");
        paramNames.add("Device.WiFi.Radio." + radioInstance + ".MCS");
        paramNames.add("Device.WiFi.Radio." + radioInstance + ".TransmitPowerSupported");
        paramNames.add("Device.WiFi.Radio." + radioInstance + ".TransmitPower");
        paramNames.add("Device.WiFi.Radio." + radioInstance + ".IEEE80211hSupported");
        paramNames.add("Device.WiFi.Radio." + radioInstance + ".IEEE80211hEnabled");
        paramNames.add("Device.WiFi.Radio." + radioInstance + ".RegulatoryDomain");
        paramNames.add("Device.WiFi.Radio." + radioInstance + ".ChannelsInUse");

        paramNames.add("Device.WiFi.Radio." + String.valueOf(radioInstance) + ".Stats.BytesSent");
        paramNames.add("Device.WiFi.Radio." + String.valueOf(radioInstance) + ".Stats.BytesReceived");
        paramNames.add("Device.WiFi.Radio." + String.valueOf(radioInstance) + ".Stats.PacketsSent");
        paramNames.add("Device.WiFi.Radio." + String.valueOf(radioInstance) + ".Stats.PacketsReceived");
        paramNames.add("Device.WiFi.Radio." + String.valueOf(radioInstance) + ".Stats.ErrorsSent");
        paramNames.add("Device.WiFi.Radio." + String.valueOf(radioInstance) + ".Stats.ErrorsReceived");
        paramNames.add("Device.WiFi.Radio." + String.valueOf(radioInstance) + ".Stats.DiscardPacketsSent");
        paramNames.add("Device.WiFi.Radio." + String.valueOf(radioInstance) + ".Stats.DiscardPacketsReceived");

        return paramNames.toArray(new String[paramNames.size()]);
    }

    /**
     * Twenty-one paths for one SSID: the eight SSID leaves of getWifiSSIDEntries, then thirteen
     * Stats counters.
     */
    public static String[] getWifiSSIDAndSSIDStats(int ssidInstance) {
        final List<String> paramNames = new ArrayList<String>();

        paramNames.add("Device.WiFi.SSID." + ssidInstance + ".Enable");
        paramNames.add("Device.WiFi.SSID." + ssidInstance + ".Status");
        paramNames.add("Device.WiFi.SSID." + ssidInstance + ".Alias");
        paramNames.add("Device.WiFi.SSID." + ssidInstance + ".Name");
        paramNames.add("Device.WiFi.SSID." + ssidInstance + ".LowerLayers");
        paramNames.add("Device.WiFi.SSID." + ssidInstance + ".BSSID");
        paramNames.add("Device.WiFi.SSID." + ssidInstance + ".MACAddress");
        paramNames.add("Device.WiFi.SSID." + ssidInstance + ".SSID");

        paramNames.add("Device.WiFi.SSID." + String.valueOf(ssidInstance) + ".Stats.BytesSent");
        paramNames.add("Device.WiFi.SSID." + String.valueOf(ssidInstance) + ".Stats.BytesReceived");
        paramNames.add("Device.WiFi.SSID." + String.valueOf(ssidInstance) + ".Stats.PacketsSent");
        paramNames.add("Device.WiFi.SSID." + String.valueOf(ssidInstance) + ".Stats.PacketsReceived");
        paramNames.add("Device.WiFi.SSID." + String.valueOf(ssidInstance) + ".Stats.ErrorsSent");
        paramNames.add("Device.WiFi.SSID." + String.valueOf(ssidInstance) + ".Stats.ErrorsReceived");
        paramNames.add("Device.WiFi.SSID." + String.valueOf(ssidInstance) + ".Stats.UnicastPacketsSent");
        paramNames.add("Device.WiFi.SSID." + String.valueOf(ssidInstance) + ".Stats.UnicastPacketsReceived");
        paramNames.add("Device.WiFi.SSID." + String.valueOf(ssidInstance) + ".Stats.DiscardPacketsSent");
        paramNames.add("Device.WiFi.SSID." + String.valueOf(ssidInstance) + ".Stats.DiscardPacketsReceived");
        paramNames.add("Device.WiFi.SSID." + String.valueOf(ssidInstance) + ".Stats.MulticastPacketsSent");
        paramNames.add("Device.WiFi.SSID." + String.valueOf(ssidInstance) + ".Stats.BroadcastPacketsReceived");
        paramNames.add("Device.WiFi.SSID." + String.valueOf(ssidInstance) + ".Stats.UnknownProtoPacketsReceived");

        return paramNames.toArray(new String[paramNames.size()]);
    }

    /**
     * Sixteen paths for one access point: eleven general leaves, two security mode leaves and
     * three WPS leaves; unlike getWifiAccessPointEntries it requests no key or passphrase leaves.
     */
    public static String[] getWifiAccessPoint(int accessPointInstance) {
        final List<String> paramNames = new ArrayList<String>();

        paramNames.add("Device.WiFi.AccessPoint." + String.valueOf(accessPointInstance) + ".Enable");
        paramNames.add("Device.WiFi.AccessPoint." + String.valueOf(accessPointInstance) + ".Status");
        paramNames.add("Device.WiFi.AccessPoint." + String.valueOf(accessPointInstance) + ".Alias");
        paramNames.add("Device.WiFi.AccessPoint." + String.valueOf(accessPointInstance) + ".SSIDReference");
        paramNames.add("Device.WiFi.AccessPoint." + String.valueOf(accessPointInstance) + ".SSIDAdvertisementEnabled");
        paramNames.add("Device.WiFi.AccessPoint." + String.valueOf(accessPointInstance) + ".WMMCapability");
        paramNames.add("Device.WiFi.AccessPoint." + String.valueOf(accessPointInstance) + ".WMMEnable");
        paramNames.add("Device.WiFi.AccessPoint." + String.valueOf(accessPointInstance) + ".UAPSDEnable");
        paramNames.add("Device.WiFi.AccessPoint." + String.valueOf(accessPointInstance) + ".AssociatedDeviceNumberOfEntries");
        paramNames.add("Device.WiFi.AccessPoint." + String.valueOf(accessPointInstance) + ".MaxAssociatedDevices");
        paramNames.add("Device.WiFi.AccessPoint." + String.valueOf(accessPointInstance) + ".IsolationEnable");

        paramNames.add("Device.WiFi.AccessPoint." + String.valueOf(accessPointInstance) + ".Security.ModesSupported");
        paramNames.add("Device.WiFi.AccessPoint." + String.valueOf(accessPointInstance) + ".Security.ModeEnabled");

        paramNames.add("Device.WiFi.AccessPoint." + String.valueOf(accessPointInstance) + ".WPS.Enable");
        paramNames.add("Device.WiFi.AccessPoint." + String.valueOf(accessPointInstance) + ".WPS.ConfigMethodsSupported");
        paramNames.add("Device.WiFi.AccessPoint." + String.valueOf(accessPointInstance) + ".WPS.ConfigMethodsEnabled");

        return paramNames.toArray(new String[paramNames.size()]);
    }

    /**
     * Thirteen leaves per associated device of one access point, for devices 1 through instance,
     * grouped by device; instance 3 gives 39 paths. Here instance is a count, not a single
     * instance number.
     */
    public static String[] getWifiAccessPointAssociatedDevice(int accessPointInstance, int instance) {
        final List<String> paramNames = new ArrayList<String>();

        for (int i = 1; i <= instance; i++) {
            paramNames.add("Device.WiFi.AccessPoint." + accessPointInstance + ".AssociatedDevice." + String.valueOf(i)
                    + ".MACAddress");
            paramNames.add("Device.WiFi.AccessPoint." + accessPointInstance + ".AssociatedDevice." + String.valueOf(i)
                    + ".AuthenticationState");
            paramNames.add("Device.WiFi.AccessPoint." + accessPointInstance + ".AssociatedDevice." + String.valueOf(i)
                    + ".LastDataDownlinkRate");
            paramNames.add("Device.WiFi.AccessPoint." + accessPointInstance + ".AssociatedDevice." + String.valueOf(i)
                    + ".LastDataUplinkRate");
            paramNames.add("Device.WiFi.AccessPoint." + accessPointInstance + ".AssociatedDevice." + String.valueOf(i)
                    + ".Stats.BytesSent");
            paramNames.add("Device.WiFi.AccessPoint." + accessPointInstance + ".AssociatedDevice." + String.valueOf(i)
                    + ".Stats.BytesReceived");
            paramNames.add("Device.WiFi.AccessPoint." + accessPointInstance + ".AssociatedDevice." + String.valueOf(i)
                    + ".Stats.PacketsSent");
            paramNames.add("Device.WiFi.AccessPoint." + accessPointInstance + ".AssociatedDevice." + String.valueOf(i)
                    + ".Stats.PacketsReceived");
            paramNames.add("Device.WiFi.AccessPoint." + accessPointInstance + ".AssociatedDevice." + String.valueOf(i)
                    + ".Stats.ErrorsSent");
            paramNames.add("Device.WiFi.AccessPoint." + accessPointInstance + ".AssociatedDevice." + String.valueOf(i)
                    + ".Stats.RetransCount");
            paramNames.add("Device.WiFi.AccessPoint." + accessPointInstance + ".AssociatedDevice." + String.valueOf(i)
                    + ".Stats.FailedRetransCount");
            paramNames.add("Device.WiFi.AccessPoint." + accessPointInstance + ".AssociatedDevice." + String.valueOf(i)
                    + ".Stats.RetryCount");
            paramNames.add("Device.WiFi.AccessPoint." + accessPointInstance + ".AssociatedDevice." + String.valueOf(i)
                    + ".Stats.MultipleRetryCount");
        }

        return paramNames.toArray(new String[paramNames.size()]);
    }

    /**
     * Twelve leaves per host for hosts 1 through instance; instance is a count such as the value
     * read through getLanHostsNumberOf, and 2 gives 24 paths.
     */
    public static String[] getHostInfo(int instance) {
        final List<String> paramNames = new ArrayList<String>();

        for (int i = 1; i <= instance; i++) {
            paramNames.add("Device.Hosts.Host." + String.valueOf(i) + ".PhysAddress");
            paramNames.add("Device.Hosts.Host." + String.valueOf(i) + ".IPAddress");
            paramNames.add("Device.Hosts.Host." + String.valueOf(i) + ".AddressSource");
            paramNames.add("Device.Hosts.Host." + String.valueOf(i) + ".DHCPClient");
            paramNames.add("Device.Hosts.Host." + String.valueOf(i) + ".LeaseTimeRemaining");
            paramNames.add("Device.Hosts.Host." + String.valueOf(i) + ".AssociatedDevice");
            paramNames.add("Device.Hosts.Host." + String.valueOf(i) + ".Layer1Interface");
            paramNames.add("Device.Hosts.Host." + String.valueOf(i) + ".Layer3Interface");
            paramNames.add("Device.Hosts.Host." + String.valueOf(i) + ".HostName");
            paramNames.add("Device.Hosts.Host." + String.valueOf(i) + ".Active");
            paramNames.add("Device.Hosts.Host." + String.valueOf(i) + ".IPv4AddressNumberOfEntries");
            paramNames.add("Device.Hosts.Host." + String.valueOf(i) + ".IPv6AddressNumberOfEntries");
        }

        return paramNames.toArray(new String[paramNames.size()]);
    }

    /**
     * Twenty-five paths per Ethernet interface 1 through instance: ten interface leaves, then
     * fifteen Stats counters; 4 gives 100 paths.
     */
    public static String[] getDeviceEthernetInterface(int instance) {
        final List<String> paramNames = new ArrayList<String>();

        for (int i = 1; i <= instance; i++) {
            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".Enable");
            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".Status");
            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".Alias");
            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".Name");
            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".LastChange");
            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".LowerLayers");
            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".Upstream");
            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".MACAddress");
            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".MaxBitRate");
            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".DuplexMode");

            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".Stats.BytesSent");
            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".Stats.BytesReceived");
            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".Stats.PacketsSent");
            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".Stats.PacketsReceived");
            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".Stats.ErrorsSent");
            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".Stats.ErrorsReceived");
            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".Stats.UnicastPacketsSent");
            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".Stats.UnicastPacketsReceived");
            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".Stats.DiscardPacketsSent");
            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".Stats.DiscardPacketsReceived");
            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".Stats.MulticastPacketsSent");
            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".Stats.MulticastPacketsReceived");
            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".Stats.BroadcastPacketsSent");
            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".Stats.BroadcastPacketsReceived");
            paramNames.add("Device.Ethernet.Interface." + String.valueOf(i) + ".Stats.UnknownProtoPacketsReceived");
        }

        return paramNames.toArray(new String[paramNames.size()]);
    }
    
    /**
     * Twenty-three paths per Ethernet link 1 through instance: eight link leaves, then fifteen
     * Stats counters.
     */
    public static String[] getDeviceEthernetLink(int instance) {
        final List<String> paramNames = new ArrayList<String>();

        for (int i = 1; i <= instance; i++) {
            paramNames.add("Device.Ethernet.Link." + String.valueOf(i) + ".Enable");
            paramNames.add("Device.Ethernet.Link." + String.valueOf(i) + ".Status");
            paramNames.add("Device.Ethernet.Link." + String.valueOf(i) + ".Alias");
            paramNames.add("Device.Ethernet.Link." + String.valueOf(i) + ".Name");
            paramNames.add("Device.Ethernet.Link." + String.valueOf(i) + ".LastChange");
            paramNames.add("Device.Ethernet.Link." + String.valueOf(i) + ".LowerLayers");
            paramNames.add("Device.Ethernet.Link." + String.valueOf(i) + ".MACAddress");
            paramNames.add("Device.Ethernet.Link." + String.valueOf(i) + ".PriorityTagging");

            paramNames.add("Device.Ethernet.Link." + String.valueOf(i) + ".Stats.BytesSent");
            paramNames.add("Device.Ethernet.Link." + String.valueOf(i) + ".Stats.BytesReceived");
            paramNames.add("Device.Ethernet.Link." + String.valueOf(i) + ".Stats.PacketsSent");
            paramNames.add("Device.Ethernet.Link." + String.valueOf(i) + ".Stats.PacketsReceived");
            paramNames.add("Device.Ethernet.Link." + String.valueOf(i) + ".Stats.ErrorsSent");
            paramNames.add("Device.Ethernet.Link." + String.valueOf(i) + ".Stats.ErrorsReceived");
            paramNames.add("Device.Ethernet.Link." + String.valueOf(i) + ".Stats.UnicastPacketsSent");
            paramNames.add("Device.Ethernet.Link." + String.valueOf(i) + ".Stats.UnicastPacketsReceived");
            paramNames.add("Device.Ethernet.Link." + String.valueOf(i) + ".Stats.DiscardPacketsSent");
            paramNames.add("Device.Ethernet.Link." + String.valueOf(i) + ".Stats.DiscardPacketsReceived");
            paramNames.add("Device.Ethernet.Link." + String.valueOf(i) + ".Stats.MulticastPacketsSent");
            paramNames.add("Device.Ethernet.Link." + String.valueOf(i) + ".Stats.MulticastPacketsReceived");
            paramNames.add("Device.Ethernet.Link." + String.valueOf(i) + ".Stats.BroadcastPacketsSent");
            paramNames.add("Device.Ethernet.Link." + String.valueOf(i) + ".Stats.BroadcastPacketsReceived");
            paramNames.add("Device.Ethernet.Link." + String.valueOf(i) + ".Stats.UnknownProtoPacketsReceived");
        }

        return paramNames.toArray(new String[paramNames.size()]);
    }

    /**
     * Seven leaves per device 1 through instance of the IEEE 1905 network topology, four of them
     * NumberOfEntries counters.
     */
    public static String[] getIEEE1905Device(int instance) {
        final List<String> paramNames = new ArrayList<String>();

        for (int i = 1; i <= instance; i++) {
            paramNames.add("Device.IEEE1905.AL.NetworkTopology.IEEE1905Device." + String.valueOf(i) + ".IEEE1905Id");
            paramNames.add("Device.IEEE1905.AL.NetworkTopology.IEEE1905Device." + String.valueOf(i) + ".Version");
            paramNames.add("Device.IEEE1905.AL.NetworkTopology.IEEE1905Device." + String.valueOf(i) + ".FriendlyName");
            paramNames.add("Device.IEEE1905.AL.NetworkTopology.IEEE1905Device." + String.valueOf(i) + ".InterfaceNumberOfEntries");
            paramNames.add("Device.IEEE1905.AL.NetworkTopology.IEEE1905Device." + String.valueOf(i) + ".NonIEEE1905NeighborNumberOfEntries");
            paramNames.add("Device.IEEE1905.AL.NetworkTopology.IEEE1905Device." + String.valueOf(i) + ".IEEE1905NeighborNumberOfEntries");
            paramNames.add("Device.IEEE1905.AL.NetworkTopology.IEEE1905Device." + String.valueOf(i) + ".BridgingTupleNumberOfEntries");
        }

        return paramNames.toArray(new String[paramNames.size()]);
    }

    /**
     * One-element request for SIM status, the same leaf that opens getHybridAccess and
     * getLTEStatus.
     */
    public static String[] getSIMCardStatus() {

        List<String> params = new ArrayList<String>();

        params.add("Device.X_T-ONLINE-DE_SIMCard.SIMStatus");

        return params.toArray(new String[params.size()]);
    }

    /**
     * Thirty-seven paths: SIM status, then the LTE state, rates and radio quality leaves, then the
     * LTE Stats counters.
     */
    public static String[] getLTEStatus() {

        List<String> params = new ArrayList<String>();

        params.add("Device.X_T-ONLINE-DE_SIMCard.SIMStatus");
        params.add("Device.X_T-ONLINE-DE_LTE.SignalQuality");
        params.add("Device.X_T-ONLINE-DE_LTE.Enable");
        params.add("Device.X_T-ONLINE-DE_LTE.Status");
        params.add("Device.X_T-ONLINE-DE_LTE.LastChange");
        params.add("Device.X_T-ONLINE-DE_LTE.LowerLayers");        
        params.add("Device.X_T-ONLINE-DE_LTE.DownstreamMaxRate");
        params.add("Device.X_T-ONLINE-DE_LTE.UpstreamMaxRate");
        params.add("Device.X_T-ONLINE-DE_LTE.CurrentUpstreamRate");
        params.add("Device.X_T-ONLINE-DE_LTE.CurrentDownstreamRate");
        params.add("Device.X_T-ONLINE-DE_LTE.PLMN");
        params.add("Device.X_T-ONLINE-DE_LTE.CellID");
        params.add("Device.X_T-ONLINE-DE_LTE.RSRP");
        params.add("Device.X_T-ONLINE-DE_LTE.RSRQ");
        params.add("Device.X_T-ONLINE-DE_LTE.SignalStrengthPercent");
        params.add("Device.X_T-ONLINE-DE_LTE.ServiceStatus");
        params.add("Device.X_T-ONLINE-DE_LTE.ServiceDomain");
        params.add("Device.X_T-ONLINE-DE_LTE.RoamStatus");
        params.add("Device.X_T-ONLINE-DE_LTE.SysSubMode");
        params.add("Device.X_T-ONLINE-DE_LTE.AntennaMode");
        params.add("Device.X_T-ONLINE-DE_LTE.QoSHistory");
        params.add("Device.X_T-ONLINE-DE_LTE.Stats.BytesReceived");
        params.add("Device.X_T-ONLINE-DE_LTE.Stats.BytesSent");
        params.add("Device.X_T-ONLINE-DE_LTE.Stats.Starttime");
        params.add("Device.X_T-ONLINE-DE_LTE.Stats.PacketsSent");
        params.add("Device.X_T-ONLINE-DE_LTE.Stats.PacketsReceived");
        params.add("Device.X_T-ONLINE-DE_LTE.Stats.ErrorsSent");
        params.add("Device.X_T-ONLINE-DE_LTE.Stats.ErrorsReceived");
        params.add("Device.X_T-ONLINE-DE_LTE.Stats.UnicastPacketsReceived");
        params.add("Device.X_T-ONLINE-DE_LTE.Stats.UnicastPacketsSent");
        params.add("Device.X_T-ONLINE-DE_LTE.Stats.DiscardPacketsSent");
        params.add("Device.X_T-ONLINE-DE_LTE.Stats.DiscardPacketsReceived");
        params.add("Device.X_T-ONLINE-DE_LTE.Stats.MulticastPacketsSent");
        params.add("Device.X_T-ONLINE-DE_LTE.Stats.MulticastPacketsReceived");
        params.add("Device.X_T-ONLINE-DE_LTE.Stats.BroadcastPacketsSent");
        params.add("Device.X_T-ONLINE-DE_LTE.Stats.BroadcastPacketesReceived");
        params.add("Device.X_T-ONLINE-DE_LTE.Stats.UnknownProtoPacketsReceived");
        
        return params.toArray(new String[params.size()]);
    }

    /**
     * Twenty-two paths of the bonding service: seven state leaves, then fifteen Stats counters.
     */
    public static String[] getBondingStatus() {

        List<String> values = new ArrayList<String>();

        values.add("Device.Services.X_T-ONLINE-DE_Bonding.Enable");
        values.add("Device.Services.X_T-ONLINE-DE_Bonding.Status");
        values.add("Device.Services.X_T-ONLINE-DE_Bonding.BondingMode");
        values.add("Device.Services.X_T-ONLINE-DE_Bonding.BondingInterface");
        values.add("Device.Services.X_T-ONLINE-DE_Bonding.RTTSwitch");
        values.add("Device.Services.X_T-ONLINE-DE_Bonding.CurrentRTT");
        values.add("Device.Services.X_T-ONLINE-DE_Bonding.LastErrorInfo");
        values.add("Device.Services.X_T-ONLINE-DE_Bonding.Stats.BytesSent");
        values.add("Device.Services.X_T-ONLINE-DE_Bonding.Stats.BytesReceived");
        values.add("Device.Services.X_T-ONLINE-DE_Bonding.Stats.PacketsSent");
        values.add("Device.Services.X_T-ONLINE-DE_Bonding.Stats.PacketsReceived");
        values.add("Device.Services.X_T-ONLINE-DE_Bonding.Stats.ErrorsSent");
        values.add("Device.Services.X_T-ONLINE-DE_Bonding.Stats.ErrorsReceived");
        values.add("Device.Services.X_T-ONLINE-DE_Bonding.Stats.UnicastPacketsSent");
        values.add("Device.Services.X_T-ONLINE-DE_Bonding.Stats.UnicastPacketesReceived");
        values.add("Device.Services.X_T-ONLINE-DE_Bonding.Stats.DiscardPacketsSent");
        values.add("Device.Services.X_T-ONLINE-DE_Bonding.Stats.DiscardPacketsReceived");
        values.add("Device.Services.X_T-ONLINE-DE_Bonding.Stats.MulticastPacketsSent");
        values.add("Device.Services.X_T-ONLINE-DE_Bonding.Stats.MulticastPacketsReceived");
        values.add("Device.Services.X_T-ONLINE-DE_Bonding.Stats.BroadcastPacketsSent");
        values.add("Device.Services.X_T-ONLINE-DE_Bonding.Stats.BroadcastPacketsReceived");
        values.add("Device.Services.X_T-ONLINE-DE_Bonding.Stats.UnknownProtoPacketsReceived");

        return values.toArray(new String[values.size()]);
    }

    /**
     * Twenty paths of one vendor service object: five state leaves, six Total and seven Session
     * statistics, and two bandwidth percentages.
     */
    public static String[] getFonStatus() {

        List<String> values = new ArrayList<String>();

        values.add("Device.Services.X_T-ONLINE-DE_Fon.Enable");
        values.add("Device.Services.X_T-ONLINE-DE_Fon.HelloDelay");
        values.add("Device.Services.X_T-ONLINE-DE_Fon.Status");
        values.add("Device.Services.X_T-ONLINE-DE_Fon.SSID");
        values.add("Device.Services.X_T-ONLINE-DE_Fon.Lease");
        values.add("Device.Services.X_T-ONLINE-DE_Fon.Stats.Total.Sessions");
        values.add("Device.Services.X_T-ONLINE-DE_Fon.Stats.Total.Users");
        values.add("Device.Services.X_T-ONLINE-DE_Fon.Stats.Total.NAU");
        values.add("Device.Services.X_T-ONLINE-DE_Fon.Stats.Total.AF");
        values.add("Device.Services.X_T-ONLINE-DE_Fon.Stats.Total.TotalBytesSent");
        values.add("Device.Services.X_T-ONLINE-DE_Fon.Stats.Total.TotalBytesReceived");
        values.add("Device.Services.X_T-ONLINE-DE_Fon.Stats.Session.UsersOnline");
        values.add("Device.Services.X_T-ONLINE-DE_Fon.Stats.Session.Start");
        values.add("Device.Services.X_T-ONLINE-DE_Fon.Stats.Session.Users");
        values.add("Device.Services.X_T-ONLINE-DE_Fon.Stats.Session.NAU");
        values.add("Device.Services.X_T-ONLINE-DE_Fon.Stats.Session.AF");
        values.add("Device.Services.X_T-ONLINE-DE_Fon.Stats.Session.TotalBytesSent");
        values.add("Device.Services.X_T-ONLINE-DE_Fon.Stats.Session.TotalBytesReceived");
        values.add("Device.Services.X_T-ONLINE-DE_Fon.MinBwPercentage");
        values.add("Device.Services.X_T-ONLINE-DE_Fon.MaxBwPercentage");

        return values.toArray(new String[values.size()]);
    }

    /**
     * Returns the time rules table path as one String, the same text getTimeRule wraps in an
     * array.
     */
    public static String addTimeRule() {
        return "Device.X_T-ONLINE-DE_TimeRules.";
    }

    /**
     * Returns the network profile table path as one String, the same text getNetworkProfiles wraps
     * in an array.
     */
    public static String allNetworkProfiles() {
        return "Device.Services.VoiceService.1.NetworkProfile.";
    }

}
