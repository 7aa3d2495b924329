/*
 * Turns the parameter lists returned by GetParameterValues responses into app model objects,
 * reading each value by its full dotted name, such as Device.WiFi.Radio.1.Enable. Most methods
 * first flatten the response into a name-to-value map, then build each name from a fixed prefix
 * plus an index and copy the values into a new object. Missing or empty text fields usually become
 * "" and flags become true only for "1". No state is kept between calls, so the methods can be
 * called in any order. Callers pass the indexes, which typically come from the entry counts that
 * parseTelephonyCounters and parseWifiCounters read.
 */
package de.meldalio.tr064communication.tr64.util;

import android.text.TextUtils;

import de.meldalio.tr064communication.misc.GenericHostEntry;
import de.meldalio.tr064communication.model.base.RouterDhcp;
import de.meldalio.tr064communication.model.base.RouterInfo;
import de.meldalio.tr064communication.model.v2.AccessPoint;
import de.meldalio.tr064communication.model.v2.Extension;
import de.meldalio.tr064communication.model.v2.Radio;
import de.meldalio.tr064communication.model.v2.Ssid;
import de.meldalio.tr064communication.model.v2.TelephonyDataV2;
import de.meldalio.tr064communication.model.v2.WlanDataV2;
import de.meldalio.tr064communication.tr64.v2.Response;
import de.meldalio.tr064communication.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static methods and has no fields, so each call works on its own map built from the
 * response it is given.
 */
public class ResponseParserV2 {

    /**
     * Returns the value stored under the exact parameter name, or "" when it is absent or empty,
     * so callers never receive null from here.
     */
    public static String parseSingleString(Response response, String value) {
        HashMap<String, String> dataMap = response.body.getParameterValuesResponse.createMap();
        return !TextUtils.isEmpty(dataMap.get(value)) ? dataMap.get(value) : "";
    }

    /**
     * Builds one profile per requested name whose value parses as an int, keeping the order of
     * paramNames; names with absent or empty values are skipped silently.
     */
    public static List<TelephonyDataV2.GenericProfile> parseTelephonyProfile(Response response, String[] paramNames) {
        HashMap<String, String> dataMap = response.body.getParameterValuesResponse.createMap();
        List<TelephonyDataV2.GenericProfile> numberList = new ArrayList<>();
        for (String param : paramNames) {
            if (!TextUtils.isEmpty(dataMap.get(param))) {
                try {
                    // Integer.valueOf rejects values such as "abc" or ones outside the int range;
                    // the catch below logs them and moves on, so one bad value does not drop the
                    // other profiles.
                    TelephonyDataV2.GenericProfile telephoneNumber = new TelephonyDataV2.GenericProfile(param, Integer.valueOf(dataMap.get(param)));
                    numberList.add(telephoneNumber);
                } catch (NumberFormatException e) {
                    LogUtils.logError(e);
                }
            }
        }
        return numberList;
    }

