/*
 * Declares the single-request calls a V1 router implementation offers. Three members break the
 * IRequestFinished pattern: getRealtimeData reports through IRealtimeSampleReady,
 * addOrUpdateSIPAccount reports through ICommunicationFinished, and generateLoginUrl returns its
 * String directly, taking no router unlike IGenericController's version. The position of
 * authRequired varies. It follows the delegate directly in writeEasySupportEnabled,
 * writeWlanConfig, setGuestWlan, readRouterWlanData, readWlanChannelInfo, startFirmwareUpdate and
 * the write and WPS methods at the end. It comes after the payload in writeProvisioningCode,
 * writeOutbound, writeNumberToAllOutbounds and writeCompleteOutbound, so argument order must be
 * checked per method.
 */
package de.meldalio.tr064communication.interfaces;

import de.meldalio.tr064communication.device.router.FritzBoxRouter;
import de.meldalio.tr064communication.domain.Access;
import de.meldalio.tr064communication.model.GuestWlanSetupHelper;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.model.base.TelephonyData;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetConfig_1;

import java.util.List;

/**
 * Low-level requests for V1 routers, with results delivered through IRequestFinished. Most take
 * authRequired as a boxed Boolean.
 */
public interface IRouterCommunicationV1 {

    public void readEasySupportEnabled(IRequestFinished delegate, Boolean authRequired);

    public void writeEasySupportEnabled(IRequestFinished delegate, Boolean authRequired, String value);

    public void readProvisioningCode(IRequestFinished delegate, Boolean authRequired);

    /**
     * The value comes before authRequired here, the reverse of writeEasySupportEnabled.
     */
    public void writeProvisioningCode(IRequestFinished delegate, String value, Boolean authRequired);

    public void readDSLInterfaceConfig(IRequestFinished delegate, Boolean authRequired);

    public void readDSLLinkInfo(IRequestFinished delegate, Boolean authRequired);

    /**
     * Takes no authRequired flag, only the username and password.
     */
    public void checkRouterPassword(IRequestFinished delegate, String username, String password);

    public void getRealtimeData(IRealtimeSampleReady delegate);

    public void addOrUpdateSIPAccount(ICommunicationFinished delegate, Access access);

    public void connect(IRequestFinished delegate, Boolean authRequired);

    public void disconnect(IRequestFinished delegate, Boolean authRequired);

    public String generateLoginUrl();

    public void readRouterInformation(IRequestFinished delegate, Boolean authRequired);

    public void readRouterSpecificData(IRequestFinished delegate, Boolean authRequired);

    public void readExternalIPAddress(IRequestFinished delegate, Boolean authRequired);

    public void readCommonLinkProperties(IRequestFinished callbackInterface, Boolean authRequired);

    public void readUsedOutbounds(IRequestFinished delegate, Boolean authRequired);

    /**
     * Takes the same SocketData list and argument order as writeCompleteOutbound.
     */
    public void writeOutbound(IRequestFinished delegate, List<TelephonyData.SocketData> writeWhichLines, Boolean authRequired);

    public void readUseableOutbounds(IRequestFinished delegate, Boolean authRequired);

    public void writeNumberToAllOutbounds(IRequestFinished delegate, String outNumber, Boolean authRequired);

    public void writeCompleteOutbound(IRequestFinished delegate, List<TelephonyData.SocketData> writeWhichLines, Boolean authRequired);

    public void readSecurityPort(IRequestFinished delegate, Boolean authRequired);

    public void writeWlanConfig(IRequestFinished delegate, Boolean authRequired, int writewhichwifi, SetConfig_1.SetConfig otherConfig);

    public void readDhcpInformations(IRequestFinished delegate, Boolean authRequired);

    public void setGuestWlan(IRequestFinished callbackInterface,Boolean authRequired, boolean status);

    /**
     * Takes the helper but no authRequired flag.
     */
    public void setupGuestWlan(IRequestFinished callbackInterface, GuestWlanSetupHelper helper);

    public void readHostListCount(IRequestFinished callbackInterface, Boolean authRequired);

    public void readHostList(IRequestFinished callbackInterface, Boolean authRequired);

    public void rebootRouter(IRequestFinished delegate, Boolean authRequired);

    /**
     * Takes an int index, as readWlanChannelInfo does.
     */
    public void readRouterWlanData(IRequestFinished callbackInterface, Boolean authRequired, int indexToWrite);

    public void readWlanChannelInfo(IRequestFinished callbackInterface, Boolean authRequired, int index);

    public void isFirmwareUpgradeInProgress(IRequestFinished delegate, Boolean authRequired);

    public void startFirmwareUpdate(IRequestFinished delegate, Boolean authRequired, String downloadURL);

    public void readValidVoipEntries(IRequestFinished delegate, Boolean authRequired);

    public void factoryReset(IRequestFinished delegate, Boolean authRequired);

    public void readTonlineAccessData(IRequestFinished callbackInterface, Boolean authRequired);


    /**
     * Takes a single uniqueKey per ApType, whereas IGenericController.writeWlanSecurityKeys takes
     * a primary and a secondary key plus a Frequency.
     */
    public void writeWlanSecurityKeys(IRequestFinished finished, Boolean authRequired, String uniqueKey, RouterWlan.ApType apType);

    /**
     * Sets one channel for one RouterWlan per call, whereas IGenericController.setWifiChannel
     * passes both bands at once.
     */
    public void writeWlanChannel(IRequestFinished finished, Boolean authRequired, RouterWlan wlanState, String channel);

    /**
     * ApType comes before the ssid here, the reverse of IGenericController.writeWlanSSID, and no
     * Frequency is passed.
     */
    public void writeWlanSSID(IRequestFinished finished, Boolean authRequired, RouterWlan.ApType apType, String ssid);

    public void readLog(IRequestFinished finished, Boolean authRequired);

    public void readWANPPPConnectionStatus(IRequestFinished finished, Boolean authRequired);

    public void writeWifiStatus(IRequestFinished finished, Boolean authRequired, RouterWlan.Frequency frequency, boolean status);

    /**
     * Takes only a FritzBoxRouter.WPSType, unlike IGenericController.setWPSConfig, which also
     * accepts a GenericV2Router.WPSType; the pin comes last.
     */
    public void activateWPS(IRequestFinished finished, Boolean authRequired, FritzBoxRouter.WPSType wpsType, RouterWlan.Frequency frequency, RouterWlan.ApType apType, String pin);



}
