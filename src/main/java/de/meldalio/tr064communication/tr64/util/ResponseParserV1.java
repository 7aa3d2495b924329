/*
 * Turns the value holders of TR-064 version 1 action responses into the app's model objects. Each
 * static method takes one response type, reads its values through getResponseValues() (the VoIP
 * method reads body.responseValues directly), copies them into a new model instance and returns
 * it. Device info, log, update info and host text fields turn null or empty into "", and the port
 * and host count fall back to 0 unless digit-only. WLAN, key, DHCP and VoIP values are copied
 * mostly as received. The class keeps no state, so the methods can be called in any order.
 */
package de.meldalio.tr064communication.tr64.util;

import android.text.TextUtils;

import de.meldalio.tr064communication.device.response.GetVoIPEntryExResponse;
import de.meldalio.tr064communication.misc.GenericHostEntry;
import de.meldalio.tr064communication.model.FritzBoxUpdateInfo;
import de.meldalio.tr064communication.model.Security;
import de.meldalio.tr064communication.model.SecurityKeys;
import de.meldalio.tr064communication.model.base.RouterDhcp;
import de.meldalio.tr064communication.model.base.RouterInfo;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.GetDeviceLog_Response;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.GetInfo_Response;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.GetSecurityPort_Response;
import de.meldalio.tr064communication.tr64.v1.Hosts.GetGenericHostEntry_Response;
import de.meldalio.tr064communication.tr64.v1.Hosts.GetHostNumberOfEntries_Response;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetSecurityKeys_Response;
import de.meldalio.tr064communication.tr64.v1.XVoip.GetVoIPEntryEx_Response;
import de.meldalio.tr064communication.utils.NetworkConstants;

public class ResponseParserV1 {

    /**
     * Every text field of the device info becomes "" when null or empty, so these RouterInfo
     * setters never receive null from here.
     */
    public static RouterInfo parseDeviceInfo(GetInfo_Response response) {
        RouterInfo deviceInfo = new RouterInfo();
        GetInfo_Response.MyResponseValues myResponseValues = response.getResponseValues();

        deviceInfo.setModelName(!TextUtils.isEmpty(myResponseValues.newModelName) ? myResponseValues.newModelName : "");
        deviceInfo.setModelDescription(!TextUtils.isEmpty(myResponseValues.newDescription) ? myResponseValues.newDescription : "");
        deviceInfo.setSerial(!TextUtils.isEmpty(myResponseValues.newSerialNumber) ? myResponseValues.newSerialNumber : "");
        deviceInfo.setManufacturerOUI(!TextUtils.isEmpty(myResponseValues.newManufacturerOUI) ? myResponseValues.newManufacturerOUI : "");
        deviceInfo.setManufacturerName(!TextUtils.isEmpty(myResponseValues.newManufacturerName) ? myResponseValues.newManufacturerName : "");
        deviceInfo.setSoftwareVersion(!TextUtils.isEmpty(myResponseValues.newSoftwareVersion) ? myResponseValues.newSoftwareVersion : "");
        deviceInfo.setHardwareVersion(!TextUtils.isEmpty(myResponseValues.newHardwareVersion) ? myResponseValues.newHardwareVersion : "");
        deviceInfo.setProvisioningCode(!TextUtils.isEmpty(myResponseValues.newProvisioningCode) ? myResponseValues.newProvisioningCode : "");
        // Up time is parsed as a long: "3600" is stored as 3600, while null, "", non-numeric text
        // or a value beyond the long range throws NumberFormatException and is stored as 0.
        try {
            deviceInfo.setRouterUpTime(Long.valueOf(myResponseValues.newUpTime));
        } catch (NumberFormatException e) {
            deviceInfo.setRouterUpTime(0l);
        }
        deviceInfo.setSpecVersion(!TextUtils.isEmpty(myResponseValues.newSpecVersion) ? myResponseValues.newSpecVersion : "");
        deviceInfo.setProductClass(!TextUtils.isEmpty(myResponseValues.newProductClass) ? myResponseValues.newProductClass : "");

        return deviceInfo;
    }

    /**
     * The string must be non-empty and digit-only, so "49443" yields 49443 while null, "", "-1" or
     * " 49443" yield 0; a digit-only value beyond the int range, such as "99999999999", still
     * reaches Integer.valueOf and throws NumberFormatException.
     */
    public static int parseSecurityPort(GetSecurityPort_Response response) {
        return !TextUtils.isEmpty(response.getResponseValues().newSecurityPort) && TextUtils.isDigitsOnly(response.getResponseValues().newSecurityPort) ? Integer.valueOf(response.getResponseValues().newSecurityPort) : 0;
    }