    /**
     * Copies the fixed Device.DeviceInfo fields into a new RouterInfo, using "" for any text field
     * the response lacks.
     */
    public static RouterInfo parseDeviceInfo(Response response) {
        HashMap<String, String> dataMap = response.body.getParameterValuesResponse.createMap();
        RouterInfo routerInfo = new RouterInfo();
        routerInfo.setModelName(!TextUtils.isEmpty(dataMap.get("Device.DeviceInfo.ModelName")) ? dataMap.get("Device.DeviceInfo.ModelName") : "");
        routerInfo.setModelDescription(!TextUtils.isEmpty(dataMap.get("Device.DeviceInfo.Description")) ? dataMap.get("Device.DeviceInfo.Description") : "");
        routerInfo.setSerial(!TextUtils.isEmpty(dataMap.get("Device.DeviceInfo.SerialNumber")) ? dataMap.get("Device.DeviceInfo.SerialNumber") : "");
        routerInfo.setManufacturerOUI(!TextUtils.isEmpty(dataMap.get("Device.DeviceInfo.ManufacturerOUI")) ? dataMap.get("Device.DeviceInfo.ManufacturerOUI") : "");
        routerInfo.setManufacturerName(!TextUtils.isEmpty(dataMap.get("Device.DeviceInfo.Manufacturer")) ? dataMap.get("Device.DeviceInfo.Manufacturer") : "");
        routerInfo.setSoftwareVersion(!TextUtils.isEmpty(dataMap.get("Device.DeviceInfo.SoftwareVersion")) ? dataMap.get("Device.DeviceInfo.SoftwareVersion") : "");
        routerInfo.setHardwareVersion(!TextUtils.isEmpty(dataMap.get("Device.DeviceInfo.HardwareVersion")) ? dataMap.get("Device.DeviceInfo.HardwareVersion") : "");
        routerInfo.setProvisioningCode(!TextUtils.isEmpty(dataMap.get("Device.DeviceInfo.ProvisioningCode")) ? dataMap.get("Device.DeviceInfo.ProvisioningCode") : "");
        // Uptime is the only numeric field here, and both a missing value and a non-numeric one
        // such as "12s" end up as 0.
        try {
            routerInfo.setRouterUpTime(!TextUtils.isEmpty(dataMap.get("Device.DeviceInfo.UpTime")) ? Long.valueOf(dataMap.get("Device.DeviceInfo.UpTime")) : 0);
        } catch (NumberFormatException e) {
            routerInfo.setRouterUpTime(0);
        }
        routerInfo.setProductClass(!TextUtils.isEmpty(dataMap.get("Device.DeviceInfo.ProductClass")) ? dataMap.get("Device.DeviceInfo.ProductClass") : "");
        return routerInfo;
    }

    /**
     * Reads the four entry counts of voice service 1, defaulting each to 0 when absent. Unlike
     * parseDeviceInfo, a non-numeric count is not caught here, so its NumberFormatException
     * reaches the caller.
     */
    public static TelephonyDataV2 parseTelephonyCounters(Response response) {
        HashMap<String, String> dataMap = response.body.getParameterValuesResponse.createMap();
        TelephonyDataV2 telephony = new TelephonyDataV2();
        telephony.numberOfExtensionProfiles = !TextUtils.isEmpty(dataMap.get("Device.Services.VoiceService.1.ExtensionProfileNumberOfEntries")) ? Integer.valueOf(dataMap.get("Device.Services.VoiceService.1.ExtensionProfileNumberOfEntries")) : 0;
        telephony.numberOfNetworkProfiles = !TextUtils.isEmpty(dataMap.get("Device.Services.VoiceService.1.NetworkProfileNumberOfEntries")) ? Integer.valueOf(dataMap.get("Device.Services.VoiceService.1.NetworkProfileNumberOfEntries")) : 0;
        telephony.numberOfOutgoingMaps = !TextUtils.isEmpty(dataMap.get("Device.Services.VoiceService.1.CallControl.OutgoingMapNumberOfEntries")) ? Integer.valueOf(dataMap.get("Device.Services.VoiceService.1.CallControl.OutgoingMapNumberOfEntries")) : 0;
        telephony.numberOfIncomingMaps = !TextUtils.isEmpty(dataMap.get("Device.Services.VoiceService.1.CallControl.IncomingMapNumberOfEntries")) ? Integer.valueOf(dataMap.get("Device.Services.VoiceService.1.CallControl.IncomingMapNumberOfEntries")) : 0;
        return telephony;
    }

    /**
     * Takes a map that is already built, for example by parseHybridValues, so one response can
     * serve many profile and line indexes. For profileIndex 1 and lineIndex 2 it reads
     * Device.Services.VoiceService.1.NetworkProfile.1.Line.2.DirectoryNumber and the matching
     * SIPRef.
     */
    public static TelephonyDataV2.Line parseLine(HashMap<String, String> dataMap, int profileIndex, int lineIndex) {
        String prefix = "Device.Services.VoiceService.1.NetworkProfile." + profileIndex + ".Line." + lineIndex + ".";
        String number = !TextUtils.isEmpty(dataMap.get(prefix + "DirectoryNumber")) ? dataMap.get(prefix + "DirectoryNumber") : "";
        String sipRef = !TextUtils.isEmpty(dataMap.get(prefix + "SIPRef")) ? dataMap.get(prefix + "SIPRef") : "";
        // A line exists only if it has both a directory number and a SIP reference; otherwise null
        // is returned and the caller must check for it.
        return (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(sipRef)) ? new TelephonyDataV2.Line(profileIndex, lineIndex, number, sipRef) : null;
    }

