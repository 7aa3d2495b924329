/*
 * Declares the router operations callers can request without depending on a router model. Almost
 * every method is asynchronous, returns nothing and passes its result as a BaseResponse to the
 * ICommunicationFinished delegate given first. The exceptions are generateLoginUrl, which returns
 * a String directly for a given GenericRouter; fetchRealtimeData, which reports through
 * IRealtimeSampleReady; and cancelAllPackages, which takes no delegate. Several wireless methods
 * take both a RouterWlan.Frequency and a RouterWlan.ApType to pick which network they act on.
 */
package de.meldalio.tr064communication.interfaces;

import de.meldalio.tr064communication.device.router.FritzBoxRouter;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.domain.Access;
import de.meldalio.tr064communication.model.GuestWlanSetupHelper;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.model.base.TelephonyData;
import de.meldalio.tr064communication.model.base.WlanData;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetConfig_1;

import java.util.List;

public interface IGenericController {

	public void fetchLanHosts(ICommunicationFinished delegate);

	public void checkForNewHosts(ICommunicationFinished delegate);

	public void fetchCommonLinkPropertiesData(ICommunicationFinished delegate);

	public void fetchRouterDataAndEasySupport(ICommunicationFinished delegate);

	public void fetchMyRouterData(ICommunicationFinished delegate);

	public void fetchBasicRouterInformations(ICommunicationFinished delegate);

	public void fetchMyWlanData(ICommunicationFinished delegate);

	/**
	 * Takes the band as a RouterWlan.Frequency and the desired on or off state as a primitive
	 * boolean.
	 */
	public void writeWifiStatus(ICommunicationFinished delegate, RouterWlan.Frequency frequency, boolean status);

	public void connect(ICommunicationFinished delegate);

	public void fetchRouterExchangeData(ICommunicationFinished delegate);

	public void fetchRouterDebugData(ICommunicationFinished delegate);

	/**
	 * Takes the MAC address of the device to query.
	 */
	public void getBlockedDevices(ICommunicationFinished delegate, String macAddress);

	/**
	 * Removes by timeRulesDeviceId, whereas deleteTimeRuleObject takes a timeRulesInstanceId
	 * instead.
	 */
	public void deleteDeviceFromTimeRule(ICommunicationFinished delegate, String timeRulesDeviceId);

	public void deleteTimeRuleObject(ICommunicationFinished delegate, String timeRulesInstanceId);

	public void rebootRouter(ICommunicationFinished delegate);

	public void isFirmwareUpgradeInProgress(ICommunicationFinished delegate);

	public void fetchIPRenewData(ICommunicationFinished delegate);

	public void setGuestWlan(ICommunicationFinished delegate, boolean enabled);

	public void setupGuestWlan(ICommunicationFinished delegate, GuestWlanSetupHelper helper);

	public void readTimeRulesInstanceNumber(ICommunicationFinished delegate);

	/**
	 * The blocking end time is passed as a String.
	 */
	public void setupTimeRuleForBlockedDevices(ICommunicationFinished delegate, String blockingEndTime);

	public void addTimeRule(ICommunicationFinished delegate);

	public void addDeviceObjectToTimeRule(ICommunicationFinished delegate, String timeRulesInstanceId);

	/**
	 * Needs a time-rule device id plus the device's MAC address and display name.
	 */
	public void addDeviceToTimeRule(ICommunicationFinished delegate, String timeRulesDeviceId, String macAddress, String deviceName);

	/**
	 * The username is passed along with the password.
	 */
	public void validatePassword(ICommunicationFinished delegate, String username, String password);

	/**
	 * Takes the state of both bands, 2.4 GHz first, and the channel for each.
	 */
	public void setWifiChannel(ICommunicationFinished delegate, RouterWlan wlanState24g, RouterWlan wlanState5g, String channel24g, String channel5g);

	public void startFirmwareUpdate(ICommunicationFinished delegate, String url);

	public void fetchTelephonyData(ICommunicationFinished delegate);

