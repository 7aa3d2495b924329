/*
 * Reads telephony data, extensions and the LAN host list from one router model through the generic
 * V2 request set, adjusting features and flags in the constructor. readTelephonyInformation runs a
 * chain of get requests in which each step runs only if the previous one returned no error. The
 * first failure, or an exception's error, is passed to the callback as a single response. Parsed
 * results land in the inherited telefonie and status models. readHostList hands its callback on to
 * readAssociatedDevices on success.
 */
package de.meldalio.tr064communication.device.router;

import android.text.TextUtils;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.device.response.StringResponse;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.misc.GenericHostEntry;
import de.meldalio.tr064communication.model.base.FeatureProvider;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.model.v2.Extension;
import de.meldalio.tr064communication.model.v2.TelephonyDataV2;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.util.ResponseParserV2;
import de.meldalio.tr064communication.tr64.v2.GetParams;
import de.meldalio.tr064communication.tr64.v2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * class for communication with Speedport Entry v2
 */
public class SpeedportEntry2 extends GenericV2Router
{
    //region constructor

    /**
     * create the router instance
     *
     * @param device the device to communicate with
     */
    public SpeedportEntry2(NetworkBaseDevice device)
    {
        super(device);

        // The always-renew feature is taken off the exclusion list and realtime data is added to
        // it, changing what the inherited feature provider reports for this model.
        featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.MY_ROUTER_IP_RENEW_ALWAYS);
        featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_REALTIME_DATA);

        // Set after super so the inherited flag is in place before any later read, including
        // readInOutMaps.
        useOutgoingMapLongIdentifier = true;
    }

    //endregion

    //region public methods

    @Override
    public void readTelephonyInformation(IRequestFinished requestFinished)
    {
        try
        {
            // Step 1: Get GetTelephonyMainCounters + NumberOfExtensionProfiles
            Response response = getRequest(
                    GetParams.getTelephonyMainCounters(),
                    true, "GetTelephonyMainCounters");

            // Counters are parsed first, then both profile counts are forced to 1 and the network
            // profile list is cleared, whatever the counters response held.
            if (checkGetResponse(response, "GetTelephonyMainCounters") == SpeedportError.None)
            {
                // first parse response for telefonie
                telefonie = ResponseParserV2.parseTelephonyCounters(response);
                ((TelephonyDataV2) telefonie).numberOfNetworkProfiles = 1;
                ((TelephonyDataV2) telefonie).numberOfExtensionProfiles = 1;
                ((TelephonyDataV2) telefonie).networkProfiles.clear();

                // Step 2: GetNetworkProfiles(1)
                response = getRequest(
                        GetParams.getNetworkProfiles(),
                        true, "GetNetworkProfiles");

                if (checkGetResponse(response, "GetNetworkProfiles") == SpeedportError.None)
                {
                    // parse profiles
                    List<String> additionalKeys = new ArrayList<String>();
                    // Asks the parser to also pick up the line count of network profile 1, which
                    // it does not read by default.
                    additionalKeys.add("Device.Services.VoiceService.1.NetworkProfile.1.NumberOfLines");
                    ((TelephonyDataV2) telefonie).networkProfiles = ResponseParserV2.parseTelephonyProfile(
                            response, additionalKeys.toArray(new String[additionalKeys.size()]));

                    // Step3: GetProfileNetworkLines()
                    HashMap<String, String> responseMap = response.body.getParameterValuesResponse.createMap();

                    // The map of the GetNetworkProfiles response is handed on, so lines are parsed
                    // from it instead of from a fresh response.
                    SpeedportError execState = readTelephonyLines(responseMap);

                    if (execState == SpeedportError.None)
                    {
                        // Step 4: GetExtensionProfile()
                        execState = readTelephonyExtensions();
                        if (execState == SpeedportError.None)
                        {
                            // In/out maps are read last; the callback gets true only after all
                            // four steps return no error.
                            execState = readInOutMaps();
                            if (execState == SpeedportError.None)
                            {
                                // got the complete telephony data set
                                requestFinished.requestFinished(new BooleanResponse(true));
                            }
                            else
                            {
                                // Each else branch forwards the error of the step that failed, so
                                // the callback is called exactly once per run.
                                requestFinished.requestFinished(new BaseResponse(execState));
                            }
                        }
                        else
                        {
                            requestFinished.requestFinished(new BaseResponse(execState));
                        }
                    }
                    else
                    {
                        requestFinished.requestFinished(new BaseResponse(execState));
                    }
                }
                else
                {
                    // checkGetResponse is called again on the same response to get the error value
                    // for the callback.
                    requestFinished.requestFinished(new BaseResponse(checkGetResponse(response, "GetNetworkProfiles")));
                }
            }
            else
            {
                requestFinished.requestFinished(new BaseResponse(checkGetResponse(response, "GetTelephonyMainCounters")));
            }
        }
        catch (RouterCommunicationException ex)
        {
            requestFinished.requestFinished(new BaseResponse(ex.getSpeedportError()));
        }
    }

    /**
     * Rebuilds the extension list from scratch, returning the first error or None; a null profile
     * list leaves it empty and still returns None.
     */
    @Override
    public SpeedportError readTelephonyExtensions()
    {
        try
        {
            ((TelephonyDataV2) telefonie).extensions.clear();

            // The entry count of extension profile 1 is parsed into the profile's numberOf field
            // and drives the loops below.
            String[] additionalKeys = { "Device.Services.VoiceService.1.ExtensionProfile.1.ExtensionNumberOfEntries" };

            Response response = getRequest(
                    GetParams.getExtensionProfiles(),
                    true, "GetExtensionProfiles");

            SpeedportError execState = checkGetResponse(response, "GetExtensionProfiles");
            if (execState == SpeedportError.None)
            {
                // receive map for extension parsings after further calls
                HashMap<String, String> responseMap = response.body.getParameterValuesResponse.createMap();

                // first parse profiles
                ((TelephonyDataV2) telefonie).extensionProfiles = ResponseParserV2.parseTelephonyProfile(response, additionalKeys);

                if (((TelephonyDataV2) telefonie).extensionProfiles != null)
                {
                    // Profile and entry indexes are 1-based, while the list is 0-based. Example:
                    // profiles with 3 and 0 entries call parseExtension for (1,1), (1,2) and
                    // (1,3), and skip profile 2.
                    for (int i = 1; i <= ((TelephonyDataV2) telefonie).extensionProfiles.size(); i++)
                    {
                        int numberOfEntries = ((TelephonyDataV2) telefonie).extensionProfiles.get(i-1).numberOf;

                        if (numberOfEntries > 0)
                        {
                            for (int j = 1; j <= numberOfEntries; j++)
                            {
                                Extension extensionData = ResponseParserV2.parseExtension(responseMap, i, j);
                                // Entries the parser cannot build come back null and are skipped
                                // without failing the read.
                                if (extensionData != null)
                                {
                                    ((TelephonyDataV2) telefonie).extensions.add(extensionData);
                                }
                            }
                        }
                    }
                }
            }
            else
            {
                return execState;
            }
        }
        catch (RouterCommunicationException ex)
        {
            return ex.getSpeedportError();
        }

        return SpeedportError.None;
    }

    /**
     * @return always "Connected"
     */
    @Override
    public BaseResponse readConnectionStatus()
    {
        // Returned without any request, whatever the router's real state.
        return new StringResponse("Connected");
    }

    @Override
    public void readHostList(IRequestFinished requestFinished)
    {
        // Cleared before the request, so after a failure the host list stays empty.
        status.networkModel.getHosts().clear();

        try
        {
            Response response = getRequest(GetParams.getLanHosts(), false, "GetLanHosts");

            if (checkGetResponse(response, "GetLanHosts") == SpeedportError.None)
            {
                // collect the host numbers from the HostName keys
                Map<String, String> responseHostList = response.body.getParameterValuesResponse.createMap();

                Iterator<Map.Entry<String, String>> iter = responseHostList.entrySet().iterator();

                List<Integer> hostList = new ArrayList<>();

                while (iter.hasNext())
                {
                    Map.Entry<String, String> entry = iter.next();

                    // Only HostName keys of host entries are used to collect host numbers; each
                    // key yields at most one number.
                    if (TextUtils.isEmpty(entry.getKey()) == false &&
                            entry.getKey().contains("Device.Hosts.Host.") &&
                            entry.getKey().contains(".HostName"))
                    {
                        // get Nummer from Device.Hosts.Host.345.HostName -> 345

                        String host = entry.getKey().substring(entry.getKey().indexOf("Device.Hosts.Host.") + 18, entry.getKey().indexOf(".HostName"));

                        // The substring starts after the 18-character prefix and ends at
                        // ".HostName". An empty or non-numeric result is skipped, so that host is
                        // left out without an error.
                        if (TextUtils.isEmpty(host) == false)
                        {
                            try
                            {
                                hostList.add(Integer.valueOf(host));
                            }
                            catch (NumberFormatException e)
                            {
                                // device will not be added
                            }
                        }
                    }
                }

                // Hosts are added in the map's iteration order, not sorted by number.
                for (Integer hostNumber : hostList) {
                    // for host on host: get host info:
                    GenericHostEntry tempHost = ResponseParserV2.parseLanHost(response, hostNumber);

                    // Only the exact interface "Device.WiFi.Radio.1." counts as 2.4 GHz; every
                    // other value, wired hosts included, is set to 5 GHz.
                    if (tempHost.interfaceIdentifier.equals("Device.WiFi.Radio.1.")) {
                        tempHost.frequency = RouterWlan.Frequency.FREQ_2_4;
                    }
                    else {
                        tempHost.frequency = RouterWlan.Frequency.FREQ_5;
                    }

                    status.networkModel.getHosts().add(tempHost);
                }

                // The host count is taken from the list after all hosts are added.
                status.networkModel.setNumberOfHosts(status.networkModel.getHosts().size());
                // On success the callback is not called here; readAssociatedDevices receives it
                // and continues the read.
                readAssociatedDevices(requestFinished);
            }
            else
            {
                // Failure of the single host request ends the read with its error.
                requestFinished.requestFinished(new BaseResponse(checkGetResponse(response, "GetLanHosts")));
            }
        }
        catch (RouterCommunicationException ex)
        {
            // Communication errors are reported through the callback instead of being thrown.
            requestFinished.requestFinished(new BaseResponse(ex.getSpeedportError()));
        }
    }

    //endregion
}
