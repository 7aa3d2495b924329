/*
 * Implements every controller operation as an immediate failure without contacting any device.
 * Each method that takes an ICommunicationFinished handler calls it synchronously, on the caller's
 * thread, with a BaseResponse carrying SpeedportError.GenericError. When the handler is null it
 * does nothing, and its other arguments are never read. fetchRealtimeData signals onError instead,
 * cancelAllPackages does nothing, and generateLoginUrl returns null. getRouter is inherited and
 * still yields null, and no method here starts a work queue.
 */
package de.meldalio.tr064communication.controller;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.FritzBoxRouter;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.domain.Access;
import de.meldalio.tr064communication.interfaces.ICommunicationFinished;
import de.meldalio.tr064communication.interfaces.IRealtimeSampleReady;
import de.meldalio.tr064communication.model.GuestWlanSetupHelper;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.model.base.TelephonyData;
import de.meldalio.tr064communication.model.base.WlanData;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetConfig_1;

import java.util.List;

/**
 * Inherits createWorkingQueue and the cancel flag from PresentationController, but none of its own
 * methods submit work packages.
 */
public class PresentationControllerDummy extends PresentationController {

    public PresentationControllerDummy() {

    }

    /**
     * The router argument is not inspected; the result is null for any input, including a null
     * router.
     */
    @Override
    public String generateLoginUrl(GenericRouter r) {
        return null;
    }

