package de.meldalio.tr064communication.device.router;

import android.text.TextUtils;
import android.util.Log;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.device.response.StringResponse;
import de.meldalio.tr064communication.interfaces.IRealtimeSampleReady;
import de.meldalio.tr064communication.interfaces.IRouterCommunicationV1;
import de.meldalio.tr064communication.manager.ErrorManager;
import de.meldalio.tr064communication.manager.RouterCommunicationManager;
import de.meldalio.tr064communication.misc.ConnectionTrigger;
import de.meldalio.tr064communication.misc.ConnectionTypeValue;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.v1.Base.EmptyResponse;
import de.meldalio.tr064communication.tr64.v1.DeviceConfig.ConfigurationFinishedSecure;
import de.meldalio.tr064communication.tr64.v1.DeviceConfig.ConfigurationFinished_Response;
import de.meldalio.tr064communication.tr64.v1.DeviceConfig.ConfigurationStarted;
import de.meldalio.tr064communication.tr64.v1.DeviceConfig.X_GenerateUUID;
import de.meldalio.tr064communication.tr64.v1.DeviceConfig.X_GenerateUUID_Response;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.SetProvisioningCode;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.SetProvisioningCodeSecure;
import de.meldalio.tr064communication.tr64.v1.WANCommonInterface.GetTotalBytesReceived;
import de.meldalio.tr064communication.tr64.v1.WANCommonInterface.GetTotalBytesReceived_Response;
import de.meldalio.tr064communication.tr64.v1.WANCommonInterface.GetTotalBytesSent;
import de.meldalio.tr064communication.tr64.v1.WANCommonInterface.GetTotalBytesSent_Response;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.SetConnectionTrigger;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.SetConnectionTriggerSecure;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.SetConnectionType;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.SetConnectionTypeSecure;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.SetPassword;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.SetPasswordSecure;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.SetUserName;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.SetUserNameSecure;
import de.meldalio.tr064communication.ui.DataUsageItem;
import de.meldalio.tr064communication.utils.NetworkConstants.V1_SERVICETYPE;

/**
 * TR-064 actions for V1 routers. Each action method builds its request, checks that the router has
 * a control path for the service, sends it, and maps the outcome to a BaseResponse. Every branch
 * assigns a result, so these methods never return null.
 */
public class GenericV1Router extends GenericRouter implements IRouterCommunicationV1 {

    public static final String TAG = GenericV1Router.class.getName();

