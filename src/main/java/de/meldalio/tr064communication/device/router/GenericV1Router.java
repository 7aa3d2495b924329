/*
 * Implements the router calls for the V1 router type by sending SOAP actions to services found in
 * the device's UPnP description and turning each reply into a callback result or a returned
 * BaseResponse. Almost every operation follows the same path. It builds the request string with
 * RouterCommunicationManager and confirms that a control URL and a service path exist. It then
 * sends the request with makeParameterRequest, classifies the reply with checkResponse, stores
 * parsed values in inherited shared state (status, info, telefonie, routerWlanData,
 * featureProvider) and reports either success or a SpeedportError. Requests run synchronously, so
 * listeners are called before the method returns and nested callbacks execute in order. Several
 * methods depend on earlier ones: readHostList needs readHostListCount, readWlanChannelInfo needs
 * readRouterWlanData, and the outbound writers need readUseableOutbounds and readUsedOutbounds.
 */
package de.meldalio.tr064communication.device.router;

import android.text.TextUtils;
import android.util.Log;
import de.meldalio.tr064communication.R;
import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.controller.PresentationControllerV1;
import de.meldalio.tr064communication.controller.RenewControllerV1;
import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.GenericResponse;
import de.meldalio.tr064communication.device.response.GetVoIPEntryExResponse;
import de.meldalio.tr064communication.device.response.IntegerResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.device.response.StringResponse;
import de.meldalio.tr064communication.domain.Access;
import de.meldalio.tr064communication.domain.TOnlineOutboundVOIPNumber;
import de.meldalio.tr064communication.interfaces.ICommunicationFinished;
import de.meldalio.tr064communication.interfaces.IRealtimeSampleReady;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.interfaces.IRouterCommunicationV1;
import de.meldalio.tr064communication.manager.ErrorManager;
import de.meldalio.tr064communication.manager.RouterCommunicationManager;
import de.meldalio.tr064communication.misc.ConnectionTrigger;
import de.meldalio.tr064communication.misc.ConnectionTypeValue;
import de.meldalio.tr064communication.model.GuestWlanSetupHelper;
import de.meldalio.tr064communication.model.NetworkModel;
import de.meldalio.tr064communication.model.SecurityKeys;
import de.meldalio.tr064communication.model.base.FeatureProvider;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.model.base.TelephonyData;
import de.meldalio.tr064communication.model.v1.TelephonyDataV1;
import de.meldalio.tr064communication.model.v1.UsedOutbound;
import de.meldalio.tr064communication.model.v1.WlanDataV1;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.util.ResponseParserV1;
import de.meldalio.tr064communication.tr64.v1.Base.EmptyResponse;
import de.meldalio.tr064communication.tr64.v1.DeviceConfig.ConfigurationFinishedSecure;
import de.meldalio.tr064communication.tr64.v1.DeviceConfig.ConfigurationFinished_Response;
import de.meldalio.tr064communication.tr64.v1.DeviceConfig.ConfigurationStarted;
import de.meldalio.tr064communication.tr64.v1.DeviceConfig.Reboot;
import de.meldalio.tr064communication.tr64.v1.DeviceConfig.X_GenerateUUID;
import de.meldalio.tr064communication.tr64.v1.DeviceConfig.X_GenerateUUID_Response;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.GetDeviceLog;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.GetDeviceLog_Response;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.GetInfo;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.GetInfo_Response;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.GetSecurityPort;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.GetSecurityPort_Response;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.SetProvisioningCode;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.SetProvisioningCodeSecure;
import de.meldalio.tr064communication.tr64.v1.Hosts.GetGenericHostEntry;
import de.meldalio.tr064communication.tr64.v1.Hosts.GetGenericHostEntry_Response;
import de.meldalio.tr064communication.tr64.v1.Hosts.GetHostNumberOfEntries;
import de.meldalio.tr064communication.tr64.v1.Hosts.GetHostNumberOfEntries_Response;
import de.meldalio.tr064communication.tr64.v1.ManagementServer.GetEnableEasySupport;
import de.meldalio.tr064communication.tr64.v1.ManagementServer.GetEnableEasySupport_Response;
import de.meldalio.tr064communication.tr64.v1.ManagementServer.IsFWUpgradeComplete;
import de.meldalio.tr064communication.tr64.v1.ManagementServer.IsFWUpgradeComplete_Response;
import de.meldalio.tr064communication.tr64.v1.ManagementServer.SetEnableEasySupport;
import de.meldalio.tr064communication.tr64.v1.ManagementServer.SetEnableEasySupport_Response;
import de.meldalio.tr064communication.tr64.v1.ManagementServer.StartFWUpgrade;
import de.meldalio.tr064communication.tr64.v1.WANCommonInterface.GetCommonLinkProperties;
import de.meldalio.tr064communication.tr64.v1.WANCommonInterface.GetCommonLinkProperties_Response;
import de.meldalio.tr064communication.tr64.v1.WANCommonInterface.GetTotalBytesReceived;
import de.meldalio.tr064communication.tr64.v1.WANCommonInterface.GetTotalBytesReceived_Response;
import de.meldalio.tr064communication.tr64.v1.WANCommonInterface.GetTotalBytesSent;
import de.meldalio.tr064communication.tr64.v1.WANCommonInterface.GetTotalBytesSent_Response;
import de.meldalio.tr064communication.tr64.v1.WANDSLInterfaceConfig.GetDSLInterfaceConfig;
import de.meldalio.tr064communication.tr64.v1.WANDSLInterfaceConfig.GetDSLInterfaceConfig_Response;
import de.meldalio.tr064communication.tr64.v1.WANDSLLinkConfig.GetDSLLinkInfo;
import de.meldalio.tr064communication.tr64.v1.WANDSLLinkConfig.GetDSLLinkInfo_Response;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.ForceTermination;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.GetExternalIPAddress;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.GetExternalIPAddress_Response;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.GetStatusInfo;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.GetStatusInfo_Response;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.GetUserName;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.GetUserName_Response;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.RequestConnection;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.SetConnectionTrigger;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.SetConnectionTriggerSecure;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.SetConnectionType;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.SetConnectionTypeSecure;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.SetPassword;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.SetPasswordSecure;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.SetUserName;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.SetUserNameSecure;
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
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetChannel_1;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetChannel_2;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetChannel_3;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetChannel_4;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetChannel_Response;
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
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.X_AVM_DE_SetWPSConfig_1;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.X_AVM_DE_SetWPSConfig_2;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.X_AVM_DE_SetWPSConfig_3;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.X_AVM_DE_SetWPSConfig_4;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.X_AVM_DE_SetWPSConfig_Response;
import de.meldalio.tr064communication.tr64.v1.XVoip.DeleteVoIPEntry;
import de.meldalio.tr064communication.tr64.v1.XVoip.DeleteVoIPEntry_Response;
import de.meldalio.tr064communication.tr64.v1.XVoip.GetExistingVoIPNumbers;
import de.meldalio.tr064communication.tr64.v1.XVoip.GetExistingVoIPNumbers_Response;
import de.meldalio.tr064communication.tr64.v1.XVoip.GetUsableOutbound;
import de.meldalio.tr064communication.tr64.v1.XVoip.GetUsableOutbound_Response;
import de.meldalio.tr064communication.tr64.v1.XVoip.GetUsedOutbound;
import de.meldalio.tr064communication.tr64.v1.XVoip.GetUsedOutbound_Response;
import de.meldalio.tr064communication.tr64.v1.XVoip.GetVoIPEntryEx;
import de.meldalio.tr064communication.tr64.v1.XVoip.GetVoIPEntryEx_Response;
import de.meldalio.tr064communication.tr64.v1.XVoip.SetUsedOutbound;
import de.meldalio.tr064communication.tr64.v1.XVoip.SetVoIPEntryEx;
import de.meldalio.tr064communication.tr64.v1.XVoip.SetVoIPEntryEx_Response;
import de.meldalio.tr064communication.tr64.v1.XVoip.ValidateVoIPEntry;
import de.meldalio.tr064communication.tr64.v1.XVoip.ValidateVoIPEntry_Response;
import de.meldalio.tr064communication.ui.DataUsageItem;
import de.meldalio.tr064communication.utils.InternetAccessUtils;
import de.meldalio.tr064communication.utils.NetworkConstants.V1_SERVICETYPE;
import de.meldalio.tr064communication.utils.NetworkConstants;
import de.meldalio.tr064communication.utils.NetworkDeviceTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The router class for the V1 type. It reads and replaces state it does not declare itself:
 * status, info, telefonie, routerWlanData, featureProvider, mDeviceName and the controllers.
 * Callers must be ready for these shared objects to be replaced or cleared by the read methods.
 * For example, readHostList empties the host list before it refills it, and readUsedOutbounds
 * clears the outbound list before it rebuilds it.
 */
public class GenericV1Router extends GenericRouter implements IRouterCommunicationV1 {

    /**
     * Log tag used by every Log.d call in this class; it is the fully qualified class name, so log
     * output can be filtered by class.
     */
    public static final String TAG = GenericV1Router.class.getName();

    /**
     * Upper bound on the phone jack indexes that readUsedOutbounds asks for. With the value 8, its
     * do-while loop queries indexes 0 through 7, unless an end-of-list fault stops it earlier.
     * Nothing in this class changes the value after construction.
     */
    private int maxPhoneJacks = 8;

