/*
 * Reads a hybrid router's LTE, SIM card and bonding parameters, turns them into status flags, and
 * also reports WAN status, external IP and live traffic samples. readHybridValues fetches the
 * parameters into hybridValues, and parseHybridValues then derives every public flag from that
 * map. Callers should read those fields only after a read has succeeded. getRealtimeData builds
 * its request from bondingEnabled, which starts out true, so the bonding counters are requested
 * until a hybrid read reports bonding as off. Write methods send single parameter maps through
 * writeHashMap but do not update the local fields; a fresh readHybridValues does that.
 */
package de.meldalio.tr064communication.device.router;

import android.text.TextUtils;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.device.response.StringMapResponse;
import de.meldalio.tr064communication.interfaces.IRealtimeSampleReady;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.model.base.FeatureProvider;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.util.ResponseParserV2;
import de.meldalio.tr064communication.tr64.v2.GetParams;
import de.meldalio.tr064communication.tr64.v2.Response;
import de.meldalio.tr064communication.ui.DataUsageItem;

import java.util.HashMap;

public class SpeedportHybrid extends GenericV2Router {
    /**
     * Parameter paths requested from the router; they are also the keys looked up in hybridValues.
     */
    public static final String LTE_STATUS_PARAMETER = "Device.X_T-ONLINE-DE_LTE.Status";
    public static final String LTE_ENABLE_PARAMETER = "Device.X_T-ONLINE-DE_LTE.Enable";
    public static final String LTE_PIN_PARAMETER = "Device.X_T-ONLINE-DE_SIMCard.PIN";
    public static final String LTE_PUK_PARAMETER = "Device.X_T-ONLINE-DE_SIMCard.PUK";
    public static final String LTE_SIGNAL_PARAMETER = "Device.X_T-ONLINE-DE_LTE.SignalQuality";
    public static final String LTE_SERVICE_STATUS_PARAMETER = "Device.X_T-ONLINE-DE_LTE.ServiceStatus";
    public static final String SIM_CARD_GID_PARAMETER = "Device.X_T-ONLINE-DE_SIMCard.GID";
    public static final String SIM_CARD_STATUS_PARAMETER = "Device.X_T-ONLINE-DE_SIMCard.SIMStatus";
    public static final String SIM_PIN_RETRIES_PARAMETER = "Device.X_T-ONLINE-DE_SIMCard.PINRetriesAvailable";
    public static final String BONDING_ENABLE_PARAMETER = "Device.Services.X_T-ONLINE-DE_Bonding.Enable";
    public static final String BONDING_LAST_ERROR_INFO_PARAMETER = "Device.Services.X_T-ONLINE-DE_Bonding.LastErrorInfo";
    public static final String LTE_BYTES_SENT_PARAMETER = "Device.X_T-ONLINE-DE_LTE.Stats.BytesSent";
    public static final String LTE_BYTES_RECEIVED_PARAMETER = "Device.X_T-ONLINE-DE_LTE.Stats.BytesReceived";
    public static final String BONDING_BYTES_SENT_PARAMETER = "Device.Services.X_T-ONLINE-DE_Bonding.Stats.BytesSent";
    public static final String BONDING_BYTES_RECEIVED_PARAMETER = "Device.Services.X_T-ONLINE-DE_Bonding.Stats.BytesReceived";
    public static final String LTE_DS_MAX_PARAMETER = "Device.X_T-ONLINE-DE_LTE.DownstreamMaxRate";
    public static final String LTE_US_MAX_PARAMETER = "Device.X_T-ONLINE-DE_LTE.UpstreamMaxRate";
    /**
     * The only SIM group ID treated as valid, compared case-insensitively.
     */
    public static final String LTE_DEFAULT_GID = "4B";
    /**
     * Bonding LastErrorInfo value that marks the SIM as lacking hybrid access.
     */
    public static final String LTE_NOHYBRID_ACCESS = "NoHybridAccessSupportforSIMCard";
    /**
     * LTE ServiceStatus value that counts as having LTE service.
     */
    public static final String LTE_AVAILABLE_SERVIVCE = "AvailableService";


