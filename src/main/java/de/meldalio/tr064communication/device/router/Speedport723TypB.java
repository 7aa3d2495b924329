/*
 * Adapts the generic TR-064 v1 router for one router model. The constructor adjusts the inherited
 * feature exclusions, excluding realtime data and removing two ZUHAUSESTART entries from the
 * exclusion list. checkRouterPassword validates credentials by reading WLAN security keys and
 * mapping each outcome to a callback response. The remaining overrides supply fixed tuning values
 * to the base class.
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

public class Speedport723TypB extends GenericV1Router {
    public Speedport723TypB(NetworkBaseDevice baseDevice) {
        super(baseDevice);
        // These calls run after super, because they change the exclusions the base constructor has
        // already set up.
        this.featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_REALTIME_DATA);
        this.featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.ZUHAUSESTART);
        this.featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.ZUHAUSESTART_PHONE);
    }

    /**
     * Sends a GetSecurityKeys request to WLANConfiguration1 with username and password. Only a
     * VALID result reports BooleanResponse(true). UPNPFAULT, FAULT, UNKNOWN and an
     * unsupported-auth-scheme exception all report DevicePasswordInvalid. A
     * RouterCommunicationException forwards its own error, and any other IllegalArgumentException
     * is rethrown. When the control-path check fails, only that check receives the callback.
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
                        // The UPnP error code is logged only; every fault case gives the caller
                        // the same DevicePasswordInvalid error.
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
                // The null check keeps startsWith from throwing when the exception has no message.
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
     * Fixed values read by the base class: two phone jacks, PPP state taken from an online check,
     * five retries and a communication delay of 50.
     */
    @Override
    protected int getMaxPhoneJacks() {
        return 2;
    }

    @Override
    protected boolean overridePPPConnectionStateByOnlineCheck() {
        return true;
    }

    @Override
    protected int getNumberOfRetries() {
        return 5;
    }

    @Override
    protected long getCommunicationDelay() {
        return 50;
    }
}
