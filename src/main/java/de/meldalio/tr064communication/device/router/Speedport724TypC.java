/*
 * Adapts the generic TR-064 v1 router for one router model. The constructor removes fiber and
 * ZUHAUSESTART features from the inherited exclusions. startFirmwareUpdate sends StartFWUpgrade
 * through the ManagementServer1 service and maps each result to a callback response. Fixed
 * overrides set the communication delay and return a constant VoIP registrar host.
 */
package de.meldalio.tr064communication.device.router;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.manager.ErrorManager;
import de.meldalio.tr064communication.manager.RouterCommunicationManager;
import de.meldalio.tr064communication.model.base.FeatureProvider;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.v1.Base.EmptyResponse;
import de.meldalio.tr064communication.tr64.v1.ManagementServer.StartFWUpgrade;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.utils.NetworkConstants;

public class Speedport724TypC extends GenericV1Router {
    public Speedport724TypC(NetworkBaseDevice baseDevice) {
        super(baseDevice);
        this.featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.SPECIAL_FIBER);
        this.featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.ZUHAUSESTART);
        this.featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.ZUHAUSESTART_PHONE);
    }

    /**
     * Builds a StartFWUpgrade request for firmwareUrl and sends it with makeParameterRequest; a
     * null useCache counts as true. VALID, UNKNOWN and a RouterCommunicationException all report
     * BooleanResponse(true). UPNPFAULT is translated by ErrorManager from the returned UPnP error,
     * and FAULT reports GenericError. When ManagementServer1 has no control path, UnknownAction is
     * reported.
     */
    @Override
    public void startFirmwareUpdate(IRequestFinished iRequestFinished, Boolean useCache, String firmwareUrl) {
        final String request = RouterCommunicationManager.INSTANCE.createRequest(new StartFWUpgrade(firmwareUrl));
        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.ManagementServer1, iRequestFinished)) {
            try {
                EmptyResponse response = makeParameterRequest(EmptyResponse.class, createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.ManagementServer1),
                        StartFWUpgrade.getActionUrl(), request, (useCache != null ? useCache : true));

                switch (checkResponse(response, StartFWUpgrade.getActionUrl())) {
                    case VALID:
                        LogUtils.logDebugMessage(this, "Firmware Upgrade started successfully");
                        iRequestFinished.requestFinished(new BooleanResponse(true));
                        break;
                    case UPNPFAULT:
                        LogUtils.logDebugMessage(this, "Firmware Upgrade Error: " + response.body.fault.detail.upnpError.errorCode);
                        // ErrorManager turns the router's UPnP error into the error given to the
                        // caller, unlike FAULT, which always reports GenericError.
                        iRequestFinished.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                        break;
                    case FAULT:
                        LogUtils.logDebugMessage(this, "Firmware Upgrade Unknown Error");
                        iRequestFinished.requestFinished(new BaseResponse(SpeedportError.GenericError));
                        break;
                    case UNKNOWN:
                        LogUtils.logDebugMessage(this, "Firmware Upgrade started successfully");
                        iRequestFinished.requestFinished(new BooleanResponse(true));
                        break;
                }
            } catch (RouterCommunicationException rtce) {
                LogUtils.logDebugMessage(this, "Firmware Upgrade started successfully");
                iRequestFinished.requestFinished(new BooleanResponse(true));
            }
        } else {
            // This branch makes the method answer the callback even when the service is
            // unavailable.
            iRequestFinished.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
        }
    }

    /**
     * Overrides the inherited communication delay with 50.
     */
    @Override
    protected long getCommunicationDelay() {
        return 50;
    }

    /**
     * Returns a constant registrar host instead of one read from the router.
     */
    @Override
    public String getVoipRegistrar() {
        return "tel.zuhausestart.qsc.de";
    }
}