    /**
     * Polls the WAN common interface for total received and sent byte counters. It reports exactly
     * one callback per call: onSampleReady with both values, or onError. The listener may be null.
     */
    @Override
    public void getRealtimeData(IRealtimeSampleReady listener) {
        String request = RouterCommunicationManager.INSTANCE.createRequest(new GetTotalBytesReceived());

        // With no control URL or no control path for WANCommonInterfaceConfig1, no network call is
        // made and the listener gets onError once.
        if (TextUtils.isEmpty(getCtrlUrl()) || TextUtils.isEmpty(getCtrlPathFromServiceType(V1_SERVICETYPE.WANCommonInterfaceConfig1))) {
            if (listener != null) {
                listener.onError();
            }
        } else {
            if (!TextUtils.isEmpty(getCtrlUrl()) && !TextUtils.isEmpty(getCtrlPathFromServiceType(V1_SERVICETYPE.WANCommonInterfaceConfig1))) {
                try {
                    GetTotalBytesReceived_Response download = (GetTotalBytesReceived_Response) makeParameterRequest(GetTotalBytesReceived_Response.class,
                            createDeviceUrlFromServiceType(V1_SERVICETYPE.WANCommonInterfaceConfig1),
                            GetTotalBytesReceived_Response.getActionUrl(),
                            request, true);
                    // The timestamp is taken after the received-bytes reply arrives and before the
                    // sent-bytes request goes out, so the sample's time is tied to the download
                    // counter rather than the upload one.
                    long timeStamp = System.currentTimeMillis();
                    // Any outcome other than VALID, UPNP faults included, reaches the listener as
                    // a bare onError with no error code.
                    switch (checkResponse(download, GetTotalBytesReceived_Response.getActionUrl())) {
                        case VALID:
                            Log.d(TAG, "Poll BytesReceived finished");
                            long downValue;
                            try {
                                // Long.valueOf throws on a null, empty or non-numeric counter.
                                // That is turned into onError and an early return, so no sample
                                // carries a made-up zero.
                                downValue = Long.valueOf(download.getResponseValues().newTotalBytesReceived);
                            } catch (Exception e) {
                                Log.d(TAG, e.getMessage());
                                if (listener != null) {
                                    listener.onError();
                                }
                                return;
                            }
                            // The request string is reused for the second action. The sent-bytes
                            // counter is only asked for once the received-bytes value has parsed,
                            // so a bad first reply costs one round trip, not two.
                            request = RouterCommunicationManager.INSTANCE.createRequest(new GetTotalBytesSent());
                            GetTotalBytesSent_Response upload = (GetTotalBytesSent_Response) makeParameterRequest(GetTotalBytesSent_Response.class,
                                    createDeviceUrlFromServiceType(V1_SERVICETYPE.WANCommonInterfaceConfig1),
                                    GetTotalBytesSent_Response.getActionUrl(),
                                    request, true);

                            switch (checkResponse(upload, GetTotalBytesSent_Response.getActionUrl())) {
                                case VALID:
                                    Log.d(TAG, "Poll BytesReceived finished");
                                    long upValue;
                                    try {
                                        // Same parse rule as the download value. A sample is
                                        // delivered only when both counters parse as longs.
                                        upValue = Long.valueOf(upload.getResponseValues().newTotalBytesSent);
                                    } catch (Exception e) {
                                        Log.d(TAG, e.getMessage());
                                        if (listener != null) {
                                            listener.onError();
                                        }
                                        return;
                                    }
                                    // A null listener is allowed. Both requests are still sent and
                                    // the result is dropped.
                                    if (listener != null) {
                                        listener.onSampleReady(new DataUsageItem(timeStamp, downValue, upValue));
                                    }
                                    break;
                                default:
                                    Log.d(TAG, "Poll BytesReceived Unknown Error");
                                    if (listener != null) {
                                        listener.onError();
                                    }
                                    return;
                            }

                            break;
                        default:
                            Log.d(TAG, "Poll BytesReceived Unknown Error");
                            if (listener != null) {
                                listener.onError();
                            }
                            return;
                    }

                } catch (RouterCommunicationException e) {
                    // Only RouterCommunicationException is caught here. Parse failures are handled
                    // at each parse, and any other runtime exception goes to the caller.
                    Log.d(TAG, "Poll BytesReceived Error: " + e.getSpeedportError().code());
                    if (listener != null) {
                        listener.onError();
                    }

                }
            } else {
                if (listener != null) {
                    listener.onError();
                }
            }
        }

    }

    /**
     * Asks the router's DeviceConfig service for a UUID. On success the result is a StringResponse
     * holding the value as received.
     */
    public BaseResponse generateUUID() {
        BaseResponse baseResponse = null;
        String request = RouterCommunicationManager.INSTANCE.createRequest(new X_GenerateUUID());

        if (checkControlPathByServiceType(V1_SERVICETYPE.DeviceConfig1)) {
            try {
                X_GenerateUUID_Response response = (X_GenerateUUID_Response) makeParameterRequest(X_GenerateUUID_Response.class,
                        createDeviceUrlFromServiceType(V1_SERVICETYPE.DeviceConfig1),
                        X_GenerateUUID_Response.getActionUrl(),
                        request, true);

                switch (checkResponse(response, X_GenerateUUID_Response.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Generate UUID successfully");
                        // The UUID string is passed through without validation.
                        baseResponse = new StringResponse(response.getResponseValues().newUUID);
                        break;
                    case UPNPFAULT:
                        // This branch dereferences the fault chain directly. It depends on
                        // checkResponse reporting UPNPFAULT only when body.fault.detail.upnpError
                        // is filled in.
                        Log.d(TAG, "Generate UUID UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                        // ErrorManager maps the router's UPnP error to a SpeedportError for the
                        // caller.
                        baseResponse = new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError));
                        break;
                    default:
                        Log.d(TAG, "Generate UUID Unknown Error");
                        baseResponse = new BaseResponse(SpeedportError.GenericError);
                        break;
                }
            } catch (RouterCommunicationException e) {
                // The SpeedportError from the exception is handed back unchanged, so transport
                // failures keep their own code instead of GenericError.
                Log.d(TAG, "Generate UUID Error: " + e.getSpeedportError().code());
                baseResponse = new BaseResponse(e.getSpeedportError());
            }
        } else {
            // The router does not advertise a control path for DeviceConfig1, so no request is
            // sent and UnknownAction is returned.
            baseResponse = new BaseResponse(SpeedportError.UnknownAction);
        }

        return baseResponse;
    }