    /**
     * The prefix has no trailing dot, so each suffix below starts with one; for profile 1 and map
     * 3 the name key becomes Device.Services.VoiceService.1.ExtensionProfile.1.Extension.3.Name.
     * It returns null unless both name and number are present.
     */
    public static Extension parseExtension(HashMap<String, String> dataMap, int profileIndex, int mapIndex) {
        String prefix = "Device.Services.VoiceService.1.ExtensionProfile." + profileIndex + ".Extension." + mapIndex;
        String name = !TextUtils.isEmpty(dataMap.get(prefix + ".Name")) ? dataMap.get(prefix + ".Name") : "";
        String number = !TextUtils.isEmpty(dataMap.get(prefix + ".ExtensionNumber")) ? dataMap.get(prefix + ".ExtensionNumber") : "";
        return (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(number)) ? new Extension(profileIndex, mapIndex, name, number) : null;
    }

    /**
     * Builds the outgoing call map at mapIndex from its extension and line references, or returns
     * null if either reference is missing.
     */
    public static TelephonyDataV2.OutgoingMap parseOutgoingMap(Response response, int mapIndex) {
        HashMap<String, String> dataMap = response.body.getParameterValuesResponse.createMap();
        String prefix = "Device.Services.VoiceService.1.CallControl.OutgoingMap." + mapIndex + ".";
        String extensionRef = !TextUtils.isEmpty(dataMap.get(prefix + "ExtensionRef")) ? dataMap.get(prefix + "ExtensionRef") : "";
        String lineRef = !TextUtils.isEmpty(dataMap.get(prefix + "LineRef")) ? dataMap.get(prefix + "LineRef") : "";
        return (!TextUtils.isEmpty(extensionRef) && !TextUtils.isEmpty(lineRef)) ? new TelephonyDataV2.OutgoingMap(mapIndex, extensionRef, lineRef) : null;
    }

    /**
     * Works like parseOutgoingMap but also carries the Enable value as raw text.
     */
    public static TelephonyDataV2.IncomingMap parseIncomingMap(Response response, int mapIndex) {
        HashMap<String, String> dataMap = response.body.getParameterValuesResponse.createMap();
        String prefix = "Device.Services.VoiceService.1.CallControl.IncomingMap." + mapIndex + ".";
        String extensionRef = !TextUtils.isEmpty(dataMap.get(prefix + "ExtensionRef")) ? dataMap.get(prefix + "ExtensionRef") : "";
        String lineRef = !TextUtils.isEmpty(dataMap.get(prefix + "LineRef")) ? dataMap.get(prefix + "LineRef") : "";
        // Enable does not decide whether the map is returned: an incoming map with both references
        // but no Enable value is still built, with enable set to "".
        String enable = !TextUtils.isEmpty(dataMap.get(prefix + "Enable")) ? dataMap.get(prefix + "Enable") : "";
        return (!TextUtils.isEmpty(extensionRef) && !TextUtils.isEmpty(lineRef)) ? new TelephonyDataV2.IncomingMap(mapIndex, extensionRef, lineRef, enable) : null;
    }

    /**
     * True only when the upgrade flag holds exactly "1"; a missing flag, "0" or any other text
     * gives false.
     */
    public static boolean parseFirmwareUpgradeInProgress(Response response) {
        HashMap<String, String> dataMap = response.body.getParameterValuesResponse.createMap();
        return !TextUtils.isEmpty(dataMap.get("Device.ManagementServer.X_T-ONLINE-DE_FirmwareUpgradeInProgress"))
                && "1".equalsIgnoreCase(dataMap.get("Device.ManagementServer.X_T-ONLINE-DE_FirmwareUpgradeInProgress"));
    }