    /**
     * Nothing is gathered, and a non-null handler is called before this method returns, so callers
     * must not expect the callback to arrive later or on another thread.
     */
    @Override
    public void fetchRouterDebugData(ICommunicationFinished commHandler) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    /**
     * Code waiting for basic router data gets an error response here rather than one that carries
     * data.
     */
    @Override
    public void fetchBasicRouterInformations(ICommunicationFinished commHandler) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    @Override
    public void fetchRouterFirmware(ICommunicationFinished commHandler) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    @Override
    public void fetchProvisioningCode(ICommunicationFinished commHandler) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    /**
     * No connection status is read; the response holds nothing beyond GenericError.
     */
    @Override
    public void fetchPPPConnectionStatus(ICommunicationFinished commHandler) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    @Override
    public void fetchIPRenewData(ICommunicationFinished commHandler) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    @Override
    public void fetchLanHosts(ICommunicationFinished commHandler) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    @Override
    public void fetchTonlineAccessData(ICommunicationFinished commHandler) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    @Override
    public void fetchCommonLinkPropertiesData(ICommunicationFinished commHandler) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    @Override
    public void fetchRouterDataAndEasySupport(ICommunicationFinished commHandler) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    @Override
    public void fetchRouterSpecificData(ICommunicationFinished commHandler) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    /**
     * wlanFrequency and apType are ignored, and no WPS methods are reported for any band or access
     * point type.
     */
    @Override
    public void getWPSSupportedMethods(ICommunicationFinished commHandler, RouterWlan.Frequency wlanFrequency, RouterWlan.ApType apType) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    @Override
    public void fetchRouterLog(ICommunicationFinished commHandler) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    /**
     * username and password are neither checked nor stored; every credential pair, nulls included,
     * yields the same failure.
     */
    @Override
    public void validatePassword(ICommunicationFinished commHandler, String username, String password) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    /**
     * The handler gets GenericError rather than a boolean answer, so callers expecting a
     * BooleanResponse must check the error first.
     */
    @Override
    public void isFirmwareUpgradeInProgress(ICommunicationFinished commHandler) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }


    /**
     * enabled is ignored and no setting is written.
     */
    @Override
    public void writeEasySupport(ICommunicationFinished commHandler, boolean enabled) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    /**
     * There is nothing to cancel, since no method here starts a queue; the inherited cancel flag
     * is left untouched.
     */
    @Override
    public void cancelAllPackages() {

    }

    /**
     * No reboot request is sent; the failure is reported at once.
     */
    @Override
    public void rebootRouter(ICommunicationFinished commHandler) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    @Override
    public void connect(ICommunicationFinished commHandler) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    /**
     * firmwareURL is neither validated nor fetched.
     */
    @Override
    public void startFirmwareUpdate(ICommunicationFinished commHandler, String firmwareURL) {
        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    @Override
    public void getAccessValues(ICommunicationFinished commHandler) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    /**
     * Uses the IRealtimeSampleReady error callback instead of a response object; no samples are
     * ever delivered.
     */
    @Override
    public void fetchRealtimeData(IRealtimeSampleReady commHandler) {

        if (commHandler != null) {
            commHandler.onError();
        }
    }

    @Override
    public void getDSLSyncSpeed(ICommunicationFinished commHandler) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    @Override
    public void fetchTelephonyData(ICommunicationFinished commHandler) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    /**
     * primary and telephonySettings are ignored, so a null or empty list gives the same result.
     */
    @Override
    public void writeTelephonyData(ICommunicationFinished commHandler, boolean primary, java.util.List<TelephonyData.SocketData> telephonySettings) {
        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    /**
     * writeCallAssist and the settings list are ignored in the same way.
     */
    @Override
    public void writeCompleteTelephonyData(ICommunicationFinished commHandler, boolean writeCallAssist, java.util.List<TelephonyData.SocketData> telephonySettings) {
        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    /**
     * wlanData is not read, and no SSID or key is written to any access point.
     */
    @Override
    public void writeWlanSSIDAndSecurityKeysToAll(ICommunicationFinished commHandler, WlanData wlanData) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    /**
     * outNumber is ignored, including null or empty values.
     */
    @Override
    public void writeOutNumberToAllSockets(ICommunicationFinished commHandler, String outNumber) {
        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    @Override
    public void fetchWifiData(ICommunicationFinished commHandler) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    /**
     * wifiSetting and config are ignored, and no WLAN configuration is sent.
     */
    @Override
    public void writeWlanConfig(ICommunicationFinished commHandler, int wifiSetting, SetConfig_1.SetConfig config) {
        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    /**
     * The SSID value, access point type and frequency are all ignored.
     */
    @Override
    public void writeWlanSSID(ICommunicationFinished commHandler, String ssidValue, RouterWlan.ApType apType, RouterWlan.Frequency frequency) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    /**
     * Neither wpaKey nor wepKey is validated or written.
     */
    @Override
    public void writeWlanSecurityKeys(ICommunicationFinished commHandler, String wpaKey, String wepKey, RouterWlan.ApType apType, RouterWlan.Frequency frequency) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    /**
     * The guest WLAN state is left unchanged whatever value enable has.
     */
    @Override
    public void setGuestWlan(ICommunicationFinished commHandler, boolean enable) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    /**
     * minutes is not range-checked; zero, negative and large values all fail the same way.
     */
    @Override
    public void setGuestWlanActivationTime(ICommunicationFinished commHandler, int minutes) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    /**
     * Both WPS type arguments, the band, the access point type and the ssid are ignored; null for
     * either WPS type makes no difference.
     */
    @Override
    public void setWPSConfig(ICommunicationFinished commHandler, FritzBoxRouter.WPSType fritzBoxWpsType, GenericV2Router.WPSType genericWpsType, RouterWlan.Frequency frequency, RouterWlan.ApType apType, String ssid) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    /**
     * Passing true or false for enableWPS gives the same failure.
     */
    @Override
    public void enableWPSForWlan(ICommunicationFinished commHandler, RouterWlan.Frequency frequency, RouterWlan.ApType apType, boolean enableWPS) {

        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }

    }

    /**
     * No host count is read.
     */
    @Override
    public void readHostListCount(ICommunicationFinished commHandler) {
        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    /**
     * No host list is compared, so no new hosts are ever reported.
     */
    @Override
    public void checkForNewHosts(ICommunicationFinished commHandler) {
        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    /**
     * withTelephonyData does not change the outcome.
     */
    @Override
    public void fetchErrorAssistSetupData(ICommunicationFinished commHandler, boolean withTelephonyData) {
        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    @Override
    public void fetchMyRouterData(ICommunicationFinished commHandler) {
        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    @Override
    public void fetchRouterExchangeData(ICommunicationFinished commHandler) {
        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    @Override
    public void fetchBackgroundData(ICommunicationFinished commHandler) {
        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    /**
     * No time rule is created on any device.
     */
    @Override
    public void addTimeRule(ICommunicationFinished commHandler) {
        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    /**
     * timeRule is not parsed or checked.
     */
    @Override
    public void setupTimeRuleForBlockedDevices(ICommunicationFinished commHandler, String timeRule) {
        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    @Override
    public void fetchMyWlanData(ICommunicationFinished commHandler) {
        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    /**
     * Unlike the FritzBox controller, this does not examine the channel strings; even two empty
     * channels produce one failure callback.
     */
    @Override
    public void setWifiChannel(ICommunicationFinished communicationFinishedHandler, RouterWlan wifiSetting, RouterWlan wifiSetting5, String channel, String channel5) {
        if (communicationFinishedHandler != null) {
            communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    @Override
    public void readTimeRulesInstanceNumber(ICommunicationFinished commHandler) {
        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    /**
     * timeRule is ignored and no device object is added.
     */
    @Override
    public void addDeviceObjectToTimeRule(ICommunicationFinished commHandler, String timeRule) {
        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    /**
     * name, mac and timeRuleObject are ignored, and no device is added to any rule.
     */
    @Override
    public void addDeviceToTimeRule(ICommunicationFinished commHandler, String name, String mac, String timeRuleObject) {
        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    /**
     * timeRuleNumber is ignored, so no blocked devices are ever listed.
     */
    @Override
    public void getBlockedDevices(ICommunicationFinished commHandler, String timeRuleNumber) {
        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    /**
     * Nothing is deleted; the named object is not looked up.
     */
    @Override
    public void deleteTimeRuleObject(ICommunicationFinished commHandler, String timeRuleObjectName) {
        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    /**
     * The named object is not looked up and no device is removed.
     */
    @Override
    public void deleteDeviceFromTimeRule(ICommunicationFinished commHandler, String timeRuleObjectName) {
        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    @Override
    public void getChannelsInUse(ICommunicationFinished commHandler) {
        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    /**
     * guestSetup is not read.
     */
    @Override
    public void setupGuestWlan(ICommunicationFinished commHandler, GuestWlanSetupHelper guestSetup) {
        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    /**
     * frequency and enable are ignored, and the radio state stays as it is.
     */
    @Override
    public void writeWifiStatus(ICommunicationFinished commHandler, RouterWlan.Frequency frequency, boolean enable) {
        if (commHandler != null) {
            commHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    /**
     * pbxData is not read, and no SIP account is created or updated.
     */
    @Override
    public void addOrUpdateSIPAccount(ICommunicationFinished communicationFinished, Access pbxData) {
        if (communicationFinished != null) {
            communicationFinished.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    @Override
    public void getRouterDataCollection(ICommunicationFinished communicationFinished) {
        if (communicationFinished != null) {
            communicationFinished.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    @Override
    public void getSpeedtestData(ICommunicationFinished communicationFinished) {
        if (communicationFinished != null) {
            communicationFinished.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }
}