    /**
     * Null or empty log text is returned as "", never null.
     */
    public static String parseDeviceLog(GetDeviceLog_Response response) {
        GetDeviceLog_Response.MyResponseValues responseValues = response.getResponseValues();
        return !TextUtils.isEmpty(responseValues.newDeviceLog) ? responseValues.newDeviceLog : "";
    }

    /**
     * The UserInterface GetInfo response is written with its full package because its simple name
     * clashes with the imported DeviceInfo GetInfo_Response; each of its five text fields maps
     * null or empty to "".
     */
    public static FritzBoxUpdateInfo parseFritzBoxUpdateInfo(de.meldalio.tr064communication.tr64.v1.UserInterface.GetInfo_Response response) {
        FritzBoxUpdateInfo info = new FritzBoxUpdateInfo();
        de.meldalio.tr064communication.tr64.v1.UserInterface.GetInfo_Response.MyResponseValues responseValues = response.getResponseValues();
        info.setVersion(!TextUtils.isEmpty(responseValues.newVersion) ? responseValues.newVersion : "");
        info.setDownloadURL(!TextUtils.isEmpty(responseValues.newDownloadURL) ? responseValues.newDownloadURL : "");
        info.setInfoURL(!TextUtils.isEmpty(responseValues.newInfoURL) ? responseValues.newInfoURL : "");
        info.setLaborVersion(!TextUtils.isEmpty(responseValues.newLaborVersion) ? responseValues.newLaborVersion : "");
        info.setUpdateState(!TextUtils.isEmpty(responseValues.newUpdateState) ? responseValues.newUpdateState : "");
        return info;
    }

    /**
     * Unlike most parsers here, the passphrase, pre-shared key and four WEP keys are copied
     * unchanged, so a missing value stays null in SecurityKeys.
     */
    public static SecurityKeys parseSecurityKeys(GetSecurityKeys_Response response) {
        GetSecurityKeys_Response.MyResponseValues responseValues = response.getResponseValues();
        SecurityKeys securityKeys = new SecurityKeys();
        securityKeys.setNewKeyPassphrase(responseValues.newKeyPassphrase);
        securityKeys.setNewPreSharedKey(responseValues.newPreSharedKey);
        securityKeys.setNewWEPKey0(responseValues.newWEPKey0);
        securityKeys.setNewWEPKey1(responseValues.newWEPKey1);
        securityKeys.setNewWEPKey2(responseValues.newWEPKey2);
        securityKeys.setNewWEPKey3(responseValues.newWEPKey3);
        return securityKeys;
    }

    public static RouterWlan parseRouterWLAN(de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetInfo_Response response, NetworkConstants.V1_SERVICETYPE type) {
        de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetInfo_Response.MyResponseValues responseValues = response.getResponseValues();
        RouterWlan routerWlan = new RouterWlan();
        // The identifier comes from the service type the caller passes, not from the response, so
        // passing a different type than the one queried mislabels the result.
        routerWlan.identifier = type.getValue();
        // The channel has no fallback: a null or non-numeric value makes Integer.valueOf throw
        // NumberFormatException out of this method.
        routerWlan.setChannel(Integer.valueOf(responseValues.newChannel));
        // Enable is true only for "1"; "0" or any other text gives false, and a null value throws
        // NullPointerException here, as does a null status below.
        routerWlan.enable = responseValues.newEnable.equalsIgnoreCase("1");
        routerWlan.ssid = responseValues.newSSID;
        // The case-sensitive statuses "Up" and "Down" are stored as the ENABLED and DISABLED enum
        // names; any other value, such as "Error" or "up", is stored verbatim.
        if (responseValues.newStatus.equals("Up")) {
            routerWlan.setStatus(RouterWlan.Status.ENABLED.toString());
        } else if (responseValues.newStatus.equals("Down")) {
            routerWlan.setStatus(RouterWlan.Status.DISABLED.toString());
        } else {
            routerWlan.setStatus(responseValues.newStatus);
        }
        routerWlan.bssid = responseValues.newBSSID;
        // The raw standard string is translated by RouterWlan.parseWifiStandard and the beacon
        // type below by Security.WLAN_BEACON_TYPE.getValue, while the authentication and
        // encryption modes are stored as received.
        routerWlan.operatingStandard = routerWlan.parseWifiStandard(responseValues.newStandard);
        Security security = new Security();
        security.setBeaconType(Security.WLAN_BEACON_TYPE.getValue(responseValues.newBeaconType));
        security.setBasicAuthenticationMode(responseValues.newBasicAuthenticationMode);
        security.setBasicEncryptionModes(responseValues.newBasicEncryptionModes);
        routerWlan.security = security;
        return routerWlan;
    }