	public void writeEasySupport(ICommunicationFinished delegate, boolean enabled);

	/**
	 * Writes a list of SocketData together with a primary flag; writeCompleteTelephonyData takes
	 * the same list with a writeCallAssist flag instead.
	 */
	public void writeTelephonyData(ICommunicationFinished delegate, boolean primary, List<TelephonyData.SocketData> sockets);

	public void writeCompleteTelephonyData(ICommunicationFinished delegate, boolean writeCallAssist, List<TelephonyData.SocketData> sockets);

	public void writeOutNumberToAllSockets(ICommunicationFinished delegate, String outNumber);

	/**
	 * Synchronous: returns the URL at once instead of reporting through a delegate.
	 */
	public String generateLoginUrl(GenericRouter router);

	public void fetchErrorAssistSetupData(ICommunicationFinished delegate, boolean withTelephonyData);

	public void fetchTonlineAccessData(ICommunicationFinished delegate);

	/**
	 * Takes an int selector named writewhichwifi and a SetConfig_1.SetConfig carrying the other
	 * settings.
	 */
	public void writeWlanConfig(ICommunicationFinished delegate, int writewhichwifi, SetConfig_1.SetConfig otherConfig);

	/**
	 * Takes the whole WlanData at once, unlike writeWlanSSID and writeWlanSecurityKeys, which each
	 * target one ApType and Frequency.
	 */
	public void writeWlanSSIDAndSecurityKeysToAll(ICommunicationFinished delegate, WlanData wlanData);

	public void fetchRouterLog(ICommunicationFinished delegate);

	public void addOrUpdateSIPAccount(final ICommunicationFinished delegate, Access access);

	/**
	 * Takes a primary and a secondary key for one ApType on one Frequency.
	 */
	void writeWlanSecurityKeys(final ICommunicationFinished delegate, final String primaryKey, final String secondaryKey, final RouterWlan.ApType apType, final RouterWlan.Frequency frequency);

	void writeWlanSSID(final ICommunicationFinished delegate, final String ssid, final RouterWlan.ApType apType, final RouterWlan.Frequency frequency);

	void enableWPSForWlan(final ICommunicationFinished delegate, final RouterWlan.Frequency frequency, final RouterWlan.ApType apType, boolean activate);

	void getWPSSupportedMethods(final ICommunicationFinished delegate, final RouterWlan.Frequency frequency, final RouterWlan.ApType apType);

	/**
	 * Takes a WPS type for both FritzBoxRouter and GenericV2Router, along with frequency, ApType
	 * and a pin.
	 */
	void setWPSConfig(final ICommunicationFinished delegate, final FritzBoxRouter.WPSType fritzBoxWpsType, GenericV2Router.WPSType genericWpsType,
					  final RouterWlan.Frequency frequency, final RouterWlan.ApType apType, final String pin);

	public void getRouterDataCollection(ICommunicationFinished delegate);

	public void setGuestWlanActivationTime(ICommunicationFinished delegate, int activationTime);

	public void fetchPPPConnectionStatus(ICommunicationFinished delegate);

	public void getChannelsInUse(ICommunicationFinished delegate);

	public void fetchRouterSpecificData(ICommunicationFinished delegate);

	public void getDSLSyncSpeed(ICommunicationFinished delegate);

	public void getAccessValues(ICommunicationFinished delegate);

	public void readHostListCount(ICommunicationFinished delegate);

	/**
	 * Takes no delegate and reports nothing back.
	 */
	public void cancelAllPackages();

	public void getSpeedtestData(ICommunicationFinished delegate);

	public void fetchProvisioningCode(ICommunicationFinished delegate);

	public void fetchBackgroundData(ICommunicationFinished delegate);

	public void fetchWifiData(ICommunicationFinished delegate);

	/**
	 * Results arrive through onSampleReady with a DataUsageItem, or through onError.
	 */
	public void fetchRealtimeData(IRealtimeSampleReady delegate);

	public void fetchRouterFirmware(ICommunicationFinished delegate);

}