    /**
     * Sends ConfigurationStarted with the given deviceUUID to DeviceConfig. Success is
     * BooleanResponse(true).
     */
    public BaseResponse configurationStarted(String deviceUUID) {
        BaseResponse baseResponse = null;
        String request = RouterCommunicationManager.INSTANCE.createRequest(new ConfigurationStarted(deviceUUID));

        if (checkControlPathByServiceType(V1_SERVICETYPE.DeviceConfig1)) {

            try {
                EmptyResponse response = (EmptyResponse) makeParameterRequest(EmptyResponse.class,
                        createDeviceUrlFromServiceType(V1_SERVICETYPE.DeviceConfig1),
                        ConfigurationStarted.getActionUrl(),
                        request, true);

                switch (checkResponse(response, ConfigurationStarted.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Configuration started successfully");
                        baseResponse = new BooleanResponse(true);
                        break;
                    case UPNPFAULT:
                        Log.d(TAG, "Configuration started Error: " + response.body.fault.detail.upnpError.errorCode);
                        baseResponse = new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError));
                        break;
                    default:
                        Log.d(TAG, "Configuration started Unknown Error");
                        baseResponse = new BaseResponse(SpeedportError.GenericError);
                        break;
                }
            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Configuration started Error: " + e.getSpeedportError().code());
                baseResponse = new BaseResponse(e.getSpeedportError());
            }
        } else {
            baseResponse = new BaseResponse(SpeedportError.UnknownAction);
        }

