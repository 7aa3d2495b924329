/*
 * Adapts the generic TR-064 v1 router for one router model. The constructor extends the inherited
 * feature exclusions. Two status queries answer locally without sending anything to the router.
 * checkRouterPassword validates credentials by issuing a WLAN security-key read and turning its
 * outcome into a callback result. The remaining overrides return fixed tuning values that the base
 * class reads.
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

public class Speedport504TypA extends GenericV1Router {

    public Speedport504TypA(NetworkBaseDevice baseDevice) {
        super(baseDevice);
        // Runs after super so that the inherited featureProvider already exists, then adds
        // SPECIAL_EASYSUPPORT to its exclusions.
        this.featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_EASYSUPPORT);
    }

    /**
     * Answers at once without a router request and ignores useCache;
     * status.firmwareUpgradeInProgress is set to false so the stored status matches the reply.
     */
    @Override
    public void isFirmwareUpgradeInProgress(IRequestFinished callback, Boolean useCache) {
        status.firmwareUpgradeInProgress = false;
        callback.requestFinished(new BooleanResponse(false));
    }

    /**
     * Answers true at once and ignores useCache; status is updated with the same value so later
     * reads of the status agree.
     */
    @Override
    public void readEasySupportEnabled(IRequestFinished callback, Boolean useCache) {
        status.setEasysupportEnabled(true);
        callback.requestFinished(new BooleanResponse(true));
    }

    /**
     * Tests the credentials by calling GetSecurityKeys on WLANConfiguration1 with ipAddress and
     * password passed straight to postParameterValues. VALID yields BooleanResponse(true).
     * UPNPFAULT, FAULT, UNKNOWN and an unsupported-auth-scheme exception all yield
     * DevicePasswordInvalid. A RouterCommunicationException forwards its own error, and any other
     * IllegalArgumentException is rethrown to the caller. When the control-path check fails, only
     * that check receives the callback.
     */
    @Override
    public void checkRouterPassword(IRequestFinished iRequestFinished, String ipAddress, String password) {
        final String request = RouterCommunicationManager.INSTANCE.createRequest(new GetSecurityKeys_1());
        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1, iRequestFinished)) {
            try {
                GetSecurityKeys_Response response = RouterCommunicationManager.INSTANCE.postParameterValues(
                        GetSecurityKeys_Response.class,
                        createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1),
                        GetSecurityKeys_Response.getActionUrl(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1),
                        request,
                        ipAddress,
                        password);
                switch (checkResponse(response, GetSecurityKeys_Response.getActionUrl(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1))) {
                    case VALID:
                        LogUtils.logDebugMessage(this, "Check Router Password finished");
                        iRequestFinished.requestFinished(new BooleanResponse(true));
                        break;
                    case UPNPFAULT:
                        // The UPnP error code is read only for the log line; the caller still
                        // receives DevicePasswordInvalid.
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
                // The null check stops startsWith from throwing on an exception that has no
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
