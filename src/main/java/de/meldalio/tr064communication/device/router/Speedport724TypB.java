/*
 * Adapts the generic TR-064 v1 router for one router model. The constructor removes fiber and
 * ZUHAUSESTART features from the inherited exclusions and adds realtime data to them.
 * checkRouterPassword validates credentials by reading WLAN security keys and mapping the outcome
 * to a callback response. A longer DSL sync delay and an online-check override of the PPP state
 * complete the model's settings.
 */
package de.meldalio.tr064communication.device.router;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.manager.RouterCommunicationManager;
import de.meldalio.tr064communication.model.base.FeatureProvider;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetSecurityKeys_1;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetSecurityKeys_Response;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.utils.NetworkConstants;

public class Speedport724TypB extends GenericV1Router {
    public Speedport724TypB(NetworkBaseDevice baseDevice) {
        super(baseDevice);
        // Runs after super so that the inherited exclusion list exists before it is edited.
        this.featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.SPECIAL_FIBER);
        this.featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_REALTIME_DATA);
        this.featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.ZUHAUSESTART);
        this.featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.ZUHAUSESTART_PHONE);
    }

    /**
     * Issues GetSecurityKeys on WLANConfiguration1 with username and password. VALID reports
     * BooleanResponse(true). UPNPFAULT, FAULT, UNKNOWN and an unsupported-auth-scheme exception
     * report DevicePasswordInvalid. A RouterCommunicationException passes its own error to the
     * callback, and any other IllegalArgumentException propagates to the caller. When the
     * control-path check fails, only that check receives the callback.
     */
    @Override
    public void checkRouterPassword(IRequestFinished iRequestFinished, String username, String password) {
        final String request = RouterCommunicationManager.INSTANCE.createRequest(new GetSecurityKeys_1());
        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1, iRequestFinished)) {
            try {
                GetSecurityKeys_Response response = RouterCommunicationManager.INSTANCE.postParameterValues(
                        GetSecurityKeys_Response.class,
                        createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1),
                        GetSecurityKeys_Response.getActionUrl(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1),
                        request,
                        username,
                        password);
                switch (checkResponse(response, GetSecurityKeys_Response.getActionUrl(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1))) {
                    case VALID:
                        LogUtils.logDebugMessage(this, "Check Router Password finished");
                        iRequestFinished.requestFinished(new BooleanResponse(true));
                        break;
                    case UPNPFAULT:
                        // The UPnP error code goes only to the log; the callback still receives
                        // DevicePasswordInvalid.
                        LogUtils.logDebugMessage(this, "Check Router Password UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                        iRequestFinished.requestFinished(new BaseResponse(SpeedportError.DevicePasswordInvalid));
                        break;
                    case FAULT:
                    case UNKNOWN:
                        LogUtils.logDebugMessage(this, "Check Router Password Unknown Error");
                        iRequestFinished.requestFinished(new BaseResponse(SpeedportError.DevicePasswordInvalid));
                        break;
                }
            } catch (RouterCommunicationException rtce) {
                LogUtils.logDebugMessage(this, "Check Router Password Error: " + rtce.getSpeedportError().code());
                iRequestFinished.requestFinished(new BaseResponse(rtce.getSpeedportError()));
            } catch (IllegalArgumentException iae) {
                // The null check keeps startsWith from throwing when the exception carries no
                // message.
                if (iae.getMessage() != null && iae.getMessage().startsWith("unsupported auth scheme")) {
                    LogUtils.logDebugMessage(this, "Check Router Password Error: " + iae.getMessage());
                    iRequestFinished.requestFinished(new BaseResponse(SpeedportError.DevicePasswordInvalid));
                } else {
                    throw iae;
                }
            }
        }
    }

    /**
     * Overrides the inherited DSL sync delay with 90.
     */
    @Override
    public int getDSLSyncDelay() {
        return 90;
    }

    /**
     * PPP connection state is taken from an online check instead of the reported value.
     */
    @Override
    protected boolean overridePPPConnectionStateByOnlineCheck() {
        return true;
    }
}
