package de.meldalio.tr064communication.device.router;

import android.text.TextUtils;
import android.util.Log;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.device.response.StringResponse;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.interfaces.IRouterCommunicationV1;
import de.meldalio.tr064communication.manager.ErrorManager;
import de.meldalio.tr064communication.manager.RouterCommunicationManager;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.util.ResponseParserV1;
import de.meldalio.tr064communication.tr64.v1.Base.EmptyResponse;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.GetInfo;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.GetInfo_Response;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.SetProvisioningCode;
import de.meldalio.tr064communication.tr64.v1.ManagementServer.GetEnableEasySupport;
import de.meldalio.tr064communication.tr64.v1.ManagementServer.GetEnableEasySupport_Response;
import de.meldalio.tr064communication.tr64.v1.ManagementServer.IsFWUpgradeComplete;
import de.meldalio.tr064communication.tr64.v1.ManagementServer.IsFWUpgradeComplete_Response;
import de.meldalio.tr064communication.tr64.v1.ManagementServer.SetEnableEasySupport;
import de.meldalio.tr064communication.tr64.v1.ManagementServer.SetEnableEasySupport_Response;
import de.meldalio.tr064communication.tr64.v1.ManagementServer.StartFWUpgrade;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.ForceTermination;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.GetUserName;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.GetUserName_Response;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.RequestConnection;
import de.meldalio.tr064communication.utils.NetworkConstants;

/**
 * TR-064 version 1 operations for the router. Every method follows the same pattern. It builds the
 * SOAP body, checks that the device exposes the needed service, and posts to that service's
 * control URL. It then maps the outcome to exactly one callback: the typed result on VALID,
 * GenericError on FAULT or UNKNOWN, the translated UPnP error on UPNPFAULT, the exception's own
 * error when the request throws, and UnknownAction when the service is missing.
 * makeParameterRequest returns the parsed response directly, so the callback runs on the calling
 * thread before the method returns.
 */
public class GenericV1Router extends GenericRouter implements IRouterCommunicationV1 {
    public static final String TAG = GenericV1Router.class.getName();