    /**
     * Reads only DHCPv4 server pool 1; other pools are never looked at.
     */
    public static RouterDhcp parseDhcpInfos(Response response) {
        HashMap<String, String> dataMap = response.body.getParameterValuesResponse.createMap();
        RouterDhcp routerDhcp = new RouterDhcp();
        // Comparing against the "1" literal makes a missing value give false without a null check.
        routerDhcp.dhcpServerEnable = "1".equals(dataMap.get("Device.DHCPv4.Server.Pool.1." + "Enable"));
        routerDhcp.domainName = !TextUtils.isEmpty(dataMap.get("Device.DHCPv4.Server.Pool.1." + "DomainName")) ? dataMap.get("Device.DHCPv4.Server.Pool.1." + "DomainName") : "";
        routerDhcp.ipRouters = !TextUtils.isEmpty(dataMap.get("Device.DHCPv4.Server.Pool.1." + "IPRouters")) ? dataMap.get("Device.DHCPv4.Server.Pool.1." + "IPRouters") : "";
        return routerDhcp;
    }

    /**
     * Reads the radio at the given index. The stored identifier is the bare object path, such as
     * Device.WiFi.Radio.2, while the prefix adds a trailing dot so that field names can be
     * appended to it.
     */
    public static Radio parseWifiRadio(Response response, int identifier) {
        HashMap<String, String> dataMap = response.body.getParameterValuesResponse.createMap();
        Radio radio = new Radio();
        String prefix = "Device.WiFi.Radio." + identifier + ".";
        // Kept without the trailing dot, presumably so that it can be compared with path
        // references held by other objects.
        radio.identifier = "Device.WiFi.Radio." + identifier;
        radio.enable = "1".equals(dataMap.get(prefix + "Enable"));
        radio.status = !TextUtils.isEmpty(dataMap.get(prefix + "Status")) ? dataMap.get(prefix + "Status") : "";
        radio.alias = !TextUtils.isEmpty(dataMap.get(prefix + "Alias")) ? dataMap.get(prefix + "Alias") : "";
        radio.name = !TextUtils.isEmpty(dataMap.get(prefix + "Name")) ? dataMap.get(prefix + "Name") : "";
        radio.possibleChannels = !TextUtils.isEmpty(dataMap.get(prefix + "PossibleChannels")) ? dataMap.get(prefix + "PossibleChannels") : "";
        radio.channel = !TextUtils.isEmpty(dataMap.get(prefix + "Channel")) ? dataMap.get(prefix + "Channel") : "";
        radio.autoChannelSupported = "1".equals(dataMap.get(prefix + "AutoChannelSupported"));
        radio.autoChannelEnable = "1".equals(dataMap.get(prefix + "AutoChannelEnable"));
        radio.operatingStandards = !TextUtils.isEmpty(dataMap.get(prefix + "OperatingStandards")) ? dataMap.get(prefix + "OperatingStandards") : "";
        radio.supportedStandards = !TextUtils.isEmpty(dataMap.get(prefix + "SupportedStandards")) ? dataMap.get(prefix + "SupportedStandards") : "";
        return radio;
    }

    /**
     * Mirrors parseWifiRadio for Device.WiFi.SSID.{identifier}, with the same rules: "1" for flags
     * and "" for any text that is missing.
     */
    public static Ssid parseWifiSsid(Response response, int identifier) {
        HashMap<String, String> dataMap = response.body.getParameterValuesResponse.createMap();
        Ssid ssid = new Ssid();
        String prefix = "Device.WiFi.SSID." + identifier + ".";
        ssid.identifier = "Device.WiFi.SSID." + identifier;
        ssid.enable = "1".equals(dataMap.get(prefix + "Enable"));
        ssid.status = !TextUtils.isEmpty(dataMap.get(prefix + "Status")) ? dataMap.get(prefix + "Status") : "";
        ssid.alias = !TextUtils.isEmpty(dataMap.get(prefix + "Alias")) ? dataMap.get(prefix + "Alias") : "";
        ssid.name = !TextUtils.isEmpty(dataMap.get(prefix + "Name")) ? dataMap.get(prefix + "Name") : "";
        ssid.lowerLayers = !TextUtils.isEmpty(dataMap.get(prefix + "LowerLayers")) ? dataMap.get(prefix + "LowerLayers") : "";
        ssid.bssid = !TextUtils.isEmpty(dataMap.get(prefix + "BSSID")) ? dataMap.get(prefix + "BSSID") : "";
        ssid.macAddress = !TextUtils.isEmpty(dataMap.get(prefix + "MACAddress")) ? dataMap.get(prefix + "MACAddress") : "";
        ssid.ssid = !TextUtils.isEmpty(dataMap.get(prefix + "SSID")) ? dataMap.get(prefix + "SSID") : "";
        return ssid;
    }

