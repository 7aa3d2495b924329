package de.meldalio.tr064communication.device.router;
import android.util.Log;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.interfaces.IRouterCommunicationV1;
import de.meldalio.tr064communication.manager.ErrorManager;
import de.meldalio.tr064communication.manager.RouterCommunicationManager;
import de.meldalio.tr064communication.model.SecurityKeys;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.v1.Base.EmptyResponse;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetConfig_1;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetConfig_2;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetConfig_3;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetConfig_4;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetConfig_Response;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetEnable_1;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetEnable_2;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetEnable_3;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetEnable_4;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetEnable_Response;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetSSID_1;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetSSID_1Secure;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetSSID_2;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetSSID_2Secure;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetSSID_3;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetSSID_3Secure;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetSSID_4;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetSSID_4Secure;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetSSID_Response;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetSecurityKeys_1;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetSecurityKeys_1Secure;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetSecurityKeys_2;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetSecurityKeys_2Secure;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetSecurityKeys_3;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetSecurityKeys_3Secure;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetSecurityKeys_4;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetSecurityKeys_4Secure;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetSecurityKeys_Response;
import de.meldalio.tr064communication.utils.NetworkConstants;

/**
 * V1 implementation of router writes. Each write maps the target WLAN to one of the four
 * WLANConfiguration services, builds the request class numbered for that service (1..4), sends it,
 * and turns the outcome into a BooleanResponse(true) or an error BaseResponse.
 */
public class GenericV1Router extends GenericRouter implements IRouterCommunicationV1 {
    public static final String TAG = GenericV1Router.class.getName();