    @Override
    public void readEasySupportEnabled(final IRequestFinished finished, Boolean authRequired) {
        String xmlCommand = RouterCommunicationManager.INSTANCE.createRequest(new GetEnableEasySupport());
        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.ManagementServer1, finished)) {
            try {
                GetEnableEasySupport_Response response =
                        (GetEnableEasySupport_Response) makeParameterRequest(GetEnableEasySupport_Response.class,
                                createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.ManagementServer1),
                                GetEnableEasySupport_Response.getActionUrl(), xmlCommand, authRequired != null ? authRequired : true);

                // The same action URL is used for sending and for validating, so the check matches
                // the response against the action that was actually called.
                switch (checkResponse(response, GetEnableEasySupport_Response.getActionUrl())) {
                    case VALID:
                        // The router reports the flag as a string. Only "1" means enabled and any
                        // other value is taken as disabled. The status is updated before the
                        // callback so readers of status agree with the returned value.
                        this.status.setEasysupportEnabled(response.getResponseValues().newEasySupportState.equals("1"));
                        finished.requestFinished(new BooleanResponse(response.getResponseValues().newEasySupportState.equals("1")));
                        break;
                    case FAULT:
                    case UNKNOWN:
                        finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
                        break;
                    case UPNPFAULT:
                        // UPNPFAULT carries the router's UPnP error detail, which ErrorManager
                        // turns into the matching SpeedportError instead of the generic one.
                        finished.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                        break;
                }
            } catch (RouterCommunicationException e) {
                // Transport and parsing failures come back as RouterCommunicationException and are
                // reported with the error the exception already carries.
                finished.requestFinished(new BaseResponse(e.getSpeedportError()));
            }
        } else {
            // The device description does not list the ManagementServer service, so the action
            // cannot be addressed.
            finished.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
        }
    }

    @Override
    public void writeEasySupportEnabled(final IRequestFinished finished, Boolean authRequired, String easySupportEnabled) {
        // The value is passed to the action unchanged. The read side treats only "1" as enabled.
        String xmlCommand = RouterCommunicationManager.INSTANCE.createRequest(new SetEnableEasySupport(easySupportEnabled));
        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.ManagementServer1, finished)) {
            try {
                EmptyResponse response =
                        (EmptyResponse) makeParameterRequest(EmptyResponse.class,
                                createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.ManagementServer1),
                                SetEnableEasySupport_Response.getActionUrl(), xmlCommand, authRequired != null ? authRequired : true);

                switch (checkResponse(response, SetEnableEasySupport_Response.getActionUrl())) {
                    case VALID:
                        // A successful write does not update the cached easy-support flag in
                        // status. Call readEasySupportEnabled to refresh it.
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
        // The fully qualified names keep these LANHostConfigManagement classes apart from the
        // DeviceInfo GetInfo classes imported above.
        String xmlCommand = RouterCommunicationManager.INSTANCE.createRequest(new de.meldalio.tr064communication.tr64.v1.LANHostConfigManagement.GetInfo());
        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.LANHostConfigManagement1, finished)) {
            try {
                de.meldalio.tr064communication.tr64.v1.LANHostConfigManagement.GetInfo_Response response =
                        (de.meldalio.tr064communication.tr64.v1.LANHostConfigManagement.GetInfo_Response) makeParameterRequest(
                                de.meldalio.tr064communication.tr64.v1.LANHostConfigManagement.GetInfo_Response.class,
                                createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.LANHostConfigManagement1),
                                de.meldalio.tr064communication.tr64.v1.LANHostConfigManagement.GetInfo_Response.getActionUrl(),
                                xmlCommand, authRequired != null ? authRequired : true);

                switch (checkResponse(response, de.meldalio.tr064communication.tr64.v1.LANHostConfigManagement.GetInfo_Response.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Poll DHCP Infos finished");
                        // The parsed DHCP data replaces the cached status entry. The callback only
                        // carries true, so callers must read the result from status.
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
        // This check is called without the callback, and the request below always authenticates,
        // so the authRequired argument has no effect in this method.
        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.DeviceInfo1)) {
            try {
                EmptyResponse response =
                        (EmptyResponse) makeParameterRequest(EmptyResponse.class,
                                createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.DeviceInfo1),
                                SetProvisioningCode.getActionUrl(), xmlCommand, true);

                // VALID and UPNPFAULT return from inside the switch. FAULT and UNKNOWN break out
                // to the GenericError report after the switch. The default branch returns without
                // invoking the callback.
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
                IsFWUpgradeComplete_Response response = (IsFWUpgradeComplete_Response) makeParameterRequest(IsFWUpgradeComplete_Response.class,
                        createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.ManagementServer1),
                        IsFWUpgradeComplete_Response.getActionUrl(),
                        xmlCommand,
                        authRequired != null ? authRequired : true);

                switch (checkResponse(response, IsFWUpgradeComplete_Response.getActionUrl())) {
                    case VALID:
                        String upgradeCompleteState = response.getResponseValues().newFWUpgradeCompleteState;
                        // Only the exact value "UpgradeInProgress" counts as updating. A null,
                        // empty or any other state (including a completed one) gives false, so the
                        // callback's true means "still upgrading", not "complete".
                        boolean isUpdating = !TextUtils.isEmpty(upgradeCompleteState) && upgradeCompleteState.equals("UpgradeInProgress");
                        // The cached status is written before the callback, so listeners that read
                        // status see the same value they were passed.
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
        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.WANPPPConnection1, finished)) {
            try {
                GetUserName_Response response =
                        (GetUserName_Response) makeParameterRequest(GetUserName_Response.class,
                                createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.WANPPPConnection1),
                                GetUserName_Response.getActionUrl(), xmlCommand, authRequired != null ? authRequired : true);

                switch (checkResponse(response, GetUserName_Response.getActionUrl())) {
                    case VALID:
                        Log.d(TAG, "Poll DSLLink Infos finished");
                        // Only the user name is stored in status. The callback carries true, not
                        // the name itself.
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
        // No request is sent for this router type. Success is reported immediately, so callers
        // that chain this step always continue.
        finished.requestFinished(new BooleanResponse(true));
    }

    @Override
    public void readProvisioningCode(final IRequestFinished finished, Boolean authRequired) {
        String xmlCommand = RouterCommunicationManager.INSTANCE.createRequest(new GetInfo());
        // This method has no else branch, so when the DeviceInfo control path check fails, nothing
        // in this method reports UnknownAction.
        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.DeviceInfo1, finished)) {
            try {
                GetInfo_Response response = (GetInfo_Response) makeParameterRequest(GetInfo_Response.class,
                        createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.DeviceInfo1),
                        GetInfo_Response.getActionUrl(),
                        xmlCommand,
                        authRequired != null ? authRequired : GetInfo.authRequired);

                switch (checkResponse(response, GetInfo_Response.getActionUrl())) {
                    case VALID:
                        // As a side effect, the full parsed device info replaces the cached info.
                        // The callback receives only the provisioning code string.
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
        // ForceTermination drops the PPP session on the WAN side. On success the callback only
        // receives true, and no connection state is cached here.
        String xmlCommand = RouterCommunicationManager.INSTANCE.createRequest(new ForceTermination());
        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.WANPPPConnection1, finished)) {
            try {
                EmptyResponse response =
                        (EmptyResponse) makeParameterRequest(EmptyResponse.class,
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
        // RequestConnection asks the router to bring the PPP session up. VALID means the request
        // was accepted, not that the link is already established.
        String xmlCommand = RouterCommunicationManager.INSTANCE.createRequest(new RequestConnection());
        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.WANPPPConnection1, finished)) {
            try {
                EmptyResponse response =
                        (EmptyResponse) makeParameterRequest(EmptyResponse.class,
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
                        // Unlike the other operations, a plain fault or an unclassified response
                        // here is reported as NetworkError rather than GenericError.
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
        String xmlCommand = RouterCommunicationManager.INSTANCE.createRequest(new StartFWUpgrade(downloadPath));
        if (checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.ManagementServer1, finished)) {
            try {
                EmptyResponse response =
                        (EmptyResponse) makeParameterRequest(EmptyResponse.class,
                                createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.ManagementServer1),
                                StartFWUpgrade.getActionUrl(), xmlCommand, authRequired != null ? authRequired : true);

                // VALID only means the router accepted the start action. This method does not wait
                // for the upgrade; progress is read separately through
                // isFirmwareUpgradeInProgress.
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
}
