package de.meldalio.tr064communication.device.router;

import android.text.TextUtils;
import android.util.Log;
import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.controller.PresentationControllerV1;
import de.meldalio.tr064communication.controller.RenewControllerV1;
import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.IntegerResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.device.response.StringResponse;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.interfaces.IRouterCommunicationV1;
import de.meldalio.tr064communication.manager.ErrorManager;
import de.meldalio.tr064communication.manager.RouterCommunicationManager;
import de.meldalio.tr064communication.model.base.FeatureProvider;
import de.meldalio.tr064communication.model.v1.WlanDataV1;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.util.ResponseParserV1;
import de.meldalio.tr064communication.tr64.v1.Base.EmptyResponse;
import de.meldalio.tr064communication.tr64.v1.DeviceConfig.Reboot;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.GetDeviceLog;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.GetDeviceLog_Response;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.GetInfo;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.GetInfo_Response;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.GetSecurityPort;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.GetSecurityPort_Response;
import de.meldalio.tr064communication.tr64.v1.Hosts.GetGenericHostEntry;
import de.meldalio.tr064communication.tr64.v1.Hosts.GetGenericHostEntry_Response;
import de.meldalio.tr064communication.tr64.v1.Hosts.GetHostNumberOfEntries;
import de.meldalio.tr064communication.tr64.v1.Hosts.GetHostNumberOfEntries_Response;
import de.meldalio.tr064communication.utils.NetworkConstants;
import de.meldalio.tr064communication.utils.NetworkDeviceTools;

import java.util.ArrayList;

/**
 * Router speaking TR-064 version 1. On construction it asks the router for its secure port, then
 * installs the V1 controllers and WLAN model and turns off features this router type does not
 * offer.
 */
public class GenericV1Router extends GenericRouter implements IRouterCommunicationV1 {

    public static final String TAG = GenericV1Router.class.getName();

    /**
     * Never changed in this class, so V1 routers always report 8 phone ports.
     */
    private int maxPhoneJacks = 8;

    public GenericV1Router(NetworkBaseDevice networkDevice) {
        super(networkDevice);
        this.mRouterType = NetworkConstants.ROUTERTYPE.V1;
        // Only an IntegerResponse updates the port. Error responses leave the secure port as it
        // was, so getCtrlUrl keeps using the plain URL unless a port was set earlier.
        readSecurityPort(baseResponse -> {
            if(baseResponse instanceof IntegerResponse) {
                try {
                    setSecurePort(((IntegerResponse) baseResponse).getIntValue());
                }catch (NumberFormatException e) {
                    // Falling back to 0 makes getCtrlUrl use the plain URL.
                    setSecurePort(0);
                }
            }
        }, null);
        // These are assigned after the port request has been issued.
        presentationController = new PresentationControllerV1();
        renewController = new RenewControllerV1();
        this.routerWlanData = new WlanDataV1();

        // Features excluded for every V1 router, whatever the device reports.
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
        return maxPhoneJacks;
    }

    /**
     * Uses HTTPS on the secure port when one is known, unless communication debugging is enabled.
     */
    @Override
    public String getCtrlUrl() {
        // A secure port of 0 or less counts as unknown and keeps the plain control URL. The debug
        // flag also forces the plain URL.
        if (getSecurePort() > 0 && !ApplicationContext.getInstance().getTR064Connfiguration().debugCommunication) {
            return "https:" + super.getCtrlUrl().split(":")[1] + ":" + String.valueOf(getSecurePort());
        } else {
            return super.getCtrlUrl();
        }
    }