    /**
     * Reads one access point, including its security settings, and then sorts it as home, guest or
     * hotspot based on its alias.
     */
    public static AccessPoint parseWifiAccessPoint(Response response, int identifier) {
        HashMap<String, String> dataMap = response.body.getParameterValuesResponse.createMap();
        AccessPoint accessPoint = new AccessPoint();
        String prefix = "Device.WiFi.AccessPoint." + identifier + ".";
        accessPoint.identifier = "Device.WiFi.AccessPoint." + identifier;
        accessPoint.enable = "1".equals(dataMap.get(prefix + "Enable"));
        accessPoint.status = !TextUtils.isEmpty(dataMap.get(prefix + "Status")) ? dataMap.get(prefix + "Status") : "";
        accessPoint.alias = !TextUtils.isEmpty(dataMap.get(prefix + "Alias")) ? dataMap.get(prefix + "Alias") : "";
        accessPoint.ssidReference = !TextUtils.isEmpty(dataMap.get(prefix + "SSIDReference")) ? dataMap.get(prefix + "SSIDReference") : "";
        accessPoint.wpsEnabled = "1".equals(dataMap.get(prefix + "WPS.Enable"));
        // The supported modes arrive as one comma-separated string; "a,b" becomes the list [a, b],
        // while a missing value becomes a list holding one empty string, not an empty list.
        String modes = !TextUtils.isEmpty(dataMap.get(prefix + "Security.ModesSupported")) ? dataMap.get(prefix + "Security.ModesSupported") : "";
        String[] modesArray = modes.split(",");
        // Arrays.asList returns a fixed-size list backed by the array, so adding to or removing
        // from modesSupported later throws UnsupportedOperationException.
        accessPoint.security.modesSupported = Arrays.asList(modesArray);
        accessPoint.security.modeEnabled = !TextUtils.isEmpty(dataMap.get(prefix + "Security.ModeEnabled")) ? dataMap.get(prefix + "Security.ModeEnabled") : "";
        accessPoint.security.wepKey = !TextUtils.isEmpty(dataMap.get(prefix + "Security.WEPKey")) ? dataMap.get(prefix + "Security.WEPKey") : "";
        accessPoint.security.preSharedKey = !TextUtils.isEmpty(dataMap.get(prefix + "Security.PreSharedKey")) ? dataMap.get(prefix + "Security.PreSharedKey") : "";
        accessPoint.security.keyPassphrase = !TextUtils.isEmpty(dataMap.get(prefix + "Security.KeyPassphrase")) ? dataMap.get(prefix + "Security.KeyPassphrase") : "";
        // An empty alias or one containing "WLAN" means a home access point. Otherwise GUEST is
        // checked before HOTSPOT, so an alias with both words counts as a guest. An alias with
        // none of the three words leaves accessPointType at whatever AccessPoint sets by default.
        if (!TextUtils.isEmpty(accessPoint.alias) && !accessPoint.alias.contains("WLAN")) {
            if (accessPoint.alias.contains("GUEST")) {
                accessPoint.accessPointType = AccessPoint.TYPE.GUEST;
            } else if (accessPoint.alias.contains("HOTSPOT")) {
                accessPoint.accessPointType = AccessPoint.TYPE.HOTSPOT;
            }
        } else {
            accessPoint.accessPointType = AccessPoint.TYPE.HOME;
        }
        return accessPoint;
    }

