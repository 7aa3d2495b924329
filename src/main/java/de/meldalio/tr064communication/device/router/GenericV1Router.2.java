package de.meldalio.tr064communication.device.router;
import android.util.Log;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.GenericResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.device.response.StringResponse;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.interfaces.IRouterCommunicationV1;
import de.meldalio.tr064communication.manager.ErrorManager;
import de.meldalio.tr064communication.manager.RouterCommunicationManager;
import de.meldalio.tr064communication.model.SecurityKeys;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.model.v1.TelephonyDataV1;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.util.ResponseParserV1;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetChannelInfo_1;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetChannelInfo_2;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetChannelInfo_3;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetChannelInfo_4;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetChannelInfo_Response;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetInfo_1;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetInfo_2;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetInfo_3;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetInfo_4;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetSecurityKeys_1;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetSecurityKeys_2;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetSecurityKeys_3;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetSecurityKeys_4;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetSecurityKeys_Response;
import de.meldalio.tr064communication.tr64.v1.XVoip.ValidateVoIPEntry;
import de.meldalio.tr064communication.tr64.v1.XVoip.ValidateVoIPEntry_Response;
import de.meldalio.tr064communication.utils.NetworkConstants;

/**
 * TR-064 v1 router access that maps WLAN indices 0 to 3 onto the WLANConfiguration1 to
 * WLANConfiguration4 services. Every method reports its outcome through the given callback, which
 * runs on the calling thread before the method returns.
 */
public class GenericV1Router extends GenericRouter implements IRouterCommunicationV1 {

    public static final String TAG = GenericV1Router.class.getName();