    /**
     * The control URL and the service path are joined as they are. Any separator between them has
     * to come from the service path.
     */
    public String createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE type) {
        final String deviceUrl = getCtrlUrl();
        final String servicePath = getCtrlPathFromServiceType(type);
        return deviceUrl + servicePath;
    }

    /**
     * The service path is looked up in the UPnP data for the given service type.
     */
    public String getCtrlPathFromServiceType(NetworkConstants.V1_SERVICETYPE type) {
        return NetworkDeviceTools.getServicePathByServiceType(getUpnpData(), type);
    }

    /**
     * Check if a control request is possible.
     */
    public boolean checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE type) {
        // Unlike the listener variant, this one reports nothing and only answers whether both
        // parts are present.
        if (TextUtils.isEmpty(getCtrlUrl()) || TextUtils.isEmpty(getCtrlPathFromServiceType(type))) {
            return false;
        }
        return !TextUtils.isEmpty(getCtrlUrl()) && !TextUtils.isEmpty(getCtrlPathFromServiceType(type));
    }

    /**
     * Check if a control request is possible.
     */
    public boolean checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE type, IRequestFinished listener) {
        // When the URL or path is empty, the listener receives GenericError before false is
        // returned. Callers must not report the failure a second time.
        if (TextUtils.isEmpty(getCtrlUrl()) || TextUtils.isEmpty(getCtrlPathFromServiceType(type))) {
            listener.requestFinished(new BaseResponse(SpeedportError.GenericError));
        }
        return !TextUtils.isEmpty(getCtrlUrl()) && !TextUtils.isEmpty(getCtrlPathFromServiceType(type));
    }

    public String createDeviceUrlFromServiceID(String serviceId) {
        final String deviceUrl = getCtrlUrl();
        final String servicePath = getCtrlPathFromServiceID(serviceId);
        return deviceUrl + servicePath;
    }

    /**
     * The service path is looked up in the UPnP data by service ID.
     */
    public String getCtrlPathFromServiceID(String serviceId) {
        return NetworkDeviceTools.getServicePathByServiceID(getUpnpData(), serviceId);
    }

    /**
     * Check if a control request is possible.
     */
    public boolean checkControlPathByServiceID(String serviceId, IRequestFinished listener) {
        // Same contract as the service-type variant: on failure the listener is notified once and
        // false is returned.
        if (TextUtils.isEmpty(getCtrlUrl()) || TextUtils.isEmpty(getCtrlPathFromServiceID(serviceId))) {
            listener.requestFinished(new BaseResponse(SpeedportError.GenericError));
        }
        return !TextUtils.isEmpty(getCtrlUrl()) && !TextUtils.isEmpty(getCtrlPathFromServiceID(serviceId));
    }

    /**
     * General response check
     */
    public RESPONSE_STATE checkResponse(de.meldalio.tr064communication.tr64.v1.Base.BaseResponse response, String actionPath) {
        // Returns UNKNOWN when the response or its body is null, or when there are neither values
        // nor a fault. An EmptyResponse is VALID without values, as long as it has no fault.
        RESPONSE_STATE state = RESPONSE_STATE.UNKNOWN;
        if (response != null && response.getBody() != null) {
            if (response instanceof EmptyResponse && response.getBody().fault == null) {
                state = RESPONSE_STATE.VALID;
            } else if (response.getResponseValues() != null && response.getBody().fault == null) {
                state = RESPONSE_STATE.VALID;
            } else if (response.getBody().fault != null) {
                state = RESPONSE_STATE.FAULT;
                try {
                    // Tracking errors are swallowed, so the state returned is always FAULT here.
                    ApplicationContext.getInstance().getTrackingManager().trackV1FaultError(mDeviceName, actionPath, response.getBody().fault.detail.upnpError.errorCode);
                } catch (Exception ignore) {
                }
            }
        }
        return state;
    }

    @Override
    public void readRouterInformation(final IRequestFinished listener, final Boolean authCheckOverride) {
        String request = RouterCommunicationManager.INSTANCE.createRequest(new GetInfo());
        boolean hasControlPath = checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.DeviceInfo1, listener);
        if (hasControlPath) {
            try {
                final String url = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.DeviceInfo1);
                final String actionUrl = GetInfo_Response.getActionUrl();
                // A null override falls back to the auth flag of the action being sent.
                final boolean authRequired = (authCheckOverride != null) ? authCheckOverride : GetInfo.authRequired;
                GetInfo_Response response = (GetInfo_Response) makeParameterRequest(GetInfo_Response.class, url, actionUrl, request, authRequired);
                switch (checkResponse(response, GetInfo_Response.getActionUrl())) {
                    case VALID:
                        // Device info is stored before the listener is told, so the listener can
                        // read it right away.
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
                Log.d(TAG, "Poll Router Informations Error: " + e.getSpeedportError().code());
                listener.requestFinished(new BaseResponse(e.getSpeedportError()));
            }
        }
    }

    @Override
    public void readSecurityPort(final IRequestFinished listener, final Boolean authCheckOverride) {
        String request = RouterCommunicationManager.INSTANCE.createRequest(new GetSecurityPort());
        boolean hasControlPath = checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.DeviceInfo1, listener);
        if (hasControlPath) {
            try {
                final String url = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.DeviceInfo1);
                final String actionUrl = GetSecurityPort_Response.getActionUrl();
                final boolean authRequired = (authCheckOverride != null) ? authCheckOverride : GetSecurityPort.authRequired;
                GetSecurityPort_Response response = (GetSecurityPort_Response) makeParameterRequest(GetSecurityPort_Response.class,  url, actionUrl, request, authRequired);
                switch (checkResponse(response, GetSecurityPort_Response.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Poll Security Port finished");
                        // The parsed port goes back as an IntegerResponse, the only type the
                        // constructor's listener acts on.
                        listener.requestFinished(new IntegerResponse(ResponseParserV1.parseSecurityPort(response)));
                        break;
                    case UPNPFAULT:
                        Log.d(TAG, "Poll Security Port UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                        // Every failure path of this request is tracked as a failed security-port
                        // read.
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
                // The listener is notified here before the failure is tracked.
                ApplicationContext.getInstance().getTrackingManager().trackSecurityPortFailed(mDeviceName);
            }
        }
    }

    @Override
    public void readHostListCount(final IRequestFinished listener, final Boolean authCheckOverride) {
        String request = RouterCommunicationManager.INSTANCE.createRequest(new GetHostNumberOfEntries());
        boolean hasControlPath = checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.Hosts1,listener);
        if(hasControlPath) {
            try {
                final String url = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.Hosts1);
                final String actionUrl = GetHostNumberOfEntries_Response.getActionUrl();
                final boolean authRequired = (authCheckOverride != null) ? authCheckOverride : GetDeviceLog.authRequired;
                GetHostNumberOfEntries_Response response = (GetHostNumberOfEntries_Response) makeParameterRequest(GetHostNumberOfEntries_Response.class, url, actionUrl, request, authRequired);
                switch (checkResponse(response, GetHostNumberOfEntries_Response.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Poll Host count finished");
                        int hostCount = ResponseParserV1.parseHostListCount(response);
                        // The count is kept in the network model, where readHostList reads it to
                        // decide how many entries to fetch.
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
        // The model's host list is emptied first. Any failing entry returns early and drops the
        // partly filled local list, so after a failure the model holds no hosts.
        status.networkModel.getHosts().clear();
        String request;
        boolean hasControlPath = checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.Hosts1,listener);
        if(hasControlPath) {
            // Relies on readHostListCount having stored the count beforehand. A count of 0
            // finishes successfully with an empty host list.
            int hostCount = status.networkModel.getNumberOfHosts();
            if (hostCount > 0) {
                ArrayList hostList = new ArrayList<>();
                for (int i = 0; i < hostCount; i++) {
                    // Entries are fetched by index as a string, from 0 to count - 1. A count of 3
                    // requests "0", "1" and "2".
                    request = RouterCommunicationManager.INSTANCE.createRequest(new GetGenericHostEntry(String.valueOf(i)));
                    try {
                        final String url = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.Hosts1);
                        final String actionUrl = GetGenericHostEntry_Response.getActionUrl();
                        final boolean authRequired = (authCheckOverride != null) ? authCheckOverride : GetGenericHostEntry.authRequired;
                        GetGenericHostEntry_Response response = (GetGenericHostEntry_Response) makeParameterRequest(GetGenericHostEntry_Response.class, url, actionUrl, request, authRequired);
                        switch (checkResponse(response, GetGenericHostEntry_Response.getActionUrl())) {
                            case VALID:
                                Log.d(TAG, "Poll Host " + i + " finished");
                                hostList.add(ResponseParserV1.parseHost(response));
                                break;
                            case UPNPFAULT:
                                Log.d(TAG, "Poll Host " + i + " UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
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
                // Hosts are published only after every entry has been read successfully.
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
                GetDeviceLog_Response response = (GetDeviceLog_Response) makeParameterRequest(GetDeviceLog_Response.class, url, actionUrl, request, authRequired);
                switch (checkResponse(response, GetDeviceLog_Response.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Poll Device Log finished");
                        String deviceLog = ResponseParserV1.parseDeviceLog(response);
                        // The log is kept in the status and also handed to the listener.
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
        String request = RouterCommunicationManager.INSTANCE.createRequest(new Reboot());
        boolean hasControlPath = this.checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.DeviceConfig1, listener);
        if(hasControlPath) {
            try {
                final String url = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.DeviceConfig1);
                // The response type is the generic EmptyResponse, so the action URL is spelled out
                // here.
                String actionUrl = "urn:dslforum-org:service:DeviceConfig:1#Reboot";
                final boolean authRequired = (authCheckOverride != null) ? authCheckOverride : Reboot.authRequired;
                // Reboot returns no values, so checkResponse treats it as VALID when no fault is
                // present.
                EmptyResponse response = (EmptyResponse) makeParameterRequest(EmptyResponse.class, url, actionUrl, request, authRequired);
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
                if(e.getMessage() != null && e.getMessage().startsWith("unsupported auth scheme")){
                    Log.d(TAG, "Reboot Router CMD: " + e.getMessage());
                    listener.requestFinished(new BaseResponse(SpeedportError.DevicePasswordInvalid));
                }else{
                    throw e;
                }
            }
        }
    }
}