    public GenericV1Router(NetworkBaseDevice networkDevice) {
        super(networkDevice);
        this.mRouterType = NetworkConstants.ROUTERTYPE.V1;
        // The secure port is queried at construction. The override is null, so GetSecurityPort's
        // own auth flag decides whether credentials are sent. Only an IntegerResponse changes the
        // port; any error response, including the GenericError for a missing DeviceInfo path,
        // leaves the port as it was. getCtrlUrl reads this port, so once a positive value is
        // stored, every later request built from createDeviceUrlFromServiceType goes to the HTTPS
        // URL.
        readSecurityPort(baseResponse -> {
            if(baseResponse instanceof IntegerResponse) {
                try {
                    setSecurePort(((IntegerResponse) baseResponse).getIntValue());
                }catch (NumberFormatException e) {
                    // A port value that cannot be parsed is stored as 0. getCtrlUrl treats 0 as
                    // "no secure port" and keeps returning the plain control URL, so the router
                    // stays reachable over the base URL.
                    setSecurePort(0);
                }
            }
        }, null);
        // The presentation controller, the renew controller and the WLAN data holder are the V1
        // variants. routerWlanData has to exist before any WLAN read or write, because those
        // methods use it without a null check and look entries up in its wlanList or by access
        // point type.
        presentationController = new PresentationControllerV1();
        renewController = new RenewControllerV1();
        this.routerWlanData = new WlanDataV1();

        // These four features are switched off for V1 routers through the shared feature provider
        // at construction time and are never switched back on in this class. TEL_SUPPORTED is
        // handled separately: readUseableOutbounds excludes it, and readUsedOutbounds includes it
        // again.
        featureProvider.addExcludedFeature(FeatureProvider.FEATURES.TEL_INCOMING);
        featureProvider.addExcludedFeature(FeatureProvider.FEATURES.MY_ROUTER_HOSTS_WIFI_TYPE_FILTER);
        featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_BLOCK_DEVICES);
        featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_WPS);
    }

    /**
     * Get how many phone ports are available
     *
     * @return maxPhonejackCount
     */
    protected int getMaxPhoneJacks() {
        // Protected, so a subclass can change the number of jacks that readUsedOutbounds scans by
        // overriding this getter instead of touching the field.
        return maxPhoneJacks;
    }

    /**
     * Uses HTTPS on the secure port when one is known, unless communication debugging is enabled.
     */
    @Override
    public String getCtrlUrl() {
        if (getSecurePort() > 0 && !ApplicationContext.getInstance().getTR064Connfiguration().debugCommunication) {
            return "https:" + super.getCtrlUrl().split(":")[1] + ":" + String.valueOf(getSecurePort());
        } else {
            return super.getCtrlUrl();
        }
    }

    /**
     * Appends the service's control path to the control URL, so the result follows getCtrlUrl's
     * HTTPS switch. When the service is missing from the UPnP data, the path part is empty. This
     * is why most callers run checkControlPathByServiceType before they build the URL.
     */
    public String createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE type) {
        final String deviceUrl = getCtrlUrl();
        final String servicePath = getCtrlPathFromServiceType(type);
        return deviceUrl + servicePath;
    }

    /**
     * Looks up the control path for the given service type in the device's UPnP data through
     * NetworkDeviceTools. The checks below treat an empty result as "service not available".
     */
    public String getCtrlPathFromServiceType(NetworkConstants.V1_SERVICETYPE type) {
        return NetworkDeviceTools.getServicePathByServiceType(getUpnpData(), type);
    }

    /**
     * Check if a control request is possible.
     */
    public boolean checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE type) {
        // This form reports nothing to anyone. Callers that use it send their own error when it
        // returns false, usually SpeedportError.UnknownAction or GenericError, or return that
        // error directly.
        if (TextUtils.isEmpty(getCtrlUrl()) || TextUtils.isEmpty(getCtrlPathFromServiceType(type))) {
            return false;
        }
        return !TextUtils.isEmpty(getCtrlUrl()) && !TextUtils.isEmpty(getCtrlPathFromServiceType(type));
    }

    /**
     * Check if a control request is possible.
     */
    public boolean checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE type, IRequestFinished listener) {
        // Unlike the single-argument form, this form reports a missing control URL or service path
        // to the listener as SpeedportError.GenericError before it returns false. Callers that
        // pass a listener therefore need not report that failure themselves and can simply stop.
        if (TextUtils.isEmpty(getCtrlUrl()) || TextUtils.isEmpty(getCtrlPathFromServiceType(type))) {
            listener.requestFinished(new BaseResponse(SpeedportError.GenericError));
        }
        return !TextUtils.isEmpty(getCtrlUrl()) && !TextUtils.isEmpty(getCtrlPathFromServiceType(type));
    }

    /**
     * Same as createDeviceUrlFromServiceType, except that the service is found by its service ID
     * string instead of the enum type. The path part is empty when no service with that ID exists.
     */
    public String createDeviceUrlFromServiceID(String serviceId) {
        final String deviceUrl = getCtrlUrl();
        final String servicePath = getCtrlPathFromServiceID(serviceId);
        return deviceUrl + servicePath;
    }

    /**
     * Looks up the control path for a service ID in the UPnP data through NetworkDeviceTools; an
     * empty result means the service is not available.
     */
    public String getCtrlPathFromServiceID(String serviceId) {
        return NetworkDeviceTools.getServicePathByServiceID(getUpnpData(), serviceId);
    }

    /**
     * Check if a control request is possible.
     */
    public boolean checkControlPathByServiceID(String serviceId, IRequestFinished listener) {
        // The service-ID counterpart of the listener form of checkControlPathByServiceType.
        // GenericError goes to the listener when the URL or the path is empty, and the return
        // value tells the caller whether a request can be sent.
        if (TextUtils.isEmpty(getCtrlUrl()) || TextUtils.isEmpty(getCtrlPathFromServiceID(serviceId))) {
            listener.requestFinished(new BaseResponse(SpeedportError.GenericError));
        }
        return !TextUtils.isEmpty(getCtrlUrl()) && !TextUtils.isEmpty(getCtrlPathFromServiceID(serviceId));
    }

    /**
     * General response check
     */
    public RESPONSE_STATE checkResponse(de.meldalio.tr064communication.tr64.v1.Base.BaseResponse response, String actionPath) {
        // The state starts as UNKNOWN, which is also the result for a null response or a null
        // body. VALID needs a body without a fault plus either an EmptyResponse, used for actions
        // that return no values, or non-null response values. A body without a fault and without
        // values on any other response type also stays UNKNOWN. Any fault gives UPNPFAULT or
        // FAULT, depending on whether it carries a UPnP error. The callers then act on these four
        // states.
        RESPONSE_STATE state = RESPONSE_STATE.UNKNOWN;
        if (response != null && response.getBody() != null) {
            if (response instanceof EmptyResponse && response.getBody().fault == null) {
                state = RESPONSE_STATE.VALID;
            } else if (response.getResponseValues() != null && response.getBody().fault == null) {
                state = RESPONSE_STATE.VALID;
            } else if (response.getBody().fault != null) {
                // A fault that carries a UPnPError is reported as UPNPFAULT, so that its code is translated.
                state = response.getBody().fault.detail != null && response.getBody().fault.detail.upnpError != null ? RESPONSE_STATE.UPNPFAULT : RESPONSE_STATE.FAULT;
                // The tracking call reads the UPnP error code through fault.detail. A fault
                // without detail or without a UPnP error throws inside this try, so only faults
                // that carry an error code are tracked.
                try {
                    // Tracking errors are swallowed, so they never change the state returned here.
                    ApplicationContext.getInstance().getTrackingManager().trackV1FaultError(mDeviceName, actionPath, response.getBody().fault.detail.upnpError.errorCode);
                } catch (Exception ignore) {
                }
            }
        }
        return state;
    }

    @Override
    public void readRouterInformation(final IRequestFinished listener, final Boolean authCheckOverride) {
        // Reads DeviceInfo GetInfo and replaces the inherited info object with the parsed result.
        // The listener only gets BooleanResponse(true), so callers read the device data from info
        // after the callback. The request string is built before the path check, so it exists even
        // when nothing is sent.
        String request = RouterCommunicationManager.INSTANCE.createRequest(new GetInfo());
        boolean hasControlPath = checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.DeviceInfo1, listener);
        if (hasControlPath) {
            try {
                final String url = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.DeviceInfo1);
                final String actionUrl = GetInfo_Response.getActionUrl();
                // A non-null authCheckOverride wins. Otherwise the action's own
                // GetInfo.authRequired flag decides whether the request is sent with credentials.
                final boolean authRequired = (authCheckOverride != null) ? authCheckOverride : GetInfo.authRequired;
                GetInfo_Response response = makeParameterRequest(GetInfo_Response.class, url, actionUrl, request, authRequired);
                // Each RESPONSE_STATE leads to exactly one listener call. VALID delivers the
                // parsed data. UPNPFAULT delivers the error that ErrorManager maps from the UPnP
                // error code. FAULT and UNKNOWN both deliver GenericError. The same mapping is
                // repeated in most of the methods below.
                switch (checkResponse(response, GetInfo_Response.getActionUrl())) {
                    case VALID:
                        info = ResponseParserV1.parseDeviceInfo(response);
                        listener.requestFinished(new BooleanResponse(true));
                        break;
                    case UPNPFAULT:
                        Log.d(TAG, "Poll Router Informations UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                        listener.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                        break;
                    case FAULT:
                    case UNKNOWN:
                        Log.d(TAG, "Poll Router Informations Unknown Error");
                        listener.requestFinished(new BaseResponse(SpeedportError.GenericError));
                        break;
                }
            } catch (RouterCommunicationException e) {
                // Transport and parsing problems arrive as RouterCommunicationException. It
                // carries its own SpeedportError, which is passed to the listener unchanged
                // instead of being replaced by GenericError.
                Log.d(TAG, "Poll Router Informations Error: " + e.getSpeedportError().code());
                listener.requestFinished(new BaseResponse(e.getSpeedportError()));
            }
        }
    }

    @Override
    public void readSecurityPort(final IRequestFinished listener, final Boolean authCheckOverride) {
        // The result is an IntegerResponse holding the parsed port; the constructor uses it to set
        // the secure port. Every failure path of an actual request also records
        // trackSecurityPortFailed with the device name. For fault states this happens before the
        // listener call; for exceptions it happens after.
        String request = RouterCommunicationManager.INSTANCE.createRequest(new GetSecurityPort());
        boolean hasControlPath = checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.DeviceInfo1, listener);
        if (hasControlPath) {
            try {
                final String url = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.DeviceInfo1);
                final String actionUrl = GetSecurityPort_Response.getActionUrl();
                final boolean authRequired = (authCheckOverride != null) ? authCheckOverride : GetSecurityPort.authRequired;
                GetSecurityPort_Response response = makeParameterRequest(GetSecurityPort_Response.class,  url, actionUrl, request, authRequired);
                switch (checkResponse(response, GetSecurityPort_Response.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Poll Security Port finished");
                        // The parser turns the reply into the int value of the IntegerResponse.
                        // The constructor's lambda treats a NumberFormatException from getIntValue
                        // as port 0.
                        listener.requestFinished(new IntegerResponse(ResponseParserV1.parseSecurityPort(response)));
                        break;
                    case UPNPFAULT:
                        Log.d(TAG, "Poll Security Port UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                        ApplicationContext.getInstance().getTrackingManager().trackSecurityPortFailed(mDeviceName);
                        listener.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                        break;
                    case FAULT:
                    case UNKNOWN:
                        Log.d(TAG, "Poll Security Port Unknown Error");
                        ApplicationContext.getInstance().getTrackingManager().trackSecurityPortFailed(mDeviceName);
                        listener.requestFinished(new BaseResponse(SpeedportError.GenericError));
                        break;
                }
            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Poll Security Port Error: " + e.getSpeedportError().code());
                listener.requestFinished(new BaseResponse(e.getSpeedportError()));
                ApplicationContext.getInstance().getTrackingManager().trackSecurityPortFailed(mDeviceName);
            }
        }
    }

    @Override
    public void readHostListCount(final IRequestFinished listener, final Boolean authCheckOverride) {
        // Stores the number of hosts in status.networkModel, where readHostList reads it. This
        // call must come before readHostList; otherwise that method sees whatever count was stored
        // last, which may be 0, and reports an empty list as success.
        String request = RouterCommunicationManager.INSTANCE.createRequest(new GetHostNumberOfEntries());
        boolean hasControlPath = checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.Hosts1,listener);
        if(hasControlPath) {
            try {
                final String url = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.Hosts1);
                final String actionUrl = GetHostNumberOfEntries_Response.getActionUrl();
                final boolean authRequired = (authCheckOverride != null) ? authCheckOverride : GetDeviceLog.authRequired;
                GetHostNumberOfEntries_Response response = makeParameterRequest(GetHostNumberOfEntries_Response.class, url, actionUrl, request, authRequired);
                switch (checkResponse(response, GetHostNumberOfEntries_Response.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Poll Host count finished");
                        int hostCount = ResponseParserV1.parseHostListCount(response);
                        // Only the model is updated; the listener gets BooleanResponse(true)
                        // rather than the count itself.
                        status.networkModel.setNumberOfHosts(hostCount);
                        listener.requestFinished(new BooleanResponse(true));
                        break;
                    case UPNPFAULT:
                        Log.d(TAG, "Poll Host count UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                        listener.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                        break;
                    case FAULT:
                    case UNKNOWN:
                        Log.d(TAG, "Poll Host count Unknown Error");
                        listener.requestFinished(new BaseResponse(SpeedportError.GenericError));
                        break;
                }
            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Poll Host count Error: " + e.getSpeedportError().code());
                listener.requestFinished(new BaseResponse(e.getSpeedportError()));
            }
        }
    }

    @Override
    public void readHostList(final IRequestFinished listener, final Boolean authCheckOverride) {
        // The host list is cleared before anything else. On a missing control path or on any
        // failed entry, the model is left with no hosts instead of stale ones from an earlier
        // read.
        status.networkModel.getHosts().clear();
        String request;
        boolean hasControlPath = checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.Hosts1,listener);
        if(hasControlPath) {
            // The count comes from the last readHostListCount call. With 0 or a negative count, no
            // request is sent and success is reported straight away.
            int hostCount = status.networkModel.getNumberOfHosts();
            if (hostCount > 0) {
                // Entries are collected in a local list and copied into the model only after every
                // index has succeeded, so a partial read never becomes visible through
                // networkModel.getHosts().
                ArrayList hostList = new ArrayList<>();
                // Indexes run from 0 to hostCount - 1, one request each. For a count of 3, the
                // requests are GetGenericHostEntry("0"), ("1") and ("2"), each sent to the Hosts1
                // service URL.
                for (int i = 0; i < hostCount; i++) {
                    request = RouterCommunicationManager.INSTANCE.createRequest(new GetGenericHostEntry(String.valueOf(i)));
                    try {
                        final String url = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.Hosts1);
                        final String actionUrl = GetGenericHostEntry_Response.getActionUrl();
                        final boolean authRequired = (authCheckOverride != null) ? authCheckOverride : GetGenericHostEntry.authRequired;
                        GetGenericHostEntry_Response response = makeParameterRequest(GetGenericHostEntry_Response.class, url, actionUrl, request, authRequired);
                        switch (checkResponse(response, GetGenericHostEntry_Response.getActionUrl())) {
                            case VALID:
                                Log.d(TAG, "Poll Host " + i + " finished");
                                hostList.add(ResponseParserV1.parseHost(response));
                                break;
                            case UPNPFAULT:
                                Log.d(TAG, "Poll Host " + i + " UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                                // The first failing index ends the whole read with its error.
                                // Hosts parsed so far are dropped, and the return skips both the
                                // addAll and the final success call.
                                listener.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                                return;
                            case FAULT:
                            case UNKNOWN:
                                Log.d(TAG, "Poll Host " + i + " Unknown Error");
                                listener.requestFinished(new BaseResponse(SpeedportError.GenericError));
                                return;
                        }
                    } catch (RouterCommunicationException e) {
                        Log.d(TAG, "Poll Host " + i + " Error: " + e.getSpeedportError().code());
                        listener.requestFinished(new BaseResponse(e.getSpeedportError()));
                        return;
                    }
                }
                status.networkModel.getHosts().addAll(hostList);
                listener.requestFinished(new BooleanResponse(true));
            }else{
                listener.requestFinished(new BooleanResponse(true));
            }
        }
    }

    @Override
    public void readLog(final IRequestFinished listener, final Boolean authCheckOverride) {
        String request = RouterCommunicationManager.INSTANCE.createRequest(new GetDeviceLog());
        boolean hasControlPath = checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.DeviceInfo1, listener);
        if(hasControlPath) {
            try {
                final String url = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.DeviceInfo1);
                final String actionUrl = GetDeviceLog_Response.getActionUrl();
                final boolean authRequired = (authCheckOverride != null) ? authCheckOverride : GetDeviceLog.authRequired;
                GetDeviceLog_Response response = makeParameterRequest(GetDeviceLog_Response.class, url, actionUrl, request, authRequired);
                switch (checkResponse(response, GetDeviceLog_Response.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Poll Device Log finished");
                        String deviceLog = ResponseParserV1.parseDeviceLog(response);
                        status.setLogFileContent(deviceLog);
                        listener.requestFinished(new StringResponse(deviceLog));
                        break;
                    case UPNPFAULT:
                        Log.d(TAG, "Poll Device Log UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                        listener.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                        break;
                    case FAULT:
                    case UNKNOWN:
                        Log.d(TAG, "Poll Device Log Unknown Error");
                        listener.requestFinished(new BaseResponse(SpeedportError.GenericError));
                        break;
                }
            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Poll Device Log Error: " + e.getSpeedportError().code());
                listener.requestFinished(new BaseResponse(e.getSpeedportError()));
            }
        }
    }

    @Override
    public void rebootRouter(final IRequestFinished listener, final Boolean authCheckOverride) {
        // Sends DeviceConfig Reboot. The reply carries no values, which is why it is parsed as
        // EmptyResponse, and a VALID state only means the router accepted the command.
        String request = RouterCommunicationManager.INSTANCE.createRequest(new Reboot());
        boolean hasControlPath = this.checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.DeviceConfig1, listener);
        if(hasControlPath) {
            try {
                final String url = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.DeviceConfig1);
                // The SOAP action string is written out here instead of coming from a response
                // class. The same string goes to checkResponse, which passes it on when it tracks
                // a fault.
                String actionUrl = "urn:dslforum-org:service:DeviceConfig:1#Reboot";
                final boolean authRequired = (authCheckOverride != null) ? authCheckOverride : Reboot.authRequired;
                EmptyResponse response = makeParameterRequest(EmptyResponse.class, url, actionUrl, request, authRequired);
                switch (checkResponse(response, actionUrl)) {
                    case VALID:
                        Log.d(TAG, "Reboot Router CMD sent");
                        listener.requestFinished(new BooleanResponse(true));
                        break;
                    case UPNPFAULT:
                        Log.d(TAG, "Reboot Router CMD UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                        listener.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                        break;
                    case FAULT:
                    case UNKNOWN:
                        Log.d(TAG, "Reboot Router CMD Unknown Error");
                        listener.requestFinished(new BaseResponse(SpeedportError.GenericError));
                        break;
                }
            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Reboot Router CMD Error: " + e.getSpeedportError().code());
                listener.requestFinished(new BaseResponse(e.getSpeedportError()));
            } catch(IllegalArgumentException e){
                // An IllegalArgumentException whose message starts with "unsupported auth scheme"
                // is reported as DevicePasswordInvalid. Any other IllegalArgumentException is
                // rethrown to the caller, so it is never turned into a listener call.
                if(e.getMessage() != null && e.getMessage().startsWith("unsupported auth scheme")){
                    Log.d(TAG, "Reboot Router CMD: " + e.getMessage());
                    listener.requestFinished(new BaseResponse(SpeedportError.DevicePasswordInvalid));
                }else{
                    throw e;
                }
            }
        }
    }


    @Override
    public void checkRouterPassword(final IRequestFinished requestFinished, String username, String password) {
        // Checks credentials by reading the first WLAN's security keys, an action sent with the
        // given username and password, and treats an accepted reply as a correct password.
        GetSecurityKeys_1 action = new GetSecurityKeys_1();
        String soapRequest = RouterCommunicationManager.INSTANCE.createRequest(action);

        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1, requestFinished)) {
            try {
                // postParameterValues receives the username and password directly, while the other
                // actions in this class go through makeParameterRequest with only an auth flag.
                // The service and action come from WLANConfiguration1.
                GetSecurityKeys_Response response = RouterCommunicationManager.INSTANCE.postParameterValues(GetSecurityKeys_Response.class, createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1), GetSecurityKeys_Response.getActionUrl(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1), soapRequest, username, password);
                RESPONSE_STATE state = checkResponse(response, GetSecurityKeys_Response.getActionUrl(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1));
                // Any reply other than VALID, whether or not it carries a UPnP error, is reported
                // as DevicePasswordInvalid. Only a RouterCommunicationException passes its own
                // SpeedportError through, so network problems stay distinguishable from a wrong
                // password.
                switch (state) {
                    case VALID:
                        Log.d(TAG, "Check Router Password finished");
                        requestFinished.requestFinished(new BooleanResponse(true));
                        break;

                    case FAULT:

                    case UNKNOWN:
                        Log.d(TAG, "Check Router Password Unknown Error");
                        requestFinished.requestFinished(new BaseResponse(SpeedportError.DevicePasswordInvalid));
                        break;

                    case UPNPFAULT:
                        Log.d(TAG, "Check Router Password UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                        requestFinished.requestFinished(new BaseResponse(SpeedportError.DevicePasswordInvalid));
                        break;
                }
            }
            catch (RouterCommunicationException exception) {
                Log.d(TAG, "Check Router Password Error: " + exception.getSpeedportError().code());
                requestFinished.requestFinished(new BaseResponse(exception.getSpeedportError()));
            }
        }
    }

    @Override
    public void readRouterWlanData(final IRequestFinished requestFinished, Boolean authRequired, final int wlanId) {
        // Only indexes from 0 up to, but not including, getMaxWlanConfigurations() are accepted.
        // That method returns 1 in this class, so only wlanId 0 gets past this check and every
        // other index is answered with SpecifiedArrayIndexInvalid.
        if ((wlanId >= 0) && (wlanId < getMaxWlanConfigurations())) {
            String wlanState = "";
            // First WLAN = WLANConfiguration 1
            // Second WLAN = WLANConfiguration 2
            // Third WLAN = WLANConfiguration 3
            // Fourth WLAN = WLANConfiguration 4
            NetworkConstants.V1_SERVICETYPE serviceType = NetworkConstants.V1_SERVICETYPE.WLANConfiguration1;
            // Maps the index to the matching numbered GetInfo action and WLANConfiguration
            // service. For example, index 2 selects GetInfo_3 on WLANConfiguration3. The service
            // type chosen here also decides the URL and the action string of the request below.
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

            // The listener form of the check has already reported GenericError when the chosen
            // WLANConfiguration service has no path.
            if (checkControlPathByServiceType(serviceType, requestFinished)) {
                de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetInfo_Response stateResponse;
                try {
                    // A null authRequired means an authenticated request; a non-null value is used
                    // as given.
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

                            // Fetches the security keys for the same index with authentication
                            // forced on. The nested callback only acts on a GenericResponse, so a
                            // failed key read leaves routerWlan without keys and sends nothing
                            // from inside the callback.
                            readWlanSecurityKeys(new IRequestFinished() {
                                @Override
                                public void requestFinished(BaseResponse response) {
                                    if (response instanceof GenericResponse) {
                                        routerWlan.security.setSecurityKeys((SecurityKeys)((GenericResponse) response).getEntity());

                                        // Security keys are a separate request. The security keys must be added
                                        // to the routerWlan data.
                                        requestFinished.requestFinished(new GenericResponse<>(routerWlan));
                                    }
                                }
                            }, true, wlanId);

                            // List.add(index, element) inserts at wlanId and shifts later entries
                            // to the right. It throws IndexOutOfBoundsException when wlanId is
                            // larger than the list's current size, so index 0 always fits.
                            routerWlanData.wlanList.add(wlanId, routerWlan);
                            requestFinished.requestFinished(new BooleanResponse(true));
                            break;

                        case FAULT:
                        case UNKNOWN:
                            Log.d(TAG, "Poll WLAN Data Unknown Error");
                            requestFinished.requestFinished(new BaseResponse(SpeedportError.GenericError));
                            break;

                        case UPNPFAULT:
                            Log.d(TAG, "Poll WLAN Data UPNP Error: " + stateResponse.body.fault.detail.upnpError.errorCode);
                            requestFinished.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(stateResponse.body.fault.detail.upnpError)));
                            break;
                    }

                } catch (RouterCommunicationException exception) {
                    // The exception's own SpeedportError is passed on; nothing is added to
                    // wlanList in this case.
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

    @Override
    public void readWlanChannelInfo(final IRequestFinished requestFinished, Boolean authRequired, final int wlanId) {
        // Uses the same index range and mapping as readRouterWlanData, but with the numbered
        // GetChannelInfo actions; with getMaxWlanConfigurations() at 1, only wlanId 0 is accepted.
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

                            // List.get needs an entry at wlanId, which readRouterWlanData adds.
                            // Without that earlier call, get throws IndexOutOfBoundsException
                            // instead of reporting through the callback. A null element only skips
                            // storing the possible channels.
                            RouterWlan routerWlan = routerWlanData.wlanList.get(wlanId);
                            if (routerWlan != null) {
                                // The list of possible channels is stored on the cached
                                // RouterWlan, while only the current channel goes back to the
                                // caller, as a StringResponse.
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
                requestFinished.requestFinished(new BooleanResponse(false));
            }
        }
        else {
            Log.d(TAG, "Poll WLAN Channel Info Error: Index out of range");
            requestFinished.requestFinished(new BaseResponse(SpeedportError.SpecifiedArrayIndexInvalid));
        }
    }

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

            // There is no else branch, because the listener form of the check has already reported
            // GenericError when the path is missing.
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

    @Override
    public void readValidVoipEntries(final IRequestFinished requestFinished, Boolean authRequired) {
        // Creates the V1 telephony holder on first use, because usableTableIndices below lives on
        // TelephonyDataV1 and is reached through a cast.
        if (telefonie == null) {
            telefonie = new TelephonyDataV1();
        }

        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1, requestFinished)) {
            try {
                // keepGoing ends the loop on an end-of-list fault, on any other error, or once
                // index has passed 9.
                boolean keepGoing = true;
                // Stays true unless an error has already been reported
                boolean gotValidCall = true;
                int index = 0;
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
                            // usableTableIndices ends as the highest index that passed validation.
                            // If indexes 0 and 1 succeed and index 2 returns
                            // SpecifiedArrayIndexInvalid, the field is 1. If index 0 already gets
                            // an end-of-list fault, the field keeps its earlier value and success
                            // is still reported.
                            Log.d(TAG, "Poll valid VOIP Entries index " + index + " finished");
                            // If call succeeds for this index -> there is at least one
                            // usable voip entry.
                            ((TelephonyDataV1)telefonie).usableTableIndices = index;
                            break;

                        case UNKNOWN:
                        case FAULT:
                            Log.d(TAG, "Poll valid VOIP Entries index " + index + " Unknown Error");
                            // FAULT and UNKNOWN stop the scan at once. gotValidCall is cleared so
                            // that the final BooleanResponse(true) is not sent after this error.
                            requestFinished.requestFinished(new BaseResponse(SpeedportError.GenericError));
                            keepGoing = false;
                            gotValidCall = false;
                            break;

                        case UPNPFAULT:
                            // SpecifiedArrayIndexInvalid and ValueSpecifiedIsInvalid are taken to
                            // mean "no entry at this index" and end the scan without an error. Any
                            // other UPnP error is reported and suppresses the final success, so
                            // the listener is called once either way.
                            if ((ErrorManager.INSTANCE.getErrorFromResponse(validateVoIPResponse.body.fault.detail.upnpError) == SpeedportError.SpecifiedArrayIndexInvalid) ||
                                    (ErrorManager.INSTANCE.getErrorFromResponse(validateVoIPResponse.body.fault.detail.upnpError) == SpeedportError.ValueSpecifiedIsInvalid)) {
                                keepGoing = false;
                            }
                            else {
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

                if (gotValidCall) {
                    requestFinished.requestFinished(new BooleanResponse(true));
                }
            }
            catch (RouterCommunicationException exception) {
                Log.d(TAG, "Poll valid VOIP Entries Error: " + exception.getSpeedportError().code());
                requestFinished.requestFinished(new BaseResponse(exception.getSpeedportError()));
            }
        }
    }



    @Override
    public void readUseableOutbounds(final IRequestFinished finisher, Boolean forceAuth) {
        // TEL_SUPPORTED is excluded first. Only readUsedOutbounds includes it again, and only when
        // this method has found at least one usable number, so the two must run in this order for
        // telephony to be offered.
        this.featureProvider.addExcludedFeature(FeatureProvider.FEATURES.TEL_SUPPORTED);
        if(telefonie == null){
            telefonie = new TelephonyDataV1();
        }

        // The usable number list is rebuilt from scratch on every call, so numbers the router no
        // longer reports disappear.
        telefonie.usableNumbers.clear();
        if(checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1, finisher)){
            try {
                boolean checkTOnline = true;
                boolean healthy = true;
                // Asks at most indexes 0 to 11. The loop breaks earlier on an end-of-list fault or
                // after an error has been reported.
                for(int i = 0; i < 12; i++){
                    GetUsableOutbound getUsableOutbound = new GetUsableOutbound(String.valueOf(i));
                    String reqString = RouterCommunicationManager.INSTANCE.createRequest(getUsableOutbound);
                    String url = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1);
                    String action = GetUsableOutbound_Response.getActionUrl();
                    GetUsableOutbound_Response response = makeParameterRequest(GetUsableOutbound_Response.class, url, action, reqString, (forceAuth != null) ? forceAuth :  GetUsableOutbound.authRequired);
                    final RESPONSE_STATE responseState = checkResponse(response, GetUsableOutbound_Response.getActionUrl());
                    switch (responseState) {
                        case VALID:
                            Log.d(TAG, "Poll usable Outbounds index " + i +" finished");
                            // Each raw number is wrapped together with the country code string
                            // resource read through the application context. The resulting
                            // object's isValid decides below whether the number is kept.
                            TOnlineOutboundVOIPNumber number = new TOnlineOutboundVOIPNumber(response.body.responseValues.newUsableNumber, ApplicationContext.getInstance().getContext().getApplicationContext().getString(R.string.COUNTRYCODE_GERMANY));
                            // Entries that fail isValid, or whose raw text equals "Nicht
                            // verwenden" ignoring case, are skipped but do not stop the loop, so
                            // later indexes are still asked.
                            if(number.isValid() && !"Nicht verwenden".equalsIgnoreCase(response.body.responseValues.newUsableNumber)){
                                telefonie.usableNumbers.add(number);
                            }
                            break;
                        case UPNPFAULT:
                            // these errors mark the end of the list, not a failure
                            if (ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError) == SpeedportError.SpecifiedArrayIndexInvalid ||
                                    ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError) == SpeedportError.ValueSpecifiedIsInvalid||
                                    ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError) == SpeedportError.InvalidArguments) {
                                checkTOnline = false;
                            } else {
                                Log.d(TAG, "Poll usable Outbounds index " + i +" UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                                finisher.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                                healthy = false;
                            }
                            break;
                        case UNKNOWN:
                        case FAULT:
                            Log.d(TAG, "Poll usable Outbounds index " + i +" Unknown Error");
                            finisher.requestFinished(new BaseResponse(SpeedportError.GenericError));
                            healthy = false;
                            break;
                    }
                    // checkTOnline set to false means the list ended normally; healthy set to
                    // false means an error has already been reported. Either one stops the loop
                    // after the current index.
                    if(checkTOnline == false || healthy == false){
                        break;
                    }
                }
                // Success is sent only if no error was reported, so the finisher hears exactly one
                // result. For example, if index 3 gets InvalidArguments after three valid indexes,
                // the finisher gets BooleanResponse(true) with up to three numbers stored.
                if(healthy) {
                    finisher.requestFinished(new BooleanResponse(true));
                }

            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Poll usable Outbounds Error: " + e.getSpeedportError().code());
                finisher.requestFinished(new BaseResponse(e.getSpeedportError()));
            }

        }
    }

    @Override
    public void readUsedOutbounds(final IRequestFinished finisher, Boolean forceAuth) {
        // Rebuilds the outbound list of TelephonyDataV1. writeOutbound, writeCompleteOutbound and
        // writeNumberToAllOutbounds all take their entries from this list, matching them by phone
        // jack number.
        if(telefonie == null){
            telefonie = new TelephonyDataV1();
        }

        ((TelephonyDataV1) telefonie).outbounds.clear();
        if(checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1, finisher)){
            try {
                boolean queryOutbounds = true;
                boolean healthy = true;
                int i = 0;
                // The do-while asks index 0 first and continues while i is below
                // getMaxPhoneJacks(), so with the default of 8 the indexes are 0 to 7. The loop
                // can also end early through the breaks.
                do {
                    GetUsedOutbound getUsedOutbound = new GetUsedOutbound(String.valueOf(i));
                    String reqString = RouterCommunicationManager.INSTANCE.createRequest(getUsedOutbound);
                    String url = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1);
                    String action = GetUsedOutbound_Response.getActionUrl();
                    GetUsedOutbound_Response response = makeParameterRequest(GetUsedOutbound_Response.class, url, action, reqString, (forceAuth != null) ? forceAuth :  GetUsedOutbound.authRequired);
                    final RESPONSE_STATE responseState = checkResponse(response, GetUsedOutbound_Response.getActionUrl());
                    switch (responseState) {
                        case VALID:
                            Log.d(TAG, "Poll used Outbounds index " + i +" finished");
                            // Jacks without a priority number are left out. For example, if index
                            // 0 has a priority number, index 1 has none and index 2 fails with
                            // SpecifiedArrayIndexInvalid, the list holds one UsedOutbound with
                            // jack "0", and the finisher gets success.
                            if(!TextUtils.isEmpty(response.body.responseValues.newPrioNumber)){
                                ((TelephonyDataV1) telefonie).outbounds.add(new UsedOutbound(String.valueOf(i), response.body.responseValues.newPrioNumber, response.body.responseValues.newAlternativeOneNumber, response.body.responseValues.newAlternativeTwoNumber));
                            }
                            break;
                        case UPNPFAULT:
                            // these errors mark the end of the list, not a failure
                            if(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError) == SpeedportError.SpecifiedArrayIndexInvalid ||
                                    ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError) == SpeedportError.ValueSpecifiedIsInvalid||
                                    ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError) == SpeedportError.InvalidArguments){
                                queryOutbounds = false;
                            } else {
                                Log.d(TAG, "Poll used Outbounds index " + i +" UPNP Error: "+response.body.fault.detail.upnpError.errorCode);
                                finisher.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                                healthy = false;
                            }
                            break;
                        case UNKNOWN:
                        case FAULT:
                            Log.d(TAG, "Poll used Outbounds index " + i +" Unknown Error");
                            finisher.requestFinished(new BaseResponse(SpeedportError.GenericError));
                            healthy = false;
                            break;
                    }
                    if(queryOutbounds == false || healthy == false){
                        break;
                    }
                    i++;
                } while(i < getMaxPhoneJacks());
                // On success, TEL_SUPPORTED is included again only when readUseableOutbounds has
                // left at least one usable number. With an empty usable list, it stays excluded
                // even though outbounds were read.
                if(healthy){
                    if(telefonie != null){
                        if(telefonie.usableNumbers != null && telefonie.usableNumbers.size() > 0){
                            this.featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.TEL_SUPPORTED);
                        }
                    }
                    finisher.requestFinished(new BooleanResponse(true));
                }
            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Poll used Outbounds Error: " + e.getSpeedportError().code());
                finisher.requestFinished(new BaseResponse(e.getSpeedportError()));
            }

        }
    }

    @Override
    public void writeOutbound(final IRequestFinished finisher,List<TelephonyData.SocketData> socketDataList, Boolean forceAuth) {
        // A null or empty list is answered with GenericError, and nothing is sent to the router.
        if(socketDataList == null || socketDataList.size() == 0){
            finisher.requestFinished(new BaseResponse(SpeedportError.GenericError));
        } else {
            if(checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1, finisher)){
                UsedOutbound outboundToWrite = null;
                for(TelephonyData.SocketData changedSocket : socketDataList){//searching for the first changed socket with an enabled outgoing entry
                    // Only sockets with changed set are considered. The first one whose identifier
                    // equals a stored outbound's phone jack number and that has an enabled
                    // outgoing entry wins. That outbound is rebuilt with the entry's identifier as
                    // its priority number, and all loops stop, so at most one outbound is written
                    // per call.
                    if(changedSocket.changed){
                        boolean oSocketDataFound = false;
                        // The cast needs telefonie to be the TelephonyDataV1 that
                        // readUsedOutbounds filled; the jack numbers it holds are the index
                        // strings "0", "1" and so on.
                        for(UsedOutbound socketData : ((TelephonyDataV1) telefonie).outbounds){
                            if(socketData.getPhoneJackNr().equals(changedSocket.identifier)){
                                for (TelephonyData.NumberEntry numberEntry : changedSocket.outgoingEntries) {
                                    if(numberEntry.enabled){
                                        oSocketDataFound = true;
                                        outboundToWrite = new UsedOutbound(socketData);
                                        outboundToWrite.setPrioNumber(numberEntry.identifier);
                                        break;
                                    }
                                }
                                if(oSocketDataFound){
                                    break;
                                }
                            }
                        }
                        if(oSocketDataFound){
                            break;
                        }
                    }
                }
                if(null != outboundToWrite){
                    SetUsedOutbound setUsedOutbound = new SetUsedOutbound(outboundToWrite);
                    String reqString = RouterCommunicationManager.INSTANCE.createRequest(setUsedOutbound);
                    try {
                        String url = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1);
                        // The SetUsedOutbound action string is written out literally, and the same
                        // string goes to checkResponse for fault tracking.
                        EmptyResponse response = makeParameterRequest(EmptyResponse.class, url, "urn:dslforum-org:service:X_VoIP:1#SetUsedOutbound", reqString, (forceAuth != null) ? forceAuth :  SetUsedOutbound.authRequired);
                        final RESPONSE_STATE responseState = checkResponse(response, "urn:dslforum-org:service:X_VoIP:1#SetUsedOutbound");
                        switch (responseState) {
                            case VALID:
                                Log.d(TAG, "Write Outbound finished");
                                finisher.requestFinished(new BooleanResponse(true));
                                break;
                            case UPNPFAULT:
                                Log.d(TAG, "Write Outbound UPNP Error: "+response.body.fault.detail.upnpError.errorCode);
                                finisher.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                                break;
                            case UNKNOWN:
                            case FAULT:
                                Log.d(TAG, "Write Outbound Unknown Error");
                                finisher.requestFinished(new BaseResponse(SpeedportError.GenericError));
                                break;
                        }
                    } catch (RouterCommunicationException e) {
                        Log.d(TAG, "Write Outbound Error: " + e.getSpeedportError().code());
                        finisher.requestFinished(new BaseResponse(e.getSpeedportError()));
                    }
                } else {
                    // GenericError is also the answer when no changed socket matches a stored
                    // jack, or when a matching socket has no enabled outgoing entry.
                    Log.d(TAG, "Write Outbound Error. No outbound to configure found.");
                    finisher.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                // The check has already reported GenericError to the finisher, so leaving here is
                // enough.
                return;
            }
        }
    }

    @Override
    public void writeCompleteOutbound(final IRequestFinished finisher, List<TelephonyData.SocketData> socketDataList, Boolean forceAuth) {
        if(socketDataList == null || socketDataList.size() == 0){
            finisher.requestFinished(new BaseResponse(SpeedportError.GenericError));
        } else {
            if(checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1, finisher)){
                List<UsedOutbound> outboundsToWrite = new ArrayList<>();
                for(TelephonyData.SocketData changedSocket : socketDataList){
                    // Copies the identifier of the stored socket with the same friendlyName into
                    // the passed socket, so the caller's objects are modified. A socket whose name
                    // matches no stored socket, or whose name is null, keeps its own identifier.
                    for(TelephonyData.SocketData socketData : telefonie.getSocketData()){
                        if(changedSocket.friendlyName != null && socketData.friendlyName != null && changedSocket.friendlyName.equals(socketData.friendlyName)){
                            changedSocket.identifier = socketData.identifier;
                            break;
                        }
                    }
                    for(UsedOutbound socketData : ((TelephonyDataV1) telefonie).outbounds){
                        if(socketData.getPhoneJackNr().equals(changedSocket.identifier)){
                            for (TelephonyData.NumberEntry numberEntry : changedSocket.outgoingEntries){
                                if(numberEntry.enabled){
                                    // Translates the entry's friendly name into the raw number the
                                    // router works with. The usable number whose domestic
                                    // representation equals telNumberFriendlyName supplies its
                                    // tr064Raw as the entry identifier. Without a match, the
                                    // identifier stays as it was and is written as the priority
                                    // number anyway.
                                    for(TOnlineOutboundVOIPNumber usableNumberEntry : telefonie.usableNumbers){
                                        if(numberEntry.telNumberFriendlyName != null && numberEntry.telNumberFriendlyName.equals(usableNumberEntry.getDomesticRepresentation())){
                                            numberEntry.identifier = usableNumberEntry.tr064Raw;
                                            break;
                                        }
                                    }
                                    // One outbound is queued per enabled entry, so a jack with two
                                    // enabled entries produces two SetUsedOutbound requests for
                                    // that jack, sent in list order.
                                    UsedOutbound outboundToWrite = new UsedOutbound(socketData);
                                    outboundToWrite.setPrioNumber(numberEntry.identifier);
                                    outboundsToWrite.add(outboundToWrite);
                                }
                            }
                        }
                    }
                }

                if(outboundsToWrite.size() > 0){
                    // Writes run one after another, and the first failure returns right after
                    // reporting it. Outbounds before it stay written and those after it are never
                    // sent; success is reported once, after the last write.
                    for(UsedOutbound outboundToWrite:outboundsToWrite){
                        SetUsedOutbound setUsedOutbound = new SetUsedOutbound(outboundToWrite);
                        String reqString = RouterCommunicationManager.INSTANCE.createRequest(setUsedOutbound);
                        try {
                            String url = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1);
                            EmptyResponse response = makeParameterRequest(EmptyResponse.class, url, "urn:dslforum-org:service:X_VoIP:1#SetUsedOutbound", reqString, (forceAuth != null) ? forceAuth :  SetUsedOutbound.authRequired);
                            final RESPONSE_STATE responseState = checkResponse(response, "urn:dslforum-org:service:X_VoIP:1#SetUsedOutbound");
                            switch (responseState) {
                                case VALID:
                                    Log.d(TAG, "Write Outbound finished");
                                    break;
                                case UPNPFAULT:
                                    Log.d(TAG, "Write Outbound UPNP Error: "+response.body.fault.detail.upnpError.errorCode);
                                    finisher.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                                    return;
                                case UNKNOWN:
                                case FAULT:
                                    Log.d(TAG, "Write Outbound Unknown Error");
                                    finisher.requestFinished(new BaseResponse(SpeedportError.GenericError));
                                    return;
                            }
                        } catch (RouterCommunicationException e) {
                            Log.d(TAG, "Write Outbound Error: " + e.getSpeedportError().code());
                            finisher.requestFinished(new BaseResponse(e.getSpeedportError()));
                            return;
                        }
                    }
                    finisher.requestFinished(new BooleanResponse(true));
                } else {
                    // GenericError when no socket matched a stored jack or no entry was enabled,
                    // so nothing was queued.
                    Log.d(TAG, "Write Outbound Error. No outbound to configure found.");
                    finisher.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                return;
            }
        }
    }

    @Override
    public void writeNumberToAllOutbounds(final IRequestFinished finisher, String number, Boolean forceAuth) {
        if(TextUtils.isEmpty(number)){
            finisher.requestFinished(new BaseResponse(SpeedportError.GenericError));
            return;
        }
        List<UsedOutbound> outboundsToWrite = new ArrayList<>();
        // A new UsedOutbound is built from each outbound that the last readUsedOutbounds call
        // stored, and its priority number is replaced by the given number. The cast again needs
        // telefonie to be TelephonyDataV1.
        for(UsedOutbound socketData : ((TelephonyDataV1) telefonie).outbounds){
            UsedOutbound outboundToWrite = new UsedOutbound(socketData);
            outboundToWrite.setPrioNumber(number);
            outboundsToWrite.add(outboundToWrite);
        }

        if(outboundsToWrite.size() > 0){
            // Uses the same sequential write and stop-at-first-failure rule as
            // writeCompleteOutbound. For example, with three stored outbounds and a fault on the
            // second, the first is written, the caller gets that fault, and the third is not sent.
            for(UsedOutbound outboundToWrite:outboundsToWrite){
                SetUsedOutbound setUsedOutbound = new SetUsedOutbound(outboundToWrite);
                String reqString = RouterCommunicationManager.INSTANCE.createRequest(setUsedOutbound);
                try {
                    String url = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1);
                    EmptyResponse response = makeParameterRequest(EmptyResponse.class, url, "urn:dslforum-org:service:X_VoIP:1#SetUsedOutbound", reqString, (forceAuth != null) ? forceAuth :  SetUsedOutbound.authRequired);
                    final RESPONSE_STATE responseState = checkResponse(response, "urn:dslforum-org:service:X_VoIP:1#SetUsedOutbound");
                    switch (responseState) {
                        case VALID:
                            Log.d(TAG, "Write Outbound finished");
                            break;
                        case UPNPFAULT:
                            Log.d(TAG, "Write Outbound UPNP Error: "+response.body.fault.detail.upnpError.errorCode);
                            finisher.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                            return;
                        case UNKNOWN:
                        case FAULT:
                            Log.d(TAG, "Write Outbound Unknown Error");
                            finisher.requestFinished(new BaseResponse(SpeedportError.GenericError));
                            return;
                    }
                } catch (RouterCommunicationException e) {
                    Log.d(TAG, "Write Outbound Error: " + e.getSpeedportError().code());
                    finisher.requestFinished(new BaseResponse(e.getSpeedportError()));
                    return;
                }
            }
            finisher.requestFinished(new BooleanResponse(true));
        } else {
            // An empty outbound list ends here with GenericError. This happens, for example,
            // before readUsedOutbounds has run or when it found no jack with a priority number.
            Log.d(TAG, "Write Outbound Error. No outbound to configure found.");
            finisher.requestFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }


	/* Service Type: LANDevice:1 */

	/**
	 * writes the WLAN channel of the given adapter
	 *
	 * The authRequired flag is passed on to the request (defaults to true), data must have an identifier
	 *
	 */
	@Override
	public void writeWlanChannel(final IRequestFinished callback, Boolean authRequired, RouterWlan data, String channel)
	{
		// With a null data argument, the method returns without sending anything and without
		// calling the callback.
		if(data != null)
		{
			String request = "";
			// The RouterWlan identifier is turned back into the service type, which picks both the
			// numbered SetChannel action and the service URL. channel is passed through unchanged;
			// for a type other than WLANConfiguration1 to 4, the request stays empty.
			NetworkConstants.V1_SERVICETYPE servicetype = NetworkConstants.V1_SERVICETYPE.fromString(data.identifier);

			switch(servicetype)
			{
				case WLANConfiguration1:
					request = RouterCommunicationManager.INSTANCE.createRequest(new SetChannel_1(channel));
					break;
				case WLANConfiguration2:
					request = RouterCommunicationManager.INSTANCE.createRequest(new SetChannel_2(channel));
					break;
				case WLANConfiguration3:
					request = RouterCommunicationManager.INSTANCE.createRequest(new SetChannel_3(channel));
					break;
				case WLANConfiguration4:
					request = RouterCommunicationManager.INSTANCE.createRequest(new SetChannel_4(channel));
					break;
			}

			if(checkControlPathByServiceType(servicetype, callback))
			{
				try
				{
					String deviceUrl = createDeviceUrlFromServiceType(servicetype);
					String action = SetChannel_Response.getSetChannelActionUrl(servicetype);
					boolean authFlag = (authRequired != null) ? authRequired : true;

					EmptyResponse response = makeParameterRequest(EmptyResponse.class, deviceUrl, action, request, authFlag);
					// The action string is computed again for checkResponse; it is the same value
					// that was sent, so fault tracking names the action actually called.
					switch(checkResponse(response, SetChannel_Response.getSetChannelActionUrl(servicetype)))
					{
						case VALID:
							Log.d(TAG, "Write WLAN Channel finished");
							callback.requestFinished(new BooleanResponse(true));
							break;
						case UPNPFAULT:
							Log.d(TAG, "Write WLAN Channel UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
							callback.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
							break;
						case FAULT:
						case UNKNOWN:
							Log.d(TAG, "Write WLAN Channel Unknown Error");
							callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
							break;
					}
				}
				catch(RouterCommunicationException e)
				{
					Log.d(TAG, "Write WLAN Channel Error: " + e.getSpeedportError().code());
					callback.requestFinished(new BaseResponse(e.getSpeedportError()));
				}
				catch(IllegalArgumentException e)
				{
					// Uses the same auth-scheme handling as rebootRouter: that message becomes
					// DevicePasswordInvalid, and any other IllegalArgumentException propagates to
					// the caller.
					if(e.getMessage() != null && e.getMessage().startsWith("unsupported auth scheme"))
					{
						Log.d(TAG, "Write WLAN Channel: " + e.getMessage() + e);
						callback.requestFinished(new BaseResponse(SpeedportError.DevicePasswordInvalid));
					}
					else
					{
						throw e;
					}
				}
			}
			else
			{
				callback.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
			}
		}
	}


	/* Service Type: WANDevice:1 */

	/**
	 * reads the WAN PPP connection status
	 *
	 * The authRequired flag is passed on to the request (defaults to true)
	 *
	 */
	@Override
	public void readWANPPPConnectionStatus(final IRequestFinished callback, Boolean authRequired)
	{
		String request = RouterCommunicationManager.INSTANCE.createRequest(new GetStatusInfo());

		// Uses the check without a listener and answers UnknownAction itself when the
		// WANPPPConnection service has no path.
		if(checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.WANPPPConnection1))
		{
			try
			{
				String deviceUrl = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.WANPPPConnection1);
				String action = GetStatusInfo_Response.getActionUrl();
				boolean authFlag = (authRequired != null) ? authRequired : true;

				GetStatusInfo_Response response = makeParameterRequest(GetStatusInfo_Response.class, deviceUrl, action, request, authFlag);
				switch(checkResponse(response, GetStatusInfo_Response.getActionUrl()))
				{
					case VALID:
						Log.d(TAG, "Poll WANPPPConnection Status finished");
						// The raw last error is stored first and stored again further down with
						// null or empty turned into "", so after a valid reply the model never
						// holds null here.
						status.networkModel.setLastConnectionError(response.getResponseValues().newLastConnectionError);
						// When overridePPPConnectionStateByOnlineCheck() returns true, the PPP
						// status in the reply is ignored. The connection status then depends on
						// whether the online file can be retrieved: true gives CONNECTED, false
						// gives DISCONNECTED.
						if(!overridePPPConnectionStateByOnlineCheck())
						{
							status.networkModel.setConnectionStatus(NetworkModel.ConnectionStatus.getValue(response.getResponseValues().newConnectionStatus));
						}
						else
						{
							status.networkModel.setConnectionStatus(InternetAccessUtils.getInstance().canRetrieveIsOnlineFile(false)
									? NetworkModel.ConnectionStatus.CONNECTED
									: NetworkModel.ConnectionStatus.DISCONNECTED);
						}
						// The uptime from the reply is stored as given, whatever connection status
						// was chosen above.
						status.networkModel.setRouterOnlineUptime(response.getResponseValues().newUptime);

						status.networkModel.setLastConnectionError(!TextUtils.isEmpty(response.getResponseValues().newLastConnectionError)
								? response.getResponseValues().newLastConnectionError
								: "");

						// The online flag and the authentication-failure flag follow from the
						// final connection status. CONNECTED clears the failure flag. Otherwise
						// the flag is set only when the last error is exactly
						// "ERROR_AUTHENTICATION_FAILURE". For example, DISCONNECTED with
						// "ERROR_USER_DISCONNECT" gives online false and failure false.
						if(status.networkModel.getConnectionStatus() == NetworkModel.ConnectionStatus.CONNECTED)
						{
							status.networkModel.setOnlineByConnectionStatus(true);
							status.networkModel.setAuthenticationFailure(false);
						}
						else
						{
							status.networkModel.setOnlineByConnectionStatus(false);
							if("ERROR_AUTHENTICATION_FAILURE".equals(response.getResponseValues().newLastConnectionError))
							{
								status.networkModel.setAuthenticationFailure(true);
							}
							else if("ERROR_USER_DISCONNECT".equals(response.getResponseValues().newLastConnectionError))
							{
								status.networkModel.setAuthenticationFailure(false);
							}
							else
							{
								status.networkModel.setAuthenticationFailure(false);
							}
						}
						callback.requestFinished(new BooleanResponse(true));
						break;
					case UPNPFAULT:
						Log.d(TAG, "Poll WANPPPConnection Status UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
						callback.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
						break;
					case FAULT:
					case UNKNOWN:
						Log.d(TAG, "Poll WANPPPConnection Status Unknown Error");
						callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
						break;
				}
			}
			catch(RouterCommunicationException e)
			{
				Log.d(TAG, "Poll WANPPPConnection Status Error: " + e.getSpeedportError().code());
				callback.requestFinished(new BaseResponse(e.getSpeedportError()));
			}
		}
		else
		{
			callback.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
		}
	}

	/**
	 * reads the external IP address
	 *
	 * The authRequired flag is passed on to the request (defaults to true)
	 *
	 */
	@Override
	public void readExternalIPAddress(final IRequestFinished callback, Boolean authRequired)
	{
		String request = RouterCommunicationManager.INSTANCE.createRequest(new GetExternalIPAddress());

		// Uses the same listener-less check as the connection status read, with UnknownAction sent
		// when the path is missing.
		if(checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.WANPPPConnection1))
		{
			try
			{
				String deviceUrl = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.WANPPPConnection1);
				String action = GetExternalIPAddress_Response.getActionUrl();
				boolean authFlag = (authRequired != null) ? authRequired : true;

				GetExternalIPAddress_Response response = makeParameterRequest(GetExternalIPAddress_Response.class, deviceUrl, action, request, authFlag);
				switch(checkResponse(response, GetExternalIPAddress_Response.getActionUrl()))
				{
					case VALID:
						Log.d(TAG, "Poll external IP address finished");

						// An empty address in a valid reply keeps the previously stored IP; the
						// caller still gets success.
						if(!TextUtils.isEmpty(response.getResponseValues().newExternalIPAddress))
						{
							status.networkModel.setExternalIPAddress(response.getResponseValues().newExternalIPAddress);
						}
						callback.requestFinished(new BooleanResponse(true));
						break;
					case UPNPFAULT:
						Log.d(TAG, "Poll external IP address UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
						callback.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
						break;
					case FAULT:
					case UNKNOWN:
						Log.d(TAG, "Poll external IP address Unknown Error");
						callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
						break;
				}
			}
			catch(RouterCommunicationException e)
			{
				Log.d(TAG, "Poll external IP address Error: " + e.getSpeedportError().code());
				callback.requestFinished(new BaseResponse(e.getSpeedportError()));
			}
		}
		else
		{
			callback.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
		}
	}

	/**
	 * reads the common link properties (physical link status and connection type)
	 *
	 * The authRequired flag is passed on to the request (defaults to true)
	 *
	 */
	@Override
	public void readCommonLinkProperties(final IRequestFinished callback, Boolean authRequired)
	{
		String request = RouterCommunicationManager.INSTANCE.createRequest(new GetCommonLinkProperties());

		// The listener form is used here, so a missing path is reported by the check as
		// GenericError.
		if(checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.WANCommonInterfaceConfig1, callback))
		{
			try
			{
				String deviceUrl = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.WANCommonInterfaceConfig1);
				String action = GetCommonLinkProperties_Response.getActionUrl();
				boolean authFlag = (authRequired != null) ? authRequired : true;

				GetCommonLinkProperties_Response response = makeParameterRequest(GetCommonLinkProperties_Response.class, deviceUrl, action, request, authFlag);
				switch(checkResponse(response, GetCommonLinkProperties_Response.getActionUrl()))
				{
					case VALID:
						Log.d(TAG, "Poll CommonLinkProperties finished");
						// The status string is upper-cased with Locale.ROOT before Enum.valueOf,
						// so "Up" becomes UP. A string that matches no PhysicalLinkStatus constant
						// makes valueOf throw IllegalArgumentException, which is not caught in
						// this method.
						status.networkModel.setPhysicalLinkStatus(NetworkModel.PhysicalLinkStatus.valueOf(response.getResponseValues().newPhysicalLinkStatus.toUpperCase(Locale.ROOT)));

						// a link reported as unavailable or down counts as up when a downstream bit rate is present
						if(NetworkModel.PhysicalLinkStatus.valueOf(response.getResponseValues().newPhysicalLinkStatus.toUpperCase(Locale.ROOT)) == NetworkModel.PhysicalLinkStatus.UNAVAILABLE
						   || NetworkModel.PhysicalLinkStatus.valueOf(response.getResponseValues().newPhysicalLinkStatus.toUpperCase(Locale.ROOT)) == NetworkModel.PhysicalLinkStatus.DOWN)
						{
							try
							{
								// For example, a status of "Down" with
								// newLayer1DownstreamMaxBitRate "16000" is stored as UP, while "0"
								// leaves it DOWN. A rate that is not an integer leaves the status
								// unchanged, because the exception is ignored.
								if(Integer.valueOf(response.getResponseValues().newLayer1DownstreamMaxBitRate) > 0)
								{
									status.networkModel.setPhysicalLinkStatus(NetworkModel.PhysicalLinkStatus.UP);
								}
							}
							catch(NumberFormatException ignore)
							{
							}
						}

						// A WANAccessType that contains "ETHERNET", in any case, gives FIBER;
						// anything else, including an empty or null value, gives DSL.
						if(!TextUtils.isEmpty(response.getResponseValues().newWANAccessType) && response.getResponseValues().newWANAccessType.toUpperCase().contains("ETHERNET"))
						{
							status.networkModel.setConnectionType(NetworkModel.CONNECTIONTYPE.FIBER);
						}
						else
						{
							status.networkModel.setConnectionType(NetworkModel.CONNECTIONTYPE.DSL);
						}

						callback.requestFinished(new BooleanResponse(true));
						break;
					case UPNPFAULT:
						Log.d(TAG, "Poll CommonLinkProperties UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
						callback.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
						break;
					case FAULT:
					case UNKNOWN:
						Log.d(TAG, "Poll CommonLinkProperties Unknown Error");
						callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
						break;
				}
			}
			catch(RouterCommunicationException e)
			{
				Log.d(TAG, "Poll CommonLinkProperties Error: " + e.getSpeedportError().code());
				callback.requestFinished(new BaseResponse(e.getSpeedportError()));
			}
		}
		else
		{
			callback.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
		}
	}

	/**
	 * reads the DSL link info
	 *
	 * The authRequired flag is passed on to the request (defaults to true)
	 *
	 */
	@Override
	public void readDSLLinkInfo(final IRequestFinished callback, Boolean authRequired)
	{
		String request = RouterCommunicationManager.INSTANCE.createRequest(new GetDSLLinkInfo());

		// The listener form of the check reports GenericError when the WANDSLLinkConfig service is
		// missing.
		if(checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.WANDSLLinkConfig1, callback))
		{
			try
			{
				String deviceUrl = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.WANDSLLinkConfig1);
				String action = GetDSLLinkInfo_Response.getActionUrl();
				boolean authFlag = (authRequired != null) ? authRequired : true;

				GetDSLLinkInfo_Response response = makeParameterRequest(GetDSLLinkInfo_Response.class, deviceUrl, action, request, authFlag);
				switch(checkResponse(response, GetDSLLinkInfo_Response.getActionUrl()))
				{
					case VALID:
						Log.d(TAG, "Poll DSLLink Infos finished");
						// Only the validity of the reply is checked. Nothing from it is stored, so
						// success here just confirms that the action answered without a fault.
						callback.requestFinished(new BooleanResponse(true));
						break;
					case UPNPFAULT:
						Log.d(TAG, "Poll DSLLink Infos UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
						callback.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
						break;
					case FAULT:
					case UNKNOWN:
						Log.d(TAG, "Poll DSLLink Infos Unknown Error");
						callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
						break;
				}
			}
			catch(RouterCommunicationException e)
			{
				Log.d(TAG, "Poll DSLLink Infos Error: " + e.getSpeedportError().code());
				callback.requestFinished(new BaseResponse(e.getSpeedportError()));
			}
		}
		else
		{
			callback.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
		}
	}

	/**
	 * reads the DSL interface config (current and maximum up- and downstream rates)
	 *
	 * The authRequired flag is passed on to the request (defaults to true)
	 *
	 */
	@Override
	public void readDSLInterfaceConfig(final IRequestFinished callback, Boolean authRequired)
	{
		String request = RouterCommunicationManager.INSTANCE.createRequest(new GetDSLInterfaceConfig());

		if(checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.WANDSLInterfaceConfig1, callback))
		{
			try
			{
				String deviceUrl = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.WANDSLInterfaceConfig1);
				String action = GetDSLInterfaceConfig_Response.getActionUrl();
				boolean authFlag = (authRequired != null) ? authRequired : true;

				GetDSLInterfaceConfig_Response response = makeParameterRequest(GetDSLInterfaceConfig_Response.class, deviceUrl, action, request, authFlag);
				switch(checkResponse(response, GetDSLInterfaceConfig_Response.getActionUrl()))
				{
					case VALID:
						Log.d(TAG, "Poll DSLInterfaceConfig finished");

						// Each rate is parsed on its own, and a missing or non-numeric value sets
						// only that field to 0. For example, down "50000" and up "x" give a
						// current downstream of 50000 and a current upstream of 0, while the two
						// maximum rates are parsed independently.
						try
						{
							status.networkModel.setDownstreamCurrent(Long.valueOf(response.getResponseValues().newDownStreamCurrRate));
						}
						catch(Exception e)
						{
							status.networkModel.setDownstreamCurrent(0L);
						}

						try
						{
							status.networkModel.setUpStreamCurrent(Long.valueOf(response.getResponseValues().newUpStreamCurrRate));
						}
						catch(Exception e)
						{
							status.networkModel.setUpStreamCurrent(0L);
						}

						try
						{
							status.networkModel.setDownStreamMax(Long.valueOf(response.getResponseValues().newDownStreamMaxRate));
						}
						catch(Exception e)
						{
							status.networkModel.setDownStreamMax(0L);
						}

						try
						{
							status.networkModel.setUpStreamMax(Long.valueOf(response.getResponseValues().newUpStreamMaxRate));
						}
						catch(Exception e)
						{
							status.networkModel.setUpStreamMax(0L);
						}

						callback.requestFinished(new BooleanResponse(true));
						break;
					case UPNPFAULT:
						Log.d(TAG, "Poll DSLInterfaceConfig UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
						callback.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
						break;
					case FAULT:
					case UNKNOWN:
						Log.d(TAG, "Poll DSLInterfaceConfig Unknown Error");
						callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
						break;
				}
			}
			catch(RouterCommunicationException e)
			{
				Log.d(TAG, "Poll DSLInterfaceConfig Error: " + e.getSpeedportError().code());
				callback.requestFinished(new BaseResponse(e.getSpeedportError()));
			}
		}
		else
		{
			callback.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
		}
	}


    @Override
    public void readEasySupportEnabled(final IRequestFinished finished, Boolean authRequired) {
        String xmlCommand = RouterCommunicationManager.INSTANCE.createRequest(new GetEnableEasySupport());
        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.ManagementServer1, finished)) {
            try {
                GetEnableEasySupport_Response response =
                        makeParameterRequest(GetEnableEasySupport_Response.class,
                                createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.ManagementServer1),
                                GetEnableEasySupport_Response.getActionUrl(), xmlCommand, authRequired != null ? authRequired : true);

                switch (checkResponse(response, GetEnableEasySupport_Response.getActionUrl())) {
                    case VALID:
                        // Only the exact string "1" counts as enabled; "0", "true" or any other
                        // value gives false. The same result is stored on status and returned to
                        // the caller.
                        this.status.setEasysupportEnabled(response.getResponseValues().newEasySupportState.equals("1"));
                        finished.requestFinished(new BooleanResponse(response.getResponseValues().newEasySupportState.equals("1")));
                        break;
                    case FAULT:
                    case UNKNOWN:
                        finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
                        break;
                    case UPNPFAULT:
                        finished.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                        break;
                }
            } catch (RouterCommunicationException e) {
                finished.requestFinished(new BaseResponse(e.getSpeedportError()));
            }
        } else {
            finished.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
        }
    }

    @Override
    public void writeEasySupportEnabled(final IRequestFinished finished, Boolean authRequired, String easySupportEnabled) {
        // The flag is placed in the request as the given string, without conversion. The reply
        // carries no values, which is why it is parsed as EmptyResponse.
        String xmlCommand = RouterCommunicationManager.INSTANCE.createRequest(new SetEnableEasySupport(easySupportEnabled));
        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.ManagementServer1, finished)) {
            try {
                EmptyResponse response =
                        makeParameterRequest(EmptyResponse.class,
                                createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.ManagementServer1),
                                SetEnableEasySupport_Response.getActionUrl(), xmlCommand, authRequired != null ? authRequired : true);

                switch (checkResponse(response, SetEnableEasySupport_Response.getActionUrl())) {
                    case VALID:
                        finished.requestFinished(new BooleanResponse(true));
                        break;
                    case FAULT:
                    case UNKNOWN:
                        finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
                        break;
                    case UPNPFAULT:
                        finished.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                        break;
                }
            } catch (RouterCommunicationException e) {
                finished.requestFinished(new BaseResponse(e.getSpeedportError()));
            }
        } else {
            finished.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
        }
    }

    @Override
    public void readDhcpInformations(final IRequestFinished finished, Boolean authRequired) {
        String xmlCommand = RouterCommunicationManager.INSTANCE.createRequest(new de.meldalio.tr064communication.tr64.v1.LANHostConfigManagement.GetInfo());
        // The LANHostConfigManagement GetInfo action is a different class from DeviceInfo GetInfo,
        // which is why the fully qualified names are written out.
        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.LANHostConfigManagement1, finished)) {
            try {
                de.meldalio.tr064communication.tr64.v1.LANHostConfigManagement.GetInfo_Response response =
                        makeParameterRequest(
                                de.meldalio.tr064communication.tr64.v1.LANHostConfigManagement.GetInfo_Response.class,
                                createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.LANHostConfigManagement1),
                                de.meldalio.tr064communication.tr64.v1.LANHostConfigManagement.GetInfo_Response.getActionUrl(),
                                xmlCommand, authRequired != null ? authRequired : true);

                switch (checkResponse(response, de.meldalio.tr064communication.tr64.v1.LANHostConfigManagement.GetInfo_Response.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Poll DHCP Infos finished");
                        // status.routerDhcp is replaced by the parser's result on every valid
                        // read.
                        this.status.routerDhcp = ResponseParserV1.parseDhcpInfos(response);
                        finished.requestFinished(new BooleanResponse(true));
                        break;
                    case FAULT:
                    case UNKNOWN:
                        Log.d(TAG, "Poll DHCP Infos Unknown Error");
                        finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
                        break;
                    case UPNPFAULT:
                        Log.d(TAG, "Poll DHCP Infos UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                        finished.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                        break;
                }
            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Poll DSLLink Infos Error: " + e.getSpeedportError().code());
                finished.requestFinished(new BaseResponse(e.getSpeedportError()));
            }
        } else {
            finished.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
        }
    }

    @Override
    public void writeProvisioningCode(final IRequestFinished finished, String provisioningCode, Boolean authRequired) {
        String xmlCommand = RouterCommunicationManager.INSTANCE.createRequest(new SetProvisioningCode(provisioningCode));
        // Uses the listener-less check and answers UnknownAction itself when the DeviceInfo path
        // is missing.
        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.DeviceInfo1)) {
            try {
                // This request is always sent with authentication, because the last argument is
                // true regardless of authRequired.
                EmptyResponse response =
                        makeParameterRequest(EmptyResponse.class,
                                createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.DeviceInfo1),
                                SetProvisioningCode.getActionUrl(), xmlCommand, true);

                // VALID and UPNPFAULT return from inside the switch, while FAULT and UNKNOWN break
                // out to the GenericError report that follows it.
                switch (checkResponse(response, SetProvisioningCode.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Set provisioning code successfully");
                        finished.requestFinished(new BooleanResponse(true));
                        return;
                    case UPNPFAULT:
                        Log.d(TAG, "Set provisioning code Error: " + response.body.fault.detail.upnpError.errorCode);
                        finished.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                        return;
                    case FAULT:
                    case UNKNOWN:
                        break;
                    default:
                        return;
                }
                finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
            } catch (RouterCommunicationException e) {
                finished.requestFinished(new BaseResponse(e.getSpeedportError()));
            }
        } else {
            finished.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
        }
    }

    @Override
    public void isFirmwareUpgradeInProgress(final IRequestFinished finished, Boolean authRequired) {
        String xmlCommand = RouterCommunicationManager.INSTANCE.createRequest(new IsFWUpgradeComplete());
        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.ManagementServer1, finished)) {
            try {
                IsFWUpgradeComplete_Response response = makeParameterRequest(IsFWUpgradeComplete_Response.class,
                        createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.ManagementServer1),
                        IsFWUpgradeComplete_Response.getActionUrl(),
                        xmlCommand,
                        authRequired != null ? authRequired : true);

                switch (checkResponse(response, IsFWUpgradeComplete_Response.getActionUrl())) {
                    case VALID:
                        String upgradeCompleteState = response.getResponseValues().newFWUpgradeCompleteState;
                        // Only the exact state "UpgradeInProgress" counts as upgrading. An empty,
                        // null or any other state gives false, which is stored on status and
                        // returned.
                        boolean isUpdating = !TextUtils.isEmpty(upgradeCompleteState) && upgradeCompleteState.equals("UpgradeInProgress");
                        status.firmwareUpgradeInProgress = isUpdating;
                        finished.requestFinished(new BooleanResponse(isUpdating));
                        break;
                    case FAULT:
                    case UNKNOWN:
                        finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
                        break;
                    case UPNPFAULT:
                        finished.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                        break;
                }
            } catch (RouterCommunicationException e) {
                finished.requestFinished(new BaseResponse(e.getSpeedportError()));
            }
        } else {
            finished.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
        }
    }

    @Override
    public void readTonlineAccessData(final IRequestFinished finished, Boolean authRequired) {
        String xmlCommand = RouterCommunicationManager.INSTANCE.createRequest(new GetUserName());
        // Uses the listener-less check and reports UnknownAction itself.
        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.WANPPPConnection1)) {
            try {
                GetUserName_Response response =
                        makeParameterRequest(GetUserName_Response.class,
                                createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.WANPPPConnection1),
                                GetUserName_Response.getActionUrl(), xmlCommand, authRequired != null ? authRequired : true);

                switch (checkResponse(response, GetUserName_Response.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Poll DSLLink Infos finished");
                        // Stores the PPP user name from GetUserName on status. Only success is
                        // reported to the caller, not the name itself.
                        this.status.setTonlineUsername(response.getResponseValues().newUserName);
                        finished.requestFinished(new BooleanResponse(true));
                        break;
                    case FAULT:
                    case UNKNOWN:
                        Log.d(TAG, "Poll DSLLink Infos Unknown Error");
                        finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
                        break;
                    case UPNPFAULT:
                        Log.d(TAG, "Poll DSLLink Infos UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                        finished.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                        break;
                }
            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Poll DSLLink Infos Error: " + e.getSpeedportError().code());
                finished.requestFinished(new BaseResponse(e.getSpeedportError()));
            }
        } else {
            finished.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
        }
    }

    @Override
    public void readRouterSpecificData(final IRequestFinished finished, Boolean authRequired) {
        // No request is sent for this router type; success is reported immediately.
        finished.requestFinished(new BooleanResponse(true));
    }

    @Override
    public void readProvisioningCode(final IRequestFinished finished, Boolean authRequired) {
        // Sends the same GetInfo action as readRouterInformation, so info is refreshed as well.
        // The provisioning code goes back to the caller as a StringResponse.
        String xmlCommand = RouterCommunicationManager.INSTANCE.createRequest(new GetInfo());
        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.DeviceInfo1, finished)) {
            try {
                GetInfo_Response response = makeParameterRequest(GetInfo_Response.class,
                        createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.DeviceInfo1),
                        GetInfo_Response.getActionUrl(),
                        xmlCommand,
                        authRequired != null ? authRequired : GetInfo.authRequired);

                switch (checkResponse(response, GetInfo_Response.getActionUrl())) {
                    case VALID:
                        info = ResponseParserV1.parseDeviceInfo(response);
                        finished.requestFinished(new StringResponse(response.getResponseValues().newProvisioningCode));
                        break;
                    case FAULT:
                    case UNKNOWN:
                        Log.d(TAG, "Poll Router Informations Unknown Error");
                        finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
                        break;
                    case UPNPFAULT:
                        Log.d(TAG, "Poll Router Informations UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                        finished.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                        break;
                }
            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Poll Router Informations Error: " + e.getSpeedportError().code());
                finished.requestFinished(new BaseResponse(e.getSpeedportError()));
            }
        }
    }

    @Override
    public void disconnect(final IRequestFinished finished, Boolean authRequired) {
        // ForceTermination on the WANPPPConnection service. No values come back, so only the state
        // of the reply matters.
        String xmlCommand = RouterCommunicationManager.INSTANCE.createRequest(new ForceTermination());
        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.WANPPPConnection1)) {
            try {
                EmptyResponse response =
                        makeParameterRequest(EmptyResponse.class,
                                createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.WANPPPConnection1),
                                ForceTermination.getActionUrl(), xmlCommand, authRequired != null ? authRequired : true);

                switch (checkResponse(response, ForceTermination.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Termination of connection successfully");
                        finished.requestFinished(new BooleanResponse(true));
                        break;
                    case FAULT:
                    case UNKNOWN:
                        Log.d(TAG, "Termination of connection Unknown Error");
                        finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
                        break;
                    case UPNPFAULT:
                        Log.d(TAG, "Termination of connection UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                        finished.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                        break;
                }
            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Termination of connection Error: " + e.getSpeedportError().code());
                finished.requestFinished(new BaseResponse(e.getSpeedportError()));
            }
        } else {
            finished.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
        }
    }

    @Override
    public void connect(final IRequestFinished finished, Boolean authRequired) {
        // RequestConnection on the WANPPPConnection service, with a missing path answered as
        // UnknownAction.
        String xmlCommand = RouterCommunicationManager.INSTANCE.createRequest(new RequestConnection());
        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.WANPPPConnection1)) {
            try {
                EmptyResponse response =
                        makeParameterRequest(EmptyResponse.class,
                                createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.WANPPPConnection1),
                                RequestConnection.getActionUrl(), xmlCommand, authRequired != null ? authRequired : true);

                switch (checkResponse(response, RequestConnection.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Requested connection successfully");
                        finished.requestFinished(new BooleanResponse(true));
                        break;
                    case FAULT:
                    case UNKNOWN:
                        Log.d(TAG, "Requested connection Unknown Error");
                        // FAULT and UNKNOWN are reported here as NetworkError, not as GenericError
                        // as in disconnect.
                        finished.requestFinished(new BaseResponse(SpeedportError.NetworkError));
                        break;
                    case UPNPFAULT:
                        Log.d(TAG, "Requested connection UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                        finished.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                        break;
                }
            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Requested connection Error: " + e.getSpeedportError().code());
                finished.requestFinished(new BaseResponse(e.getSpeedportError()));
            }
        } else {
            finished.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
        }
    }

    @Override
    public void startFirmwareUpdate(final IRequestFinished finished, Boolean authRequired, String downloadPath) {
        // downloadPath is placed into the StartFWUpgrade request unchanged; the reply carries no
        // values.
        String xmlCommand = RouterCommunicationManager.INSTANCE.createRequest(new StartFWUpgrade(downloadPath));
        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.ManagementServer1, finished)) {
            try {
                EmptyResponse response =
                        makeParameterRequest(EmptyResponse.class,
                                createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.ManagementServer1),
                                StartFWUpgrade.getActionUrl(), xmlCommand, authRequired != null ? authRequired : true);

                switch (checkResponse(response, StartFWUpgrade.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Firmware Upgrade started successfully");
                        finished.requestFinished(new BooleanResponse(true));
                        break;
                    case FAULT:
                    case UNKNOWN:
                        Log.d(TAG, "Firmware Upgrade Unknown Error");
                        finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
                        break;
                    case UPNPFAULT:
                        Log.d(TAG, "Firmware Upgrade Error: " + response.body.fault.detail.upnpError.errorCode);
                        finished.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                        break;
                }
            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Firmware Upgrade Error: " + e.getSpeedportError().code());
                finished.requestFinished(new BaseResponse(e.getSpeedportError()));
            }
        } else {
            finished.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
        }
    }


    @Override
    public void getRealtimeData(IRealtimeSampleReady listener) {
        // Takes one traffic sample from two sequential requests to WANCommonInterfaceConfig: total
        // bytes received, then total bytes sent, both authenticated. The listener may be null, in
        // which case results are dropped. All failures go to onError rather than to a
        // BaseResponse.
        String request = RouterCommunicationManager.INSTANCE.createRequest(new GetTotalBytesReceived());

        if (TextUtils.isEmpty(getCtrlUrl()) || TextUtils.isEmpty(getCtrlPathFromServiceType(V1_SERVICETYPE.WANCommonInterfaceConfig1))) {
            if (listener != null) {
                listener.onError();
            }
        } else {
            if (!TextUtils.isEmpty(getCtrlUrl()) && !TextUtils.isEmpty(getCtrlPathFromServiceType(V1_SERVICETYPE.WANCommonInterfaceConfig1))) {
                try {
                    GetTotalBytesReceived_Response download = makeParameterRequest(GetTotalBytesReceived_Response.class,
                            createDeviceUrlFromServiceType(V1_SERVICETYPE.WANCommonInterfaceConfig1),
                            GetTotalBytesReceived_Response.getActionUrl(),
                            request, true);
                    // The timestamp is taken after the received-bytes reply arrives and before the
                    // sent-bytes request, so both counters carry that single moment.
                    long timeStamp = System.currentTimeMillis();
                    switch (checkResponse(download, GetTotalBytesReceived_Response.getActionUrl())) {
                        case VALID:
                            Log.d(TAG, "Poll BytesReceived finished");
                            long downValue;
                            try {
                                // The counter must parse as a long. A missing or non-numeric value
                                // ends the sample with onError, and the second request is never
                                // sent.
                                downValue = Long.valueOf(download.getResponseValues().newTotalBytesReceived);
                            } catch (Exception e) {
                                Log.d(TAG, e.getMessage());
                                if (listener != null) {
                                    listener.onError();
                                }
                                return;
                            }
                            request = RouterCommunicationManager.INSTANCE.createRequest(new GetTotalBytesSent());
                            GetTotalBytesSent_Response upload = makeParameterRequest(GetTotalBytesSent_Response.class,
                                    createDeviceUrlFromServiceType(V1_SERVICETYPE.WANCommonInterfaceConfig1),
                                    GetTotalBytesSent_Response.getActionUrl(),
                                    request, true);

                            switch (checkResponse(upload, GetTotalBytesSent_Response.getActionUrl())) {
                                case VALID:
                                    Log.d(TAG, "Poll BytesReceived finished");
                                    long upValue;
                                    try {
                                        // Both counters must parse before a DataUsageItem is
                                        // built. For example, "1024" down and "512" up give
                                        // DataUsageItem(timeStamp, 1024, 512).
                                        upValue = Long.valueOf(upload.getResponseValues().newTotalBytesSent);
                                    } catch (Exception e) {
                                        Log.d(TAG, e.getMessage());
                                        if (listener != null) {
                                            listener.onError();
                                        }
                                        return;
                                    }
                                    if (listener != null) {
                                        listener.onSampleReady(new DataUsageItem(timeStamp, downValue, upValue));
                                    }
                                    break;
                                // Any state other than VALID for the second request, including
                                // UPNPFAULT, ends with onError and no sample; the outer default
                                // does the same for the first request.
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
     * Unlike the callback methods, this method and the configuration and PPP setters below return
     * their result directly. Each one sends an authenticated request and returns UnknownAction
     * when the service path is missing.
     */
    public BaseResponse generateUUID() {
        BaseResponse baseResponse = null;
        String request = RouterCommunicationManager.INSTANCE.createRequest(new X_GenerateUUID());

        if (checkControlPathByServiceType(V1_SERVICETYPE.DeviceConfig1)) {
            try {
                X_GenerateUUID_Response response = makeParameterRequest(X_GenerateUUID_Response.class,
                        createDeviceUrlFromServiceType(V1_SERVICETYPE.DeviceConfig1),
                        X_GenerateUUID_Response.getActionUrl(),
                        request, true);

                switch (checkResponse(response, X_GenerateUUID_Response.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Generate UUID successfully");
                        // The UUID string from the reply goes back in a StringResponse.
                        baseResponse = new StringResponse(response.getResponseValues().newUUID);
                        break;
                    case UPNPFAULT:
                        Log.d(TAG, "Generate UUID UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                        baseResponse = new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError));
                        break;
                    default:
                        Log.d(TAG, "Generate UUID Unknown Error");
                        baseResponse = new BaseResponse(SpeedportError.GenericError);
                        break;
                }
            } catch (RouterCommunicationException e) {
                Log.d(TAG, "Generate UUID Error: " + e.getSpeedportError().code());
                baseResponse = new BaseResponse(e.getSpeedportError());
            }
        } else {
            baseResponse = new BaseResponse(SpeedportError.UnknownAction);
        }

        return baseResponse;
    }

    public BaseResponse configurationStarted(String deviceUUID) {
        BaseResponse baseResponse = null;
        // deviceUUID goes into the ConfigurationStarted request unchanged; success is a
        // BooleanResponse(true).
        String request = RouterCommunicationManager.INSTANCE.createRequest(new ConfigurationStarted(deviceUUID));

        if (checkControlPathByServiceType(V1_SERVICETYPE.DeviceConfig1)) {

            try {
                EmptyResponse response = makeParameterRequest(EmptyResponse.class,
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

    public BaseResponse setPPPUsername(String username, String password) {
        BaseResponse baseResponse = null;
        // The request is built from the secure action with both username and password, while the
        // SOAP action string comes from SetUserName.
        String request = RouterCommunicationManager.INSTANCE.createRequest(new SetUserNameSecure(username, password));

        if (checkControlPathByServiceType(V1_SERVICETYPE.WANPPPConnection1)) {
            try {
                EmptyResponse response = makeParameterRequest(EmptyResponse.class,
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
            baseResponse = new BaseResponse(SpeedportError.UnknownAction);
        }

        return baseResponse;
    }

    public BaseResponse setPPPPassword(String password, String authentication) {
        BaseResponse baseResponse = null;
        // authentication is placed in the secure request next to the password, while the action
        // string comes from SetPassword.
        String request = RouterCommunicationManager.INSTANCE.createRequest(new SetPasswordSecure(password, authentication));

        if (checkControlPathByServiceType(V1_SERVICETYPE.WANPPPConnection1)) {
            try {
                EmptyResponse response = makeParameterRequest(EmptyResponse.class,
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

    public BaseResponse setConnectionTrigger(ConnectionTrigger connectionTrigger, String authentication) {
        BaseResponse baseResponse = null;
        // connectionTrigger.toString() is the value the request carries, together with
        // authentication.
        String request = RouterCommunicationManager.INSTANCE.createRequest(new SetConnectionTriggerSecure(connectionTrigger.toString(), authentication));


        if (checkControlPathByServiceType(V1_SERVICETYPE.WANPPPConnection1)) {
            try {
                EmptyResponse response = makeParameterRequest(EmptyResponse.class,
                        createDeviceUrlFromServiceType(V1_SERVICETYPE.WANPPPConnection1),
                        SetConnectionTrigger.getActionUrl(),
                        request, true);

                switch (checkResponse(response, SetConnectionTrigger.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Set connection trigger successfully");
                        // Success here is a BaseResponse carrying SpeedportError.None, not a
                        // BooleanResponse, so callers must check the error value rather than the
                        // response type.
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

    public BaseResponse setConnectionType(ConnectionTypeValue connectionType, String authentication) {
        BaseResponse baseResponse = null;
        // connectionType.toString() goes into the request. Success is BooleanResponse(true),
        // unlike setConnectionTrigger.
        String request = RouterCommunicationManager.INSTANCE.createRequest(new SetConnectionTypeSecure(connectionType.toString(), authentication));

        if (checkControlPathByServiceType(V1_SERVICETYPE.WANPPPConnection1)) {
            try {
                EmptyResponse response = makeParameterRequest(EmptyResponse.class,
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

    public BaseResponse setProvisioningCode(String provisioningCode, String authentication) {
        BaseResponse baseResponse = null;
        // This counterpart of writeProvisioningCode returns its result instead of calling a
        // listener and places the authentication value in the request.
        String request = RouterCommunicationManager.INSTANCE.createRequest(new SetProvisioningCodeSecure(provisioningCode, authentication));

        if (checkControlPathByServiceType(V1_SERVICETYPE.DeviceInfo1)) {
            try {
                EmptyResponse response = makeParameterRequest(EmptyResponse.class,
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
            baseResponse = new BaseResponse(SpeedportError.UnknownAction);
        }

        return baseResponse;
    }

    public BaseResponse configurationFinished(String deviceUUID) {
        BaseResponse baseResponse = null;
        // On success, the router's newStatus string goes back in a StringResponse, so callers
        // inspect its content rather than a boolean.
        String request = RouterCommunicationManager.INSTANCE.createRequest(new ConfigurationFinishedSecure(deviceUUID));

        if (checkControlPathByServiceType(V1_SERVICETYPE.DeviceConfig1)) {

            try {
                ConfigurationFinished_Response response = makeParameterRequest(ConfigurationFinished_Response.class,
                        createDeviceUrlFromServiceType(V1_SERVICETYPE.DeviceConfig1),
                        ConfigurationFinished_Response.getActionUrl(),
                        request, true);

                switch (checkResponse(response, ConfigurationFinished_Response.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Configuration finished successfully");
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


    @Override
    public void writeWlanConfig(final IRequestFinished requestFinished, Boolean authRequired, int radioIndex, SetConfig_1.SetConfig newConfig) {
        final String SOAPRequest;
        NetworkConstants.V1_SERVICETYPE id = NetworkConstants.V1_SERVICETYPE.WLANConfiguration1;
        // radioIndex 0 to 3 selects the numbered SetConfig action and its WLANConfiguration
        // service. Any other index leaves the request empty and the service type at
        // WLANConfiguration1.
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
                SOAPRequest = "";
        }
        // The listener form of the check has already reported GenericError, so returning is
        // enough.
        if (!this.checkControlPathByServiceType(id, requestFinished)) return;
        try {
            // A null authRequired counts as true, so callers that pass null get an authenticated
            // request.
            final SetConfig_Response response = makeParameterRequest(SetConfig_Response.class, createDeviceUrlFromServiceType(id), SetConfig_Response.getSetConfigActionUrl(id), SOAPRequest, authRequired != null ? authRequired : true);
            switch (checkResponse(response, SetConfig_Response.getSetConfigActionUrl(id))) {
                case VALID:
                    Log.d(TAG, "Write WLAN Config finished");
                    requestFinished.requestFinished(new BooleanResponse(true));
                    break;
                case FAULT:
                case UNKNOWN:
                    Log.d(TAG, "Write WLAN Config Unknown Error");
                    requestFinished.requestFinished(new BaseResponse(SpeedportError.GenericError));
                    break;
                case UPNPFAULT:
                    Log.d(TAG, "Write WLAN Config UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                    requestFinished.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                    break;
            }
        } catch (RouterCommunicationException e) {
            Log.d(TAG, "Write WLAN Config Error: " + e.getSpeedportError().code());
            requestFinished.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void writeWlanSSID(final IRequestFinished requestFinished, Boolean authRequired, RouterWlan.ApType apType, String SSID) {
        final String SOAPRequest;
        // Looks up the cached RouterWlan for the requested access point type in routerWlanData,
        // which readRouterWlanData fills. A null result is answered with UnknownAction.
        final RouterWlan wlan = routerWlanData.getRouterWlanByType(apType);
        if (wlan != null) {
            // The wlan's identifier string is turned into the service type that selects both the
            // numbered SetSSID action and the URL. A type other than WLANConfiguration1 to 4
            // leaves the request empty.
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
                final EmptyResponse response = makeParameterRequest(EmptyResponse.class, createDeviceUrlFromServiceType(servicetype), SetSSID_Response.getSetSSIDActionUrl(servicetype), SOAPRequest, authRequired != null ? authRequired : true);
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
     * Returns its result instead of calling back. The csrfToken goes into the secure SetSSID
     * request, and the request is always authenticated.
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
            // A missing path gives UnknownAction, the same answer as an access point type with no
            // cached WLAN.
            if (!this.checkControlPathByServiceType(servicetype)) return new BaseResponse(SpeedportError.UnknownAction);
            try {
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

    @Override
    public void writeWlanSecurityKeys(final IRequestFinished requestFinished, Boolean authRequired, String newKey, RouterWlan.ApType apType) {
        final String SOAPRequest;
        final RouterWlan wlan = routerWlanData.getRouterWlanByType(apType);
        if (wlan != null) {
            NetworkConstants.V1_SERVICETYPE servicetype = NetworkConstants.V1_SERVICETYPE.fromString(wlan.identifier);
            // A new SecurityKeys object is sent; only its passphrase is set here, from newKey.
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
                // A null authRequired means an authenticated request.
                final EmptyResponse response = makeParameterRequest(EmptyResponse.class, createDeviceUrlFromServiceType(servicetype), SetSecurityKeys_Response.getSetSecurityKeysActionUrl(servicetype), SOAPRequest, authRequired != null ? authRequired : true);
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

    public BaseResponse writeWlanSecurityKeysSecure(String newKey, RouterWlan.ApType apType, String csrfToken) {
        final String SOAPRequest;
        final RouterWlan wlan = routerWlanData.getRouterWlanByType(apType);
        if (wlan != null) {
            NetworkConstants.V1_SERVICETYPE servicetype = NetworkConstants.V1_SERVICETYPE.fromString(wlan.identifier);
            final SecurityKeys keys = new SecurityKeys();
            // Builds the same passphrase-only SecurityKeys as writeWlanSecurityKeys, but adds
            // csrfToken to the secure action and returns the result.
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
        // An access point type with no cached WLAN gives BooleanResponse(false) here, whereas
        // writeWlanSSIDSecure answers that case with UnknownAction.
        return new BooleanResponse(false);
    }

    @Override
    public void setGuestWlan(final IRequestFinished requestFinished, Boolean authRequired, boolean enable) {
        final String SOAPRequest;

        // Always targets the GUEST access point; a missing guest entry is reported as
        // GenericError.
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
                // A null authRequired counts as true here as well.
                final EmptyResponse response = makeParameterRequest(EmptyResponse.class, createDeviceUrlFromServiceType(servicetype), SetEnable_Response.getSetEnableActionUrl(servicetype), SOAPRequest, authRequired != null ? authRequired : true);
                switch (checkResponse(response, SetEnable_Response.getSetEnableActionUrl(servicetype))) {
                    case VALID:
                        Log.d(TAG, "Set enable Wlan finished");
                        requestFinished.requestFinished(new BooleanResponse(true));
                        // The cached RouterWlan is updated only after the router has accepted the
                        // change. This happens after the listener call, so code inside the
                        // listener still sees the previous enable state.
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


  @Override
  public String generateLoginUrl() {
    // This router type has no login URL, and callers get null.
    return null;
  }

  private void checkForNetworkError(RouterCommunicationException e) {
  }

  public int getMaxWlanConfigurations() {
    // Upper bound for the wlanId checks in the WLAN read methods; with 1, only index 0 is
    // accepted. The write methods find their WLAN by access point type and do not consult this
    // value.
    return 1;
  }

  /**
   * The method activateWPS writes the WPS config for the given access point type.
   *
   * @param finished This handler is notified with the result.
   * @param authRequired Whether the request is sent with authentication (null means true).
   * @param wpsType The WPS type to be set.
   * @param frequency Indicates the frequency band.
   * @param apType The Access Point type to be used.
   * @param pin The client PIN passed with the WPS config.
   */
  @Override
  public void activateWPS(IRequestFinished finished, Boolean authRequired, FritzBoxRouter.WPSType wpsType,
      RouterWlan.Frequency frequency, RouterWlan.ApType apType, String pin) {

    // Looks up the cached WLAN by access point type. Its identifier picks the numbered WPS config
    // action and the service URL.
    RouterWlan routerWlan = this.routerWlanData.getRouterWlanByType(apType);
    if (routerWlan != null) {
      String requestMessage = "";
      NetworkConstants.V1_SERVICETYPE type = NetworkConstants.V1_SERVICETYPE.fromString(routerWlan.identifier);
      // wpsType and pin go into the request unchanged. A type other than WLANConfiguration1 to 4
      // leaves the message empty.
      switch (type) {
        case WLANConfiguration1:
          requestMessage = RouterCommunicationManager.INSTANCE.createRequest(
              new X_AVM_DE_SetWPSConfig_1(wpsType, pin));
          break;
        case WLANConfiguration2:
          requestMessage = RouterCommunicationManager.INSTANCE.createRequest(
              new X_AVM_DE_SetWPSConfig_2(wpsType, pin));
          break;
        case WLANConfiguration3:
          requestMessage = RouterCommunicationManager.INSTANCE.createRequest(
              new X_AVM_DE_SetWPSConfig_3(wpsType, pin));
          break;
        case WLANConfiguration4:
          requestMessage = RouterCommunicationManager.INSTANCE.createRequest(
              new X_AVM_DE_SetWPSConfig_4(wpsType, pin));
          break;
      }

      if (this.checkControlPathByServiceType(type, finished)) {
        try {
          String baseUrl = createDeviceUrlFromServiceType(type);
          String url = X_AVM_DE_SetWPSConfig_Response.getActionUrl(type);
          // A null authRequired defaults to true.
          boolean authFlag = true;
          if (authRequired != null) {
            authFlag = authRequired;
          }

          X_AVM_DE_SetWPSConfig_Response response = makeParameterRequest(
              X_AVM_DE_SetWPSConfig_Response.class,
              baseUrl, url, requestMessage, authFlag);

          RESPONSE_STATE state = checkResponse(response,
              X_AVM_DE_SetWPSConfig_Response.getActionUrl(type));
          switch (state) {
            case VALID:
              Log.d(TAG, "Write WPS Config finished");
              finished.requestFinished(new BooleanResponse(true));
              break;
            case UPNPFAULT:
              Log.d(TAG,
                  "Write WPS Config UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
              finished.requestFinished(
                  new BaseResponse(
                      ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError
                  )));
              break;
            case UNKNOWN:
            case FAULT:
              Log.d(TAG, "Write WPS Config Unknown Error");
              finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
              break;
          }
        } catch (RouterCommunicationException e) {
          Log.d(TAG, "Write WPS Config Error: " + e.getSpeedportError().code());
          finished.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
      }
    } else {
      // An access point type with no cached WLAN is answered with UnknownAction.
      finished.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
    }
  }

  /**
   * This method will setup the guest wlan functionality.
   *
   * @param finishedHandler The method will call this handler when setup finished.
   * @param helper A helper containing the necessary data to setup the guest wlan.
   */
  @Override
  public void setupGuestWlan(final IRequestFinished finishedHandler,
      final GuestWlanSetupHelper helper) {
    // Chains two authenticated writes for the GUEST access point: first the SSID, then, only if
    // that reply carries no SpeedportError, the key from helper. The first failure goes straight
    // to finishedHandler, so it is called exactly once, with either the key write's result or the
    // SSID error.
    writeWlanSSID(new IRequestFinished() {
      @Override
      public void requestFinished(BaseResponse response) {
        if (response != null && response.getSpeedportError() == null) {
          writeWlanSecurityKeys(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
              finishedHandler.requestFinished(response);
            }
          }, true, helper.key, RouterWlan.ApType.GUEST);
        } else {
          finishedHandler.requestFinished(response);
        }
      }
    }, true, RouterWlan.ApType.GUEST, helper.ssid);
  }

  /**
   * This method will turn the wlan on or off, given by status.
   *
   * @param finished The handler will notify when action is done.
   * @param enable This parameter defines status of the wlan.
   */
  @Override
  public void writeWifiStatus(IRequestFinished finished, Boolean authRequired,
      RouterWlan.Frequency frequency, boolean enable) {
    // Picks the MAIN access point for the requested frequency band; a missing entry gives
    // GenericError.
    RouterWlan routerWlan = this.routerWlanData
        .getRouterWlanByTypeAndFrequency(RouterWlan.ApType.MAIN, frequency);
    if (routerWlan != null) {
      NetworkConstants.V1_SERVICETYPE type = NetworkConstants.V1_SERVICETYPE.fromString(routerWlan.identifier);
      String requestMessage = "";
      switch (type) {
        case WLANConfiguration1:
          requestMessage = RouterCommunicationManager.INSTANCE.createRequest(
              new SetEnable_1(enable));
          break;
        case WLANConfiguration2:
          requestMessage = RouterCommunicationManager.INSTANCE.createRequest(
              new SetEnable_2(enable));
          break;
        case WLANConfiguration3:
          requestMessage = RouterCommunicationManager.INSTANCE.createRequest(
              new SetEnable_3(enable));
          break;
        case WLANConfiguration4:
          requestMessage = RouterCommunicationManager.INSTANCE.createRequest(
              new SetEnable_4(enable));
          break;
      }

      if (this.checkControlPathByServiceType(type, finished)) {
        try {
          String baseUrl = createDeviceUrlFromServiceType(type);
          String url = SetEnable_Response.getSetEnableActionUrl(type);
          boolean authFlag = true;
          if (authRequired != null) {
            authFlag = authRequired;
          }

          EmptyResponse response = makeParameterRequest(EmptyResponse.class,
              baseUrl, url, requestMessage, authFlag);

          RESPONSE_STATE state = checkResponse(response,
              SetEnable_Response.getSetEnableActionUrl(type));
          switch (state) {
            case VALID:
              Log.d(TAG, "Set enable Wlan finished");
              finished.requestFinished(new BooleanResponse(true));
              // As in setGuestWlan, the cached enable flag changes only after a VALID reply, and
              // only after the listener has been called.
              routerWlan.setEnable(enable);
              break;
            case UPNPFAULT:
              Log.d(TAG, "Set enable Wlan UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
              finished.requestFinished(
                  new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
              break;
            case UNKNOWN:
            case FAULT:
              Log.d(TAG, "Set enable Wlan Unknown Error");
              finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
              break;
          }
        } catch (RouterCommunicationException e) {
          Log.d(TAG, "Set enable Wlan Error: " + e.getSpeedportError().code());
          finished.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
      }
    } else {
      finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
    }
  }

  /**
   * Writes one VoIP entry at the given index with the number, password and phone values, plus the
   * registrar that NetworkConstants.getVoipRegistrar derives from this router. The request is
   * always authenticated, and a missing X_VoIP path is reported as GenericError.
   */
  private void writeVoIPEntryEx(IRequestFinished finished, Boolean wait, int index,
      String number, String tonlinePassword, String phone) {
    String requestMessage = RouterCommunicationManager.INSTANCE.createRequest(
        new SetVoIPEntryEx(String.valueOf(index), number, tonlinePassword, phone,
            NetworkConstants.getVoipRegistrar(this)));

    if (this.checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1)) {
      try {
        String baseUrl = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1);
        String url = SetVoIPEntryEx_Response.getActionUrl();

        SetVoIPEntryEx_Response response = makeParameterRequest(SetVoIPEntryEx_Response.class,
            baseUrl, url, requestMessage, true);

        RESPONSE_STATE state = checkResponse(response, SetVoIPEntryEx_Response.getActionUrl());
        switch (state) {
          case VALID:
            Log.d(TAG, "WriteVoIPEntryEx successfully");
            finished.requestFinished(new BooleanResponse(true));
            break;
          case UPNPFAULT:
            Log.d(TAG, "WriteVoIPEntryEx Error: " + response.body.fault.detail.upnpError.errorCode);
            finished.requestFinished(
                new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
            break;
          case UNKNOWN:
          case FAULT:
            Log.d(TAG, "WriteVoIPEntryEx Unknown Error");
            finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
            break;
        }
      } catch (RouterCommunicationException e) {
        Log.d(TAG, "WriteVoIPEntryEx Error: " + e.getSpeedportError().code());
        finished.requestFinished(new BaseResponse(e.getSpeedportError()));
      }
    } else {
      finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
    }
  }

  /**
   * Reports the number of existing VoIP entries as an IntegerResponse. addOrUpdateSIPAccount uses
   * it both as the scan bound and as the index for the new entry.
   */
  private void getExistingVoIPNumbers(IRequestFinished finished, Boolean wait) {
    String requestMessage = RouterCommunicationManager.INSTANCE.createRequest(
        new GetExistingVoIPNumbers());

    if (this.checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1)) {
      try {
        String baseUrl = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1);
        String url = GetExistingVoIPNumbers_Response.getActionUrl();

        GetExistingVoIPNumbers_Response response = makeParameterRequest(GetExistingVoIPNumbers_Response.class,
            baseUrl, url, requestMessage, true);

        RESPONSE_STATE state = checkResponse(response, GetExistingVoIPNumbers_Response.getActionUrl());
        switch (state) {
          case VALID:
            Log.d(TAG, "getExistingVoIPNumbersResponse successfully");
            // The count must be a decimal integer string; Integer.parseInt throws
            // NumberFormatException otherwise, and this method only catches
            // RouterCommunicationException.
            finished.requestFinished(new IntegerResponse(Integer.parseInt(
                response.body.responseValues.newExistingVoIPNumbers)));
            break;
          case UPNPFAULT:
            Log.d(TAG, "getExistingVoIPNumbersResponse Error: " + response.body.fault.detail.upnpError.errorCode);
            finished.requestFinished(
                new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
            break;
          case UNKNOWN:
          case FAULT:
            Log.d(TAG, "getExistingVoIPNumbersResponse Unknown Error");
            finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
            break;
        }
      } catch (RouterCommunicationException e) {
        Log.d(TAG, "getExistingVoIPNumbersResponse Error: " + e.getSpeedportError().code());
        finished.requestFinished(new BaseResponse(e.getSpeedportError()));
      }
    } else {
      finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
    }
  }

  /**
   * Passes on the parser's GetVoIPEntryExResponse, whose newVoIPNumber addOrUpdateSIPAccount
   * compares against the number being added.
   */
  private void getVoIPEntryEx(IRequestFinished finished, Boolean wait, int index) {
    String requestMessage = RouterCommunicationManager.INSTANCE.createRequest(
        new GetVoIPEntryEx(String.valueOf(index)));

    if (this.checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1)) {
      try {
        String baseUrl = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1);
        String url = GetVoIPEntryEx_Response.getActionUrl();

        GetVoIPEntryEx_Response response = makeParameterRequest(GetVoIPEntryEx_Response.class,
            baseUrl, url, requestMessage, true);

        RESPONSE_STATE state = checkResponse(response, GetVoIPEntryEx_Response.getActionUrl());
        switch (state) {
          case VALID:
            Log.d(TAG, "getVoIPEntryExResponse successfully");
            finished.requestFinished(
                ResponseParserV1.parseGetVoIPEntryEx_Response(response));
            break;
          case UPNPFAULT:
            Log.d(TAG, "getVoIPEntryExResponse Error: " + response.body.fault.detail.upnpError.errorCode);
            finished.requestFinished(
                new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
            break;
          case UNKNOWN:
          case FAULT:
            Log.d(TAG, "getExistingVoIPNumbersResponse Unknown Error");
            finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
            break;
        }
      } catch (RouterCommunicationException e) {
        Log.d(TAG, "getVoIPEntryExResponse Error: " + e.getSpeedportError().code());
        finished.requestFinished(new BaseResponse(e.getSpeedportError()));
      }
    } else {
      finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
    }
  }

  /**
   * Deletes the entry at index. addOrUpdateSIPAccount only logs the outcome and continues in
   * either case.
   */
  private void deleteVoIPEntry(IRequestFinished finished, int index) {
    String requestMessage = RouterCommunicationManager.INSTANCE.createRequest(
        new DeleteVoIPEntry(String.valueOf(index)));

    if (this.checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1)) {
      try {
        String baseUrl = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1);
        String url = DeleteVoIPEntry_Response.getActionUrl();

        DeleteVoIPEntry_Response response = makeParameterRequest(DeleteVoIPEntry_Response.class,
            baseUrl, url, requestMessage, true);

        RESPONSE_STATE state = checkResponse(response, DeleteVoIPEntry_Response.getActionUrl());
        switch (state) {
          case VALID:
            Log.d(TAG, "deleteVoIPEntryResponse successfully");
            finished.requestFinished(new BooleanResponse(true));
            break;
          case UPNPFAULT:
            Log.d(TAG, "deleteVoIPEntryResponse Error: " + response.body.fault.detail.upnpError.errorCode);
            finished.requestFinished(
                new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
            break;
          case UNKNOWN:
          case FAULT:
            Log.d(TAG, "deleteVoIPEntryResponse Unknown Error");
            finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
            break;
        }
      } catch (RouterCommunicationException e) {
        Log.d(TAG, "deleteVoIPEntryResponse Error: " + e.getSpeedportError().code());
        finished.requestFinished(new BaseResponse(e.getSpeedportError()));
      }
    } else {
      finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
    }
  }

  @Override
  public void factoryReset(IRequestFinished finished, Boolean wait) {
  }

  /**
   * This method will add a SIP account, or update an existing SIP account with the given one.
   *
   * @param communicationFinishedHandler Notified once all numbers are written or an error occurred.
   * @param access The access data holding the phone numbers and the password.
   */
  @Override
  public void addOrUpdateSIPAccount(
      final ICommunicationFinished communicationFinishedHandler,
      final Access access) {
    // Set by the first error, so the handler hears about at most one failure, and the outer loop
    // stops before the next phone number.
    final AtomicBoolean errorState = new AtomicBoolean(false);
    // Each phone number is handled completely before the next one, because every request here runs
    // synchronously and calls its callback before returning.
    for (final String phoneNumber : access.getPhoneNumbers()) {
      if (errorState.get()) {
        return;
      }
      // The first count read: the number of entries bounds the scan for an entry that already
      // holds this number.
      getExistingVoIPNumbers(new IRequestFinished() {
        @Override
        public void requestFinished(BaseResponse response) {
          if (response.getSpeedportError() == null) {
            int size = ((IntegerResponse) response).getIntValue();
            // Indexes 0 to size inclusive are read. For example, a count of 2 reads indexes 0, 1
            // and 2. A failed read at any index is ignored.
            for (int voipId = 0; voipId <= size; voipId++) {
              final int finalI = voipId;
              getVoIPEntryEx(new IRequestFinished() {
                @Override
                public void requestFinished(BaseResponse response) {
                  if (response.getSpeedportError() == null) {
                    GetVoIPEntryExResponse voipEntry = (GetVoIPEntryExResponse) response;
                    // An entry holding the same number is deleted, so an update means deleting the
                    // entry and writing it anew. A failed delete is only logged.
                    if (phoneNumber.equals(voipEntry.newVoIPNumber)) {
                      deleteVoIPEntry(new IRequestFinished() {
                        @Override
                        public void requestFinished(BaseResponse response) {
                          if (response.getSpeedportError() == null) {
                            Log.d(TAG, "Deleted voip number: " + phoneNumber);
                          } else {
                            Log.d(TAG, "Could not delete voip number - " + response.getSpeedportError());
                          }
                        }
                      }, finalI);
                    }
                  }
                }
              }, true, voipId);
            }

            // The count is read again after the deletions, because they may have changed it, and
            // the new entry is written at an index equal to that count. For example, with 2
            // entries and one deleted, the second count is 1 and the write goes to index 1.
            getExistingVoIPNumbers(new IRequestFinished() {
              @Override
              public void requestFinished(BaseResponse response) {
                if (response.getSpeedportError() == null) {
                  Integer voipNumbers = ((IntegerResponse) response).getIntValue();
                  writeVoIPEntryEx(new IRequestFinished() {
                    @Override
                    public void requestFinished(BaseResponse response) {
                      // Success is reported only when the written number is the last one in
                      // access.getPhoneNumbers(); earlier numbers succeed silently. For example,
                      // for [A, B], writing A reports nothing and writing B reports
                      // BooleanResponse(true).
                      if (response.getSpeedportError() == null
                          && access.getPhoneNumbers().get(access.getPhoneNumbers().size() - 1)
                          .equals(phoneNumber)) {
                        communicationFinishedHandler.communicationFinished(new BooleanResponse(true));
                      } else {
                        if (response.getSpeedportError() != null) {
                          // An error that arrives after errorState is already set is swallowed,
                          // which keeps the handler to a single error report.
                          if (errorState.get()) {
                            return;
                          }
                          errorState.set(true);
                          communicationFinishedHandler.communicationFinished(response);
                        }
                      }
                    }
                  }, true, voipNumbers, phoneNumber, access.getTonlinePassword(), phoneNumber);
                } else {
                  if (errorState.get()) {
                    return;
                  }
                  errorState.set(true);
                  communicationFinishedHandler.communicationFinished(response);
                }
              }
            }, true);
          } else {
            // A failed first count read also sets errorState and is reported once. The outer loop
            // then returns before the next number.
            if (errorState.get()) {
              return;
            }
            errorState.set(true);
            communicationFinishedHandler.communicationFinished(response);
          }
        }
      }, true);
    }
  }
}
