/*
 * Drives a mesh-capable router model over parameter get and set requests, extending the parent
 * router class with its own log, host list, realtime, access and DSL handling. The constructor
 * adjusts feature flags, then reads the firmware version. If that version passes isMeshFirmware,
 * it starts topology and station fetches. fetchData sends each mesh request to the URL chosen by
 * getMeshUrl and wraps the caller's callback so that onDataFetched first updates mTopology,
 * mStations, mMeshRole and mMeshDeviceId. The methods share the inherited status object (firmware
 * version, network model, log content), mUpnpData and mIPAddress, and most of them report results
 * through callbacks rather than return values.
 */
package de.meldalio.tr064communication.device.router;

import android.text.TextUtils;
import android.util.Log;

import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.device.response.StringResponse;
import de.meldalio.tr064communication.device.speedhome.api.FetchMeshDataTask;
import de.meldalio.tr064communication.device.speedhome.api.IRefreshStatus;
import de.meldalio.tr064communication.device.speedhome.api.NodeExtended;
import de.meldalio.tr064communication.device.speedhome.api.StationAll;
import de.meldalio.tr064communication.device.speedhome.api.TopologyAll;
import de.meldalio.tr064communication.domain.Access;
import de.meldalio.tr064communication.domain.FirmwareVersion;
import de.meldalio.tr064communication.interfaces.IMeshInfos;
import de.meldalio.tr064communication.interfaces.IRealtimeSampleReady;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.manager.ErrorManager;
import de.meldalio.tr064communication.misc.ContractType;
import de.meldalio.tr064communication.misc.GenericHostEntry;
import de.meldalio.tr064communication.model.NetworkModel;
import de.meldalio.tr064communication.model.base.FeatureProvider;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.util.ResponseParserV2;
import de.meldalio.tr064communication.tr64.v2.GetParams;
import de.meldalio.tr064communication.tr64.v2.Response;
import de.meldalio.tr064communication.ui.DataUsageItem;
import de.meldalio.tr064communication.upnp.UpnpDevice;
import de.meldalio.tr064communication.utils.NetworkConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SpeedportSmartV3 extends SpeedportSmart implements IMeshInfos {

    /**
     * Lowest firmware version treated as mesh-capable; isMeshFirmware and refreshMeshInfos parse
     * it into a new FirmwareVersion on every call.
     */
    private static final String minMeshFirmwareVersion = "010137.2.0.013.1";

    /**
     * Runs the parent constructor first, so the inherited featureProvider and status exist before
     * the flags below are changed.
     */
    public SpeedportSmartV3(final NetworkBaseDevice aDeviceData) {

        super(aDeviceData);

        // Taking these features off the excluded list turns them on for this model, while
        // SPECIAL_SMART_HOME is added to the list and so turned off.
        featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.SPECIAL_ROUTERUI_SUPPORTED);
        featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.SPECIAL_ROUTERUI_AUTOLOGIN_SUPPORTED);
        featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.MY_ROUTER_IP_RENEW_ALWAYS);

        featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_SMART_HOME);
        mDeviceType = NetworkConstants.DEVICETYPE.ROUTER;
        useOutgoingMapLongIdentifier = true;

        // Callback for the firmware read; it is the only place in this class that starts mesh
        // fetching without a caller request.
        final IRequestFinished routerFirmwareVersionFinished = new IRequestFinished() {
            @Override
            public void requestFinished(final BaseResponse aResponse) {
                // Accepts only a StringResponse whose error is absent or None; a null error counts
                // as success, and any other response is ignored silently.
                if (aResponse != null && (aResponse.getSpeedportError() == null || aResponse.getSpeedportError() == SpeedportError.None) && aResponse instanceof StringResponse) {
                    StringResponse router = (StringResponse) aResponse;
                    if (TextUtils.isEmpty(router.getStringValue()) == false) {
                        // The version must be stored before isMeshFirmware is called, because that
                        // check reads status.firmwareVersion.
                        status.firmwareVersion = new FirmwareVersion(router.getStringValue());
                        // Begin mesh topology step
                        if (isMeshFirmware()) {
                            // Both fetches pass a null callback, so their results only reach
                            // onDataFetched; fetchData also does nothing until UPnP data is known.
                            fetchData(STATUSTYPE.TPLG_ALL, null);
                            fetchData(STATUSTYPE.STATION_ALL, null);
                        }
                    }
                }
            }
        };

        // Mesh setup depends on this asynchronous read; nothing else in the constructor waits for
        // it.
        readRouterFirmware( routerFirmwareVersionFinished);
    }

    @Override
    public BaseResponse checkSetResponse(final Response aResponse, final String aRequestInformation) {
        // Success needs a response body with no fault and a set-response whose status text is
        // non-empty; a present but empty status falls through to the checks below.
        if (aResponse != null
                && aResponse.body != null
                && aResponse.body.fault == null
                && aResponse.body.setParameterValueResponse != null) {
            if (!TextUtils.isEmpty(aResponse.body.setParameterValueResponse.getStatus())) {
                return new BaseResponse(SpeedportError.None);
            }
        }
        // A fault is translated by ErrorManager; any other failure, including a null response,
        // becomes GenericError.
        if (aResponse != null && aResponse.body != null && aResponse.body.fault != null) {
            return new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(aResponse.body.fault));
        }
        return new BaseResponse(SpeedportError.GenericError);
    }

    @Override
    public void readLog(final IRequestFinished aRequestFinished) {
        // Label passed with the request so the communication layer can identify it.
        String requestInfo = "GetDeviceLog";

        try {
            final Response response = getRequest(GetParams.getDeviceLog(), true, requestInfo);

            // On failure checkGetResponse is evaluated a second time in the else branch to build
            // the error response.
            if (checkGetResponse(response, requestInfo) == SpeedportError.None)
            {
                String aLogFile = ResponseParserV2.parseSingleString(response, "Device.DeviceInfo.X_T-ONLINE-DE_DeviceLog");
                StringBuilder completeEntry = new StringBuilder();
                //step 1 - split by line breaks
                //step 2 - take everything, that starts with date and then we have a log entry
                //step 3 - other occurrences belong to the entry before
                if (!TextUtils.isEmpty(aLogFile)) {
                    // Lines that start with a parseable "dd.MM.yyyy HH:mm:ss" stamp open a new
                    // entry, and any other line is glued onto the current entry.
                    String[] logEntries = aLogFile.split("\\n");
                    StringBuilder buffer = new StringBuilder();
                    for (String logEntry : logEntries) {
                        try {
                            // Date is the text before the first space and time is the text between
                            // the first and second space; for "A B rest", date is "A" and time is
                            // "B".
                            int dateTimeSeperator = logEntry.indexOf(" ");
                            String date = logEntry.substring(0, dateTimeSeperator);
                            String time = logEntry.substring(dateTimeSeperator + 1, logEntry.length());
                            // If a line has no space, or only one, indexOf returns -1 and
                            // substring throws; the outer catch then drops the line.
                            time = time.substring(0, time.indexOf(" "));

                            // A new formatter is built per line; parse succeeds when the start of
                            // the joined text matches the pattern, and trailing text is allowed.
                            SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
                            try {
                                //check if logEntry is of the form date time xyz...
                                df.parse(date + " " + time);

                                //yes -> append entry to our string buffer
                                if(!TextUtils.isEmpty(buffer)){
                                    // The previous entry is flushed with a platform line separator
                                    // only when a new dated line begins, so each stored entry ends
                                    // up on one line.
                                    completeEntry.append(buffer.toString());
                                    completeEntry.append(System.getProperty("line.separator"));
                                }
                                // A fresh buffer holds the new entry, which continuation lines
                                // will extend.
                                buffer = new StringBuilder();
                                buffer.append(logEntry);

                            } catch (ParseException exc) {
                                //...no -> continuation of the previous entry
                                buffer.append(logEntry);
                            }

                        } catch (Exception exc) {
                            // lines without date and time separators are skipped
                        }
                    }
                    // add the last collected entry
                    if (!TextUtils.isEmpty(buffer)) {
                        // The final entry is appended without a trailing separator.
                        completeEntry.append(buffer.toString());
                    }
                }
                // Status keeps the merged text, while the callback gets the raw log string; an
                // empty log stores an empty string.
                status.setLogFileContent(completeEntry.toString());
                aRequestFinished.requestFinished(new StringResponse(aLogFile));
            } else {
                // The callback still receives a BaseResponse carrying the error, so the caller is
                // always answered.
                aRequestFinished.requestFinished(new BaseResponse(checkGetResponse(response, requestInfo)));
            }

        } catch (RouterCommunicationException e) {
            aRequestFinished.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    @Override
    public BaseResponse writeAccessValues(final Access access, final ContractType aContractType) {

        // A null access returns GenericError without any request being sent.
        if (access == null) {
            return new BaseResponse(SpeedportError.GenericError);
        }

        String requestInfo = "SetPPPAccessInfo";
        try {
            final Response response = setRequest(GetParams.setPPPAccessInfo(access, false, aContractType), true, requestInfo);
            // Interpretation of the set reply is shared with checkSetResponse.
            return checkSetResponse(response, requestInfo);
        } catch (final RouterCommunicationException e) {
            return new BaseResponse(e.getSpeedportError());
        }
    }

    @Override
    public void getRealtimeData(IRealtimeSampleReady aRealtimeEntryReady) {
        String requestInfo = "GetRealtimeData";

        try {
            final Response response = getRequest(status.networkModel.getConnectionType() == NetworkModel.CONNECTIONTYPE.FIBER ? GetParams.getRealtimeDataFiber() : GetParams.getRealtimeData(), true, requestInfo);

            if (response != null && response.body != null && response.body.getParameterValuesResponse != null) {
                if (response.body.fault == null) {
                    try {
                        // Element 0 of the chosen list is the downstream value and element 1 the
                        // upstream value, each multiplied by 1000; a reply of "250" becomes
                        // 250000. A missing or non-numeric value throws and leads to onError.
                        long downSpeed = Long.valueOf(ResponseParserV2.parseSingleString(response, status.networkModel.getConnectionType() == NetworkModel.CONNECTIONTYPE.FIBER ? GetParams.getRealtimeDataFiber()[0] : GetParams.getRealtimeData()[0])) * 1000;
                        long upSpeed = Long.valueOf(ResponseParserV2.parseSingleString(response, status.networkModel.getConnectionType() == NetworkModel.CONNECTIONTYPE.FIBER ? GetParams.getRealtimeDataFiber()[1] : GetParams.getRealtimeData()[1])) * 1000;
                        // Time of the sample is taken locally, not from the router.
                        long timeStamp = System.currentTimeMillis();

                        // The sample callback is optional; every failure path below also checks it
                        // for null before calling onError.
                        if (aRealtimeEntryReady != null) {
                            aRealtimeEntryReady.onSampleReady(new DataUsageItem(timeStamp, downSpeed, upSpeed));
                        }

                    } catch (Exception e) {
                        if (aRealtimeEntryReady != null) {
                            aRealtimeEntryReady.onError();
                        }
                    }
                } else {
                    if (aRealtimeEntryReady != null) {
                        aRealtimeEntryReady.onError();
                    }
                }
            } else {
                if (aRealtimeEntryReady != null) {
                    aRealtimeEntryReady.onError();
                }
            }

        } catch (RouterCommunicationException e) {
            if (aRealtimeEntryReady != null) {
                aRealtimeEntryReady.onError();
            }
        }
    }

    @Override
    public void onDataFetched(boolean retval, IMeshInfos.STATUSTYPE aType, Object obj) {
        // A failed fetch leaves the previously stored topology, stations and mesh role untouched.
        if(!retval)
            return;
        switch(aType){
            case TPLG_ALL:
                if(obj instanceof TopologyAll){
                    // The topology is stored even when no node matches this device.
                    mTopology = (TopologyAll) obj;

                    if (mTopology.nodes != null && mTopology.nodes.size() > 0) {
                        for (NodeExtended node : mTopology.nodes) {
                            //node describing this device
                            if (node.deviceInfo != null && !TextUtils.isEmpty(node.deviceInfo.deviceIP) && mIPAddress.equals(node.deviceInfo.deviceIP)) {
                                // A role of "unconfigured", in any case, or an empty role means
                                // this device is the mesh base; other roles are mapped by
                                // MESH_ROLE.getValue.
                                if("unconfigured".equalsIgnoreCase(node.deviceInfo.connectedRole) || TextUtils.isEmpty(node.deviceInfo.connectedRole)){
                                    mMeshRole = NetworkConstants.MESH_ROLE.BASE;
                                }else {
                                    mMeshRole = NetworkConstants.MESH_ROLE.getValue(node.deviceInfo.connectedRole);
                                }
                                mMeshDeviceId = node.deviceInfo.deviceId;
                                // Only the first matching node is used.
                                break;
                            }
                        }
                    }
                }
                break;
            case STATION_ALL:
                if(obj instanceof StationAll){
                    mStations = (StationAll) obj;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String getURLBase() {
        // In debug communication mode a fixed simulator base URL is returned instead of a UPnP
        // value.
        if (ApplicationContext.getInstance().getTR064Connfiguration().debugCommunication) {
            return "https://api.simulator.example/simulator/router/statusinfo/dev001";
        }
        if(mUpnpData != null && mUpnpData.size() > 0){
            for(UpnpDevice device : mUpnpData) {
                if(device.getDevice() != null && !TextUtils.isEmpty(device.getDevice().getDeviceType())){
                     // Returns the base URL of the first UPnP device whose type contains this
                     // marker; if none matches, the result is an empty string.
                     if(device.getDevice().getDeviceType().contains("TO_InternetGatewayDevice:2")){
                         return device.getURLBase();
                     }
                }
            }
        }
        return "";
    }

    private String getMeshUrl(){
        // Debug mode uses the simulator's status endpoint.
        if (ApplicationContext.getInstance().getTR064Connfiguration().debugCommunication) {
            return "https://api.simulator.example/simulator/router/statusinfo/dev001/status";
        }
        if(mUpnpData != null && mUpnpData.size() > 0){
            for(UpnpDevice device : mUpnpData) {
                if(device.getDevice() != null && !TextUtils.isEmpty(device.getDevice().getDeviceType())){
                    // The first WLAN access point device with a non-empty base URL wins; devices
                    // with an empty base URL are skipped.
                    if(device.getDevice().getDeviceType().contains("schemas-upnp-org:device:WLANAccessPointDevice")
                            && !TextUtils.isEmpty(device.getURLBase())){
                        return device.getURLBase();
                    }
                }
            }
        }
        // Without a suitable UPnP entry, the URL is built from mIPAddress with a fixed port and
        // path.
        return "http://" + mIPAddress + ":55661/status";
    }

    @Override
    public void fetchData(IMeshInfos.STATUSTYPE type, IRefreshStatus refreshStatus) {
        // Without UPnP data nothing is fetched and refreshStatus is never called, so callers that
        // wait on it must check for UPnP data first.
        if(getUpnpData() != null && getUpnpData().size() > 0){
            // Copies captured by the anonymous callback below.
            final STATUSTYPE finType = type;
            final IRefreshStatus finRefreshStatus = refreshStatus;

            IRefreshStatus customRefreshStatus = new IRefreshStatus() {
                @Override
                public void refreshFinished(final Boolean aSuccessful, final Object aResponse) {

                    // onDataFetched runs before the caller's callback, so the caller already sees
                    // the updated topology, stations and role.
                    onDataFetched(aSuccessful, finType, aResponse);


                    if (finRefreshStatus != null) {
                        finRefreshStatus.refreshFinished(aSuccessful, aResponse);
                    }
                }
            };

            // The URL is resolved when the fetch starts, so UPnP data that arrives later only
            // affects later fetches.
            FetchMeshDataTask fetchMeshDataTask = new FetchMeshDataTask(getMeshUrl(), type);
            fetchMeshDataTask.fetchTask(customRefreshStatus);
        }
    }

    public boolean isMeshFirmware(){
        FirmwareVersion meshV2Version = new FirmwareVersion(minMeshFirmwareVersion);
        // Any nonzero compareWith result against the current version counts as mesh firmware; a
        // null status or firmware version gives false.
        return status != null && status.firmwareVersion != null && meshV2Version.compareWith(status.firmwareVersion) != 0;
    }

    @Override
    public boolean isMeshBase(){
        // A cached BASE role answers at once without scanning UPnP data.
        if(mMeshRole == NetworkConstants.MESH_ROLE.BASE){
            return true;
        }
        if(mUpnpData != null && mUpnpData.size() > 0){
            for(UpnpDevice device : mUpnpData) {
                if(device.getDevice() != null && !TextUtils.isEmpty(device.getDevice().getDeviceType())){
                    // Finding a WLAN access point device also stores BASE in mMeshRole, so later
                    // calls take the fast path; returning false never resets the role.
                    if(device.getDevice().getDeviceType().contains("schemas-upnp-org:device:WLANAccessPointDevice")){
                        mMeshRole = NetworkConstants.MESH_ROLE.BASE;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void refreshMeshInfos(final IRefreshStatus refreshStatus){
        if(status != null && status.firmwareVersion != null){
            FirmwareVersion meshV2Version = new FirmwareVersion(minMeshFirmwareVersion);
            // Uses the same version test as isMeshFirmware and marks this device as base before
            // any fetch completes.
            if(meshV2Version.compareWith(status.firmwareVersion) != 0){
                // base station
                mMeshRole = NetworkConstants.MESH_ROLE.BASE;
            }
            boolean fetchStarted = false;
            //read mesh infos once a upnp device with a device type is known
            if(mUpnpData != null && mUpnpData.size() > 0){
                for(UpnpDevice device : mUpnpData) {
                    if(device.getDevice() != null && !TextUtils.isEmpty(device.getDevice().getDeviceType())){
                        fetchData(STATUSTYPE.TPLG_ALL, new IRefreshStatus() {
                            @Override
                            public void refreshFinished(Boolean aSuccessful, Object aResponse) {
                                if(aSuccessful){
                                    // Stations are fetched only after the topology succeeds; the
                                    // outer success value and a null object are passed on, and the
                                    // fetched data stays in the fields set by onDataFetched.
                                    fetchData(STATUSTYPE.STATION_ALL, new IRefreshStatus() {
                                        @Override
                                        public void refreshFinished(Boolean aSuccessful, Object aResponse) {
                                            refreshStatus.refreshFinished(aSuccessful, null);
                                        }
                                    });
                                }else {
                                    refreshStatus.refreshFinished(false, null);
                                }
                            }
                        });
                        fetchStarted = true;
                        break;
                    }
                }
            }
            // When no suitable device exists the caller still gets a failure callback rather than
            // silence.
            if (!fetchStarted) {
                refreshStatus.refreshFinished(false, null);
            }
        }else {
            // A missing status or firmware version is logged and reported as failure.
            Log.d("fetch homenetwork infos", "refresh mesh infos status or status.firmwareversion == null");
            refreshStatus.refreshFinished(false, null);
        }
    }

    @Override
    public void readHostList(final IRequestFinished aRequestFinished) {
        //clear currently known hosts
        status.networkModel.getHosts().clear();
        // The host list is cleared before the request, so a failed read leaves it empty rather
        // than stale.
        String requestInfo = "GetLanHosts";

        try {
            //read from device
            final Response response = getRequest(GetParams.getLanHosts(), false, requestInfo);
            if (checkGetResponse(response, requestInfo) == SpeedportError.None) {
                // Guest and 2.4 GHz interface references come from WLAN data already held in
                // routerWlanData.
                ArrayList<String> guestInterfaceReferences = routerWlanData.getRouterAPRefWlanByType(RouterWlan.ApType.GUEST);
                //determine the interface id of wlan 2.4 ghz band
                String _24ghzInterfaceRef = routerWlanData.getRouterAPRefWlanByTypeAndFrequency(RouterWlan.ApType.MAIN, RouterWlan.Frequency.FREQ_2_4);
                //now collect all lanHosts
                Map<String, String> map = response.body.getParameterValuesResponse.createMap();
                // Raw iterator over parameter name to value entries; the order of found
                // identifiers follows the map's iteration order.
                Iterator hostIterator = map.entrySet().iterator();

                List<Integer> foundHostIdentifiers = new ArrayList<Integer>();
                while (hostIterator.hasNext()) {
                    Map.Entry<String, String> pair = (Map.Entry<String, String>) hostIterator.next();
                    // Only HostName keys are used to discover host instances, one per host.
                    if (!TextUtils.isEmpty(pair.getKey()) && pair.getKey().contains("Device.Hosts.Host.") && pair.getKey().contains(".HostName")) {
                        //extract LanHost Entry IDs - e.g. 1 from Device.Hosts.Hosts....
                        final String instanceIdentifier = pair.getKey().substring(pair.getKey().indexOf("Device.Hosts.Host.") +
                                "Device.Hosts.Host.".length(),
                                pair.getKey().indexOf(".HostName"));
                        // The identifier is the text between the prefix and ".HostName";
                        // "Device.Hosts.Host.7.HostName" yields "7".
                        if (!TextUtils.isEmpty(instanceIdentifier)) {
                            try {
                                // Non-numeric identifiers throw NumberFormatException and are
                                // skipped.
                                foundHostIdentifiers.add(Integer.valueOf(instanceIdentifier));
                            } catch (NumberFormatException aException) {
                                // keys without a numeric instance identifier are skipped
                            }
                        }
                    }
                }
                //now go over all found hosts identifiers
                for (Integer identifier : foundHostIdentifiers) {
                    //and create a GenericHostEntry for each
                    GenericHostEntry lanHost = ResponseParserV2.parseLanHost(response, identifier);
                    //check if this host is connected to a GUEST interface
                    for (String guest : guestInterfaceReferences) {
                        // A host whose interface reference matches any guest reference is flagged
                        // as guest, and the search stops at the first match.
                        if (lanHost.interfaceIdentifier.equals(guest)) {
                            lanHost.guest = true;
                            break;
                        }
                    }
                    //if not connected to guest determine if the device is logged at 2_4_ghz wlan or not
                    if (!lanHost.guest) {
                        // Only non-guest hosts get a frequency: a match with the main 2.4 GHz
                        // interface gives FREQ_2_4, and every other non-guest host is set to
                        // FREQ_5.
                        if (lanHost.interfaceIdentifier.equals(_24ghzInterfaceRef)) {
                            lanHost.frequency = RouterWlan.Frequency.FREQ_2_4;
                        } else {
                            lanHost.frequency = RouterWlan.Frequency.FREQ_5;
                        }
                    }
                    status.networkModel.getHosts().add(lanHost);
                }
                // The count is taken from the rebuilt list after all hosts are added.
                status.networkModel.setNumberOfHosts(status.networkModel.getHosts().size());


                // On success the callback is passed on to readAssociatedDevices instead of being
                // called here.
                readAssociatedDevices(aRequestFinished);
            } else {
                aRequestFinished.requestFinished(new BaseResponse(checkGetResponse(response, requestInfo)));
            }
        } catch (RouterCommunicationException e) {
            aRequestFinished.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    public void checkWANInterface(final IRequestFinished aRequestFinished){
        String requestInfo = "checkWANInterface";
        try {
            // Two-step lookup: first read the path of the WAN access interface, then read that
            // path's Status parameter.
            final Response response = getRequest(GetParams.getWANAccessInterfaceReference(), true, requestInfo);
            // The label given to the check differs from the request label sent above.
            if (checkGetResponse(response, "GetWANAccessInterfaceReference") == SpeedportError.None)
            {
                String wanAccessPathDescriptor = ResponseParserV2.parseSingleString(response, "Device.X_T-ONLINE-DE_WANAccess.AccessInterfaceRef");

                if(!TextUtils.isEmpty(wanAccessPathDescriptor)){
                    // The query is built from the returned path, so an empty path skips the second
                    // request.
                    Response wanAccessERPathResponse = getRequest(new String[]{wanAccessPathDescriptor + ".Status"}, true, requestInfo);
                    if (checkGetResponse(wanAccessERPathResponse, "GetIPInterfaceStatus") == SpeedportError.None)
                    {
                        // This local status shadows the field, which is why the model below is
                        // reached through this.status.
                        String status = ResponseParserV2.parseSingleString(wanAccessERPathResponse, wanAccessPathDescriptor + ".Status");

                        //If the WAN interface status is "down", report DSL without physical link
                        if ("Down".equalsIgnoreCase(status)){
                            // A "Down" interface, matched in any case, switches the model to DSL
                            // with no physical link; other values leave the model unchanged.
                            this.status.networkModel.setConnectionType(NetworkModel.CONNECTIONTYPE.DSL);
                            this.status.networkModel.setPhysicalLink(false);
                            this.status.networkModel.setPhysicalLinkStatus(NetworkModel.PhysicalLinkStatus.DOWN);
                        }
                    }
                }
            }
        } catch (RouterCommunicationException exc){
            // the check is optional, the result is reported as successful anyway
        }
        // A successful BooleanResponse is sent whether or not the lookups succeeded or threw.
        aRequestFinished.requestFinished(new BooleanResponse(true));
    }

    @Override
    public void readDSLParams(final IRequestFinished finishedHandler) {
        // Wraps the parent DSL read so that a successful result on a fiber connection is checked
        // further.
        final IRequestFinished dslStatusFinished = new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse aResponse) {
                // Only a BooleanResponse holding true counts as success; anything else, null
                // included, is passed straight to the caller.
                if (aResponse != null && aResponse instanceof BooleanResponse && ((BooleanResponse) aResponse).getBooleanValue() == true) {
                    if(status.networkModel.getConnectionType() == NetworkModel.CONNECTIONTYPE.FIBER){
                        // On fiber, checkWANInterface answers the caller and may switch the
                        // connection type back to DSL.
                        checkWANInterface(finishedHandler);
                    }else {
                        finishedHandler.requestFinished(aResponse);
                    }
                } else {
                    finishedHandler.requestFinished(aResponse);
                }
            }
        };


        // The parent performs the DSL read and reports to the wrapping callback.
        super.readDSLParams(dslStatusFinished);
    }

    @Override
    public String getTimeruleString() {
        // Fixed value, independent of device state.
        return "0300:0301";
    }

    @Override
    protected boolean overridePPPConnectionStateByOnlineCheck() {
        // Tells the parent to let its online check override the PPP connection state for this
        // model.
        return true;
    }
}