    /**
     * Writes a full WLAN configuration to the radio chosen by radioIndex. 0..3 map to
     * WLANConfiguration1..4 in that order. The result goes to requestFinished.
     */
    @Override
    public void writeWlanConfig(final IRequestFinished requestFinished, Boolean waitForResponse, int radioIndex, SetConfig_1.SetConfig newConfig) {
        final String SOAPRequest;
        NetworkConstants.V1_SERVICETYPE id = NetworkConstants.V1_SERVICETYPE.WLANConfiguration1;
        switch (radioIndex) {
            case 0:
                SOAPRequest = RouterCommunicationManager.INSTANCE.createRequest(new SetConfig_1(newConfig));
                id = NetworkConstants.V1_SERVICETYPE.WLANConfiguration1;
                break;
            case 1:
                SOAPRequest = RouterCommunicationManager.INSTANCE.createRequest(new SetConfig_2(newConfig));
                id = NetworkConstants.V1_SERVICETYPE.WLANConfiguration2;
                break;
            case 2:
                SOAPRequest = RouterCommunicationManager.INSTANCE.createRequest(new SetConfig_3(newConfig));
                id = NetworkConstants.V1_SERVICETYPE.WLANConfiguration3;
                break;
            case 3:
                SOAPRequest = RouterCommunicationManager.INSTANCE.createRequest(new SetConfig_4(newConfig));
                id = NetworkConstants.V1_SERVICETYPE.WLANConfiguration4;
                break;
            default:
                // Every branch must assign the final SOAPRequest for it to be definitely assigned.
                // This branch is reached when radioIndex is not 0, 1, 2 or 3.
                SOAPRequest = "";
        }
        // If the control path check fails, the method returns here without calling requestFinished
        // itself. The callback is handed to the check instead.
        if (!this.checkControlPathByServiceType(id, requestFinished)) return;
        try {
            // A null waitForResponse counts as true, so callers that pass null get a waiting
            // request.
            final SetConfig_Response response = makeParameterRequest(SetConfig_Response.class, createDeviceUrlFromServiceType(id), SetConfig_Response.getSetConfigActionUrl(id), SOAPRequest, waitForResponse != null ? waitForResponse : true);
            switch (checkResponse(response, SetConfig_Response.getSetConfigActionUrl(id))) {
                case VALID:
                    Log.d(TAG, "Write WLAN Config finished");
                    requestFinished.requestFinished(new BooleanResponse(true));
                    break;
                // A SOAP fault without UPnP detail and an unrecognised response both become
                // GenericError.
                case FAULT:
                case UNKNOWN:
                    Log.d(TAG, "Write WLAN Config Unknown Error");
                    requestFinished.requestFinished(new BaseResponse(SpeedportError.GenericError));
                    break;
                case UPNPFAULT:
                    // Only this branch reads body.fault.detail.upnpError, relying on checkResponse
                    // having classified the response as a UPnP fault.
                    Log.d(TAG, "Write WLAN Config UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                    requestFinished.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                    break;
            }
        } catch (RouterCommunicationException e) {
            Log.d(TAG, "Write WLAN Config Error: " + e.getSpeedportError().code());
            requestFinished.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    /**
     * Sets the SSID of the WLAN registered for apType. The service is taken from that WLAN's
     * identifier, not from a radio index.
     */
    @Override
    public void writeWlanSSID(final IRequestFinished requestFinished, Boolean waitForResponse, RouterWlan.ApType apType, String SSID) {
        final String SOAPRequest;
        // A missing WLAN for apType is reported as UnknownAction without sending anything.
        final RouterWlan wlan = routerWlanData.getRouterWlanByType(apType);
        if (wlan != null) {
            // The four cases below must stay in step with the service used for the URL and action.
            // Request class _n belongs to WLANConfiguration n.
            NetworkConstants.V1_SERVICETYPE servicetype = NetworkConstants.V1_SERVICETYPE.fromString(wlan.identifier);
            switch (servicetype) {
                case WLANConfiguration1:
                    SOAPRequest = RouterCommunicationManager.INSTANCE.createRequest(new SetSSID_1(SSID));
                    break;
                case WLANConfiguration2:
                    SOAPRequest = RouterCommunicationManager.INSTANCE.createRequest(new SetSSID_2(SSID));
                    break;
                case WLANConfiguration3:
                    SOAPRequest = RouterCommunicationManager.INSTANCE.createRequest(new SetSSID_3(SSID));
                    break;
                case WLANConfiguration4:
                    SOAPRequest = RouterCommunicationManager.INSTANCE.createRequest(new SetSSID_4(SSID));
                    break;
                default:
                    SOAPRequest = "";
                    break;
            }
            if (!this.checkControlPathByServiceType(servicetype, requestFinished)) return;

            try {
                final EmptyResponse response = makeParameterRequest(EmptyResponse.class, createDeviceUrlFromServiceType(servicetype), SetSSID_Response.getSetSSIDActionUrl(servicetype), SOAPRequest, waitForResponse != null ? waitForResponse : true);
                switch (checkResponse(response, SetSSID_Response.getSetSSIDActionUrl(servicetype))) {
                    case VALID:
                        Log.d(TAG, "Write WLAN SSID finished");
                        requestFinished.requestFinished(new BooleanResponse(true));
                        break;
                    case FAULT:
                    case UNKNOWN:
                        Log.d(TAG, "Write WLAN SSID Unknown Error");
                        requestFinished.requestFinished(new BaseResponse(SpeedportError.GenericError));
                        break;
                    case UPNPFAULT:
                        Log.d(TAG, "Write WLAN SSID UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                        requestFinished.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                        break;
                }
            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Write WLAN SSID Error: " + e.getSpeedportError().code());
                requestFinished.requestFinished(new BaseResponse(e.getSpeedportError()));
            }
        } else
            requestFinished.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
    }

    /**
     * Synchronous variant of writeWlanSSID. It always waits for the router's reply, returns the
     * result instead of calling back, and puts csrfToken into the request.
     */
    public BaseResponse writeWlanSSIDSecure(RouterWlan.ApType apType, String SSID, String csrfToken) {
        final String SOAPRequest;
        final RouterWlan wlan = routerWlanData.getRouterWlanByType(apType);
        if (wlan != null) {
            NetworkConstants.V1_SERVICETYPE servicetype = NetworkConstants.V1_SERVICETYPE.fromString(wlan.identifier);
            switch (servicetype) {
                case WLANConfiguration1:
                    SOAPRequest = RouterCommunicationManager.INSTANCE.createRequest(new SetSSID_1Secure(SSID, csrfToken));
                    break;
                case WLANConfiguration2:
                    SOAPRequest = RouterCommunicationManager.INSTANCE.createRequest(new SetSSID_2Secure(SSID, csrfToken));
                    break;
                case WLANConfiguration3:
                    SOAPRequest = RouterCommunicationManager.INSTANCE.createRequest(new SetSSID_3Secure(SSID, csrfToken));
                    break;
                case WLANConfiguration4:
                    SOAPRequest = RouterCommunicationManager.INSTANCE.createRequest(new SetSSID_4Secure(SSID, csrfToken));
                    break;
                default:
                    SOAPRequest = "";
                    break;
            }
            if (!this.checkControlPathByServiceType(servicetype)) return new BooleanResponse(true);
            try {
                // Always waits, since the result is returned directly to the caller.
                final EmptyResponse response = makeParameterRequest(EmptyResponse.class, createDeviceUrlFromServiceType(servicetype), SetSSID_Response.getSetSSIDActionUrl(servicetype), SOAPRequest, true);
                switch (checkResponse(response, SetSSID_Response.getSetSSIDActionUrl(servicetype))) {
                    case VALID:
                        Log.d(TAG, "Write WLAN SSID Secure successfully");
                        return new BooleanResponse(true);
                    case FAULT:
                    case UNKNOWN:
                        Log.d(TAG, "Write WLAN SSID Secure Unknown Error");
                        return new BaseResponse(SpeedportError.GenericError);
                    case UPNPFAULT:
                        Log.d(TAG, "Write WLAN SSID Secure UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                        return new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError));
                }
            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Write WLAN SSID Secure Error: " + e.getSpeedportError().code());
                return new BaseResponse(e.getSpeedportError());
            }
        } else
            return new BaseResponse(SpeedportError.UnknownAction);
        return new BooleanResponse(true);
    }

    /**
     * Sets the WPA passphrase of the WLAN registered for apType. The key is carried as the new key
     * passphrase of a fresh SecurityKeys object.
     */
    @Override
    public void writeWlanSecurityKeys(final IRequestFinished requestFinished, Boolean waitForResponse, String newKey, RouterWlan.ApType apType) {
        final String SOAPRequest;
        final RouterWlan wlan = routerWlanData.getRouterWlanByType(apType);
        if (wlan != null) {
            NetworkConstants.V1_SERVICETYPE servicetype = NetworkConstants.V1_SERVICETYPE.fromString(wlan.identifier);
            // Only the passphrase field is set on the new SecurityKeys. Other key fields keep the
            // defaults of that class.
            final SecurityKeys keys = new SecurityKeys();
            keys.setNewKeyPassphrase(newKey);
            switch (servicetype) {
                case WLANConfiguration1:
                    SOAPRequest = RouterCommunicationManager.INSTANCE.createRequest(new SetSecurityKeys_1(keys));
                    break;
                case WLANConfiguration2:
                    SOAPRequest = RouterCommunicationManager.INSTANCE.createRequest(new SetSecurityKeys_2(keys));
                    break;
                case WLANConfiguration3:
                    SOAPRequest = RouterCommunicationManager.INSTANCE.createRequest(new SetSecurityKeys_3(keys));
                    break;
                case WLANConfiguration4:
                    SOAPRequest = RouterCommunicationManager.INSTANCE.createRequest(new SetSecurityKeys_4(keys));
                    break;
                default:
                    SOAPRequest = "";
                    break;
            }
            if (!this.checkControlPathByServiceType(servicetype, requestFinished)) return;
            try {
                final EmptyResponse response = makeParameterRequest(EmptyResponse.class, createDeviceUrlFromServiceType(servicetype), SetSecurityKeys_Response.getSetSecurityKeysActionUrl(servicetype), SOAPRequest, waitForResponse != null ? waitForResponse : true);
                switch (checkResponse(response, SetSecurityKeys_Response.getSetSecurityKeysActionUrl(servicetype))) {
                    case VALID:
                        Log.d(TAG, "Write WLAN Sec Keys finished");
                        requestFinished.requestFinished(new BooleanResponse(true));
                        break;
                    case FAULT:
                    case UNKNOWN:
                        Log.d(TAG, "Write WLAN Sec Keys Unknown Error");
                        requestFinished.requestFinished(new BaseResponse(SpeedportError.GenericError));
                        break;
                    case UPNPFAULT:
                        Log.d(TAG, "Write WLAN Sec Keys UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                        requestFinished.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                        break;
                }
            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Write WLAN Sec Keys Error: " + e.getSpeedportError().code());
                requestFinished.requestFinished(new BaseResponse(e.getSpeedportError()));
            }
        } else
            requestFinished.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
    }

    /**
     * Synchronous variant of writeWlanSecurityKeys, with csrfToken included in each numbered
     * Secure request. It always waits for the reply.
     */
    public BaseResponse writeWlanSecurityKeysSecure(String newKey, RouterWlan.ApType apType, String csrfToken) {
        final String SOAPRequest;
        final RouterWlan wlan = routerWlanData.getRouterWlanByType(apType);
        if (wlan != null) {
            NetworkConstants.V1_SERVICETYPE servicetype = NetworkConstants.V1_SERVICETYPE.fromString(wlan.identifier);
            final SecurityKeys keys = new SecurityKeys();
            keys.setNewKeyPassphrase(newKey);
            switch (servicetype) {
                case WLANConfiguration1:
                    SOAPRequest = RouterCommunicationManager.INSTANCE.createRequest(new SetSecurityKeys_1Secure(keys, csrfToken));
                    break;
                case WLANConfiguration2:
                    SOAPRequest = RouterCommunicationManager.INSTANCE.createRequest(new SetSecurityKeys_2Secure(keys, csrfToken));
                    break;
                case WLANConfiguration3:
                    SOAPRequest = RouterCommunicationManager.INSTANCE.createRequest(new SetSecurityKeys_3Secure(keys, csrfToken));
                    break;
                case WLANConfiguration4:
                    SOAPRequest = RouterCommunicationManager.INSTANCE.createRequest(new SetSecurityKeys_4Secure(keys, csrfToken));
                    break;
                default:
                    SOAPRequest = "";
                    break;
            }
            // A failed control path check is returned as UnknownAction rather than reported
            // through a callback.
            if (!this.checkControlPathByServiceType(servicetype)) return new BaseResponse(SpeedportError.UnknownAction);
            try {
                final EmptyResponse response = makeParameterRequest(EmptyResponse.class, createDeviceUrlFromServiceType(servicetype), SetSecurityKeys_Response.getSetSecurityKeysActionUrl(servicetype), SOAPRequest, true);
                switch (checkResponse(response, SetSecurityKeys_Response.getSetSecurityKeysActionUrl(servicetype))) {
                    case VALID:
                        Log.d(TAG, "Write WLAN Sec Keys Secure finished");
                        return new BooleanResponse(true);
                    case FAULT:
                    case UNKNOWN:
                        Log.d(TAG, "Write WLAN Sec Keys Secure Unknown Error");
                        return new BaseResponse(SpeedportError.GenericError);
                    case UPNPFAULT:
                        Log.d(TAG, "Write WLAN Sec Keys Secure UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                        return new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError));
                }
            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Write WLAN Sec Keys Error: " + e.getSpeedportError().code());
                return new BaseResponse(e.getSpeedportError());
            }
        }
        // Reached only when no WLAN is registered for apType. The caller then receives
        // BooleanResponse(false) instead of an error code.
        return new BooleanResponse(false);
    }

    /**
     * Turns the guest WLAN on or off. The target is always the WLAN registered as ApType.GUEST,
     * whichever WLANConfiguration service it maps to.
     */
    @Override
    public void setGuestWlan(final IRequestFinished requestFinished, Boolean waitForResponse, boolean enable) {
        final String SOAPRequest;

        // With no guest WLAN known, the callback receives GenericError, unlike the UnknownAction
        // reported by the SSID and key writers.
        final RouterWlan wlan = routerWlanData.getRouterWlanByType(RouterWlan.ApType.GUEST);
        if (wlan != null) {
            NetworkConstants.V1_SERVICETYPE servicetype = NetworkConstants.V1_SERVICETYPE.fromString(wlan.identifier);
            switch (servicetype) {
                case WLANConfiguration1:
                    SOAPRequest = RouterCommunicationManager.INSTANCE.createRequest(new SetEnable_1(enable));
                    break;
                case WLANConfiguration2:
                    SOAPRequest = RouterCommunicationManager.INSTANCE.createRequest(new SetEnable_2(enable));
                    break;
                case WLANConfiguration3:
                    SOAPRequest = RouterCommunicationManager.INSTANCE.createRequest(new SetEnable_3(enable));
                    break;
                case WLANConfiguration4:
                    SOAPRequest = RouterCommunicationManager.INSTANCE.createRequest(new SetEnable_4(enable));
                    break;
                default:
                    SOAPRequest = "";
                    break;
            }
            if (!this.checkControlPathByServiceType(servicetype, requestFinished)) return;

            try {
                // A null waitForResponse counts as true here as well.
                final EmptyResponse response = makeParameterRequest(EmptyResponse.class, createDeviceUrlFromServiceType(servicetype), SetEnable_Response.getSetEnableActionUrl(servicetype), SOAPRequest, waitForResponse != null ? waitForResponse : true);
                switch (checkResponse(response, SetEnable_Response.getSetEnableActionUrl(servicetype))) {
                    case VALID:
                        Log.d(TAG, "Set enable Wlan finished");
                        requestFinished.requestFinished(new BooleanResponse(true));
                        // The callback runs before the cached WLAN is marked with the new enable
                        // state, so a listener reading that cache inside requestFinished still
                        // sees the old value. The cache changes only on a VALID result, never
                        // after a fault or exception.
                        wlan.setEnable(enable);
                        break;
                    case FAULT:
                    case UNKNOWN:
                        Log.d(TAG, "Set enable Wlan Unknown Error");
                        requestFinished.requestFinished(new BaseResponse(SpeedportError.GenericError));
                        break;

                    case UPNPFAULT:
                        Log.d(TAG, "Set enable Wlan UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                        requestFinished.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                        break;
                }
            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Set enable Wlan Error: " + e.getSpeedportError().code());
                requestFinished.requestFinished(new BaseResponse(e.getSpeedportError()));
            }
        } else
            requestFinished.requestFinished(new BaseResponse(SpeedportError.GenericError));
    }
}