    public static RouterDhcp parseDhcpInfos(de.meldalio.tr064communication.tr64.v1.LANHostConfigManagement.GetInfo_Response response) {
        de.meldalio.tr064communication.tr64.v1.LANHostConfigManagement.GetInfo_Response.MyResponseValues responseValues = response.getResponseValues();
        RouterDhcp routerDhcp = new RouterDhcp();
        // Comparing with "1".equals accepts null, so a missing flag reports the DHCP server as
        // disabled; the router list and domain name are copied unchanged, nulls included.
        routerDhcp.dhcpServerEnable = "1".equals(responseValues.newDHCPServerEnable);
        routerDhcp.ipRouters = responseValues.newIPRouters;
        routerDhcp.domainName = responseValues.newDomainName;
        return routerDhcp;
    }

    /**
     * Same rule as parseSecurityPort: "12" gives 12, a null, empty or non-digit count gives 0, and
     * an over-large digit string throws NumberFormatException.
     */
    public static int parseHostListCount(GetHostNumberOfEntries_Response response) {
        return !TextUtils.isEmpty(response.getResponseValues().newHostNumberOfEntries) && TextUtils.isDigitsOnly(response.getResponseValues().newHostNumberOfEntries) ? Integer.valueOf(response.getResponseValues().newHostNumberOfEntries) : 0;
    }

    public static GenericHostEntry parseHost(GetGenericHostEntry_Response response) {

        GenericHostEntry routerConnectedHost = new GenericHostEntry();
        GetGenericHostEntry_Response.MyResponseValues myResponseValues = response.getResponseValues();
        // The one address string fills both ipAddress and ipv4Address, with null or empty stored
        // as "" in each.
        String ip = !TextUtils.isEmpty(myResponseValues.newIPAddress) ? myResponseValues.newIPAddress : "";
        routerConnectedHost.ipAddress = ip;
        routerConnectedHost.ipv4Address = ip;
        routerConnectedHost.addressSource = !TextUtils.isEmpty(myResponseValues.newAddressSource) ? myResponseValues.newAddressSource : "";
        routerConnectedHost.leaseTimeRemaining = !TextUtils.isEmpty(myResponseValues.newLeaseTimeRemaining) ? myResponseValues.newLeaseTimeRemaining : "";
        routerConnectedHost.macAddress = !TextUtils.isEmpty(myResponseValues.newMACAddress) ? myResponseValues.newMACAddress : "";
        routerConnectedHost.setInterfaceType(!TextUtils.isEmpty(myResponseValues.newInterfaceType) ? myResponseValues.newInterfaceType : "");
        // A host counts as active only when the flag is exactly "1"; null, "", "0" or any other
        // text gives false.
        routerConnectedHost.active = !TextUtils.isEmpty(myResponseValues.newActive) && "1".equals(myResponseValues.newActive);
        routerConnectedHost.hostName = !TextUtils.isEmpty(myResponseValues.newHostName) ? myResponseValues.newHostName : "";
        return routerConnectedHost;
    }

    /**
     * Reads through response.body.responseValues, so a null body throws NullPointerException;
     * number, provider, registrar, port and username are passed on unchanged, with no "" fallback.
     */
    public static GetVoIPEntryExResponse parseGetVoIPEntryEx_Response(GetVoIPEntryEx_Response response) {
        GetVoIPEntryExResponse voIPEntryExResponse = new GetVoIPEntryExResponse();
        voIPEntryExResponse.setNewVoIPNumber(response.body.responseValues.newVoIPNumber);
        voIPEntryExResponse.setNewVoIPProvider(response.body.responseValues.newVoIPProvider);
        voIPEntryExResponse.setNewVoIPRegistrar(response.body.responseValues.newVoIPRegistrar);
        voIPEntryExResponse.setNewVoIPRegistrarPort(response.body.responseValues.newVoIPRegistrarPort);
        voIPEntryExResponse.setNewVoIPUsername(response.body.responseValues.newVoIPUsername);
        return voIPEntryExResponse;
    }

}