    /**
     * Maps the router's SIM status text to constants; toString gives back that exact text.
     */
    public enum SIMCardStatus {
        INVALID("Invalid"),
        NO_CARD("NoCard"),
        VALID("Valid"),
        PUK_REQUIRED("PUKRequired"),
        PIN_ENABLED("PINEnabled");

        private String status;

        private SIMCardStatus(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return status;
        }

        /**
         * Matching ignores case, so "valid" gives VALID. Null or unknown text gives null, and
         * parseHybridValues then skips the SIM switch.
         */
        public static SIMCardStatus fromString(String text) {
            if (text != null) {
                for (SIMCardStatus c : SIMCardStatus.values()) {
                    if (text.equalsIgnoreCase(c.status)) {
                        return c;
                    }
                }
            }
            return null;
        }
    }

    //status fields
    public String lastError;
    public String lteStatus;
    public String simCardGID;
    /**
     * Replaced as a whole on each successful hybrid read, never merged.
     */
    public HashMap<String, String> hybridValues = new HashMap<>();
    /**
     * Starts true so that realtime sampling requests all six counters before any hybrid read.
     */
    public boolean bondingEnabled = true;
    public boolean hasError = false;
    public boolean hasSIMCard = true;
    public boolean hasValidSIMCard = true;
    public boolean hasValidGid = true;
    public boolean simCardIsLocked = false;
    public boolean hasLTEService = true;
    public boolean isLTEEnabled = true;
    public boolean hasLTESignal = false;
    /**
     * -1 only before the first parse; after that it is the parsed value or 0.
     */
    public int lteSignalStrength = -1;
    public SIMCardStatus simCardStatus = SIMCardStatus.INVALID;
    /**
     * Max rate divided by 1000; stays 0 when the router gives no value or an unparseable one.
     */
    private long downStreamMaxLTE = 0;
    private long upStreamMaxLTE = 0;

