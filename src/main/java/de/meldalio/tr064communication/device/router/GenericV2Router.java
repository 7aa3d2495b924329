/*
 * Talks to a router through SOAP parameter requests. Each read method builds a list of parameter
 * paths, posts a GetParameterValues-style request and checks the reply. Only a clean reply is
 * parsed into the shared state (info, telefonie, routerWlanData, status) before the result goes to
 * a callback. Write methods turn settings into a name-to-value map, post it as a set, add-object
 * or delete-object request, and map router faults to error values. Requests return their reply
 * directly, so most callbacks run before the calling method returns; the delayed profile setup in
 * createNewNetworkProfile is the exception. Several reads depend on earlier ones: host
 * classification needs the WLAN data, backup activation needs the provisioning code, telephony
 * writes need the lines and maps from readTelephonyInformation, and the collect methods need
 * counts already held in info's data collection.
 */
package de.meldalio.tr064communication.device.router;

import android.os.AsyncTask;
import android.text.TextUtils;

import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.controller.PresentationControllerV2;
import de.meldalio.tr064communication.controller.RenewControllerV2;
import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.device.response.RouterInfoResponse;
import de.meldalio.tr064communication.device.response.StringMapResponse;
import de.meldalio.tr064communication.device.response.StringResponse;
import de.meldalio.tr064communication.domain.Access;
import de.meldalio.tr064communication.domain.TOnlineOutboundVOIPNumber;
import de.meldalio.tr064communication.interfaces.ICommunicationFinished;
import de.meldalio.tr064communication.interfaces.IRealtimeSampleReady;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.interfaces.IRouterCommunicationV2;
import de.meldalio.tr064communication.manager.ErrorManager;
import de.meldalio.tr064communication.manager.RouterCommunicationManager;
import de.meldalio.tr064communication.misc.ConnectionTrigger;
import de.meldalio.tr064communication.misc.ContractType;
import de.meldalio.tr064communication.misc.GenericHostEntry;
import de.meldalio.tr064communication.model.GuestWlanSetupHelper;
import de.meldalio.tr064communication.model.NetworkModel;
import de.meldalio.tr064communication.model.base.FeatureProvider;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.model.base.TelephonyData;
import de.meldalio.tr064communication.model.base.WlanData;
import de.meldalio.tr064communication.model.v2.Extension;
import de.meldalio.tr064communication.model.v2.TelephonyDataV2;
import de.meldalio.tr064communication.model.v2.WlanDataV2;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.util.ResponseParserV2;
import de.meldalio.tr064communication.tr64.v2.AddObject;
import de.meldalio.tr064communication.tr64.v2.DeleteObject;
import de.meldalio.tr064communication.tr64.v2.GetParams;
import de.meldalio.tr064communication.tr64.v2.GetRequest;
import de.meldalio.tr064communication.tr64.v2.RebootRequest;
import de.meldalio.tr064communication.tr64.v2.Response;
import de.meldalio.tr064communication.tr64.v2.SetRequest;
import de.meldalio.tr064communication.ui.DataUsageItem;
import de.meldalio.tr064communication.utils.Delayed;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.utils.NetworkConstants;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Most read methods share one shape. A transport failure is reported with the exception's own
 * error, and a reply rejected by checkGetResponse is reported with that check's result. Only a
 * clean reply updates state. Write methods handle the reply in one of three ways: they pass it to
 * checkSetResponse, hand the map to writeHashMap, or treat any reply without a fault as success.
 */
public class GenericV2Router extends GenericRouter implements IRouterCommunicationV2 {

    /**
     * Chooses which identifier of a telephony line is written into an outgoing map's LineRef. True
     * writes line.identifier; false, the default, writes line.identifierShort. It is read by
     * writeOutgoingMap, writeCompleteOutgoingMap and writeNumberToAllOutgoingMaps.
     */
    public boolean useOutgoingMapLongIdentifier = false;

