/*
 * Declares the operations a router client offers for reading and writing router settings: access
 * data, logs, time rules, WLAN and WPS, guest WLAN, telephony maps, DSL, hosts, backup and
 * firmware. Nearly every method returns void and takes a callback object, so its result can only
 * come back through that callback or through side effects. writeAccessValues and generateLoginUrl
 * are the only methods that hand back a value directly.
 */
package de.meldalio.tr064communication.interfaces;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.domain.Access;
import de.meldalio.tr064communication.misc.ContractType;
import de.meldalio.tr064communication.model.GuestWlanSetupHelper;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.model.base.TelephonyData;
import de.meldalio.tr064communication.model.base.WlanData;

import java.util.List;

public interface IRouterCommunicationV2 {
    void connect(IRequestFinished requestFinished);
    void readTonlineAccessData(IRequestFinished requestFinished);

    /**
     * This takes an ICommunicationFinished callback rather than IRequestFinished, as do
     * createNewNetworkProfile and setupNetworkProfileObject.
     */
    void addOrUpdateSIPAccount(ICommunicationFinished communicationFinished, Access accessData);
    /**
     * The result comes back as a BaseResponse instead of through a callback, and the contract type
     * is passed along with the access data.
     */
    BaseResponse writeAccessValues(Access accessData, ContractType contractType);

    void readLog(IRequestFinished requestFinished);
    void readTimeRulesInstanceNumber(IRequestFinished requestFinished);
    void readSecurityPort(IRequestFinished requestFinished);
    void readRouterSpecificData(IRequestFinished requestFinished);
    void readRouterInformation(IRequestFinished requestFinished);
    void rebootRouter(IRequestFinished requestFinished);
    void readSmartHomeStatus(IRequestFinished requestFinished);
    void readDhcpInformations(IRequestFinished requestFinished);

    /**
     * The time-rule methods below identify a rule by an instance string, except addTimeRuleObject,
     * which takes no identifier, and deleteDeviceFromTimeRule, which takes only a MAC address.
     */
    void addDeviceObjectToTimeRule(IRequestFinished requestFinished, String url);
    void deleteTimeRuleObject(IRequestFinished requestFinished, String instance);
    void addTimeRuleObject(IRequestFinished requestFinished);
    void setupTimeRuleForBlockedDevices(IRequestFinished requestFinished, String instance);
    void getBlockedDevices(IRequestFinished requestFinished, String instance);
    void deleteDeviceFromTimeRule(IRequestFinished requestFinished, String mac);
    void addDeviceToTimeRule(IRequestFinished requestFinished, String name, String mac, String blockDeviceTimeRuleInstance);

    /**
     * isThread is a boxed Boolean, so callers can pass null, and implementations have to handle
     * that case.
     */
    void disconnect(IRequestFinished requestFinished, Boolean isThread);
    void checkRouterPassword(IRequestFinished requestFinished, String username, String password);
    /**
     * Returns the login URL directly as a String and takes no callback.
     */
    String generateLoginUrl();

    void readIPInterfaceInformation(IRequestFinished requestFinished);
    void readProvisioningCode(IRequestFinished requestFinished);
    void readEthernetLinkInformation(IRequestFinished requestFinished);

    void getChannelsInUse(IRequestFinished requestFinished);

    void readRouterWlanData(IRequestFinished requestFinished);
    /**
     * The apType and frequency arguments together pick which access point the SSID is written to.
     */
    void writeWlanSSID(IRequestFinished requestFinished, String ssid, RouterWlan.ApType apType, RouterWlan.Frequency frequency);

