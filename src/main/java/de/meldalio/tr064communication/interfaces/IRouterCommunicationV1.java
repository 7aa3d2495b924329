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
 * disableCombinedRequest as a boxed Boolean.
 */
public interface IRouterCommunicationV1 {

    public void readEasySupportEnabled(IRequestFinished delegate, Boolean disableCombinedRequest);

    public void writeEasySupportEnabled(IRequestFinished delegate, Boolean disableCombinedRequest, String value);

    public void readProvisioningCode(IRequestFinished delegate, Boolean disableCombinedRequest);

    /**
     * The value comes before the flag here, the reverse of writeEasySupportEnabled.
     */
    public void writeProvisioningCode(IRequestFinished delegate, String value, Boolean disableCombinedRequest);

    public void readDSLInterfaceConfig(IRequestFinished delegate, Boolean disableCombinedRequest);

    public void readDSLLinkInfo(IRequestFinished delegate, Boolean disableCombinedRequest);

    /**
     * Takes neither a flag nor a combined-request setting, only the username and password.
     */
    public void checkRouterPassword(IRequestFinished delegate, String username, String password);

    /**
     * Uses IRealtimeSampleReady and takes no flag.
     */
    public void getRealtimeData(IRealtimeSampleReady delegate);

    /**
     * Reports through ICommunicationFinished, unlike the other requests here.
     */
    public void addOrUpdateSIPAccount(ICommunicationFinished delegate, Access access);

    public void connect(IRequestFinished delegate, Boolean disableCombinedRequest);

    public void disconnect(IRequestFinished delegate, Boolean disableCombinedRequest);

    public String generateLoginUrl();

    public void readRouterInformation(IRequestFinished delegate, Boolean disableCombinedRequest);

    public void readRouterSpecificData(IRequestFinished delegate, Boolean disableCombinedRequest);

    public void readExternalIPAddress(IRequestFinished delegate, Boolean disableCombinedRequest);

    public void readCommonLinkProperties(IRequestFinished callbackInterface, Boolean disableCombinedRequest);

    public void readUsedOutbounds(IRequestFinished delegate, Boolean disableCombinedRequest);

    public void writeOutbound(IRequestFinished delegate, List<TelephonyData.SocketData> writeWhichLines, Boolean disableCombinedRequest);

    public void readUseableOutbounds(IRequestFinished delegate, Boolean disableCombinedRequest);

    public void writeNumberToAllOutbounds(IRequestFinished delegate, String outNumber, Boolean disableCombinedRequest);

    public void writeCompleteOutbound(IRequestFinished delegate, List<TelephonyData.SocketData> writeWhichLines, Boolean disableCombinedRequest);

    public void readSecurityPort(IRequestFinished delegate, Boolean disableCombinedRequest);

    public void writeWlanConfig(IRequestFinished delegate, Boolean disableCombinedRequest, int writewhichwifi, SetConfig_1.SetConfig otherConfig);

    public void readDhcpInformations(IRequestFinished delegate, Boolean disableCombinedRequest);

    public void setGuestWlan(IRequestFinished callbackInterface,Boolean disableCombinedRequest, boolean status);

    /**
     * Takes the helper but no combined-request flag.
     */
    public void setupGuestWlan(IRequestFinished callbackInterface, GuestWlanSetupHelper helper);

    public void readHostListCount(IRequestFinished callbackInterface, Boolean disableCombinedRequest);

    public void readHostList(IRequestFinished callbackInterface, Boolean disableCombinedRequest);

    public void rebootRouter(IRequestFinished delegate, Boolean disableCombinedRequest);

    /**
     * The index selects which WLAN configuration is read.
     */
    public void readRouterWlanData(IRequestFinished callbackInterface, Boolean disableCombinedRequest, int indexToWrite);

    public void readWlanChannelInfo(IRequestFinished callbackInterface, Boolean disableCombinedRequest, int index);

    public void isFirmwareUpgradeInProgress(IRequestFinished delegate, Boolean disableCombinedRequest);

    public void startFirmwareUpdate(IRequestFinished delegate, Boolean disableCombinedRequest, String downloadURL);

    public void readValidVoipEntries(IRequestFinished delegate, Boolean disableCombinedRequest);

    public void factoryReset(IRequestFinished delegate, Boolean disableCombinedRequest);

    public void readTonlineAccessData(IRequestFinished callbackInterface, Boolean disableCombinedRequest);


    /**
     * Takes a single key, unlike IGenericController.writeWlanSecurityKeys, which takes a primary
     * and a secondary key.
     */
    public void writeWlanSecurityKeys(IRequestFinished finished, Boolean disableCombinedRequest, String uniqueKey, RouterWlan.ApType apType);

    public void writeWlanChannel(IRequestFinished finished, Boolean disableCombinedRequest, RouterWlan wlanState, String channel);

    public void writeWlanSSID(IRequestFinished finished, Boolean disableCombinedRequest, RouterWlan.ApType apType, String ssid);

    public void readLog(IRequestFinished finished, Boolean disableCombinedRequest);

    public void readWANPPPConnectionStatus(IRequestFinished finished, Boolean disableCombinedRequest);

    public void writeWifiStatus(IRequestFinished finished, Boolean disableCombinedRequest, RouterWlan.Frequency frequency, boolean status);

    /**
     * Takes only the FritzBox WPS type, with no generic variant.
     */
    public void activateWPS(IRequestFinished finished, Boolean disableCombinedRequest, FritzBoxRouter.WPSType wpsType, RouterWlan.Frequency frequency, RouterWlan.ApType apType, String pin);



}