    /**
     * Runs a network request during construction. The security port is read without the password,
     * and because the reply comes back synchronously, the port is set before the controllers and
     * features below are assigned.
     */
    public GenericV2Router(final NetworkBaseDevice device) {
        super(device);
        mRouterType = NetworkConstants.ROUTERTYPE.V2;
        readSecurityPort(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse result) {

                // Only a response without an error is used, so a failed read leaves the secure
                // port as it was. A port string that Integer.valueOf cannot parse, including null,
                // falls back to 0.
                if (result.getSpeedportError() == null) {
                    if (result instanceof StringResponse) {
                        try {
                            setSecurePort(Integer.valueOf(((StringResponse) result).getStringValue()));
                        } catch (NumberFormatException e) {
                            setSecurePort(0);
                        }
                    }
                }
            }
        });
        // Installs the V2 controllers and an empty WlanDataV2, so casts of routerWlanData to
        // WlanDataV2 hold even before readRouterWlanData has run.
        presentationController = new PresentationControllerV2();
        renewController = new RenewControllerV2();
        routerWlanData = new WlanDataV2();
        // The LTE and WPS special features are marked unsupported. Removing the exclusion for mesh
        // WLAN deactivation makes that feature supported, whatever the base constructor set.
        featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_LTE);
        featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_WPS);

        featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.EA_MESH_WLAN_DEACTIVATION);
    }

    @Override
    public String generateLoginUrl() {
        // This router type has no login URL; credentials are passed with each SOAP post instead.
        return null;
    }

    /**
     * Variant used by checkRouterPassword. The caller supplies both credentials, and no
     * network-error tracking happens, so a RouterCommunicationException propagates unchanged.
     */
    public Response getRequest(String[] body, String username, String password) throws RouterCommunicationException {
        // createRequest serializes the GetRequest to XML. The two rewrites below turn it into the
        // prefixed element names and SOAP array attribute used in the posted body.
        String bodyString = RouterCommunicationManager.INSTANCE.createRequest(new GetRequest(body));

        if (!TextUtils.isEmpty(bodyString)) {
            // Every <string> element becomes <xsd:string>, which gives each requested parameter
            // name an XML Schema type prefix.
            bodyString = bodyString.replace("<string>", "<xsd:string>").replace("</string>", "</xsd:string>");
        }
        // Only the first length attribute is read. Example: for a body holding length="3", start
        // points just past the opening quote, end at the closing quote, and lenghtValue becomes
        // "3". Every length="3" is then replaced by soap-env:arrayType="xsd:string[3]". A second
        // length attribute with a different value would stay untouched.
        if (!TextUtils.isEmpty(bodyString) && bodyString.contains("length=\"")) {
            String lenghtValue = "";
            int start = bodyString.indexOf("length=\"") + "length=\"".length();
            if (start > -1) {
                int end = bodyString.indexOf("\"", start);
                if (end > -1) {
                    lenghtValue = bodyString.substring(start, end);
                    if (!TextUtils.isEmpty(lenghtValue)) {

                        String replacement = "soap-env:arrayType=\"xsd:string[lengthVar]\"".replace("lengthVar", lenghtValue);
                        String replacee = "length=\"" + lenghtValue + "\"";
                        bodyString = bodyString.replace(replacee, replacement);
                    }
                }
            }
        }

        // Posts to the GetParameterValues action at the router's URL base and returns the
        // deserialized Response. A transport failure surfaces as RouterCommunicationException.
        return RouterCommunicationManager.INSTANCE.postParameterValues(Response.class, getURLBase(), Response.getParameterValuesActionUrl(), bodyString, username, password);
    }

    /**
     * Acceptance check for replies that carry no parameter list, such as reboot and set replies.
     * Any body without a fault is None, and a fault is mapped through ErrorManager. A missing
     * response or body is GenericError. Unlike checkGetResponse, it reports nothing to tracking.
     */
    public SpeedportError checkEmptyResponse(Response response) {
        if (response != null && response.body != null) {
            if (response.body.fault == null) {
                return SpeedportError.None;
            } else {
                return ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault);
            }
        } else {
            return SpeedportError.GenericError;
        }
    }

    /**
     * Shortcut with no fault cause; the tracking call then receives null for it.
     */
    public SpeedportError checkGetResponse(Response response, String cause) {
        return checkGetResponse(response, cause, null);
    }

    /**
     * None requires both a parameter-values block and no fault. A fault is first reported to
     * tracking with the device name, faultcause, cause and fault code, then mapped by
     * ErrorManager. Any exception from tracking, such as a fault without detail, is swallowed so
     * the mapping still happens. A body with neither block, or no body at all, gives GenericError.
     */
    public SpeedportError checkGetResponse(Response response, String cause, String faultcause) {
        if (response != null && response.body != null) {
            if (response.body.getParameterValuesResponse != null && response.body.fault == null) {
                return SpeedportError.None;
            } else {
                if (response.body.fault != null) {
                    try {
                        ApplicationContext.getInstance().getTrackingManager().trackV2FaultError(mDeviceName, faultcause, cause, response.body.fault.detail.faultCode);
                    } catch (Exception e) {
                    }
                    return ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault);
                } else {
                    return SpeedportError.GenericError;
                }
            }
        } else {
            return SpeedportError.GenericError;
        }
    }

    /**
     * Main read path for most read methods. The XML rewriting matches the other getRequest
     * overload. Here the username always comes from status.security, but the stored password is
     * sent only when hasToUsePassword is TRUE; null and FALSE both send a null password.
     */
    public Response getRequest(String[] body, Boolean hasToUsePassword, String callingMethodName) throws RouterCommunicationException {
        String bodyString = RouterCommunicationManager.INSTANCE.createRequest(new GetRequest(body));

        if (!TextUtils.isEmpty(bodyString)) {
            bodyString = bodyString.replace("<string>", "<xsd:string>").replace("</string>", "</xsd:string>");
        }
        if (!TextUtils.isEmpty(bodyString) && bodyString.contains("length=\"")) {
            String lenghtValue = "";
            int start = bodyString.indexOf("length=\"") + "length=\"".length();
            if (start > -1) {
                int end = bodyString.indexOf("\"", start);
                if (end > -1) {
                    lenghtValue = bodyString.substring(start, end);
                    if (!TextUtils.isEmpty(lenghtValue)) {

                        String replacement = "soap-env:arrayType=\"xsd:string[lengthVar]\"".replace("lengthVar", lenghtValue);
                        String replacee = "length=\"" + lenghtValue + "\"";
                        bodyString = bodyString.replace(replacee, replacement);
                    }
                }
            }
        }

        try {
            String password = hasToUsePassword != null && hasToUsePassword.booleanValue() ? status.security.getRouterPassword() : null;
            return RouterCommunicationManager.INSTANCE.postParameterValues(Response.class, getURLBase(), Response.getParameterValuesActionUrl(), bodyString, status.security.getRouterUsername(), password);
        } catch (RouterCommunicationException e) {
            // On a NetworkError the error code and calling method name go to tracking. Any
            // tracking exception is ignored, and the original exception is always rethrown so
            // callers still see the failure.
            try {
                if (e.getSpeedportError() == SpeedportError.NetworkError) {
                    ApplicationContext.getInstance().getTrackingManager().trackV2NetworkError(mDeviceName, Response.setParameterValuesActionUrl(), String.valueOf(e.getErrorCode()), callingMethodName);
                }
            } catch (Exception ex) {

            }
            throw e;
        }
    }

    /**
     * Serializes the name-to-value map as a SetRequest and posts it to the SetParameterValues
     * action. Password handling and network-error tracking follow the flag-based getRequest.
     */
    public Response setRequest(HashMap<String, String> body, Boolean hasToUsePassword, String callingMethodName) throws RouterCommunicationException {
        String bodyString = RouterCommunicationManager.INSTANCE.createRequest(new SetRequest(body));
        if (!TextUtils.isEmpty(bodyString)) {
            bodyString = bodyString.replace("<string>", "<xsd:string>").replace("</string>", "</xsd:string>");
        }

        // Same first-length rewrite as for reads, but the array type names parameter-value
        // structs. A body carrying length="2" gets
        // soap-env:arrayType="cwmp:ParameterValueStruct[2]" instead.
        if (!TextUtils.isEmpty(bodyString) && bodyString.contains("length=\"")) {
            String lenghtValue = "";
            int start = bodyString.indexOf("length=\"") + "length=\"".length();
            if (start > -1) {
                int end = bodyString.indexOf("\"", start);
                if (end > -1) {
                    lenghtValue = bodyString.substring(start, end);
                    if (!TextUtils.isEmpty(lenghtValue)) {

                        String replacement = "soap-env:arrayType=\"cwmp:ParameterValueStruct[lengthVar]\"".replace("lengthVar", lenghtValue);
                        String replacee = "length=\"" + lenghtValue + "\"";
                        bodyString = bodyString.replace(replacee, replacement);
                    }
                }
            }
        }

        // Decided before the post. Only TRUE sends the stored password; null or FALSE sends none.
        String password = hasToUsePassword != null && hasToUsePassword.booleanValue() ? status.security.getRouterPassword() : null;
        try {
            return RouterCommunicationManager.INSTANCE.postParameterValues(Response.class, getURLBase(), Response.setParameterValuesActionUrl(), bodyString, status.security.getRouterUsername(), password);
        } catch (RouterCommunicationException e) {
            try {
                if (e.getSpeedportError() == SpeedportError.NetworkError) {
                    ApplicationContext.getInstance().getTrackingManager().trackV2NetworkError(mDeviceName, Response.setParameterValuesActionUrl(), String.valueOf(e.getErrorCode()), callingMethodName);
                }
            } catch (Exception ex) {

            }
            throw e;
        }
    }

    /**
     * Creates a new object instance under objectName through the AddObject action. The reply's
     * addObjectResponse carries the new instance number that the time-rule and network-profile
     * callers read. The password argument is handed to the AddObject request; the login password
     * follows hasToUsePassword as in setRequest.
     */
    public Response addObject(String objectName, String password, Boolean hasToUsePassword) throws RouterCommunicationException {
        String bodyString = RouterCommunicationManager.INSTANCE.createRequest(new AddObject(objectName, password));

        if (!TextUtils.isEmpty(bodyString)) {
            bodyString = bodyString.replace("<string>", "<xsd:string>").replace("</string>", "</xsd:string>");
        }

        // Same string-tag and length-to-arrayType rewrite as setRequest, using the
        // parameter-value-struct array type.
        if (!TextUtils.isEmpty(bodyString) && bodyString.contains("length=\"")) {
            String lenghtValue = "";
            int start = bodyString.indexOf("length=\"") + "length=\"".length();
            if (start > -1) {
                int end = bodyString.indexOf("\"", start);
                if (end > -1) {
                    lenghtValue = bodyString.substring(start, end);
                    if (!TextUtils.isEmpty(lenghtValue)) {

                        String replacement = "soap-env:arrayType=\"cwmp:ParameterValueStruct[lengthVar]\"".replace("lengthVar", lenghtValue);
                        String replacee = "length=\"" + lenghtValue + "\"";
                        bodyString = bodyString.replace(replacee, replacement);
                    }
                }
            }
        }

        // The nested ternary gives the same outcome as in setRequest: only TRUE sends the stored
        // password.
        String passwordReq = hasToUsePassword != null ? (hasToUsePassword.booleanValue() ? status.security.getRouterPassword() : null) : null;
        try {
            return RouterCommunicationManager.INSTANCE.postParameterValues(Response.class, getURLBase(), Response.addObjectActionUrl(), bodyString, status.security.getRouterUsername(), passwordReq);
        } catch (RouterCommunicationException e) {
            try {
                if (e.getSpeedportError() == SpeedportError.NetworkError) {
                    ApplicationContext.getInstance().getTrackingManager().trackV2NetworkError(mDeviceName, Response.setParameterValuesActionUrl(), String.valueOf(e.getErrorCode()), "AddObject");
                }
            } catch (Exception ex) {

            }
            throw e;
        }
    }

    /**
     * Deletes an object by its path through the DeleteObject action. Unlike the other request
     * builders, it posts the serialized body without the string-tag and length rewrites.
     */
    public Response deleteObject(String objectName, String password, Boolean hasToUsePassword) throws RouterCommunicationException {
        String bodyString = RouterCommunicationManager.INSTANCE.createRequest(new DeleteObject(objectName, password));

        String passwordReq = hasToUsePassword != null ? (hasToUsePassword.booleanValue() ? status.security.getRouterPassword() : null) : null;
        try {
            return RouterCommunicationManager.INSTANCE.postParameterValues(Response.class, getURLBase(), Response.deleteObjectActionUrl(), bodyString, status.security.getRouterUsername(), passwordReq);
        } catch (RouterCommunicationException e) {
            try {
                if (e.getSpeedportError() == SpeedportError.NetworkError) {
                    ApplicationContext.getInstance().getTrackingManager().trackV2NetworkError(mDeviceName, Response.setParameterValuesActionUrl(), String.valueOf(e.getErrorCode()), "DeleteObject");
                }
            } catch (Exception ex) {

            }
            throw e;
        }
    }

    /**
     * Shared write step for map-based changes. An empty map is rejected with GenericError before
     * any request. Success requires a set reply with status "0" and no fault; a set reply with any
     * other status, including "1", is GenericError. A fault without a set reply is mapped by
     * ErrorManager, and a transport failure passes on its own error. Each path calls the handler
     * exactly once.
     */
    public void writeHashMap(IRequestFinished handler, HashMap<String, String> map, String callMethod) {
        if (map.size() > 0) {
            try {
                Response resp = setRequest(map, true, callMethod);
                if (resp != null && resp.body != null && resp.body.setParameterValueResponse != null) {
                    if (resp.body.fault == null && "0".equals(resp.body.setParameterValueResponse.getStatus())) {
                        handler.requestFinished(new BooleanResponse(true));
                    } else {
                        handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
                    }
                } else if (resp != null && resp.body != null && resp.body.fault != null) {
                    handler.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(resp.body.fault)));
                } else {
                    handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } catch (RouterCommunicationException e) {
                handler.requestFinished(new BaseResponse(e.getSpeedportError()));
            }

        } else {
            handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    /**
     * Looser than writeHashMap, since status "0" or "1" both count as None. A fault is tracked
     * under the SetParameterValues label with callMethod, then mapped by ErrorManager; anything
     * else is GenericError. It returns the response rather than calling a handler, so callers
     * decide how to deliver it.
     */
    public BaseResponse checkSetResponse(Response response, String callMethod) {
        if (response != null && response.body != null && response.body.fault == null && response.body.setParameterValueResponse != null) {
            if ("0".equals(response.body.setParameterValueResponse.getStatus()) || "1".equals(response.body.setParameterValueResponse.getStatus())) {
                return new BaseResponse(SpeedportError.None);
            } else {
                return new BaseResponse(SpeedportError.GenericError);
            }
        } else if (response != null && response.body != null && response.body.fault != null) {
            try {
                ApplicationContext.getInstance().getTrackingManager().trackV2FaultError(mDeviceName, "SetParameterValues", callMethod, response.body.fault.detail.faultCode);
            } catch (Exception ex) {

            }
            return new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault));
        } else {
            return new BaseResponse(SpeedportError.GenericError);
        }
    }

    @Override
    public void readRouterInformation(IRequestFinished handler) {
        try {
            // Sent with the password. On success the parsed device info replaces the shared info
            // object, which readProvisioningCode later fills in and activateBackupAndRestore
            // reads.
            Response response = getRequest(GetParams.getDeviceInfo(), true, "ReadRouterInformation");
            if (checkGetResponse(response, "GetDeviceInfo") == SpeedportError.None) {
                info = ResponseParserV2.parseDeviceInfo(response);
                try {
                    // Stores model name, description and software version joined by '#', for
                    // example "M#D#V". Any exception here, such as one from a null info, is
                    // swallowed so the handler is still called.
                    RouterCommunicationManager.INSTANCE.setLastKnownRouterInfos(info.getModelName() + "#" + info.getModelDescription() + "#" + info.getSoftwareVersion());
                } catch (Exception e) {
                }
                // The handler receives a second parse of the same reply, not the object stored in
                // info.
                handler.requestFinished(new RouterInfoResponse(ResponseParserV2.parseDeviceInfo(response)));
            } else {
                handler.requestFinished(new BaseResponse(checkGetResponse(response, "GetDeviceInfo")));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void readRouterFirmware(IRequestFinished handler) {
        try {
            // Replies with just the software version string, read from the DeviceInfo
            // SoftwareVersion parameter.
            Response response = getRequest(GetParams.getFirmwareInfo(), true, "ReadRouterFirmware");
            if (checkGetResponse(response, "GetFirmwareInfo") == SpeedportError.None) {
                handler.requestFinished(new StringResponse(ResponseParserV2.parseSingleString(response, "Device.DeviceInfo.SoftwareVersion")));
            } else {
                handler.requestFinished(new BaseResponse(checkGetResponse(response, "GetFirmwareInfo")));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void readProvisioningCode(IRequestFinished handler) {
        try {
            Response response = getRequest(GetParams.getProvisioningCode(), true, "ReadProvisioningCode");
            if (checkGetResponse(response, "GetProvisioningCode") == SpeedportError.None) {
                // Stores the code in info, which must not be null here, before replying.
                // activateBackupAndRestore edits this stored code, so this read has to come first.
                info.setProvisioningCode(ResponseParserV2.parseSingleString(response, "Device.DeviceInfo.ProvisioningCode"));
                handler.requestFinished(new StringResponse(info.getProvisioningCode()));
            } else {
                handler.requestFinished(new BaseResponse(checkGetResponse(response, "GetProvisioningCode")));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void readTelephonyInformation(IRequestFinished handler) {

        // Telephony is marked unsupported up front. Only a fully successful chain re-enables it at
        // the end, so any failure, and even the early success paths with no profiles, leave the
        // feature excluded.
        featureProvider.addExcludedFeature(FeatureProvider.FEATURES.TEL_SUPPORTED);

        try {
            Response response = getRequest(GetParams.getTelephonyMainCounters(), true, "GetTelephonyMainCounters");
            if (checkGetResponse(response, "GetTelephonyMainCounters") == SpeedportError.None) {
                // Step one reads the overall counters. parseTelephonyCounters must return a
                // TelephonyDataV2, because every later access casts telefonie to that type.
                telefonie = ResponseParserV2.parseTelephonyCounters(response);
                ((TelephonyDataV2) telefonie).networkProfiles.clear();
                // Profiles are fetched only when the counters report at least one. With zero
                // profiles the handler gets true at once, and telephony stays excluded.
                if (((TelephonyDataV2) telefonie).numberOfNetworkProfiles > 0) {
                    response = getRequest(GetParams.getNetworkProfiles(), true, "GetNetworkProfiles");
                    if (checkGetResponse(response, "GetNetworkProfiles") == SpeedportError.None) {

                        HashMap<String, String> helpMap = response.body.getParameterValuesResponse.createMap();

                        Iterator<Map.Entry<String, String>> iter = helpMap.entrySet().iterator();
                        List<String> profileIndexList = new ArrayList<>();
                        while (iter.hasNext()) {
                            Map.Entry<String, String> entry = iter.next();
                            if (!TextUtils.isEmpty(entry.getKey())) {
                                // Profile numbers come from keys such as
                                // Device.Services.VoiceService.1.NetworkProfile.2.NumberOfLines.
                                // The text between the prefix and .NumberOfLines, here "2", is the
                                // profile number. The list follows HashMap iteration order, not
                                // numeric order.
                                if (entry.getKey().contains("Device.Services.VoiceService.1.NetworkProfile.") && entry.getKey().contains(".NumberOfLines")) {
                                    String profileNumber = entry.getKey().substring(entry.getKey().indexOf("Device.Services.VoiceService.1.NetworkProfile.") + "Device.Services.VoiceService.1.NetworkProfile.".length(), entry.getKey().indexOf(".NumberOfLines"));
                                    if (!TextUtils.isEmpty(profileNumber)) {
                                        profileIndexList.add(profileNumber);
                                    }
                                }
                            }
                        }
                        // Rebuilds the full NumberOfLines keys, so parseTelephonyProfile reads one
                        // line count per profile from the same reply.
                        List<String> toGetList = new ArrayList<>();
                        for (String index : profileIndexList) {
                            toGetList.add("Device.Services.VoiceService.1.NetworkProfile." + index + ".NumberOfLines");
                        }

                        ((TelephonyDataV2) telefonie).networkProfiles = ResponseParserV2.parseTelephonyProfile(response, toGetList.toArray(new String[toGetList.size()]));

                        // The remaining steps run in a fixed order. Lines come first because they
                        // are parsed from this same profile reply, then extensions, then incoming
                        // and outgoing maps. Each step clears and refills its own lists, and the
                        // first non-None error stops the chain and is reported.
                        if (((TelephonyDataV2) telefonie).networkProfiles.size() > 0) {
                            SpeedportError mapError = readTelephonyLines(helpMap);
                            if (mapError == SpeedportError.None) {
                                mapError = readTelephonyExtensions();
                                if (mapError == SpeedportError.None) {
                                    mapError = readInOutMaps();
                                    if (mapError == SpeedportError.None) {
                                        // Reached only when the line, extension and map steps all
                                        // returned None.
                                        featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.TEL_SUPPORTED);
                                    }
                                    handler.requestFinished(mapError == SpeedportError.None ? new BooleanResponse(true) : new BaseResponse(mapError));
                                } else {
                                    handler.requestFinished(new BaseResponse(mapError));
                                }
                            } else {
                                handler.requestFinished(new BaseResponse(mapError));
                            }


                        } else {
                            // Profiles were announced but none were parsed. The read still counts
                            // as successful, with no lines, extensions or maps, and telephony
                            // stays excluded.
                            handler.requestFinished(new BooleanResponse(true));
                        }
                    } else {
                        handler.requestFinished(new BaseResponse(checkGetResponse(response, "GetNetworkProfiles")));
                    }
                } else {
                    handler.requestFinished(new BooleanResponse(true));
                }
            } else {
                handler.requestFinished(new BaseResponse(checkGetResponse(response, "GetNetworkProfiles")));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    public SpeedportError readTelephonyLines(HashMap<String, String> rawMap) {
        try {
            ((TelephonyDataV2) telefonie).usableNumbers.clear();
            ((TelephonyDataV2) telefonie).lines.clear();
            if (((TelephonyDataV2) telefonie).networkProfiles.size() > 0) {
                for (int i = 1; i <= ((TelephonyDataV2) telefonie).networkProfiles.size(); i++) {
                    int numberofLines = ((TelephonyDataV2) telefonie).networkProfiles.get(i - 1).numberOf;
                    String numOfVoipProfile;
                    if (numberofLines > 0) {
                        String helpString = ((TelephonyDataV2) telefonie).networkProfiles.get(i - 1).identifier;
                        // Recovers the profile number from the stored identifier string, the same
                        // way readTelephonyInformation cut it out of the reply keys.
                        numOfVoipProfile = helpString.substring(helpString.indexOf("Device.Services.VoiceService.1.NetworkProfile.") + "Device.Services.VoiceService.1.NetworkProfile.".length(), helpString.indexOf(".NumberOfLines"));
                    } else {
                        continue;
                    }

                    for (int j = 1; j <= numberofLines; j++) {
                        try {
                            // A non-numeric profile number throws here, and only that line is
                            // skipped. A null result from parseLine is skipped as well.
                            TelephonyDataV2.Line line = ResponseParserV2.parseLine(rawMap, Integer.valueOf(numOfVoipProfile), j);
                            if (line != null) {
                                // Each kept line also yields an outbound number object built from
                                // its directory number and a fixed second argument.
                                // writeCompleteOutgoingMap later matches entries against these
                                // usable numbers.
                                TOnlineOutboundVOIPNumber number = new TOnlineOutboundVOIPNumber(line.directoryNumber, "49");
                                ((TelephonyDataV2) telefonie).usableNumbers.add(number);
                                ((TelephonyDataV2) telefonie).lines.add(line);
                            }

                        } catch (NumberFormatException nfe) {
                            continue;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return SpeedportError.GenericError;
        }
        return SpeedportError.None;
    }

    /**
     * Clears extensions and, when the counters report extension profiles, reads them all in one
     * request. With no profiles it returns None and leaves extensions empty. A rejected reply
     * returns the check's error; a transport failure returns its own error.
     */
    public SpeedportError readTelephonyExtensions() {
        try {
            ((TelephonyDataV2) telefonie).extensions.clear();
            if (((TelephonyDataV2) telefonie).numberOfExtensionProfiles > 0) {

                Response response = getRequest(GetParams.getExtensionProfiles(), true, "GetExtensionProfiles");
                if (checkGetResponse(response, "GetExtensionProfiles") == SpeedportError.None) {
                    HashMap<String, String> rawMap = response.body.getParameterValuesResponse.createMap();

                    Iterator<Map.Entry<String, String>> iter = rawMap.entrySet().iterator();
                    List<String> profileNumberList = new ArrayList<>();
                    while (iter.hasNext()) {
                        Map.Entry<String, String> entry = iter.next();
                        if (!TextUtils.isEmpty(entry.getKey())) {
                            // A key such as
                            // Device.Services.VoiceService.1.ExtensionProfile.4.ExtensionNumberOfEntries
                            // yields profile number "4".
                            if (entry.getKey().contains("Device.Services.VoiceService.1.ExtensionProfile.") && entry.getKey().contains(".ExtensionNumberOfEntries")) {
                                String profileNumber = entry.getKey().substring(entry.getKey().indexOf("Device.Services.VoiceService.1.ExtensionProfile.") + "Device.Services.VoiceService.1.ExtensionProfile.".length(), entry.getKey().indexOf(".ExtensionNumberOfEntries"));
                                if (!TextUtils.isEmpty(profileNumber)) {
                                    profileNumberList.add(profileNumber);
                                }
                            }
                        }
                    }
                    List<String> profileToGet = new ArrayList<>();
                    for (String identifier : profileNumberList) {
                        profileToGet.add("Device.Services.VoiceService.1.ExtensionProfile." + identifier + ".ExtensionNumberOfEntries");
                    }

                    ((TelephonyDataV2) telefonie).extensionProfiles = ResponseParserV2.parseTelephonyProfile(response, profileToGet.toArray(new String[profileToGet.size()]));
                    // A null profile list leaves extensions empty, and the method still returns
                    // None.
                    if (((TelephonyDataV2) telefonie).extensionProfiles != null) {

                        for (int i = 1; i <= ((TelephonyDataV2) telefonie).extensionProfiles.size(); i++) {
                            int extNum = ((TelephonyDataV2) telefonie).extensionProfiles.get(i - 1).numberOf;
                            String stringifiedIndex = ((TelephonyDataV2) telefonie).extensionProfiles.get(i - 1).identifier;
                            // Splitting the identifier on dots gives seven tokens for the key
                            // shape above: Device, Services, VoiceService, 1, ExtensionProfile, 4
                            // and ExtensionNumberOfEntries. So tokens[5] is the profile number.
                            // Any other shape, or a non-numeric token, keeps the 1-based list
                            // position i as the profile number.
                            String[] tokens = stringifiedIndex.split("\\.");
                            int extProfileNumber = i;
                            if (tokens.length == 7) {
                                try {
                                    extProfileNumber = Integer.valueOf(tokens[5]);
                                } catch (NumberFormatException nfe) {
                                    // ignore
                                }
                            }
                            // Parses extensions 1 through extNum of that profile from the raw map
                            // and drops null results.
                            if (extNum > 0) {
                                for (int j = 1; j <= extNum; j++) {
                                    Extension extension = ResponseParserV2.parseExtension(rawMap, extProfileNumber, j);
                                    if (extension != null) {
                                        ((TelephonyDataV2) telefonie).extensions.add(extension);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    return checkGetResponse(response, "GetExtensionProfiles");
                }
            }
        } catch (RouterCommunicationException e) {
            return e.getSpeedportError();
        }
        return SpeedportError.None;
    }

    /**
     * Rebuilds the incoming and outgoing maps. The counters decide only whether to send a request
     * at all. How many maps are parsed comes from the highest index found in the reply keys.
     */
    protected SpeedportError readInOutMaps() {
        try {
            ((TelephonyDataV2) telefonie).outgoingMaps.clear();
            ((TelephonyDataV2) telefonie).incomingMaps.clear();
            if (((TelephonyDataV2) telefonie).numberOfIncomingMaps > 0 || ((TelephonyDataV2) telefonie).numberOfOutgoingMaps > 0) {
                String[] toGet = GetParams.getInOutMaps();

                Response response = getRequest(toGet, true, "GetInOutMaps");

                if (checkGetResponse(response, "GetInOutMaps") == SpeedportError.None) {
                    HashMap<String, String> rawMap = response.body.getParameterValuesResponse.createMap();
                    Iterator<Map.Entry<String, String>> iter = rawMap.entrySet().iterator();

                    int incomingNumberOf = 0;
                    int outgoingNumberOf = 0;
                    while (iter.hasNext()) {
                        Map.Entry<String, String> entry = iter.next();
                        // Only keys with exactly eight dot-separated parts count, and the seventh
                        // part (index 6) is read as the map index. Example: if incoming keys carry
                        // indexes 1 and 3, incomingNumberOf becomes 3 and indexes 1, 2 and 3 are
                        // all parsed; any index the parser returns null for is skipped.
                        // Non-numeric index parts are logged and ignored.
                        String[] tokens = entry.getKey().split("\\.");
                        if (tokens.length == 8) {

                            try {
                                int mapindex = Integer.valueOf(tokens[6]);
                                // A key containing IncomingMap updates only the incoming maximum.
                                // Because of the else-if, a key containing both words counts as
                                // incoming.
                                if (entry.getKey().contains("IncomingMap") && mapindex > incomingNumberOf) {
                                    incomingNumberOf = mapindex;
                                } else if (entry.getKey().contains("OutgoingMap") && mapindex > outgoingNumberOf) {
                                    outgoingNumberOf = mapindex;
                                }

                            } catch (NumberFormatException nfe) {
                                LogUtils.logDebugMessage(this, nfe.getMessage());
                            }
                        }
                    }

                    for (int i = 1; i <= outgoingNumberOf; i++) {
                        // parseOutgoingMap runs twice per index: once to test for null and once
                        // for the object that is added.
                        if (ResponseParserV2.parseOutgoingMap(response, i) != null) {
                            ((TelephonyDataV2) telefonie).outgoingMaps.add(ResponseParserV2.parseOutgoingMap(response, i));
                        }
                    }
                    for (int i = 1; i <= incomingNumberOf; i++) {
                        if (ResponseParserV2.parseIncomingMap(response, i) != null) {
                            ((TelephonyDataV2) telefonie).incomingMaps.add(ResponseParserV2.parseIncomingMap(response, i));
                        }
                    }
                } else {
                    return checkGetResponse(response, "GetInOutMaps");
                }
            }
        } catch (RouterCommunicationException e) {
            return e.getSpeedportError();
        }
        return SpeedportError.None;
    }

    /**
     * Replaces routerWlanData with freshly parsed counters, then reads radios, SSIDs and access
     * points, each only when its count is above zero and sized by that count. prepareWlanList runs
     * only after every requested list is read. The first failing step reports its error and
     * returns early, leaving a partly filled WlanDataV2 in place. readHostList,
     * readWPSConfigurationMethods and getChannelsInUse rely on this data.
     */
    @Override
    public void readRouterWlanData(IRequestFinished handler) {
        try {
            Response response = getRequest(GetParams.getWifiMainCounters(), true, "GetWifiMainCounters");
            if (checkGetResponse(response, "GetWifiMainCounters") == SpeedportError.None) {
                // parseWifiCounters must return a WlanDataV2, since every cast below depends on
                // it.
                routerWlanData = ResponseParserV2.parseWifiCounters(response);
                if (((WlanDataV2) routerWlanData).radioNumberOfEntries > 0) {
                    response = getRequest(GetParams.getWifiRadioEntries(((WlanDataV2) routerWlanData).radioNumberOfEntries), true, "GetWifiRadioEntries");
                    if (checkGetResponse(response, "GetWifiRadioEntries") == SpeedportError.None) {
                        // Radios are parsed by 1-based index from one reply. With
                        // radioNumberOfEntries 2, radio 1 and radio 2 are added to the radios
                        // list.
                        for (int i = 1; i <= ((WlanDataV2) routerWlanData).radioNumberOfEntries; i++) {
                            ((WlanDataV2) routerWlanData).radios.add(ResponseParserV2.parseWifiRadio(response, i));
                        }
                    } else {
                        handler.requestFinished(new BaseResponse(checkGetResponse(response, "GetWifiRadioEntries")));
                        return;
                    }
                }
                if (((WlanDataV2) routerWlanData).ssidNumberOfEntries > 0) {
                    response = getRequest(GetParams.getWifiSSIDEntries(((WlanDataV2) routerWlanData).ssidNumberOfEntries), true, "GetWifiSSIDEntries");
                    if (checkGetResponse(response, "GetWifiSSIDEntries") == SpeedportError.None) {
                        for (int i = 1; i <= ((WlanDataV2) routerWlanData).ssidNumberOfEntries; i++) {
                            ((WlanDataV2) routerWlanData).ssids.add(ResponseParserV2.parseWifiSsid(response, i));
                        }
                    } else {
                        handler.requestFinished(new BaseResponse(checkGetResponse(response, "GetWifiSSIDEntries")));
                        return;
                    }
                }
                if (((WlanDataV2) routerWlanData).accessPointNumberOfEntries > 0) {
                    response = getRequest(GetParams.getWifiAccessPointEntries(((WlanDataV2) routerWlanData).accessPointNumberOfEntries), true, "GetWifiAccessPointEntries");
                    if (checkGetResponse(response, "GetWifiAccessPointEntries") == SpeedportError.None) {
                        for (int i = 1; i <= ((WlanDataV2) routerWlanData).accessPointNumberOfEntries; i++) {
                            ((WlanDataV2) routerWlanData).accessPoints.add(ResponseParserV2.parseWifiAccessPoint(response, i));
                        }
                    } else {
                        handler.requestFinished(new BaseResponse(checkGetResponse(response, "GetWifiAccessPointEntries")));
                        return;
                    }
                }
                ((WlanDataV2) routerWlanData).prepareWlanList();

                handler.requestFinished(new BooleanResponse(true));
            } else {
                handler.requestFinished(new BaseResponse(checkGetResponse(response, "GetWifiMainCounters")));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void readRouterSpecificData(IRequestFinished handler) {
        // Nothing extra is read for this router type, so success is reported at once.
        handler.requestFinished(new BooleanResponse(true));
    }

    @Override
    public void readWANPPPConnectionStatus(IRequestFinished handler) {
        try {
            // Read without the password. Status, last change and last connection error all come
            // from the first PPP interface.
            Response response = getRequest(GetParams.getPPPInterfaceInfo(), false, "GetPPPInterfaceInfo");
            if (checkGetResponse(response, "GetPPPInterfaceInfo") == SpeedportError.None) {
                String connectionStatus = ResponseParserV2.parseSingleString(response, "Device.PPP.Interface.1." + "ConnectionStatus");
                String lastChange = ResponseParserV2.parseSingleString(response, "Device.PPP.Interface.1." + "LastChange");
                String lastError = ResponseParserV2.parseSingleString(response, "Device.PPP.Interface.1." + "LastConnectionError");

                // A null or empty error is normalised before storing, so the model never receives
                // null here.
                status.networkModel.setLastConnectionError(!TextUtils.isEmpty(lastError) ? lastError : "");

                // Runs before the status fields below are written, so the values set afterwards
                // take effect after whatever it changes.
                overridePPPConnectionStateByOnlineCheck();
                // Authentication failure is set only when the link is not connected and the last
                // error is exactly ERROR_AUTHENTICATION_FAILURE. A connected link, a user
                // disconnect or any other error clears it.
                if (NetworkModel.ConnectionStatus.CONNECTED.equals(NetworkModel.ConnectionStatus.getValue(connectionStatus))) {
                    status.networkModel.setOnlineByConnectionStatus(true);
                    status.networkModel.setAuthenticationFailure(false);
                } else {
                    status.networkModel.setOnlineByConnectionStatus(false);
                    if ("ERROR_AUTHENTICATION_FAILURE".equals(lastError)) {
                        status.networkModel.setAuthenticationFailure(true);
                    } else if ("ERROR_USER_DISCONNECT".equals(lastError)) {
                        status.networkModel.setAuthenticationFailure(false);
                    } else {
                        status.networkModel.setAuthenticationFailure(false);
                    }
                }
                // The status is stored as the parsed enum; lastChange is passed on as the raw
                // string.
                status.networkModel.setConnectionStatus(NetworkModel.ConnectionStatus.getValue(connectionStatus));
                status.networkModel.setRouterOnlineUptime(lastChange);
                handler.requestFinished(new BooleanResponse(true));
            } else {
                handler.requestFinished(new BaseResponse(checkGetResponse(response, "GetPPPInterfaceInfo")));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void readDSLParams(IRequestFinished handler) {
        try {
            Response response = getRequest(GetParams.getDSLInfo(), false, "GetDSLInfo");
            if (checkGetResponse(response, "GetDSLInfo") == SpeedportError.None) {
                String lineStatus = ResponseParserV2.parseSingleString(response, "Device.DSL.Line.1." + "LinkStatus");
                // The physical link counts as up when the first DSL line reports Up, ignoring
                // case.
                status.networkModel.setPhysicalLink("Up".equalsIgnoreCase(lineStatus));
                status.networkModel.setPhysicalLinkStatus(NetworkModel.PhysicalLinkStatus.getValue(lineStatus));

                String sensedWanType = ResponseParserV2.parseSingleString(response, "Device.X_T-ONLINE-DE_WANAccess.WanAccessType");

                // An access type containing ETHERNET in any case overrides the DSL result: the
                // connection becomes FIBER and the link is forced up, whatever the DSL line
                // reported. Any other or missing value means DSL. getRealtimeData later picks its
                // parameter set from this connection type.
                if (!TextUtils.isEmpty(sensedWanType) && sensedWanType.toUpperCase().contains("ETHERNET")) {
                    status.networkModel.setConnectionType(NetworkModel.CONNECTIONTYPE.FIBER);
                    status.networkModel.setPhysicalLink(true);
                    status.networkModel.setPhysicalLinkStatus(NetworkModel.PhysicalLinkStatus.getValue("Up"));
                } else {
                    status.networkModel.setConnectionType(NetworkModel.CONNECTIONTYPE.DSL);
                }
                handler.requestFinished(new BooleanResponse(true));
            } else {
                handler.requestFinished(new BaseResponse(checkGetResponse(response, "GetDSLInfo")));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void readIPInterfaceInformation(IRequestFinished handler) {
        try {
            Response response = getRequest(GetParams.getIPInterfaceInfo(), false, "GetIPInterfaceInfo");
            if (checkGetResponse(response, "GetIPInterfaceInfo") == SpeedportError.None) {
                String statusName = null;
                String ipAddress = null;
                // First pass: find the interface whose Alias value is WAN, ignoring case, and
                // derive its sibling keys by text replacement. Example: a name P.3.Alias gives
                // P.3.Status and P.3.IPv4Address.1.IPAddress. Only the first WAN alias is used.
                for (Response.ParameterValueStruct struct : response.body.getParameterValuesResponse.parameterList) {
                    if (struct.name.contains("Alias")) {
                        if (struct.value.equalsIgnoreCase("WAN")) {
                            statusName = struct.name.replace("Alias", "Status");
                            ipAddress = struct.name.replace("Alias", "IPv4Address.1.IPAddress");
                            break;
                        }
                    }
                }
                // Second pass: copy the status and the IPv4 address into the network model.
                // Without a WAN alias nothing is written, yet the read still reports success.
                for (Response.ParameterValueStruct struct : response.body.getParameterValuesResponse.parameterList) {
                    if (!TextUtils.isEmpty(statusName) && statusName.equals(struct.name)) {
                        status.networkModel.setWanStatus(struct.value);
                    } else if (!TextUtils.isEmpty(ipAddress) && ipAddress.equals(struct.name)) {
                        status.networkModel.setExternalIPAddress(struct.value);
                    }
                }
                handler.requestFinished(new BooleanResponse(true));
            } else {
                handler.requestFinished(new BaseResponse(checkGetResponse(response, "GetIPInterfaceInfo")));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void readEthernetLinkInformation(IRequestFinished handler) {
        try {
            Response response = getRequest(GetParams.getEthernetInterfaceInfo(), false, "GetEthernetInterfaceInfo");
            if (checkGetResponse(response, "GetEthernetInterfaceInfo") == SpeedportError.None) {
                for (Response.ParameterValueStruct struct : response.body.getParameterValuesResponse.parameterList) {
                }
                handler.requestFinished(new BooleanResponse(true));
            } else {
                handler.requestFinished(new BaseResponse(checkGetResponse(response, "GetEthernetInterfaceInfo")));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void readSecurityPort(IRequestFinished handler) {
        try {
            // Requested without the password. On success the handler gets the port as a string,
            // which the constructor converts to a number.
            Response response = getRequest(GetParams.getSecurityPort(), false, "GetSecurityPort");
            if (checkGetResponse(response, "GetSecurityPort") == SpeedportError.None) {
                handler.requestFinished(new StringResponse(ResponseParserV2.parseSingleString(response, "Device.DeviceInfo.X_T-ONLINE-DE_TR-064SecurityPort")));
            } else {
                // Both failure paths report the failed port read to tracking before calling the
                // handler.
                ApplicationContext.getInstance().getTrackingManager().trackSecurityPortFailed(mDeviceName);
                handler.requestFinished(new BaseResponse(checkGetResponse(response, "GetSecurityPort")));
            }
        } catch (RouterCommunicationException e) {
            ApplicationContext.getInstance().getTrackingManager().trackSecurityPortFailed(mDeviceName);
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void readHostListCount(IRequestFinished handler) {
        try {
            Response response = getRequest(GetParams.getLanHostsNumberOf(), false, "GetLanHostsNumberOf");
            if (checkGetResponse(response, "GetLanHostsNumberOf") == SpeedportError.None) {
                // A non-numeric or missing count is stored as 0. Both outcomes report true, so the
                // handler cannot tell them apart.
                String number = ResponseParserV2.parseSingleString(response, "Device.Hosts.HostNumberOfEntries");
                try {
                    status.networkModel.setNumberOfHosts(Integer.valueOf(number));
                    handler.requestFinished(new BooleanResponse(true));
                } catch (NumberFormatException nfe) {
                    status.networkModel.setNumberOfHosts(0);
                    handler.requestFinished(new BooleanResponse(true));
                }
            } else {
                handler.requestFinished(new BaseResponse(checkGetResponse(response, "GetLanHostsNumberOf")));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void readHostList(IRequestFinished handler) {
        // Hosts are cleared before the request, so any failure leaves the model with an empty host
        // list.
        status.networkModel.getHosts().clear();
        try {
            Response response = getRequest(GetParams.getLanHosts(), false, "GetLanHosts");
            if (checkGetResponse(response, "GetLanHosts") == SpeedportError.None) {
                // Classification uses routerWlanData from readRouterWlanData: the guest interface
                // identifiers and the main 2.4 GHz identifier.
                ArrayList<String> routerIdentifiersWlanGuest = routerWlanData.getRouterIdentifierWlanByType(RouterWlan.ApType.GUEST);
                String wlanMain_24 = routerWlanData.getRouterIdentifierWlanByTypeAndFrequency(RouterWlan.ApType.MAIN, RouterWlan.Frequency.FREQ_2_4);
                HashMap<String, String> rawMap = response.body.getParameterValuesResponse.createMap();
                Iterator<Map.Entry<String, String>> iter = rawMap.entrySet().iterator();
                List<Integer> hostIndexList = new ArrayList<>();
                while (iter.hasNext()) {
                    Map.Entry<String, String> entry = iter.next();
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        // Host indexes come from keys such as Device.Hosts.Host.5.HostName, which
                        // gives 5. Non-numeric indexes are dropped.
                        if (entry.getKey().contains("Device.Hosts.Host.") && entry.getKey().contains(".HostName")) {
                            String hostIndex = entry.getKey().substring(entry.getKey().indexOf("Device.Hosts.Host.") + "Device.Hosts.Host.".length(), entry.getKey().indexOf(".HostName"));
                            if (!TextUtils.isEmpty(hostIndex)) {
                                try {
                                    hostIndexList.add(Integer.valueOf(hostIndex));
                                } catch (NumberFormatException e) {

                                }
                            }
                        }
                    }
                }

                ArrayList<GenericHostEntry> h = new ArrayList<>();
                try {
                    for (Integer index : hostIndexList) {
                        GenericHostEntry entry = ResponseParserV2.parseLanHost(response, index);
                        // Hosts without an interface identifier are left out. A host on a guest
                        // interface is marked guest and gets no frequency. Any other host is
                        // FREQ_2_4 only when its interface equals the main 2.4 GHz identifier, and
                        // FREQ_5 otherwise.
                        if (entry.interfaceIdentifier != null) {
                            for (String rawWlan : routerIdentifiersWlanGuest) {
                                if (entry.interfaceIdentifier.equals(rawWlan)) {
                                    entry.guest = true;
                                    break;
                                }
                            }
                            if (!entry.guest) {
                                if (entry.interfaceIdentifier.equals(wlanMain_24)) {
                                    entry.frequency = RouterWlan.Frequency.FREQ_2_4;
                                } else {
                                    entry.frequency = RouterWlan.Frequency.FREQ_5;
                                }

                            }
                            h.add(entry);
                        }
                    }
                } catch (Exception e) {
                    // An exception while parsing ends the loop but keeps the hosts already
                    // collected, which are still stored below.
                    LogUtils.logDebugMessage(this, e.getMessage());
                }
                status.networkModel.getHosts().addAll(h);
                // The host count becomes the number of hosts actually kept, replacing any value
                // set by readHostListCount.
                status.networkModel.setNumberOfHosts(status.networkModel.getHosts().size());
                // The handler is passed on, so the caller's single result comes from
                // readAssociatedDevices, which always reports true.
                readAssociatedDevices(handler);

            } else {
                handler.requestFinished(new BaseResponse(checkGetResponse(response, "GetLanHosts")));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    /**
     * Adds signal strength and rate from WLAN associated-device data to the stored hosts, in three
     * steps. First the access point count, then the device count of each access point, then device
     * details for each access point that has devices. Any failure, rejected reply or non-numeric
     * count ends the process silently, and the handler always receives true afterwards.
     */
    public void readAssociatedDevices(IRequestFinished handler) {

        try {
            Response response = getRequest(GetParams.getAccessPointNumberOfEntries(), true, "readAssociatedDevices");
            if (checkGetResponse(response, "GetAccessPointNumberOfEntries") == SpeedportError.None) {

                try {
                    int numberOfApEntries = Integer.parseInt(ResponseParserV2.parseSingleString(response, "Device.WiFi.AccessPointNumberOfEntries"));

                    response = getRequest(GetParams.getAssociatedDeviceNumberOfEntries(numberOfApEntries), true, "readAssociatedDevices");
                    if (checkGetResponse(response, "GetAssociatedDeviceNumberOfEntries") == SpeedportError.None) {

                        for (int i = 1; i <= numberOfApEntries; i++) {
                            int numberOfAssociatedEntries = Integer.parseInt(ResponseParserV2.parseSingleString(response, "Device.WiFi.AccessPoint." + i + ".AssociatedDeviceNumberOfEntries"));
                            // An access point with no associated devices needs no detail request.
                            if (numberOfAssociatedEntries == 0) {
                                continue;
                            }
                            Response deviceResponse = getRequest(GetParams.getAssociatedDeviceInfos(i, numberOfAssociatedEntries), true, "readAssociatedDevices");
                            if (checkGetResponse(deviceResponse, "GetAccessPointNumberOfEntries") == SpeedportError.None) {
                                for (int y = 1; y <= numberOfAssociatedEntries; y++) {
                                    String prefix = "Device.WiFi.AccessPoint." + i + ".AssociatedDevice." + y + ".";
                                    String macAddress = ResponseParserV2.parseSingleString(deviceResponse, prefix + "MACAddress");
                                    String downlinkRate = ResponseParserV2.parseSingleString(deviceResponse, prefix + "LastDataDownlinkRate");
                                    String uplinkRate = ResponseParserV2.parseSingleString(deviceResponse, prefix + "LastDataUplinkRate");
                                    String rssi = ResponseParserV2.parseSingleString(deviceResponse, prefix + "SignalStrength");
                                    // Devices are matched to hosts by MAC address, ignoring case.
                                    // Every host with that MAC gets the values, and devices
                                    // without a matching host are ignored.
                                    if (status.networkModel.getHosts() != null && status.networkModel.getHosts().size() > 0 && !TextUtils.isEmpty(macAddress)) {
                                        for (GenericHostEntry entry : status.networkModel.getHosts()) {
                                            if (!TextUtils.isEmpty(entry.macAddress) && entry.macAddress.equalsIgnoreCase(macAddress)) {
                                                try {
                                                    // A non-numeric signal strength leaves the host's
                                                    // previous rssi.
                                                    entry.rssi = Integer.valueOf(rssi);
                                                } catch (NumberFormatException nfe) {

                                                }
                                                try {
                                                    // The uplink rate is multiplied by 1000 before
                                                    // storing, so 6500 becomes 6500000. A non-numeric
                                                    // rate leaves the previous value.
                                                    long rate = Integer.valueOf(uplinkRate) * 1000;
                                                    try {
                                                        entry.speedbitpersecond = rate;
                                                    } catch (NumberFormatException nfe) {

                                                    }
                                                } catch (NumberFormatException nfe) {

                                                }
                                            }
                                        }
                                    }

                                }

                            }
                        }
                    }
                } catch (NumberFormatException nfe) {

                }
            }
        } catch (RouterCommunicationException e) {
            /** Do nothing **/
        }

        handler.requestFinished(new BooleanResponse(true));
    }

    @Override
    public void readLog(IRequestFinished handler) {
        try {
            Response response = getRequest(GetParams.getDeviceLog(), true, "GetDeviceLog");
            if (checkGetResponse(response, "GetDeviceLog") == SpeedportError.None) {
                // The log text is cached in status and also passed to the handler.
                String logfile = ResponseParserV2.parseSingleString(response, "Device.DeviceInfo.X_T-ONLINE-DE_DeviceLog");
                status.setLogFileContent(logfile);
                handler.requestFinished(new StringResponse(logfile));
            } else {
                handler.requestFinished(new BaseResponse(checkGetResponse(response, "GetDeviceLog")));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void readDhcpInformations(IRequestFinished handler) {
        try {
            Response response = getRequest(GetParams.getDHCPInfo(), true, "GetDHCPInfo");
            if (checkGetResponse(response, "GetDHCPInfo") == SpeedportError.None) {
                // On success status.routerDhcp is replaced with the parsed values; on failure the
                // old object stays.
                status.routerDhcp = ResponseParserV2.parseDhcpInfos(response);
                handler.requestFinished(new BooleanResponse(true));
            } else {
                handler.requestFinished(new BaseResponse(checkGetResponse(response, "GetDHCPInfo")));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void writeOutgoingMap(IRequestFinished callback, List<TelephonyData.SocketData> outgoingMapsToChange) {
        if (outgoingMapsToChange == null || outgoingMapsToChange.size() == 0) {
            callback.requestFinished(new BaseResponse(SpeedportError.GenericError));

        } else {
            String finalLineRefString = null;
            String finalLineRefId = null;
            outerloop:
            for (TelephonyData.SocketData socket : outgoingMapsToChange) {
                if (socket.changed) {
                    for (TelephonyDataV2.OutgoingMap map : ((TelephonyDataV2) telefonie).outgoingMaps) {
                        if (socket.identifier.contains(map.extensionRef)) {
                            for (TelephonyData.NumberEntry entry : socket.outgoingEntries) {
                                if (entry.enabled) {
                                    for (TelephonyDataV2.Line line : ((TelephonyDataV2) telefonie).lines) {
                                        if (line.directoryNumber.equals(entry.identifier)) {
                                            // The parameter name is the map's identifier with
                                            // LineRef appended. The value is the line's long or
                                            // short identifier, depending on
                                            // useOutgoingMapLongIdentifier.
                                            finalLineRefString = map.identifier + "LineRef";
                                            finalLineRefId = useOutgoingMapLongIdentifier ? line.identifier : line.identifierShort;
                                            break outerloop;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(finalLineRefString) || TextUtils.isEmpty(finalLineRefId)) {
                callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
                return;
            }
            HashMap<String, String> setMap = new HashMap<>();
            setMap.put(finalLineRefString, finalLineRefId);
            writeHashMap(callback, setMap, "WriteOutgoingMap");

        }
    }

    @Override
    public void writeCompleteOutgoingMap(IRequestFinished callback, List<TelephonyData.SocketData> outgoingMapsToChange) {
        if (outgoingMapsToChange == null || outgoingMapsToChange.size() == 0) {
            callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
        } else {
            HashMap<String, String> setting = new HashMap<>();
            for (TelephonyData.SocketData socketData : outgoingMapsToChange) {
                for (TelephonyData.SocketData data : telefonie.getSocketData()) {
                    if(socketData.friendlyName != null &&
                            data.friendlyName != null &&
                        socketData.friendlyName.equals(data.friendlyName)) {
                        socketData.identifier = data.identifier;
                        break;
                    }
                }

                for (TelephonyDataV2.OutgoingMap map : ((TelephonyDataV2) telefonie).outgoingMaps) {
                    if (socketData.identifier.contains(map.extensionRef)) {
                        for (TelephonyData.NumberEntry entry : socketData.outgoingEntries) {
                            if (entry.enabled) {
                                for (TOnlineOutboundVOIPNumber number : telefonie.usableNumbers) {
                                    if (entry.telNumberFriendlyName != null && entry.telNumberFriendlyName.equals(number.getDomesticRepresentation())) {
                                        entry.identifier = number.tr064Raw;
                                        break;
                                    }
                                }
                                for (TelephonyDataV2.Line line : ((TelephonyDataV2) telefonie).lines) {
                                    if (line.directoryNumber.equals(entry.identifier)) {
                                        // Keys repeat per map, so the HashMap keeps only the last
                                        // match. With two enabled entries for one map, only the
                                        // second entry's line is written.
                                        setting.put(map.identifier + "LineRef", useOutgoingMapLongIdentifier ? line.identifier : line.identifierShort);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // With no matching line anywhere, no request is sent and GenericError is reported.
            if (setting.size() > 0) {
                writeHashMap(callback, setting, "WriteOutgoingMap");
            } else {
                callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        }
    }

    @Override
    public void writeNumberToAllOutgoingMaps(IRequestFinished callback, String number) {
        if (TextUtils.isEmpty(number)) {
            callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            return;
        }

        HashMap<String, String> setting = new HashMap<>();

        for (Extension extension : ((TelephonyDataV2) telefonie).extensions) {
            for (TelephonyDataV2.OutgoingMap map : ((TelephonyDataV2) telefonie).outgoingMaps) {
                if (map.extensionRef.contains(extension.identifierShort)) {
                    for (TelephonyDataV2.Line line : ((TelephonyDataV2) telefonie).lines) {
                        if (number.equals(line.directoryNumber)) {
                            setting.put(map.identifier + "LineRef", useOutgoingMapLongIdentifier ? line.identifier : line.identifierShort);
                            break;
                        }
                    }
                }
            }
        }

        if (setting.size() > 0) {
            writeHashMap(callback, setting, "WriteNumberToAllOutgoingMaps");
        } else {
            callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    @Override
    public void writeIncomingMaps(IRequestFinished callback, List<TelephonyData.SocketData> incomingMapsToChange) {
        if (incomingMapsToChange == null || incomingMapsToChange.size() == 0) {
            callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
        } else {
            HashMap<String, String> setting = new HashMap<>();
            outerloop:
            for (TelephonyData.SocketData socketData : incomingMapsToChange) {
                if (socketData.changed) {
                    for (TelephonyDataV2.IncomingMap map : ((TelephonyDataV2) telefonie).incomingMaps) {
                        if (socketData.identifier.contains(map.extensionRef)) {
                            for (TelephonyData.NumberEntry entry : socketData.incomingEntries) {
                                for (TelephonyDataV2.Line line : ((TelephonyDataV2) telefonie).lines) {
                                    if (line.directoryNumber.equals(entry.rawNumber)) {
                                        setting.put(entry.identifier + "Enable", entry.enabled ? "1" : "0");
                                    }
                                }
                            }
                            break outerloop;
                        }
                    }
                }
            }
            writeHashMap(callback, setting, "WriteIncomingMaps");
        }
    }

    @Override
    public void writeCompleteIncomingMaps(IRequestFinished callback, List<TelephonyData.SocketData> incomingMapsToChange) {
        if (incomingMapsToChange == null || incomingMapsToChange.size() == 0) {
            callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
        } else {
            HashMap<String, String> setting = new HashMap<>();
            for (TelephonyData.SocketData socketData : incomingMapsToChange) {
                for (TelephonyDataV2.IncomingMap map : ((TelephonyDataV2) telefonie).incomingMaps) {
                    if (socketData.identifier.contains(map.extensionRef)) {
                        for (TelephonyData.NumberEntry entry : socketData.incomingEntries) {
                            for (TelephonyDataV2.Line line : ((TelephonyDataV2) telefonie).lines) {
                                if (line.directoryNumber.equals(entry.rawNumber)) {
                                    setting.put(entry.identifier + "Enable", entry.enabled ? "1" : "0");
                                }
                            }
                        }
                    }
                }
            }
            writeHashMap(callback, setting, "WriteIncomingMaps");
        }
    }

    @Override
    public void writeEasySupportEnabled(IRequestFinished callback, String enabled) {
        try {
            Response response = setRequest(GetParams.setEnableEasySupport(enabled), true, "SetEnableEasySupport");
            // The local flag follows the requested value, with "1" meaning enabled, as soon as the
            // request returns and before checkSetResponse judges the reply. Only a transport
            // failure leaves the flag unchanged.
            status.setEasysupportEnabled("1".equals(enabled));
            callback.requestFinished(checkSetResponse(response, "SetEnableEasySupport"));
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void isFirmwareUpgradeInProgress(IRequestFinished handler) {
        try {
            Response response = getRequest(GetParams.getFWUpdateInProgress(), true, "GetFWUpdateInProgress");
            if (checkGetResponse(response, "GetFWUpdateInProgress") == SpeedportError.None) {
                // The flag is stored in status and returned as the BooleanResponse value. Here
                // true means an upgrade is running, not merely that the read succeeded.
                boolean fwUpgradeInProgress = ResponseParserV2.parseFirmwareUpgradeInProgress(response);
                status.firmwareUpgradeInProgress = fwUpgradeInProgress;
                handler.requestFinished(new BooleanResponse(fwUpgradeInProgress));
            } else {
                handler.requestFinished(new BaseResponse(checkGetResponse(response, "GetFWUpdateInProgress")));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void checkRouterPassword(IRequestFinished handler, String username, String password) {
        try {
            // Uses the supplied credentials instead of the stored ones. A reply without a fault
            // and with a non-empty parameter map confirms them. Any other reply gives
            // DevicePasswordInvalid; a transport failure keeps its own error.
            Response response = getRequest(GetParams.getCheckDevicePasswordParam(), username, password);
            if (response != null && response.body != null && response.body.fault == null && !response.body.getParameterValuesResponse.createMap().isEmpty()) {
                handler.requestFinished(new BooleanResponse(true));
            } else {
                handler.requestFinished(new BaseResponse(SpeedportError.DevicePasswordInvalid));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void checkEasySupportEnabled(IRequestFinished handler) {
        try {
            Response response = getRequest(GetParams.getEasySupportInfo(), true, "GetEasySupportInfo");
            if (checkGetResponse(response, "GetEasySupportInfo") == SpeedportError.None) {
                // An EnableCWMP value of "1" means enabled. Anything else, including a missing
                // value, stores false.
                String enabled = ResponseParserV2.parseSingleString(response, "Device.ManagementServer.EnableCWMP");
                status.setEasysupportEnabled("1".equals(enabled));
                handler.requestFinished(new BooleanResponse(true));
            } else {
                handler.requestFinished(new BaseResponse(checkGetResponse(response, "GetEasySupportInfo")));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void rebootRouter(IRequestFinished handler) {

        // Without a URL base no request is sent and the handler gets false. Otherwise the reboot
        // is posted with the stored username and password. Any reply without a fault counts as
        // success; a faulty reply is tracked under the Reboot cause and mapped.
        if (!TextUtils.isEmpty(getURLBase())) {
            try {
                String body = RouterCommunicationManager.INSTANCE.createRequest(new RebootRequest());
                Response resp = RouterCommunicationManager.INSTANCE.postParameterValues(Response.class, getURLBase(), RebootRequest.getActionUrl(), body, status.security.getRouterUsername(), status.security.getRouterPassword());
                if (checkEmptyResponse(resp) == SpeedportError.None) {
                    handler.requestFinished(new BooleanResponse(true));
                } else {
                    handler.requestFinished(new BaseResponse(checkGetResponse(resp, "RebootRequest", "Reboot")));
                }
            } catch (RouterCommunicationException e) {
                handler.requestFinished(new BaseResponse(e.getSpeedportError()));
            }
        } else {
            handler.requestFinished(new BooleanResponse(false));
        }
    }

    @Override
    public void disconnect(IRequestFinished handler, Boolean hard) {

        // Disables the WAN PPP connection with one set request. Success needs only a reply without
        // a fault; otherwise checkSetResponse supplies the error. A missing URL base gives false
        // without a request.
        if (!TextUtils.isEmpty(getURLBase())) {
            try {
                Response resp = setRequest(GetParams.setWANPPP(false), true, "SetWanPPP");
                if (checkEmptyResponse(resp) == SpeedportError.None) {
                    handler.requestFinished(new BooleanResponse(true));
                } else {
                    handler.requestFinished(checkSetResponse(resp, "SetWANPPP"));
                }
            } catch (RouterCommunicationException e) {
                handler.requestFinished(new BaseResponse(e.getSpeedportError()));
            }
        } else {
            handler.requestFinished(new BooleanResponse(false));
        }
    }

    @Override
    public void connect(IRequestFinished handler) {

        // The PPP reset parameters and the WAN enable parameters go out together in one set
        // request. Where both maps share a key, putAll lets the enable value win.
        HashMap<String, String> settingValueMap = GetParams.setPPPReset();
        settingValueMap.putAll(GetParams.setWANPPP(true));
        if (!TextUtils.isEmpty(getURLBase())) {
            try {
                Response resp = setRequest(settingValueMap, true, "SetPPPReset");
                if (checkEmptyResponse(resp) == SpeedportError.None) {
                    handler.requestFinished(new BooleanResponse(true));
                } else {
                    handler.requestFinished(checkSetResponse(resp, "SetWANPPP"));
                }
            } catch (RouterCommunicationException e) {
                handler.requestFinished(new BaseResponse(e.getSpeedportError()));
            }
        } else {
            handler.requestFinished(new BooleanResponse(false));
        }
    }

    @Override
    public void startFirmwareUpdate(IRequestFinished handler, Boolean hasToUsePassword, String hosturl) {

        HashMap<String, String> settingValueMap = GetParams.startFirmwareUpgrade(hosturl);

        if (!TextUtils.isEmpty(getURLBase())) {
            try {
                // A null hasToUsePassword sends the password; only an explicit false leaves it out.
                Response resp = setRequest(settingValueMap, hasToUsePassword != null ? hasToUsePassword.booleanValue() : true, "StartFirmwareUpgrade");
                // Any reply without a fault counts as started. A faulty or missing reply is
                // reported as plain GenericError, without fault mapping.
                if (checkEmptyResponse(resp) == SpeedportError.None) {
                    handler.requestFinished(new BooleanResponse(true));
                } else {
                    handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } catch (RouterCommunicationException e) {
                handler.requestFinished(new BaseResponse(e.getSpeedportError()));
            }
        } else {
            handler.requestFinished(new BooleanResponse(false));
        }
    }

    @Override
    public void readTonlineAccessData(IRequestFinished handler) {
        try {
            Response response = getRequest(GetParams.getUsername(), true, "GetUsername");
            if (checkGetResponse(response, "GetUsername") == SpeedportError.None) {
                // The first path of the same parameter list is the lookup key, so the requested
                // name and the parsed name always match.
                String username = ResponseParserV2.parseSingleString(response, GetParams.getUsername()[0]);
                status.setTonlineUsername(username);
                handler.requestFinished(new BooleanResponse(true));
            } else {
                handler.requestFinished(new BaseResponse(checkGetResponse(response, "GetUsername")));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void isFWUpgradeComplete(IRequestFinished handler) {
        try {
            // Sends the device-log parameter list and parses the upgrade flag from that reply. As
            // in isFirmwareUpgradeInProgress, the BooleanResponse carries the in-progress flag and
            // status is updated with it.
            Response response = getRequest(GetParams.getDeviceLog(), true, "GetDeviceLog");
            if (checkGetResponse(response, "GetDeviceLog") == SpeedportError.None) {
                boolean fwUpgradeInProgress = ResponseParserV2.parseFirmwareUpgradeInProgress(response);
                status.firmwareUpgradeInProgress = fwUpgradeInProgress;
                handler.requestFinished(new BooleanResponse(fwUpgradeInProgress));
            } else {
                handler.requestFinished(new BaseResponse(checkGetResponse(response, "GetDeviceLog")));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void activateBackupAndRestore(IRequestFinished callback, boolean active) {
        // Routers without the backup-and-restore feature get GenericError, and no request is sent.
        if (!featureProvider.isFeatureSupported(FeatureProvider.FEATURES.SPECIAL_BACKUP_AND_RESTORE)) {
            callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            return;
        }

        try {
            // The third character of the stored provisioning code becomes '3' to activate or '0'
            // to deactivate, so ab1cd turns into ab3cd or ab0cd. The code must come from
            // readProvisioningCode, must not be null and must have at least three characters for
            // setCharAt to succeed.
            StringBuffer strBuffer = new StringBuffer(info.getProvisioningCode());
            strBuffer.setCharAt(2, active ? '3' : '0');
            String code = strBuffer.toString();
            Response response = setRequest(GetParams.setProvisioningCode(code), true, "SetProvisioningCode");

            // Success follows the same rule as writeHashMap: a set reply with status "0" and no
            // fault. Faults are not mapped to specific errors here.
            if (response != null && response.body != null && response.body.setParameterValueResponse != null) {
                if (response.body.fault == null && "0".equals(response.body.setParameterValueResponse.getStatus())) {
                    callback.requestFinished(new BooleanResponse(true));
                } else {
                    callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void getRealtimeData(final IRealtimeSampleReady callback) {
        try {
            // The parameter set depends on the connection type stored by readDSLParams, with fiber
            // using its own list. Entry 0 of the chosen list is read as downstream and entry 1 as
            // upstream.
            Response response = getRequest((status.networkModel.getConnectionType() == NetworkModel.CONNECTIONTYPE.FIBER ? GetParams.getRealtimeDataFiber() : GetParams.getRealtimeData()), true, "GetRealtimeData");
            if (response != null && response.body != null && response.body.getParameterValuesResponse != null) {
                if (response.body.fault == null) {
                    try {
                        // Both values must parse as long; a missing or non-numeric value triggers
                        // onError instead of a sample. Each sample is stamped with the local clock
                        // at parse time.
                        long down = Long.valueOf(ResponseParserV2.parseSingleString(response, (status.networkModel.getConnectionType() == NetworkModel.CONNECTIONTYPE.FIBER ? GetParams.getRealtimeDataFiber()[0] : GetParams.getRealtimeData()[0])));
                        long up = Long.valueOf(ResponseParserV2.parseSingleString(response, (status.networkModel.getConnectionType() == NetworkModel.CONNECTIONTYPE.FIBER ? GetParams.getRealtimeDataFiber()[1] : GetParams.getRealtimeData()[1])));
                        long timeStamp = System.currentTimeMillis();
                        // The callback may be null, in which case samples and errors are dropped.
                        if (callback != null)
                            callback.onSampleReady(new DataUsageItem(timeStamp, down, up));
                    } catch (Exception e) {
                        if (callback != null)
                            callback.onError();
                    }
                } else {
                    if (callback != null)
                        callback.onError();
                }
            } else {
                if (callback != null)
                    callback.onError();
            }
        } catch (RouterCommunicationException e) {
            if (callback != null)
                callback.onError();
        }
    }

    @Override
    public void readBackupAndRestore(IRequestFinished callback) {
        if (!featureProvider.isFeatureSupported(FeatureProvider.FEATURES.SPECIAL_BACKUP_AND_RESTORE)) {
            callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            return;
        }
        try {
            BaseResponse baseResponse;
            Response response = getRequest(GetParams.getBackupAndRestoreInfo(), true, "GetBackupAndRestoreInfo");
            if (checkGetResponse(response, "GetBackupAndRestoreInfo") == SpeedportError.None) {
                HashMap<String, String> rawData = response.body.getParameterValuesResponse.createMap();
                // Dates are parsed with the pattern yyyy-MM-dd'T'HH:mm:ss and read as UTC. A
                // missing key clears the stored date.
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.GERMANY);
                df.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    if (rawData.get("Device.X_T-ONLINE-DE_BackupAndRestore.LastBackupDate") != null) {
                        status.backupAndRestore.setLastBackupDate(df.parse(rawData.get("Device.X_T-ONLINE-DE_BackupAndRestore.LastBackupDate")));
                    } else {
                        status.backupAndRestore.setLastBackupDate(null);
                    }
                    if (rawData.get("Device.X_T-ONLINE-DE_BackupAndRestore.LastRestoreDate") != null) {
                        status.backupAndRestore.setLastRestoreDate(df.parse(rawData.get("Device.X_T-ONLINE-DE_BackupAndRestore.LastRestoreDate")));
                    } else {
                        status.backupAndRestore.setLastRestoreDate(null);
                    }

                } catch (ParseException p) {
                    // A parse failure is printed and skipped. A backup date already set stays, the
                    // restore date is not updated if the first parse failed, and success is still
                    // reported.
                    p.printStackTrace();
                }
                baseResponse = new BooleanResponse(true);

                callback.requestFinished(baseResponse);
            } else {
                callback.requestFinished(new BaseResponse(checkGetResponse(response, "GetBackupAndRestoreInfo")));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public BaseResponse writeAccessValues(Access tempAccess, ContractType currentContract) {
        // Synchronous write that returns checkSetResponse's result instead of calling back. A null
        // access is rejected before any request.
        if (tempAccess == null)
            return new BaseResponse(SpeedportError.GenericError);
        try {
            Response response = setRequest(GetParams.setPPPAccessInfo(tempAccess, currentContract), true, "SetPPPAccessInfo");
            return checkSetResponse(response, "SetPPPAccessInfo");
        } catch (RouterCommunicationException e) {
            return new BaseResponse(e.getSpeedportError());
        }
    }

    /**
     * Synchronous read that returns the raw ConnectionStatus string of the first PPP interface.
     * Unlike readWANPPPConnectionStatus, it updates no model state and it sends the password.
     */
    public BaseResponse readConnectionStatus() {
        try {
            Response response = getRequest(GetParams.getConnectionStatus(), true, "GetConnectionStatus");
            if (checkGetResponse(response, "GetConnectionStatus") == SpeedportError.None) {
                return new StringResponse(ResponseParserV2.parseSingleString(response, "Device.PPP.Interface.1.ConnectionStatus"));
            } else {
                return new BaseResponse(checkGetResponse(response, "GetConnectionStatus"));
            }
        } catch (RouterCommunicationException e) {
            return new BaseResponse(e.getSpeedportError());
        }
    }

    public BaseResponse pppResetAndProvCode() {
        try {
            // Synchronous combined write of PPP reset and provisioning code. As with
            // checkSetResponse elsewhere, status "0" or "1" counts as success.
            Response response = setRequest(GetParams.setPPPResetAndProvisioningCode(), true, "SetPPPResetAndProvisioningCode");
            return checkSetResponse(response, "SetPPPResetAndProvisioningCode");
        } catch (RouterCommunicationException e) {
            return new BaseResponse(e.getSpeedportError());
        }
    }

    public BaseResponse setConnectionTrigger(ConnectionTrigger trigger) {
        // A null trigger is rejected without a request; otherwise the result follows
        // checkSetResponse.
        if (trigger == null)
            return new BaseResponse(SpeedportError.GenericError);

        try {
            Response response = setRequest(GetParams.setConnectionTrigger(trigger), true, "SetConnectionTrigger");
            return checkSetResponse(response, "SetConnectionTrigger");
        } catch (RouterCommunicationException e) {
            return new BaseResponse(e.getSpeedportError());
        }
    }

    @Override
    public void writeWlanSSID(IRequestFinished callback, String ssidToSet, RouterWlan.ApType ssidType, RouterWlan.Frequency frequency) {
        try {
            // The SSID parameters are chosen by frequency and access point type. Success means
            // only that the reply has no fault; the set status is not examined, and every fault
            // becomes GenericError.
            Response response = setRequest(GetParams.setSSID(frequency, ssidType, ssidToSet), true, "SetSSID");

            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    callback.requestFinished(new BooleanResponse(true));
                } else {
                    callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void setGuestWlan(IRequestFinished callback, boolean enabled) {
        try {
            // Uses the boolean guest WLAN builder. As with writeWlanSSID, any reply without a
            // fault is success.
            Response response = setRequest(GetParams.setGuestWlan(enabled), true, "SetGuestWlan");
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    callback.requestFinished(new BooleanResponse(true));
                } else {
                    callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void writeWlanSecurityKeys(IRequestFinished callback, String passwordToSet, RouterWlan.ApType ssidType, RouterWlan.Frequency frequency) {
        try {
            // The passphrase goes to the WLAN selected by frequency and type. Success is judged
            // only by the absence of a fault.
            Response response = setRequest(GetParams.setWlanKeyPassphrase(frequency, ssidType, passwordToSet), true, "SetWlanKeyPassphrase");
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    callback.requestFinished(new BooleanResponse(true));
                } else {
                    callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    /**
     * This method sets the activation time for the guest wlan
     *
     * @param callback
     * @param activationTime
     */
    @Override
    public void writeGuestWlanActivationTime(IRequestFinished callback, int activationTime) {
        try {
            // Uses the int overload of the guest WLAN builder, distinct from the boolean one in
            // setGuestWlan, and is tracked under the same SetGuestWlan label.
            Response response = setRequest(GetParams.setGuestWlan(activationTime), true, "SetGuestWlan");
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    callback.requestFinished(new BooleanResponse(true));
                } else {
                    callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void getGuestWlanActivationTime(IRequestFinished callback) {
        /** Not implemented **/
    }

    /**
     * Write the WPS config for special frequency and apType
     *
     * @param callback
     * @param type
     * @param frequency
     * @param apType
     */
    @Override
    public void writeWPSConfig(IRequestFinished callback, WPSType type, RouterWlan.Frequency frequency, RouterWlan.ApType apType) {
        try {
            // One set request built from the WPS type, frequency and access point type. Any reply
            // without a fault counts as success.
            Response response = setRequest(GetParams.setWPSConfig(type, frequency, apType), true, "SetWPSConfig");
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    callback.requestFinished(new BooleanResponse(true));
                } else {
                    callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    /**
     * Reads the supported WPS connection methods from the router
     *
     * @param callback
     * @param frequency
     * @param apType
     */
    @Override
    public void readWPSConfigurationMethods(IRequestFinished callback, RouterWlan.Frequency frequency, RouterWlan.ApType apType) {
        try {
            // Reads the supported methods once and stores them on the WLAN chosen by type and
            // frequency. If routerWlanData has no such WLAN, the handler gets false, so
            // readRouterWlanData must have run first.
            Response response = getRequest(GetParams.getWPSConfigMethodsSupported(), true, "GetWPSConfigMethodsSupported");
            if (checkGetResponse(response, "GetWPSConfigMethodsSupported") == SpeedportError.None) {
                String value = ResponseParserV2.parseSingleString(response, GetParams.getWPSConfigMethodsSupported()[0]);
                RouterWlan tempWlan = routerWlanData.getRouterWlanByTypeAndFrequency(apType, frequency);
                if (tempWlan != null) {
                    tempWlan.parseSupportedWPSMethods(value);
                    callback.requestFinished(new BooleanResponse(true));
                } else {
                    callback.requestFinished(new BooleanResponse(false));
                }
            } else {
                callback.requestFinished(new BaseResponse(checkGetResponse(response, "GetWPSConfigMethodsSupported")));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    /**
     * Enable / Disable the wps for special frequency and apType
     *
     * @param callback
     * @param frequency
     * @param apType
     * @param enabled
     */
    @Override
    public void enableWPSForWlan(IRequestFinished callback, RouterWlan.Frequency frequency, RouterWlan.ApType apType, boolean enabled) {
        try {
            // Switches WPS for the WLAN chosen by frequency and type. Any reply without a fault
            // counts as success.
            Response response = setRequest(GetParams.getWPSEnable(frequency, apType, enabled), true, "GetWPSEnable");
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    callback.requestFinished(new BooleanResponse(true));
                } else {
                    callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    public BaseResponse activateWANandResetPPP() {
        try {
            // Synchronous combined PPP reset and WAN enable. The result follows checkSetResponse,
            // so status "0" or "1" is success.
            Response response = setRequest(GetParams.setPPPResetAndWANEnable(), true, "SetPPPResetAndWANEnable()");
            return checkSetResponse(response, "SetPPPResetAndWANEnable");
        } catch (RouterCommunicationException e) {
            return new BaseResponse(e.getSpeedportError());
        }
    }

    @Override
    public void writeWlanChannel(IRequestFinished callback, RouterWlan wlan2Dot4GHz, RouterWlan wlan5GHz, String channel2Dot4GHz, String channel5GHz) {
        try {
            // The access point type comes from the 2.4 GHz WLAN when it is given, otherwise from
            // the 5 GHz one, so at least one must be non-null. Both channel strings travel in the
            // same request.
            Response response = setRequest(GetParams.setWlanChannel(wlan2Dot4GHz != null ? wlan2Dot4GHz.getApType() : wlan5GHz.getApType(), channel2Dot4GHz, channel5GHz), true, "SetWlanChannel");
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    callback.requestFinished(new BooleanResponse(true));
                } else {
                    callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    /**
     * WPS methods, each paired with its wire text. toString returns that text, and getValue maps
     * text back to a constant.
     */
    public enum WPSType {
        PIN("PIN"),
        PUSH_BUTTON("PushButton"),
        NFC_TOKEN("IntegratedNFCToken");

        private final String value;

        WPSType(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Matching ignores case, so pushbutton gives PUSH_BUTTON. Unknown or null text returns
         * null.
         */
        public static WPSType getValue(String type) {
            for (WPSType ctype : WPSType.values()) {
                if (ctype.toString().equalsIgnoreCase(type)) {
                    return ctype;
                }
            }
            return null;
        }
    }

    @Override
    public void addTimeRuleObject(IRequestFinished callback) {
        try {
            // Creates a time rule object. On success the handler receives the new instance number
            // as a string; any fault becomes GenericError.
            Response response = addObject(GetParams.addTimeRule(), "", true);
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    callback.requestFinished(new StringResponse(response.body.addObjectResponse.getInstanceNumber()));
                } else {
                    callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void deleteTimeRuleObject(IRequestFinished callback, String value) {
        try {
            // Deletes the rule object built from value. On success the handler gets the delete
            // status string, not a boolean.
            Response response = deleteObject(GetParams.deleteTimeRule(value), "", true);
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    callback.requestFinished(new StringResponse(response.body.deleteObjectResponse.getStatus()));
                } else {
                    callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void setupTimeRuleForBlockedDevices(IRequestFinished callback, String value) {
        try {
            // Configures the rule identified by value in one set request. Success means a reply
            // without a fault.
            Response response = setRequest(GetParams.setupTimeRule(value), true, "SetupTimeRule");
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    callback.requestFinished(new BooleanResponse(true));
                } else {
                    callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void readTimeRulesInstanceNumber(IRequestFinished callback) {
        try {
            // Searches the Name parameters for the rule with a fixed name, ignoring case, and
            // returns the third dot-separated part of its path, so A.B.7.Name gives 7. With no
            // match the handler still gets a StringResponse, holding an empty value.
            Response response = getRequest(GetParams.getTimeRule(), true, "GetTimeRule");
            if (checkGetResponse(response, "GetTimeRule") == SpeedportError.None) {
                List<Response.ParameterValueStruct> parts = response.body.getParameterValuesResponse.parameterList;
                String value = "";
                for (Response.ParameterValueStruct part : parts) {
                    if (part.name.endsWith(".Name")) {
                        if ("DSLHilfe_Internetsperre".equalsIgnoreCase(part.value)) {
                            value = part.name.split("\\.")[2];
                            break;
                        }
                    }
                }
                callback.requestFinished(new StringResponse(value));
            } else {
                callback.requestFinished(new BaseResponse(checkGetResponse(response, "GetTimeRule")));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void addDeviceObjectToTimeRule(IRequestFinished callback, String value) {
        try {
            // Adds a device entry object under the rule given by value. On success the new
            // instance number is returned as a string.
            Response response = addObject(GetParams.addDeviceToTimeRule(value), "", true);
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    callback.requestFinished(new StringResponse(response.body.addObjectResponse.getInstanceNumber()));
                } else {
                    callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void addDeviceToTimeRule(IRequestFinished callback, String value, String instanceObject, String instanceTimeRule) {
        try {
            // All three strings go to the parameter builder for one set request. Success means a
            // reply without a fault.
            Response response = setRequest(GetParams.setHostRefToTimeRule(value, instanceObject, instanceTimeRule), true, "SetHostRefToTimeRule");
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    callback.requestFinished(new BooleanResponse(true));
                } else {
                    callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void getBlockedDevices(IRequestFinished callback, String value) {
        try {
            // Marks hosts as blocked. A reply value equal to a host's hostRef plus a trailing dot,
            // for example hostRef H.4 against value H.4., sets isBlocked and stores the reply key
            // as timeRuleDevicePath. Hosts are only ever set to blocked here; unmatched hosts keep
            // their previous flag.
            Response response = getRequest(GetParams.getBlockedDevices(value), true, "GetBlockedDevices");
            if (checkGetResponse(response, "GetBlockedDevices") == SpeedportError.None) {
                Iterator<Map.Entry<String, String>> iterator = response.body.getParameterValuesResponse.createMap().entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    for (GenericHostEntry host : status.networkModel.getHosts()) {
                        if ((host.hostRef + ".").equals(entry.getValue())) {
                            host.timeRuleDevicePath = entry.getKey();
                            host.isBlocked = true;
                        }
                    }
                    // Removing the entry only drains the temporary map built from the reply; hosts
                    // are not affected.
                    iterator.remove();
                }
                callback.requestFinished(new BooleanResponse(true));
            } else {
                callback.requestFinished(new BaseResponse(checkGetResponse(response, "GetBlockedDevices")));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void deleteDeviceFromTimeRule(IRequestFinished callback, String value) {
        try {
            // value goes straight to deleteObject, so it must be a complete object path, such as a
            // stored timeRuleDevicePath.
            Response response = deleteObject(value, "", true);
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    callback.requestFinished(new BooleanResponse(true));
                } else {
                    callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void getChannelsInUse(IRequestFinished callback) {
        try {
            // Channels are read from keys with bracketed radio placeholders and applied only to
            // the main WLAN of each band. A missing or non-numeric channel, or a missing WLAN,
            // leaves the old channel in place, and success is reported regardless.
            Response response = getRequest(GetParams.getChannelInUse(), true, "GetChannelInUse");
            if (checkGetResponse(response, "GetChannelInUse") == SpeedportError.None) {
                HashMap<String, String> rawMap = response.body.getParameterValuesResponse.createMap();
                String channel24 = rawMap.get("Device.WiFi.Radio.[WLAN_2_4].Channel");
                String channel5 = rawMap.get("Device.WiFi.Radio.[WLAN_5].Channel");
                if (!TextUtils.isEmpty(channel24)) {
                    RouterWlan mainWlan = routerWlanData.getRouterWlanByTypeAndFrequency(RouterWlan.ApType.MAIN, RouterWlan.Frequency.FREQ_2_4);
                    if (mainWlan != null) {
                        try {
                            mainWlan.setChannel(Integer.valueOf(rawMap.get("Device.WiFi.Radio.[WLAN_2_4].Channel")));
                        } catch (NumberFormatException nfe) {
                            //leave
                        }
                    }
                }
                if (!TextUtils.isEmpty(channel5)) {
                    RouterWlan mainWlan = routerWlanData.getRouterWlanByTypeAndFrequency(RouterWlan.ApType.MAIN, RouterWlan.Frequency.FREQ_5);
                    if (mainWlan != null) {
                        try {
                            mainWlan.setChannel(Integer.valueOf(rawMap.get("Device.WiFi.Radio.[WLAN_5].Channel")));
                        } catch (NumberFormatException nfe) {
                            //leave
                        }
                    }
                }
                callback.requestFinished(new BooleanResponse(true));
            } else {
                callback.requestFinished(new BaseResponse(checkGetResponse(response, "GetChannelsInUse")));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void setupGuestWlan(IRequestFinished callback, GuestWlanSetupHelper value) {
        try {
            // Builds all guest WLAN settings from the helper and writes them in one request. Any
            // reply without a fault counts as success.
            Response response = setRequest(GetParams.getSetupGuestWlanParams(value), true, "GetSetupGuestWlanParams");
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    callback.requestFinished(new BooleanResponse(true));
                } else {
                    callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void writeWlanSSIDAndSecurityKeysToAll(IRequestFinished callback, WlanData parameters) {
        try {
            // One request carries the SSIDs and passphrases for every WLAN described by
            // parameters.
            Response response = setRequest(GetParams.setWlanSSIDAndPassphraseToAll(parameters), true, "SetWlanKeyPassphrase");
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    callback.requestFinished(new BooleanResponse(true));
                } else {
                    callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void writeWifiStatus(IRequestFinished callback, RouterWlan.Frequency frequency, boolean enable) {
        try {
            // Turns the WLAN of one frequency on or off in a single set request.
            Response response = setRequest(GetParams.getEnabelWifiParams(frequency, enable), true, "writeWifiStatus");
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    callback.requestFinished(new BooleanResponse(true));
                } else {
                    callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void readSmartHomeStatus(IRequestFinished callback) {

    }

    @Override
    public void addOrUpdateSIPAccount(final ICommunicationFinished finalCommunicationFinishedHandler, final Access access) {

        // Branches that check errorState report a failure only if none was reported yet, and the
        // outer loop stops starting new numbers once it is set. The inner calls answer
        // synchronously, so a failure for one number is known before the next number begins.
        final AtomicBoolean errorState = new AtomicBoolean(false);
        // Wraps each configured line's result. Success reaches the final handler only when the
        // confirmed number equals the last number in the access list, so earlier numbers finish
        // quietly. An error is passed on and marks errorState.
        final ICommunicationFinished communicationFinishedHandler = new ICommunicationFinished() {
            @Override
            public void communicationFinished(BaseResponse callback) {
                if (callback.getSpeedportError() == null) {
                    StringResponse stringResponse = (StringResponse) callback;
                    if (access.getPhoneNumbers().get(access.getPhoneNumbers().size() - 1).equals(stringResponse.getStringValue())) {
                        finalCommunicationFinishedHandler.communicationFinished(new BooleanResponse(true));
                    }
                } else {
                    finalCommunicationFinishedHandler.communicationFinished(callback);
                    errorState.set(true);
                }
            }
        };


        // For each number in order: read all SIP lines, delete the lines carrying that number, and
        // after the last number's deletions, add lines for all numbers to a profile.
        for (final String phonenumber : access.getPhoneNumbers()) {
            if (errorState.get()) {
                return;
            }
            readAllSIPLines(new IRequestFinished() {
                @Override
                public void requestFinished(BaseResponse callback) {
                    if (callback.getSpeedportError() == null) {
                        Map<String, String> tmpMap = ((StringMapResponse) callback).getStringMap();
                        // findAndDeletePhoneNumber calls back once per deleted line, or once with
                        // true when no line carries the number.
                        findAndDeletePhoneNumber(new ICommunicationFinished() {
                            @Override
                            public void communicationFinished(BaseResponse deleteCallback) {
                                if (deleteCallback.getSpeedportError() == null) {
                                    // Only a callback for the last number in the list moves on to
                                    // the profile lookup; callbacks for earlier numbers end here.
                                    if (access.getPhoneNumbers().get(access.getPhoneNumbers().size() - 1).equals(phonenumber)) {
                                        // after the last number was handled, add all lines to the existing network profile or create a new one
                                        readNetworkProfileInstanceNumber(new IRequestFinished() {
                                            @Override
                                            public void requestFinished(BaseResponse callback) {
                                                if (callback.getSpeedportError() == null) {
                                                    final StringResponse instanceNumberResponse = (StringResponse) callback;
                                                    final String networkProfileInstanceNumber = instanceNumberResponse.getStringValue();
                                                    if (TextUtils.isEmpty(instanceNumberResponse.getStringValue())) {
                                                        // no network profile found, create a new one
                                                        createNewNetworkProfile(new ICommunicationFinished() {
                                                            @Override
                                                            public void communicationFinished(BaseResponse callback) {
                                                                if (callback.getSpeedportError() == null) {
                                                                    final StringResponse instanceNumberNetworkProfileResponse = (StringResponse) callback;
                                                                    // The new profile's instance number arrives after
                                                                    // the delayed setup. One line object is then added
                                                                    // per phone number, and each is configured with its
                                                                    // number and the access's password.
                                                                    for (final String phonenumber : access.getPhoneNumbers()) {
                                                                        // addLineToNetworkProfileObject returns the new
                                                                        // line's instance number.
                                                                        // setupLineOfNetworkProfileObject uses it together
                                                                        // with the profile instance to write the number and
                                                                        // password.
                                                                        addLineToNetworkProfileObject(new IRequestFinished() {
                                                                            @Override
                                                                            public void requestFinished(BaseResponse callback) {
                                                                                if (callback.getSpeedportError() == null) {
                                                                                    setupLineOfNetworkProfileObject(new IRequestFinished() {
                                                                                        @Override
                                                                                        public void requestFinished(BaseResponse callback) {
                                                                                            communicationFinishedHandler.communicationFinished(callback);
                                                                                        }
                                                                                    }, instanceNumberNetworkProfileResponse.getStringValue(), ((StringResponse) callback).getStringValue(), phonenumber, access.getTonlinePassword());
                                                                                } else {
                                                                                    // If a failure was already reported, this one is
                                                                                    // dropped, so the final handler sees only the first
                                                                                    // error.
                                                                                    if (errorState.get()) {
                                                                                        return;
                                                                                    }
                                                                                    errorState.set(true);
                                                                                    finalCommunicationFinishedHandler.communicationFinished(callback);
                                                                                }
                                                                            }
                                                                        }, instanceNumberNetworkProfileResponse.getStringValue());
                                                                    }
                                                                } else {
                                                                    if (errorState.get()) {
                                                                        return;
                                                                    }
                                                                    errorState.set(true);
                                                                    finalCommunicationFinishedHandler.communicationFinished(callback);
                                                                }
                                                            }
                                                        });
                                                    } else {
                                                        // we need to add the lines to an existing networkprofile
                                                        for (final String phonenumber : access.getPhoneNumbers()) {
                                                            addLineToNetworkProfileObject(new IRequestFinished() {
                                                                @Override
                                                                public void requestFinished(BaseResponse callback) {
                                                                    if (callback.getSpeedportError() == null) {
                                                                        // The line instance is taken per callback, so each
                                                                        // number is written into the line created for it.
                                                                        String instanceNumberLine = ((StringResponse) callback).getStringValue();
                                                                        setupLineOfNetworkProfileObject(new IRequestFinished() {
                                                                            @Override
                                                                            public void requestFinished(BaseResponse callback) {
                                                                                communicationFinishedHandler.communicationFinished(callback);
                                                                            }
                                                                        }, networkProfileInstanceNumber, instanceNumberLine, phonenumber, access.getTonlinePassword());
                                                                    } else {
                                                                        if (errorState.get()) {
                                                                            return;
                                                                        }
                                                                        errorState.set(true);
                                                                        finalCommunicationFinishedHandler.communicationFinished(callback);
                                                                    }
                                                                }
                                                            }, instanceNumberResponse.getStringValue());
                                                        }
                                                    }
                                                } else {
                                                    if (errorState.get()) {
                                                        return;
                                                    }
                                                    errorState.set(true);
                                                    finalCommunicationFinishedHandler.communicationFinished(callback);
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    if (errorState.get()) {
                                        return;
                                    }
                                    errorState.set(true);
                                    finalCommunicationFinishedHandler.communicationFinished(deleteCallback);
                                }
                            }
                        }, tmpMap, phonenumber);
                        //we check if there are phone numbers and remove old entries

                    } else {
                        if (errorState.get()) {
                            return;
                        }
                        errorState.set(true);
                        finalCommunicationFinishedHandler.communicationFinished(callback);
                    }
                }
            });
        }
    }

    /**
     * Creates a new network profile including the new line
     *
     * @param communicationFinishedHandler
     */
    @Override
    public void createNewNetworkProfile(final ICommunicationFinished communicationFinishedHandler) {
        addNetworkProfileObject(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse callback) {
                if (callback.getSpeedportError() == null) {
                    // The instance number is captured here because setupNetworkProfileObject runs
                    // later on a background thread, and the handler is then called on that thread.
                    // This call returns before the profile is configured.
                    final String instanceNumberNetworkProfile = ((StringResponse) callback).getStringValue();
                    // wait 2 seconds, then set up the new profile asynchronously
                    Delayed.perform(new Delayed.DelayHandler() {
                        @Override
                        public void execute() {
                            AsyncTask.execute(new Runnable() {
                                @Override
                                public void run() {
                                    setupNetworkProfileObject(communicationFinishedHandler, instanceNumberNetworkProfile);
                                }
                            });
                        }
                    }, 2000L);
                } else {
                    // A failed add is reported at once, without the delay.
                    communicationFinishedHandler.communicationFinished(callback);
                }
            }
        });
    }

    /**
     * Deletes every line whose directory number equals the given phone number
     *
     * @param map
     * @param phonenumber
     */
    private void findAndDeletePhoneNumber(ICommunicationFinished deletePhoneCallback, Map<String, String> map, String phonenumber) {
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        boolean foundNumberElement = false;
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            // A key ending in DirectoryNumber whose value equals the number identifies a line.
            // Stripping the suffix gives the line's object path, so X.Line.3.DirectoryNumber
            // becomes X.Line.3., which is then deleted.
            if (entry.getKey() != null && entry.getKey().toString().endsWith("DirectoryNumber")) {
                if (entry.getValue() != null && entry.getValue().toString().equals(phonenumber)) {
                    deleteSIPLine(deletePhoneCallback, entry.getKey().toString().replace("DirectoryNumber", ""));
                    foundNumberElement = true;
                }
            }
            // Every entry is removed from the passed map as it is visited, so the caller's map is
            // empty afterwards.
            iterator.remove();
        }
        // With no match the callback still fires once with true, so the caller's chain can
        // continue.
        if (!foundNumberElement) {
            deletePhoneCallback.communicationFinished(new BooleanResponse(true));
        }
    }

    private void deleteSIPLine(final ICommunicationFinished communicationFinished, String numberToDelete) {
        // Adapts deleteSIPLineObject's request-style callback to the communication-style callback;
        // the response passes through unchanged.
        deleteSIPLineObject(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse callback) {
                communicationFinished.communicationFinished(callback);
            }
        }, numberToDelete);

    }

    /**
     * reads the instance number of the network profile named DSLHilfe_ZuhauseStart
     *
     * @param callback
     */
    private void readNetworkProfileInstanceNumber(IRequestFinished callback) {
        try {
            // Scans the network profiles' Name parameters for the fixed name, ignoring case. The
            // instance number is the sixth path part, so
            // Device.Services.VoiceService.1.NetworkProfile.2.Name gives 2. With no match the
            // value stays empty, and addOrUpdateSIPAccount then creates a new profile.
            Response response = getRequest(GetParams.getNetworkProfiles(), true, "readNetworkProfileInstanceNumber");
            if (checkGetResponse(response, "readNetworkProfileInstanceNumber") == SpeedportError.None) {
                List<Response.ParameterValueStruct> parts = response.body.getParameterValuesResponse.parameterList;
                String value = "";
                for (Response.ParameterValueStruct part : parts) {
                    if (part.name.endsWith(".Name")) {
                        if ("DSLHilfe_ZuhauseStart".equalsIgnoreCase(part.value)) {
                            value = part.name.split("\\.")[5];
                            break;
                        }
                    }
                }
                callback.requestFinished(new StringResponse(value));
            } else {
                callback.requestFinished(new BaseResponse(checkGetResponse(response, "readNetworkProfileInstanceNumber")));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    /**
     * Adds the network Profile object
     *
     * @param callback
     */
    @Override
    public void addNetworkProfileObject(IRequestFinished callback) {
        try {
            // The new profile's instance number comes from the add reply. A fault becomes
            // GenericError without mapping.
            Response response = addObject(GetParams.allNetworkProfiles(), "", true);
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    callback.requestFinished(new StringResponse(response.body.addObjectResponse.getInstanceNumber()));
                } else {
                    callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    /**
     * adds a line to a network profile
     *
     * @param addLineToNetworkCallback
     * @param networkProfileInstanceNumber
     */
    private void addLineToNetworkProfileObject(IRequestFinished addLineToNetworkCallback, String networkProfileInstanceNumber) {
        try {
            // Creates a line object inside the given profile and hands back the new line's
            // instance number.
            Response response = addObject(GetParams.addLineToNetworkProfile(networkProfileInstanceNumber), "", true);
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    addLineToNetworkCallback.requestFinished(new StringResponse(response.body.addObjectResponse.getInstanceNumber()));
                } else {
                    addLineToNetworkCallback.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                addLineToNetworkCallback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            addLineToNetworkCallback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public void setupNetworkProfileObject(ICommunicationFinished callback, String value) {
        try {
            // Writes the base profile settings for instance value; the builder also receives this
            // router object. On success the same instance number is returned as a StringResponse
            // for the line-adding step.
            Response response = setRequest(GetParams.baseSetupNetworkProfile(value, this), true, "setupNetworkProfileObject");
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    callback.communicationFinished(new StringResponse(value));
                } else {
                    callback.communicationFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                callback.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            callback.communicationFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    private void setupLineOfNetworkProfileObject(IRequestFinished callback, String networkProfileValue, String instanceNumber, String number, String password) {
        try {
            // Writes the number and password into line instanceNumber of profile
            // networkProfileValue. On success the number itself is returned, and
            // addOrUpdateSIPAccount compares it with the last number in the list.
            Response response = setRequest(GetParams.addLineToNetworkProfile(networkProfileValue, instanceNumber, number, password), true, "setupLineOfNetworkProfileObject");
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    callback.requestFinished(new StringResponse(number));
                } else {
                    callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    /**
     * reads the sip lines
     *
     * @param callback
     */
    private void readAllSIPLines(IRequestFinished callback) {
        try {
            // Returns the whole network profile subtree as a map, which findAndDeletePhoneNumber
            // then consumes.
            Response response = getRequest(GetParams.getNetworkProfiles(), true, "readAllSIPLines");
            if (checkGetResponse(response, "readAllSIPLines") == SpeedportError.None) {
                if (response.body.fault == null) {
                    Map<String, String> tmpMap = response.body.getParameterValuesResponse.createMap();
                    callback.requestFinished(new StringMapResponse(tmpMap));
                } else {
                    callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                callback.requestFinished(new BaseResponse(checkGetResponse(response, "readAllSIPLines")));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    private void deleteSIPLineObject(IRequestFinished callback, String ident) {
        try {
            // Deletes one line object by its path. Success carries the delete status string rather
            // than a boolean.
            Response response = deleteObject(ident, "", true);
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    callback.requestFinished(new StringResponse(response.body.deleteObjectResponse.getStatus()));
                } else {
                    callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    public void collectDeviceInfo(IRequestFinished callback) {
        HashMap<String, String> tmpMap = new HashMap<>();
        try {
            // Gathers the device information used for data collection into a fresh map. A fault or
            // a missing reply gives GenericError; only a transport failure keeps its own error.
            Response response = getRequest(GetParams.getDeviceInfoForDataCollection(), true, "collectDeviceInfo");
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    tmpMap.putAll(response.body.getParameterValuesResponse.createMap());
                    callback.requestFinished(new StringMapResponse(tmpMap));
                } else {
                    callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    public void collectDSLInfoRouterData(final IRequestFinished finishedHandler) {
        final HashMap<String, String> tmpMap = new HashMap<>();
        // Reads DSL info for index 1 and then index 2 into one shared map. The second read starts
        // whatever the first returned, and the final handler always receives the map, holding
        // whatever both reads added.
        collectDSLInfoFromIndex(new IRequestFinished() {

            @Override
            public void requestFinished(BaseResponse callback) {
                collectDSLInfoFromIndex(new IRequestFinished() {

                    @Override
                    public void requestFinished(BaseResponse callback) {
                        finishedHandler.requestFinished(new StringMapResponse(tmpMap));
                    }
                }, 2, tmpMap);
            }
        }, 1, tmpMap);
    }

    private void collectDSLInfoFromIndex(final IRequestFinished handler, int index, HashMap<String, String> tmpMap) {
        try {
            // Merges one index's parameters into the caller's map, where later keys overwrite
            // equal earlier ones. The result value only tells the chain to continue.
            Response response = getRequest(GetParams.getDSLInfo(index), true, "collectDSLInfoFromIndex");
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    tmpMap.putAll(response.body.getParameterValuesResponse.createMap());
                    handler.requestFinished(new BooleanResponse(true));
                } else {
                    handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    public void collectDSLChannelRouterData(final IRequestFinished finishedHandler) {
        final HashMap<String, String> tmpMap = new HashMap<>();
        // Same two-step pattern as collectDSLInfoRouterData, here for the DSL channel parameters
        // of indexes 1 and 2.
        collectDSLChannelFromIndex(new IRequestFinished() {

            @Override
            public void requestFinished(BaseResponse callback) {
                collectDSLChannelFromIndex(new IRequestFinished() {

                    @Override
                    public void requestFinished(BaseResponse callback) {
                        finishedHandler.requestFinished(new StringMapResponse(tmpMap));
                    }
                }, 2, tmpMap);
            }
        }, 1, tmpMap);
    }

    private void collectDSLChannelFromIndex(final IRequestFinished handler, int index, HashMap<String, String> tmpMap) {
        try {
            // Merges the channel parameters of one index into the shared map; the reported value
            // only advances the chain.
            Response response = getRequest(GetParams.getDSLChannel(index), true, "collectDSLChannelFromIndex");
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    tmpMap.putAll(response.body.getParameterValuesResponse.createMap());
                    handler.requestFinished(new BooleanResponse(true));
                } else {
                    handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    public void collectDSLPPPInfoRouterData(final IRequestFinished finishedHandler) {
        final HashMap<String, String> tmpMap = new HashMap<>();
        // Same two-step pattern again, for the PPP parameters of indexes 1 and 2; the final map is
        // delivered in every case.
        collectDSLPPPInfoFromIndex(new IRequestFinished() {

            @Override
            public void requestFinished(BaseResponse callback) {
                collectDSLPPPInfoFromIndex(new IRequestFinished() {
                    @Override
                    public void requestFinished(BaseResponse callback) {
                        finishedHandler.requestFinished(new StringMapResponse(tmpMap));
                    }
                }, 2, tmpMap);
            }
        }, 1, tmpMap);
    }

    private void collectDSLPPPInfoFromIndex(final IRequestFinished handler, int index, HashMap<String, String> tmpMap) {
        try {
            // Merges the PPP parameters of one index into the shared map; a fault adds nothing,
            // but the chain still continues.
            Response response = getRequest(GetParams.getPPPInfo(index), true, "collectDSLPPPInfoFromIndex");
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    tmpMap.putAll(response.body.getParameterValuesResponse.createMap());
                    handler.requestFinished(new BooleanResponse(true));
                } else {
                    handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    public void collectDSLWifiRadio(IRequestFinished handler) {
        HashMap<String, String> tmpMap = new HashMap<>();
        try {
            int maxLoop = 0;
            try {
                // The radio count must already be in info's data collection. A missing or
                // non-numeric value gives GenericError before any request.
                maxLoop = Integer.parseInt(info.getDataCollection().get("Device.WiFi.RadioNumberOfEntries"));
            } catch (NumberFormatException e) {
                handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
                return;
            }

            // One request per radio, covering the radio and its statistics. With a count of 2,
            // radios 1 and 2 are requested, and the handler fires once radio 2's reply has been
            // merged without a fault.
            for (int i = 1; i <= maxLoop; i++) {
                Response response = getRequest(GetParams.getWifiRadioAndRadioStats(i), true, "collectDSLWifiRadioFromIndex");
                if (response != null && response.body != null) {
                    if (response.body.fault == null) {
                        tmpMap.putAll(response.body.getParameterValuesResponse.createMap());
                        if (i == maxLoop)
                            handler.requestFinished(new StringMapResponse(tmpMap));
                    }
                } else {
                    handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    public void collectDSLWifiSSID(IRequestFinished handler) {
        HashMap<String, String> tmpMap = new HashMap<>();
        try {
            int maxLoop = 0;
            try {
                // The SSID count comes from the data collection as well; a missing or non-numeric
                // value ends the method with GenericError.
                maxLoop = Integer.parseInt(info.getDataCollection().get("Device.WiFi.SSIDNumberOfEntries"));
            } catch (NumberFormatException e) {
                handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
                return;
            }

            // One request per SSID, covering the SSID and its statistics. The merged map is
            // delivered when the last SSID's reply arrives without a fault.
            for (int i = 1; i <= maxLoop; i++) {
                Response response = getRequest(GetParams.getWifiSSIDAndSSIDStats(i), true, "collectDSLWifiRadioFromIndex");
                if (response != null && response.body != null) {
                    if (response.body.fault == null) {
                        tmpMap.putAll(response.body.getParameterValuesResponse.createMap());
                        if (i == maxLoop)
                            handler.requestFinished(new StringMapResponse(tmpMap));
                    }
                } else {
                    handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    public void collectDSLWifiAccessPoint(IRequestFinished handler) {
        HashMap<String, String> tmpMap = new HashMap<>();
        try {
            int maxLoop = 0;
            try {
                // The access point count is read from the data collection; without a numeric value
                // the handler gets GenericError.
                maxLoop = Integer.parseInt(info.getDataCollection().get("Device.WiFi.AccessPointNumberOfEntries"));
            } catch (NumberFormatException e) {
                handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
                return;
            }

            // One request per access point. The map is delivered on the last index, once that
            // reply has been merged without a fault.
            for (int i = 1; i <= maxLoop; i++) {
                Response response = getRequest(GetParams.getWifiAccessPoint(i), true, "collectDSLWifiAccessPoint");
                if (response != null && response.body != null) {
                    if (response.body.fault == null) {
                        tmpMap.putAll(response.body.getParameterValuesResponse.createMap());
                        if (i == maxLoop)
                            handler.requestFinished(new StringMapResponse(tmpMap));
                    }
                } else {
                    handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    public void collectDSLWifiAPAssociatedDevice(IRequestFinished handler) {
        HashMap<String, String> tmpMap = new HashMap<>();
        try {

            int maxLoop = 0;
            try {
                // The outer count is the access point count from the data collection.
                maxLoop = Integer.parseInt(info.getDataCollection().get("Device.WiFi.AccessPointNumberOfEntries"));
            } catch (NumberFormatException e) {
                handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
                return;
            }

            for (int i = 1; i <= maxLoop; i++) {
                int AssociatedDeviceNumberOfEntries;


                // Each access point's device count also comes from the data collection. Access
                // points without that key are skipped; a non-numeric count falls to the outer
                // catch and gives GenericError.
                if (info.getDataCollection().containsKey("Device.WiFi.AccessPoint." + i + ".AssociatedDeviceNumberOfEntries")) {
                    AssociatedDeviceNumberOfEntries = Integer.parseInt(info.getDataCollection().get("Device.WiFi.AccessPoint." + i + ".AssociatedDeviceNumberOfEntries"));
                } else {
                    continue;
                }

                // Only access points with devices need a request. On the last access point the map
                // is delivered whether or not that access point had devices, and a faulty reply
                // simply adds nothing.
                if (AssociatedDeviceNumberOfEntries > 0) {

                    Response response = getRequest(GetParams.getWifiAccessPointAssociatedDevice(i, AssociatedDeviceNumberOfEntries), true, "collectDSLWifiAPAssociatedDevice");
                    if (response != null && response.body != null) {
                        if (response.body.fault == null) {
                            tmpMap.putAll(response.body.getParameterValuesResponse.createMap());
                        }
                        if (i == maxLoop) {
                            handler.requestFinished(new StringMapResponse(tmpMap));
                        }

                    } else {
                        handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
                    }
                } else {
                    if (i == maxLoop) {
                        handler.requestFinished(new StringMapResponse(tmpMap));
                    }
                }
            }


        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        } catch (NumberFormatException e) {
            handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    public void collectHostDevices(IRequestFinished handler) {
        HashMap<String, String> tmpMap = new HashMap<>();

        try {
            // All hosts are fetched in one request sized by the stored host count. A count of zero
            // reports true instead of a map, and a missing reply still delivers the map, left
            // empty.
            Integer maxLoop = Integer.parseInt(info.getDataCollection().get("Device.Hosts.HostNumberOfEntries"));
            if (maxLoop > 0) {
                Response response = getRequest(GetParams.getHostInfo(maxLoop), true, "collectHostDevices");
                if (response != null && response.body != null) {
                    tmpMap.putAll(response.body.getParameterValuesResponse.createMap());
                }
                handler.requestFinished(new StringMapResponse(tmpMap));
            } else {
                handler.requestFinished(new BooleanResponse(true));
            }

        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        } catch (NumberFormatException e) {
            handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    public void collectEthernetDevices(IRequestFinished handler) {
        HashMap<String, String> tmpMap = new HashMap<>();
        try {
            // Ethernet interfaces follow the same pattern: one request sized by the stored
            // interface count, and true instead of a map when the count is zero.
            Integer maxLoop = Integer.parseInt(info.getDataCollection().get("Device.Ethernet.InterfaceNumberOfEntries"));
            if (maxLoop > 0) {
                Response response = getRequest(GetParams.getDeviceEthernetInterface(maxLoop), true, "collectEthernetDevices");
                if (response != null && response.body != null) {
                    tmpMap.putAll(response.body.getParameterValuesResponse.createMap());
                }
                handler.requestFinished(new StringMapResponse(tmpMap));
            } else {
                handler.requestFinished(new BooleanResponse(true));
            }

        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        } catch (NumberFormatException e) {
            handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    public void collectEthernetLinks(IRequestFinished handler) {
        HashMap<String, String> tmpMap = new HashMap<>();
        try {
            // Ethernet links follow the same pattern, sized by the stored link count; a
            // non-numeric count gives GenericError.
            int maxLoop = Integer.parseInt(info.getDataCollection().get("Device.Ethernet.LinkNumberOfEntries"));
            if (maxLoop > 0) {
                Response response = getRequest(GetParams.getDeviceEthernetLink(maxLoop), true, "collectEthernetLinks");
                if (response != null && response.body != null) {
                    tmpMap.putAll(response.body.getParameterValuesResponse.createMap());
                }
                handler.requestFinished(new StringMapResponse(tmpMap));
            } else {
                handler.requestFinished(new BooleanResponse(true));
            }

        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        } catch (NumberFormatException e) {
            handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    public void collectIEEE1905Device(IRequestFinished handler) {
        HashMap<String, String> tmpMap = new HashMap<>();
        try {
            // Sized by the Ethernet link count from the data collection. Unlike the other
            // count-based collectors, a missing reply gives GenericError instead of an empty map.
            Integer maxLoop = Integer.parseInt(info.getDataCollection().get("Device.Ethernet.LinkNumberOfEntries"));
            if (maxLoop > 0) {
                Response response = getRequest(GetParams.getIEEE1905Device(maxLoop), true, "collectIEEE1905Device");
                if (response != null && response.body != null) {
                    tmpMap.putAll(response.body.getParameterValuesResponse.createMap());
                    handler.requestFinished(new StringMapResponse(tmpMap));
                } else {
                    handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                handler.requestFinished(new BooleanResponse(true));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        } catch (NumberFormatException e) {
            handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    public void collectLTEStatus(IRequestFinished handler) {
        HashMap<String, String> tmpMap = new HashMap<>();

        try {
            // A faulty reply still delivers the map, left empty; only a missing reply or body is
            // GenericError.
            Response response = getRequest(GetParams.getLTEStatus(), true, "collectLTEStatus");
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    tmpMap.putAll(response.body.getParameterValuesResponse.createMap());
                }
                handler.requestFinished(new StringMapResponse(tmpMap));
            } else {
                handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    public void collectBondingStatus(IRequestFinished handler) {
        HashMap<String, String> tmpMap = new HashMap<>();
        try {
            // Same rules as collectLTEStatus: a fault yields an empty map, and a missing reply
            // gives GenericError.
            Response response = getRequest(GetParams.getBondingStatus(), true, "collectBondingStatus");
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    tmpMap.putAll(response.body.getParameterValuesResponse.createMap());
                }
                handler.requestFinished(new StringMapResponse(tmpMap));
            } else {
                handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    public void collectFONStatus(IRequestFinished handler) {
        HashMap<String, String> tmpMap = new HashMap<>();

        try {
            // Same rules again: the handler gets the map unless the reply or its body is missing.
            Response response = getRequest(GetParams.getFonStatus(), true, "collectFONStatus");
            if (response != null && response.body != null) {
                if (response.body.fault == null) {
                    tmpMap.putAll(response.body.getParameterValuesResponse.createMap());
                }
                handler.requestFinished(new StringMapResponse(tmpMap));
            } else {
                handler.requestFinished(new BaseResponse(SpeedportError.GenericError));
            }
        } catch (RouterCommunicationException e) {
            handler.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }
}