    void writeWlanSecurityKeys(IRequestFinished requestFinished, String key, RouterWlan.ApType apType, RouterWlan.Frequency frequency);
    /**
     * Takes SSIDs and keys bundled in one WlanData object, instead of one access point and
     * frequency per call like the two methods above.
     */
    void writeWlanSSIDAndSecurityKeysToAll(IRequestFinished requestFinished, WlanData wlanData);
    /**
     * Both bands are written in one call, with one RouterWlan and one channel string for each
     * band.
     */
    void writeWlanChannel(IRequestFinished requestFinished, RouterWlan wlan2Dot4GHz, RouterWlan wlan5GHz, String channel2Dot4GHz, String channel5GHz);
    void writeWifiStatus(IRequestFinished requestFinished, RouterWlan.Frequency frequency, boolean isOn);
    void readWPSConfigurationMethods(IRequestFinished requestFinished, RouterWlan.Frequency radioType, RouterWlan.ApType apType);
    void enableWPSForWlan(IRequestFinished requestFinished, RouterWlan.Frequency frequency, RouterWlan.ApType apType, boolean enable);
    /**
     * This method takes an IRealtimeSampleReady instead of an IRequestFinished callback.
     */
    void getRealtimeData(IRealtimeSampleReady realtimeSampleReady);

    void readDSLParams(IRequestFinished requestFinished);

    void readHostList(IRequestFinished requestFinished);
    void readHostListCount(IRequestFinished requestFinished);
    void getGuestWlanActivationTime(IRequestFinished requestFinished);
    void writeGuestWlanActivationTime(IRequestFinished requestFinished, int activationTime);
    void setGuestWlan(IRequestFinished requestFinished, boolean value);
    void setupGuestWlan(IRequestFinished requestFinished, GuestWlanSetupHelper guestWlanSetupHelper);

    void readBackupAndRestore(IRequestFinished requestFinished);
    void activateBackupAndRestore(IRequestFinished requestFinished, boolean activation);

    void readTelephonyInformation(IRequestFinished requestFinished);
    /**
     * The outgoing and incoming map writers each take a whole SocketData list, while
     * writeNumberToAllOutgoingMaps takes a single number string instead.
     */
    void writeOutgoingMap(IRequestFinished requestFinished, List<TelephonyData.SocketData> telephoneDataArrayList);
    void writeIncomingMaps(IRequestFinished requestFinished, List<TelephonyData.SocketData> telephoneDataArrayList);
    void writeCompleteOutgoingMap(IRequestFinished requestFinished,List<TelephonyData.SocketData> telephoneDataArrayList);
    void writeNumberToAllOutgoingMaps(IRequestFinished requestFinished,String differentNumber);

    void writeCompleteIncomingMaps(IRequestFinished requestFinished,List<TelephonyData.SocketData> telephoneDataArrayList);

    void readWANPPPConnectionStatus(IRequestFinished requestFinished);

    void writeWPSConfig(IRequestFinished requestFinished, GenericV2Router.WPSType wpsType, RouterWlan.Frequency frequency, RouterWlan.ApType accessPoint);

    /**
     * hasToUsePassword is a boxed Boolean and may be null.
     */
    void startFirmwareUpdate(IRequestFinished requestFinished, Boolean hasToUsePassword, String updateUrl);
    /**
     * Both upgrade-status checks take only a callback and no reference to the update started by
     * startFirmwareUpdate.
     */
    void isFWUpgradeComplete(IRequestFinished requestFinished);
    void isFirmwareUpgradeInProgress(IRequestFinished requestFinished);
    void checkEasySupportEnabled(IRequestFinished requestFinished);

    void readRouterFirmware(IRequestFinished requestFinished);
    /**
     * The value is passed as a String, unlike boolean switches such as activateBackupAndRestore.
     */
    void writeEasySupportEnabled(IRequestFinished requestFinished, String value);

    void createNewNetworkProfile(ICommunicationFinished iCommunicationFinished);
    void setupNetworkProfileObject(ICommunicationFinished iCommunicationFinished, String name);
    /**
     * Unlike the two network-profile methods above, this one reports through IRequestFinished. Its
     * final modifier on the parameter does not bind implementations.
     */
    void addNetworkProfileObject(final IRequestFinished requestFinished);

}