    /**
     * Checks the given credentials by sending a GetSecurityKeys request to WLANConfiguration1. The
     * request is built before the control path check, but nothing is sent if that check fails.
     */
    @Override
    public void checkRouterPassword(final IRequestFinished requestFinished, String username, String password) {
        GetSecurityKeys_1 action = new GetSecurityKeys_1();
        String soapRequest = RouterCommunicationManager.INSTANCE.createRequest(action);

        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1, requestFinished)) {
            try {
                // The username and password are passed straight to the post, so the credentials
                // being checked are the supplied ones and not any stored ones.
                GetSecurityKeys_Response response = RouterCommunicationManager.INSTANCE.postParameterValues(GetSecurityKeys_Response.class, createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1), GetSecurityKeys_Response.getActionUrl(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1), soapRequest, username, password);
                RESPONSE_STATE state = checkResponse(response, GetSecurityKeys_Response.getActionUrl(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1));
                switch (state) {
                    case VALID:
                        Log.d(TAG, "Check Router Password finished");
                        requestFinished.requestFinished(new BooleanResponse(true));
                        break;

                    // FAULT falls through to UNKNOWN, so any non-valid answer is reported as an
                    // invalid password.
                    case FAULT:

                    case UNKNOWN:
                        Log.d(TAG, "Check Router Password Unknown Error");
                        requestFinished.requestFinished(new BaseResponse(SpeedportError.DevicePasswordInvalid));
                        break;

                    // The UPnP error code is only logged. The caller still gets
                    // DevicePasswordInvalid, not the mapped error.
                    case UPNPFAULT:
                        Log.d(TAG, "Check Router Password UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                        requestFinished.requestFinished(new BaseResponse(SpeedportError.DevicePasswordInvalid));
                        break;
                }
            }
            catch (RouterCommunicationException exception) {
                // Transport failures keep their own error instead of being turned into
                // DevicePasswordInvalid.
                Log.d(TAG, "Check Router Password Error: " + exception.getSpeedportError().code());
                requestFinished.requestFinished(new BaseResponse(exception.getSpeedportError()));
            }
        }
    }

    /**
     * Reads one WLAN's info, stores it in routerWlanData.wlanList at wlanId and fetches its
     * security keys. On success the callback can fire twice: first a GenericResponse with the full
     * RouterWlan, if the keys were read, and then BooleanResponse(true).
     */
    @Override
    public void readRouterWlanData(final IRequestFinished requestFinished, Boolean authRequired, final int wlanId) {
        // Accepts wlanId only from 0 to getMaxWlanConfigurations() - 1. Anything else gets
        // SpecifiedArrayIndexInvalid without a request.
        if ((wlanId >= 0) && (wlanId < getMaxWlanConfigurations())) {
            String wlanState = "";
            // First WLAN = WLANConfiguration 1
            // Second WLAN = WLANConfiguration 2
            // Third WLAN = WLANConfiguration 3
            // Fourth WLAN = WLANConfiguration 4
            NetworkConstants.V1_SERVICETYPE serviceType = NetworkConstants.V1_SERVICETYPE.WLANConfiguration1;
            // Each index needs its own action class and service type. Index 2, for example, sends
            // GetInfo_3 to WLANConfiguration3.
            switch (wlanId) {
                case 0:
                    GetInfo_1 stateAction_1 = new GetInfo_1();
                    wlanState = RouterCommunicationManager.INSTANCE.createRequest(stateAction_1);
                    serviceType = NetworkConstants.V1_SERVICETYPE.WLANConfiguration1;
                    break;
                case 1:
                    GetInfo_2 stateAction_2 = new GetInfo_2();
                    wlanState = RouterCommunicationManager.INSTANCE.createRequest(stateAction_2);
                    serviceType = NetworkConstants.V1_SERVICETYPE.WLANConfiguration2;
                    break;
                case 2:
                    GetInfo_3 stateAction_3 = new GetInfo_3();
                    wlanState = RouterCommunicationManager.INSTANCE.createRequest(stateAction_3);
                    serviceType = NetworkConstants.V1_SERVICETYPE.WLANConfiguration3;
                    break;
                case 3:
                    GetInfo_4 stateAction_4 = new GetInfo_4();
                    wlanState = RouterCommunicationManager.INSTANCE.createRequest(stateAction_4);
                    serviceType = NetworkConstants.V1_SERVICETYPE.WLANConfiguration4;
                    break;
            }

            if (checkControlPathByServiceType(serviceType, requestFinished)) {
                de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetInfo_Response stateResponse;
                try {
                    // A null authRequired is treated as true.
                    stateResponse = makeParameterRequest(de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetInfo_Response.class,
                            createDeviceUrlFromServiceType(serviceType),
                            de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetInfo_Response.getActionUrl(serviceType),
                            wlanState,
                            authRequired != null ? authRequired : true);

                    RESPONSE_STATE state = checkResponse(stateResponse, de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetInfo_Response.getActionUrl(serviceType));
                    switch (state) {
                        case VALID:
                            Log.d(TAG, "Poll WLAN Data finished");

                            final RouterWlan routerWlan = ResponseParserV1.parseRouterWLAN(stateResponse, serviceType);

                            // The key request always asks for authentication, whatever the caller
                            // passed. Only a GenericResponse is forwarded, so a failed key read
                            // sends nothing from here, and the caller then sees only the later
                            // BooleanResponse(true).
                            readWlanSecurityKeys(new IRequestFinished() {
                                @Override
                                public void requestFinished(BaseResponse response) {
                                    if (response instanceof GenericResponse) {
                                        // The entity must be a SecurityKeys. readWlanSecurityKeys
                                        // puts exactly that into its GenericResponse.
                                        routerWlan.security.setSecurityKeys((SecurityKeys)((GenericResponse) response).getEntity());

                                        // Security keys are a separate request. The security keys must be added
                                        // to the routerWlan data.
                                        requestFinished.requestFinished(new GenericResponse<>(routerWlan));
                                    }
                                }
                            }, true, wlanId);

                            // This runs after the key callback has already completed.
                            // readWlanChannelInfo later reads this entry back by the same wlanId.
                            routerWlanData.wlanList.add(wlanId, routerWlan);
                            requestFinished.requestFinished(new BooleanResponse(true));
                            break;

                        case FAULT:
                        case UNKNOWN:
                            Log.d(TAG, "Poll WLAN Data Unknown Error");
                            requestFinished.requestFinished(new BaseResponse(SpeedportError.GenericError));
                            break;

                        case UPNPFAULT:
                            // UPnP faults are mapped to a specific error through ErrorManager,
                            // unlike the generic error used for FAULT and UNKNOWN.
                            Log.d(TAG, "Poll WLAN Data UPNP Error: " + stateResponse.body.fault.detail.upnpError.errorCode);
                            requestFinished.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(stateResponse.body.fault.detail.upnpError)));
                            break;
                    }

                } catch (RouterCommunicationException exception) {
                    requestFinished.requestFinished(new BaseResponse(exception.getSpeedportError()));
                }
            }
            else {
                requestFinished.requestFinished(new BooleanResponse(false));
            }
        }
        else {
            Log.d(TAG, "Poll WLAN Data Error: Index out of range");
            requestFinished.requestFinished(new BaseResponse(SpeedportError.SpecifiedArrayIndexInvalid));
        }
    }

    /**
     * Reads the current channel of one WLAN and returns it as a StringResponse. If
     * readRouterWlanData has stored an entry for this index, its list of possible channels is
     * updated as well.
     */
    @Override
    public void readWlanChannelInfo(final IRequestFinished requestFinished, Boolean authRequired, final int wlanId) {
        if ((wlanId >= 0) && (wlanId < getMaxWlanConfigurations())) {
            String wlan = "";
            NetworkConstants.V1_SERVICETYPE serviceType = NetworkConstants.V1_SERVICETYPE.WLANConfiguration1;
            switch (wlanId) {
                case 0:
                    GetChannelInfo_1 securityAction_1 = new GetChannelInfo_1();
                    wlan = RouterCommunicationManager.INSTANCE.createRequest(securityAction_1);
                    serviceType = NetworkConstants.V1_SERVICETYPE.WLANConfiguration1;
                    break;
                case 1:
                    GetChannelInfo_2 securityAction_2 = new GetChannelInfo_2();
                    wlan = RouterCommunicationManager.INSTANCE.createRequest(securityAction_2);
                    serviceType = NetworkConstants.V1_SERVICETYPE.WLANConfiguration2;
                    break;
                case 2:
                    GetChannelInfo_3 securityAction_3 = new GetChannelInfo_3();
                    wlan = RouterCommunicationManager.INSTANCE.createRequest(securityAction_3);
                    serviceType = NetworkConstants.V1_SERVICETYPE.WLANConfiguration3;
                    break;
                case 3:
                    GetChannelInfo_4 securityAction_4 = new GetChannelInfo_4();
                    wlan = RouterCommunicationManager.INSTANCE.createRequest(securityAction_4);
                    serviceType = NetworkConstants.V1_SERVICETYPE.WLANConfiguration4;
                    break;
            }

            if (checkControlPathByServiceType(serviceType, requestFinished)) {
                try {
                    GetChannelInfo_Response channelInfoResponse = makeParameterRequest(GetChannelInfo_Response.class,
                            createDeviceUrlFromServiceType(serviceType),
                            GetChannelInfo_Response.getActionUrl(serviceType),
                            wlan,
                            authRequired != null ? authRequired : true);

                    RESPONSE_STATE state = checkResponse(channelInfoResponse, GetChannelInfo_Response.getActionUrl(serviceType));
                    switch (state) {
                        case VALID:
                            Log.d(TAG, "Poll WLAN Channel Info finished");

                            // This entry exists only if readRouterWlanData ran first for the same
                            // wlanId. Without it the possible channels are dropped, but the
                            // current channel is still reported.
                            RouterWlan routerWlan = routerWlanData.wlanList.get(wlanId);
                            if (routerWlan != null) {
                                routerWlan.parsePossibleChannels(channelInfoResponse.getResponseValues().newPossibleChannels);
                            }
                            requestFinished.requestFinished(new StringResponse(channelInfoResponse.getResponseValues().newChannel));
                            break;

                        case FAULT:
                        case UNKNOWN:
                            Log.d(TAG, "Poll WLAN Channel Info Unknown Error");
                            requestFinished.requestFinished(new BaseResponse(SpeedportError.GenericError));
                            break;

                        case UPNPFAULT:
                            Log.d(TAG, "Poll WLAN Channel Info UPNP Error: " + channelInfoResponse.body.fault.detail.upnpError.errorCode);
                            requestFinished.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(channelInfoResponse.body.fault.detail.upnpError)));
                            break;
                    }

                } catch (RouterCommunicationException exception) {
                    Log.d(TAG, "Poll WLAN Channel Info Error: " + exception.getSpeedportError().code());
                    requestFinished.requestFinished(new BaseResponse(exception.getSpeedportError()));
                }
            }
            else {
                // The caller gets BooleanResponse(false) when no control path exists for the
                // service type.
                requestFinished.requestFinished(new BooleanResponse(false));
            }
        }
        else {
            Log.d(TAG, "Poll WLAN Channel Info Error: Index out of range");
            requestFinished.requestFinished(new BaseResponse(SpeedportError.SpecifiedArrayIndexInvalid));
        }
    }

    /**
     * Reads the security keys of one WLAN and returns them as a GenericResponse holding
     * SecurityKeys. This is also the shape the callback in readRouterWlanData depends on.
     */
    public void readWlanSecurityKeys(final IRequestFinished requestFinished, Boolean authRequired, final int wlanId) {
        if ((wlanId >= 0) && (wlanId < getMaxWlanConfigurations())) {
            String wlan = "";
            NetworkConstants.V1_SERVICETYPE serviceType = NetworkConstants.V1_SERVICETYPE.WLANConfiguration1;
            switch (wlanId) {
                case 0:
                    GetSecurityKeys_1 securityAction_1 = new GetSecurityKeys_1();
                    wlan = RouterCommunicationManager.INSTANCE.createRequest(securityAction_1);
                    serviceType = NetworkConstants.V1_SERVICETYPE.WLANConfiguration1;
                    break;
                case 1:
                    GetSecurityKeys_2 securityAction_2 = new GetSecurityKeys_2();
                    wlan = RouterCommunicationManager.INSTANCE.createRequest(securityAction_2);
                    serviceType = NetworkConstants.V1_SERVICETYPE.WLANConfiguration2;
                    break;
                case 2:
                    GetSecurityKeys_3 securityAction_3 = new GetSecurityKeys_3();
                    wlan = RouterCommunicationManager.INSTANCE.createRequest(securityAction_3);
                    serviceType = NetworkConstants.V1_SERVICETYPE.WLANConfiguration3;
                    break;
                case 3:
                    GetSecurityKeys_4 securityAction_4 = new GetSecurityKeys_4();
                    wlan = RouterCommunicationManager.INSTANCE.createRequest(securityAction_4);
                    serviceType = NetworkConstants.V1_SERVICETYPE.WLANConfiguration4;
                    break;
            }

            // There is no else branch here, so a failed control path check gives no response from
            // this method itself.
            if (checkControlPathByServiceType(serviceType, requestFinished)) {
                try {
                    GetSecurityKeys_Response securityInfoResponse = makeParameterRequest(GetSecurityKeys_Response.class,
                            createDeviceUrlFromServiceType(serviceType),
                            GetSecurityKeys_Response.getActionUrl(serviceType),
                            wlan,
                            authRequired != null ? authRequired : true);

                    RESPONSE_STATE state = checkResponse(securityInfoResponse, GetSecurityKeys_Response.getActionUrl(serviceType));
                    switch (state) {
                        case VALID:
                            Log.d(TAG, "Poll WLAN Security Keys finished");
                            requestFinished.requestFinished(new GenericResponse<>(ResponseParserV1.parseSecurityKeys(securityInfoResponse)));
                            break;

                        case FAULT:
                        case UNKNOWN:
                            Log.d(TAG, "Poll WLAN Security Keys Unknown Error");
                            requestFinished.requestFinished(new BaseResponse(SpeedportError.GenericError));
                            break;

                        case UPNPFAULT:
                            Log.d(TAG, "Poll WLAN Security Keys UPNP Error: " + securityInfoResponse.body.fault.detail.upnpError.errorCode);
                            requestFinished.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(securityInfoResponse.body.fault.detail.upnpError)));
                            break;
                    }

                } catch (RouterCommunicationException exception) {
                    Log.d(TAG, "Poll WLAN Security Keys Error: " + exception.getSpeedportError().code());
                    requestFinished.requestFinished(new BaseResponse(exception.getSpeedportError()));
                }
            }
        }
        else {
            Log.d(TAG, "Poll WLAN Security Error: Index out of range");
            requestFinished.requestFinished(new BaseResponse(SpeedportError.SpecifiedArrayIndexInvalid));
        }
    }

    /**
     * Probes VoIP table entries from index 0 upward and records the last index that validates. At
     * most ten requests are sent, for indices 0 to 9.
     */
    @Override
    public void readValidVoipEntries(final IRequestFinished requestFinished, Boolean authRequired) {
        // Created lazily as TelephonyDataV1. The cast in the loop requires any existing telefonie
        // to be of that type.
        if (telefonie == null) {
            telefonie = new TelephonyDataV1();
        }

        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1, requestFinished)) {
            try {
                boolean keepGoing = true;
                // Stays true unless an error has already been reported
                boolean gotValidCall = true;
                int index = 0;
                // Example: if indices 0, 1 and 2 validate and 3 returns
                // SpecifiedArrayIndexInvalid, usableTableIndices ends as 2 and the caller gets
                // true. If index 0 already ends the table, usableTableIndices keeps its earlier
                // value.
                while (keepGoing) {
                    ValidateVoIPEntry action = new ValidateVoIPEntry(String.valueOf(index));
                    String soapRequest = RouterCommunicationManager.INSTANCE.createRequest(action);

                    ValidateVoIPEntry_Response validateVoIPResponse = makeParameterRequest(ValidateVoIPEntry_Response.class,
                            createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1),
                            ValidateVoIPEntry_Response.getActionUrl(),
                            soapRequest,
                            authRequired != null ? authRequired : ValidateVoIPEntry.authRequired);

                    RESPONSE_STATE state = checkResponse(validateVoIPResponse, ValidateVoIPEntry_Response.getActionUrl());
                    switch (state) {
                        case VALID:
                            // usableTableIndices holds the highest valid index probed, not a
                            // count. If all ten indices validate it ends as 9.
                            Log.d(TAG, "Poll valid VOIP Entries index " + index + " finished");
                            // If call succeeds for this index -> there is at least one
                            // usable voip entry.
                            ((TelephonyDataV1)telefonie).usableTableIndices = index;
                            break;

                        case UNKNOWN:
                        case FAULT:
                            Log.d(TAG, "Poll valid VOIP Entries index " + index + " Unknown Error");
                            requestFinished.requestFinished(new BaseResponse(SpeedportError.GenericError));
                            keepGoing = false;
                            gotValidCall = false;
                            break;

                        case UPNPFAULT:
                            // Either of these errors marks the end of the table. The scan stops
                            // without reporting an error, so true is still sent.
                            if ((ErrorManager.INSTANCE.getErrorFromResponse(validateVoIPResponse.body.fault.detail.upnpError) == SpeedportError.SpecifiedArrayIndexInvalid) ||
                                    (ErrorManager.INSTANCE.getErrorFromResponse(validateVoIPResponse.body.fault.detail.upnpError) == SpeedportError.ValueSpecifiedIsInvalid)) {
                                keepGoing = false;
                            }
                            else {
                                // Any other UPnP error is reported, and the final success response
                                // is suppressed.
                                Log.d(TAG, "Poll valid VOIP Entries index " + index + " UPNP Error: " + validateVoIPResponse.body.fault.detail.upnpError.errorCode);
                                requestFinished.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(validateVoIPResponse.body.fault.detail.upnpError)));
                                keepGoing = false;
                                gotValidCall = false;
                            }
                            break;
                    }

                    index++;
                    // Safety exit: at most 10 entries are checked.
                    if (index > 9) {
                        keepGoing = false;
                    }
                }

                // Exactly one response is sent: either the error from inside the loop or this
                // success.
                if (gotValidCall) {
                    requestFinished.requestFinished(new BooleanResponse(true));
                }
            }
            catch (RouterCommunicationException exception) {
                // If a request throws partway through the scan, usableTableIndices keeps the value
                // set by the indices already probed.
                Log.d(TAG, "Poll valid VOIP Entries Error: " + exception.getSpeedportError().code());
                requestFinished.requestFinished(new BaseResponse(exception.getSpeedportError()));
            }
        }
    }

}