    /**
     * Enables the LTE-specific feature for this router type by taking it off the excluded list.
     */
    public SpeedportHybrid(NetworkBaseDevice router) {
        super(router);
        featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.SPECIAL_LTE);
    }

    /**
     * Runs readHybridValues on the calling thread and reduces its result to one callback: success
     * only for a non-null map with no error, the carried error if there is one, otherwise a
     * generic error.
     */
    @Override
    public void readRouterSpecificData(IRequestFinished callback) {
        BaseResponse response = readHybridValues();
        if (response instanceof StringMapResponse && response.getSpeedportError() == null
                && ((StringMapResponse) response).getStringMap() != null) {
            callback.requestFinished(new BooleanResponse(true));
        } else if (response != null && response.getSpeedportError() != null) {
            callback.requestFinished(new BaseResponse(response.getSpeedportError()));
        } else {
            callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    /**
     * Makes two requests. The first, LTE status, only chooses which interface alias to look for,
     * and a failure there leaves usesLTE false, so the WAN alias is used. The second request's
     * error decides the callback's result.
     */
    @Override
    public void readIPInterfaceInformation(IRequestFinished callback) {
        Response response;
        SpeedportError error;
        try {
            response = getRequest(new String[]{LTE_STATUS_PARAMETER}, true, "ReadIPInterfaceInformation");
            error = checkGetResponse(response, "ReadIPInterfaceInformation");
            boolean usesLTE = false;
            if (error == SpeedportError.None) {
                for (Response.ParameterValueStruct param : response.body.getParameterValuesResponse.parameterList) {
                    if (LTE_STATUS_PARAMETER.equals(param.name)) {
                        // Only "Up", in any case, counts as LTE in use.
                        usesLTE = "Up".equalsIgnoreCase(param.value);
                    }
                }
            }
            response = getRequest(GetParams.getIPInterfaceInfo(), false, "ReadIPInterfaceInformation");
            error = checkGetResponse(response, "ReadIPInterfaceInformation");
            if (error == SpeedportError.None) {
                String statusName = null;
                String ipAddrName = null;
                for (Response.ParameterValueStruct param : response.body.getParameterValuesResponse.parameterList) {
                    // Example: name "X.Alias" with value "TUNNEL" while LTE is up gives statusName
                    // "X.Status" and ipAddrName "X.IPv4Address.1.IPAddress"; the first match wins
                    // because of the break.
                    if (param.name.contains("Alias") && param.value.equalsIgnoreCase(usesLTE ? "TUNNEL": "WAN")) {
                        statusName = param.name.replace("Alias", "Status");
                        ipAddrName = param.name.replace("Alias", "IPv4Address.1.IPAddress");
                        break;
                    }
                }

                // A second pass is needed because the Status and IPAddress entries can come before
                // the matching Alias in the list.
                for (Response.ParameterValueStruct param : response.body.getParameterValuesResponse.parameterList) {
                    if (!TextUtils.isEmpty(statusName) && statusName.equals(param.name)) {
                        status.networkModel.setWanStatus(param.value);
                    } else if (!TextUtils.isEmpty(ipAddrName) && ipAddrName.equals(param.name)) {
                        status.networkModel.setExternalIPAddress(param.value);
                    }
                }
                // Success is reported even when no alias matched; the network model is then left
                // unchanged.
                callback.requestFinished(new BooleanResponse(true));
            } else {
                callback.requestFinished(new BaseResponse(checkGetResponse(response, "GetIPInterfaceInfo")));
            }
        } catch (RouterCommunicationException e) {
            callback.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
    }

    /**
     * Returns a StringMapResponse after refreshing hybridValues and all flags, or an error
     * response with the fields left as they were. A body without a parameter response counts as a
     * generic error before fault is checked.
     */
    public BaseResponse readHybridValues() {
        try {
            Response response = getRequest(GetParams.getHybridAccess(), true, "ReadHybridValues");
            if (response == null || response.body == null || response.body.getParameterValuesResponse == null) {
                return new BaseResponse(SpeedportError.GenericError);
            }
            if (response.body.fault == null) {
                // The map must be stored before parseHybridValues, which reads only hybridValues.
                hybridValues = ResponseParserV2.parseHybridValues(response);
                parseHybridValues();
                return new StringMapResponse(hybridValues);
            }
            return new BaseResponse(SpeedportError.GenericError);
        } catch (RouterCommunicationException e) {
            return new BaseResponse(e.getSpeedportError());
        }
    }

    private void parseHybridValues() {
        // Anything but exactly "0", a missing key included, counts as bonding enabled.
        bondingEnabled = !"0".equals(hybridValues.get(BONDING_ENABLE_PARAMETER));

        try {
            // Both rates must be present; otherwise the previous values are kept. Example: "50000"
            // becomes 50.
            if (!TextUtils.isEmpty(hybridValues.get(LTE_DS_MAX_PARAMETER)) && !TextUtils.isEmpty(hybridValues.get(LTE_US_MAX_PARAMETER))) {
                downStreamMaxLTE = Long.valueOf(hybridValues.get(LTE_DS_MAX_PARAMETER)) / 1000;
                upStreamMaxLTE = Long.valueOf(hybridValues.get(LTE_US_MAX_PARAMETER)) / 1000;
            }
        } catch (NumberFormatException nfe) {
            // Both are reset even if the downstream value parsed and only the upstream one failed.
            downStreamMaxLTE = 0;
            upStreamMaxLTE = 0;
        }

        // Resets the flags that later steps only ever set to the error side, so an error from an
        // earlier read does not stick.
        hasError = false;
        hasSIMCard = true;
        hasValidSIMCard = true;
        simCardIsLocked = false;
        simCardStatus = SIMCardStatus.fromString(hybridValues.get(SIM_CARD_STATUS_PARAMETER));
        simCardGID = hybridValues.get(SIM_CARD_GID_PARAMETER);
        // Valid only when the GID equals the default and the last bonding error is not the
        // no-hybrid-access value.
        hasValidGid = !TextUtils.isEmpty(simCardGID) && LTE_DEFAULT_GID.equalsIgnoreCase(simCardGID) &&
                !LTE_NOHYBRID_ACCESS.equalsIgnoreCase(hybridValues.get(BONDING_LAST_ERROR_INFO_PARAMETER));

        // When SIMCardStatus is not valid, maybe the SIM is locked, check for GID
        if (simCardStatus == SIMCardStatus.INVALID && !hasValidGid) {
            // Unlike INVALID, PIN_ENABLED also sets simCardIsLocked below.
            simCardStatus = SIMCardStatus.PIN_ENABLED;
        }
        // Guards against a null status, which would throw in the switch.
        if (simCardStatus != null) {
            switch (simCardStatus) {
                case INVALID:
                    hasError = true;
                    hasValidSIMCard = false;
                    break;
                case NO_CARD:
                    hasError = true;
                    hasSIMCard = false;
                    hasValidSIMCard = false;
                    break;
                case PUK_REQUIRED:
                case PIN_ENABLED:
                    hasError = true;
                    hasValidSIMCard = false;
                    simCardIsLocked = true;
                    break;
                case VALID:
                default:
                    break;
            }
        }

        try {
            // A missing value makes Integer.parseInt throw NumberFormatException, so it is treated
            // as 0, meaning no signal.
            lteSignalStrength = Integer.parseInt(hybridValues.get(LTE_SIGNAL_PARAMETER));
        } catch (NumberFormatException e) {
            lteSignalStrength = 0;
        }
        // if signal is 0 show help card
        if (lteSignalStrength == 0) {
            hasError = true;
            hasLTESignal = false;
        } else {
            hasLTESignal = true;
        }

        // Only "1" enables LTE; a missing value counts as disabled and is flagged as an error.
        isLTEEnabled = "1".equalsIgnoreCase(hybridValues.get(LTE_ENABLE_PARAMETER));
        // if LTE disabled show help card
        if (!isLTEEnabled) {
            hasError = true;
        }

        // Show help card if GID is missing or not the default one, or LastErrorInfo reports no hybrid access support
        if (TextUtils.isEmpty(simCardGID) ||
                !LTE_DEFAULT_GID.equalsIgnoreCase(simCardGID) ||
                        (isLTEEnabled &&
                                LTE_NOHYBRID_ACCESS.equalsIgnoreCase(hybridValues.get(BONDING_LAST_ERROR_INFO_PARAMETER)))) {
            // Unlike hasValidGid, the no-hybrid-access error counts here only while LTE is
            // enabled.
            hasError = true;
            hasValidSIMCard = false;
        }

        // A missing service counts only when LTE is enabled; with LTE off, hasLTEService stays
        // true because the disabled state is already flagged.
        if (!LTE_AVAILABLE_SERVIVCE.equalsIgnoreCase(hybridValues.get(LTE_SERVICE_STATUS_PARAMETER)) && isLTEEnabled) {
            hasError = true;
            hasLTEService = false;
        } else {
            hasLTEService = true;
        }

        // Raw values for display; either may be null when the router omits them.
        lteStatus = hybridValues.get(LTE_STATUS_PARAMETER);
        lastError = hybridValues.get(BONDING_LAST_ERROR_INFO_PARAMETER);
    }

    /**
     * Checks only that the map holds what parseHybridValues needs and ignores the derived flags.
     * The signal must parse as an integer, so a missing one (null) returns false at once.
     */
    public boolean allNeededParametersExist() {
        if (hybridValues == null) {
            return false;
        }
        boolean isValid = true;
        isValid &= !TextUtils.isEmpty(hybridValues.get(SIM_CARD_STATUS_PARAMETER));
        try {
            Integer.parseInt(hybridValues.get(LTE_SIGNAL_PARAMETER));
        } catch (NumberFormatException nfe) {
            return false;
        }
        isValid &= !TextUtils.isEmpty(hybridValues.get(LTE_ENABLE_PARAMETER));
        isValid &= !TextUtils.isEmpty(hybridValues.get(LTE_SERVICE_STATUS_PARAMETER));
        return isValid;
    }

    /**
     * The callback gets writeHashMap's result; isLTEEnabled stays stale until the next hybrid
     * read.
     */
    public void disableLTE(IRequestFinished callback) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put(LTE_ENABLE_PARAMETER, "0");
        writeHashMap(callback, params, "DisableLTE");
    }

    public void enableLTE(IRequestFinished callback) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put(LTE_ENABLE_PARAMETER, "1");
        writeHashMap(callback, params, "EnableLTE");
    }

    /**
     * The PIN is sent as given, with no format check here.
     */
    public void setSIMCardPin(IRequestFinished callback, String pin) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put(LTE_PIN_PARAMETER, pin);
        writeHashMap(callback, params, "SetSimCardPin");
    }

    public void setSIMCardPuk(IRequestFinished callback, String puk) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put(LTE_PUK_PARAMETER, puk);
        writeHashMap(callback, params, "SetSimCardPuk");
    }

    /**
     * Value is the router's max rate divided by 1000.
     */
    public long getDownStreamMaxLTE() {
        return downStreamMaxLTE;
    }

    public void setDownStreamMaxLTE(long downStreamMaxLTE) {
        this.downStreamMaxLTE = downStreamMaxLTE;
    }

    public long getUpStreamMaxLTE() {
        return upStreamMaxLTE;
    }

    public void setUpStreamMaxLTE(long upStreamMaxLTE) {
        this.upStreamMaxLTE = upStreamMaxLTE;
    }

    /**
     * Success needs a body with no fault; a null response, a missing body or a fault all give a
     * generic error.
     */
    @Override
    public void setupTimeRuleForBlockedDevices(IRequestFinished callback, String timeRuleName) {
        try {
            Response response = setRequest(GetParams.baseSetupTimeRule(timeRuleName), true, "SetupTimeRuleForBlockedDevices");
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
    public void getRealtimeData(IRealtimeSampleReady realtimeSampleReady) {
        Response response;
        try {
            // The request list depends on bondingEnabled, and the indices below rely on the same
            // flag giving the same list: entries 0 and 1 always, 2 to 5 only with bonding.
            response = getRequest(GetParams.getHybridRealTimeData(bondingEnabled), true, "GetRealtimeData");
            if (response == null || response.body == null || response.body.getParameterValuesResponse == null) {
                realtimeSampleReady.onError();
                return;
            }
            if (response.body.fault != null) {
                realtimeSampleReady.onError();
                return;
            }
            long downstream = 0;
            long upstream = 0;
            try {
                downstream = Long.valueOf(ResponseParserV2.parseSingleString(response, GetParams.getHybridRealTimeData(bondingEnabled)[0]));
                upstream = Long.valueOf(ResponseParserV2.parseSingleString(response, GetParams.getHybridRealTimeData(bondingEnabled)[1]));
                //Was bonding active in before?
                if (bondingEnabled) {
                    long bondingDownstream = Long.valueOf(ResponseParserV2.parseSingleString(response, GetParams.getHybridRealTimeData(bondingEnabled)[2]));
                    long bondingupstream = Long.valueOf(ResponseParserV2.parseSingleString(response, GetParams.getHybridRealTimeData(bondingEnabled)[3]));
                    long lteDownstream = Long.valueOf(ResponseParserV2.parseSingleString(response, GetParams.getHybridRealTimeData(bondingEnabled)[4]));
                    long lteupstream = Long.valueOf(ResponseParserV2.parseSingleString(response, GetParams.getHybridRealTimeData(bondingEnabled)[5]));
                    // Totals add up the three paths, for example 100 + 200 bonding + 300 LTE gives
                    // 600 downstream.
                    downstream += bondingDownstream + lteDownstream;
                    upstream += bondingupstream + lteupstream;
                }
                // The timestamp is the local clock when the response is parsed, not a router time.
                long timestamp = System.currentTimeMillis();
                realtimeSampleReady.onSampleReady(new DataUsageItem(timestamp, downstream, upstream));
            } catch (NumberFormatException e) {
                realtimeSampleReady.onError();
            } catch (Exception e) {
                realtimeSampleReady.onError();
            }
        } catch (RouterCommunicationException e) {
            realtimeSampleReady.onError();
        }
    }
}