    /**
     * Reads the radio, SSID and access point counts that bound the indexes passed to the three
     * parseWifi methods above. A missing count gives 0, while a non-numeric one throws
     * NumberFormatException.
     */
    public static WlanDataV2 parseWifiCounters(Response response) {
        HashMap<String, String> dataMap = response.body.getParameterValuesResponse.createMap();
        WlanDataV2 wlanData = new WlanDataV2();
        wlanData.radioNumberOfEntries = !TextUtils.isEmpty(dataMap.get("Device.WiFi." + "RadioNumberOfEntries")) ? Integer.valueOf(dataMap.get("Device.WiFi." + "RadioNumberOfEntries")) : 0;
        wlanData.ssidNumberOfEntries = !TextUtils.isEmpty(dataMap.get("Device.WiFi." + "SSIDNumberOfEntries")) ? Integer.valueOf(dataMap.get("Device.WiFi." + "SSIDNumberOfEntries")) : 0;
        wlanData.accessPointNumberOfEntries = !TextUtils.isEmpty(dataMap.get("Device.WiFi." + "AccessPointNumberOfEntries")) ? Integer.valueOf(dataMap.get("Device.WiFi." + "AccessPointNumberOfEntries")) : 0;
        return wlanData;
    }

    /**
     * The only method that accepts a null response: it builds its own map from the parameter list
     * and returns an empty map when any part of the chain is missing. The other methods
     * dereference response.body directly and would throw a NullPointerException.
     */
    public static HashMap<String, String> parseHybridValues(Response response) {
        HashMap<String, String> dataMap = new HashMap<>();
        if (response != null && response.body != null && response.body.getParameterValuesResponse != null && response.body.getParameterValuesResponse.parameterList != null) {
            for (Response.ParameterValueStruct parameterValueStruct : response.body.getParameterValuesResponse.parameterList) {
                // HashMap.put replaces earlier entries, so if a name appears twice the later value
                // wins. Null values are stored as they are.
                dataMap.put(parameterValueStruct.name, parameterValueStruct.value);
            }
        }
        return dataMap;
    }

    /**
     * Device.Hosts.Host.{i}
     */
    public static GenericHostEntry parseLanHost(Response response, int hostIndex) {
        // Unlike the other parsers, this one applies no "" defaults, so any field missing from the
        // response stays null on the host.
        HashMap<String, String> dataMap = response.body.getParameterValuesResponse.createMap();
        GenericHostEntry host = new GenericHostEntry();
        host.leaseTimeRemaining = dataMap.get("Device.Hosts.Host." + hostIndex + ".LeaseTimeRemaining");
        host.active = "1".equals(dataMap.get("Device.Hosts.Host." + hostIndex + ".Active"));
        host.addressSource = dataMap.get("Device.Hosts.Host." + hostIndex + ".AddressSource");
        host.hostName = dataMap.get("Device.Hosts.Host." + hostIndex + ".HostName");
        host.ipAddress = dataMap.get("Device.Hosts.Host." + hostIndex + ".IPAddress");
        host.macAddress = dataMap.get("Device.Hosts.Host." + hostIndex + ".PhysAddress");
        // The same Layer1Interface value goes both to setInterfaceType and, unchanged, to
        // interfaceIdentifier below.
        host.setInterfaceType(dataMap.get("Device.Hosts.Host." + hostIndex + ".Layer1Interface"));
        host.hostRef = "Device.Hosts.Host." + hostIndex;
        host.interfaceIdentifier = dataMap.get("Device.Hosts.Host." + hostIndex + ".Layer1Interface");
        // Searches the keys because the index of the IPv4 address entry under the host is not
        // known in advance. If several keys match, the value visited last in HashMap iteration
        // order is kept, and that order is not defined.
        for (String name : dataMap.keySet()) {
            // The trailing dot in the prefix keeps host 1 from matching keys of host 10, because
            // "Device.Hosts.Host.1.IPv4Address." is not a prefix of
            // "Device.Hosts.Host.10.IPv4Address.1.IPAddress".
            if (name.startsWith("Device.Hosts.Host." + hostIndex + ".IPv4Address.")) {
                host.ipv4Address = dataMap.get(name);
            }
        }
        return host;
    }

}