        return baseResponse;
    }

    /**
     * Sets the PPP user name. The password argument goes into the same secure request. Success is
     * BooleanResponse(true).
     */
    public BaseResponse setPPPUsername(String username, String password) {
        BaseResponse baseResponse = null;
        // The body is built from the Secure variant, which also carries the password, while the
        // SOAP action URL comes from the plain SetUserName class. Both must name the same action.
        String request = RouterCommunicationManager.INSTANCE.createRequest(new SetUserNameSecure(username, password));

        if (checkControlPathByServiceType(V1_SERVICETYPE.WANPPPConnection1)) {
            try {
                EmptyResponse response = (EmptyResponse) makeParameterRequest(EmptyResponse.class,
                        createDeviceUrlFromServiceType(V1_SERVICETYPE.WANPPPConnection1),
                        SetUserName.getActionUrl(),
                        request, true);

                switch (checkResponse(response, SetUserName.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Set username successfully");
                        baseResponse = new BooleanResponse(true);
                        break;
                    case UPNPFAULT:
                        Log.d(TAG, "Set username Error: " + response.body.fault.detail.upnpError.errorCode);
                        baseResponse = new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError));
                        break;
                    default:
                        Log.d(TAG, "Set username Unknown Error");
                        baseResponse = new BaseResponse(SpeedportError.GenericError);
                        break;
                }
            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Set username Error: " + e.getSpeedportError().code());
                baseResponse = new BaseResponse(e.getSpeedportError());
            }
        } else {
            // No control path for WANPPPConnection1, so nothing is sent.
            baseResponse = new BaseResponse(SpeedportError.UnknownAction);
        }

        return baseResponse;
    }

    /**
     * Sets the PPP password, with authentication passed alongside in the secure request.
     */
    public BaseResponse setPPPPassword(String password, String authentication) {
        BaseResponse baseResponse = null;
        // Body from SetPasswordSecure, action URL from SetPassword. The two must stay in step.
        String request = RouterCommunicationManager.INSTANCE.createRequest(new SetPasswordSecure(password, authentication));

        if (checkControlPathByServiceType(V1_SERVICETYPE.WANPPPConnection1)) {
            try {
                EmptyResponse response = (EmptyResponse) makeParameterRequest(EmptyResponse.class,
                        createDeviceUrlFromServiceType(V1_SERVICETYPE.WANPPPConnection1),
                        SetPassword.getActionUrl(),
                        request, true);

                switch (checkResponse(response, SetPassword.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Set password successfully");
                        baseResponse = new BooleanResponse(true);
                        break;
                    case UPNPFAULT:
                        Log.d(TAG, "Set password Error: " + response.body.fault.detail.upnpError.errorCode);
                        baseResponse = new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError));
                        break;
                    default:
                        Log.d(TAG, "Set password Unknown Error");
                        baseResponse = new BaseResponse(SpeedportError.GenericError);
                        break;
                }
            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Set password Error: " + e.getSpeedportError().code());
                baseResponse = new BaseResponse(e.getSpeedportError());
            }
        } else {
            baseResponse = new BaseResponse(SpeedportError.UnknownAction);
        }

        return baseResponse;
    }

    /**
     * Sets the WAN PPP connection trigger, with authentication passed in the secure request.
     */
    public BaseResponse setConnectionTrigger(ConnectionTrigger connectionTrigger, String authentication) {
        BaseResponse baseResponse = null;
        // connectionTrigger must be non-null. toString() runs before the control-path check and
        // supplies the value sent to the router.
        String request = RouterCommunicationManager.INSTANCE.createRequest(new SetConnectionTriggerSecure(connectionTrigger.toString(), authentication));


        if (checkControlPathByServiceType(V1_SERVICETYPE.WANPPPConnection1)) {
            try {
                EmptyResponse response = (EmptyResponse) makeParameterRequest(EmptyResponse.class,
                        createDeviceUrlFromServiceType(V1_SERVICETYPE.WANPPPConnection1),
                        SetConnectionTrigger.getActionUrl(),
                        request, true);

                switch (checkResponse(response, SetConnectionTrigger.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Set connection trigger successfully");
                        // Success here is a BaseResponse carrying SpeedportError.None, not the
                        // BooleanResponse(true) the other setters return, so callers that test for
                        // BooleanResponse see a different type.
                        baseResponse = new BaseResponse(SpeedportError.None);
                        break;
                    case UPNPFAULT:
                        Log.d(TAG, "Set connection trigger Error: " + response.body.fault.detail.upnpError.errorCode);
                        baseResponse = new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError));
                        break;
                    default:
                        Log.d(TAG, "Set connection trigger Unknown Error");
                        baseResponse = new BaseResponse(SpeedportError.GenericError);
                        break;
                }
            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Set connection trigger Error: " + e.getSpeedportError().code());
                baseResponse = new BaseResponse(e.getSpeedportError());
            }
        } else {
            baseResponse = new BaseResponse(SpeedportError.UnknownAction);
        }

        return baseResponse;
    }

    /**
     * Sets the WAN PPP connection type, with authentication passed in the secure request.
     */
    public BaseResponse setConnectionType(ConnectionTypeValue connectionType, String authentication) {
        BaseResponse baseResponse = null;
        // connectionType must be non-null. toString() runs before the control-path check and
        // supplies the value sent.
        String request = RouterCommunicationManager.INSTANCE.createRequest(new SetConnectionTypeSecure(connectionType.toString(), authentication));

        if (checkControlPathByServiceType(V1_SERVICETYPE.WANPPPConnection1)) {
            try {
                EmptyResponse response = (EmptyResponse) makeParameterRequest(EmptyResponse.class,
                        createDeviceUrlFromServiceType(V1_SERVICETYPE.WANPPPConnection1),
                        SetConnectionType.getActionUrl(),
                        request, true);

                switch (checkResponse(response, SetConnectionType.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Set connection type successfully");
                        baseResponse = new BooleanResponse(true);
                        break;
                    case UPNPFAULT:
                        Log.d(TAG, "Set connection type Error: " + response.body.fault.detail.upnpError.errorCode);
                        baseResponse = new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError));
                        break;
                    default:
                        Log.d(TAG, "Set connection type Unknown Error");
                        baseResponse = new BaseResponse(SpeedportError.GenericError);
                        break;
                }
            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Set connection type Error: " + e.getSpeedportError().code());
                baseResponse = new BaseResponse(e.getSpeedportError());
            }
        } else {
            baseResponse = new BaseResponse(SpeedportError.UnknownAction);
        }

        return baseResponse;
    }

    /**
     * Sends a provisioning code to the DeviceInfo service, with authentication in the secure
     * request.
     */
    public BaseResponse setProvisioningCode(String provisioningCode, String authentication) {
        BaseResponse baseResponse = null;
        // Body from SetProvisioningCodeSecure, action URL from SetProvisioningCode.
        String request = RouterCommunicationManager.INSTANCE.createRequest(new SetProvisioningCodeSecure(provisioningCode, authentication));

        if (checkControlPathByServiceType(V1_SERVICETYPE.DeviceInfo1)) {
            try {
                EmptyResponse response = (EmptyResponse) makeParameterRequest(EmptyResponse.class,
                        createDeviceUrlFromServiceType(V1_SERVICETYPE.DeviceInfo1),
                        SetProvisioningCode.getActionUrl(),
                        request, true);

                switch (checkResponse(response, SetProvisioningCode.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Set provisioning code successfully");
                        baseResponse = new BooleanResponse(true);
                        break;
                    case UPNPFAULT:
                        Log.d(TAG, "Set provisioning code Error: " + response.body.fault.detail.upnpError.errorCode);
                        baseResponse = new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError));
                        break;
                    default:
                        Log.d(TAG, "Set provisioning code Unknown Error");
                        baseResponse = new BaseResponse(SpeedportError.GenericError);
                        break;
                }
            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Set provisioning code Error: " + e.getSpeedportError().code());
                baseResponse = new BaseResponse(e.getSpeedportError());
            }
        } else {
            // No control path for DeviceInfo1, so nothing is sent.
            baseResponse = new BaseResponse(SpeedportError.UnknownAction);
        }

        return baseResponse;
    }

    /**
     * Sends ConfigurationFinished for deviceUUID. On success the result is a StringResponse
     * holding the router's reported status, not a boolean.
     */
    public BaseResponse configurationFinished(String deviceUUID) {
        BaseResponse baseResponse = null;
        // Body from ConfigurationFinishedSecure, action URL from ConfigurationFinished_Response.
        // The response class is also the cast target, so it must match what makeParameterRequest
        // is asked to build.
        String request = RouterCommunicationManager.INSTANCE.createRequest(new ConfigurationFinishedSecure(deviceUUID));

        if (checkControlPathByServiceType(V1_SERVICETYPE.DeviceConfig1)) {

            try {
                ConfigurationFinished_Response response = (ConfigurationFinished_Response) makeParameterRequest(ConfigurationFinished_Response.class,
                        createDeviceUrlFromServiceType(V1_SERVICETYPE.DeviceConfig1),
                        ConfigurationFinished_Response.getActionUrl(),
                        request, true);

                switch (checkResponse(response, ConfigurationFinished_Response.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Configuration finished successfully");
                        // The status string is passed through as received. Its meaning is left to
                        // the caller.
                        baseResponse = new StringResponse(response.getResponseValues().newStatus);
                        break;
                    case UPNPFAULT:
                        Log.d(TAG, "Configuration finished UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                        baseResponse = new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError));
                        break;
                    default:
                        Log.d(TAG, "Configuration finished Unknown Error");
                        baseResponse = new BaseResponse(SpeedportError.GenericError);
                        break;
                }
            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Configuration finished Error: " + e.getSpeedportError().code());
                baseResponse = new BaseResponse(e.getSpeedportError());
            }
        } else {
            baseResponse = new BaseResponse(SpeedportError.UnknownAction);
        }

        return baseResponse;
    }
}
