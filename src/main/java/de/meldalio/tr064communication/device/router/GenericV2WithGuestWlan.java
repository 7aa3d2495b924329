/*
 * Reads a V2 router's WLAN state in steps, and each step is a parameter get whose response is
 * checked before it is used. The main counters come first, and their entry counts decide how many
 * radio, SSID and access point paths are requested next. The guest WLAN activation times are read
 * last. Parsed data builds up in the shared routerWlanData field, and prepareWlanList turns it
 * into the list that the guest lookup searches. A failed check ends the read at once with a
 * BaseResponse carrying its error, and a RouterCommunicationException is reported the same way.
 */
package de.meldalio.tr064communication.device.router;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.model.v2.WlanDataV2;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.util.ResponseParserV2;
import de.meldalio.tr064communication.tr64.v2.GetParams;
import de.meldalio.tr064communication.tr64.v2.Response;

public class GenericV2WithGuestWlan extends GenericV2Router {

    /**
     * These parameter paths are for the guest access point named [GUEST_2_4]. The same strings
     * serve both as request paths and as keys into the response map.
     */
    private static final String GUEST_WLAN_MAX_ACTIVE_TIME = "Device.WiFi.AccessPoint.[GUEST_2_4].X_T-ONLINE-DE_GuestAccess.MaxActiveTime";
    private static final String GUEST_WLAN_REMAINING_ACTIVE_TIME = "Device.WiFi.AccessPoint.[GUEST_2_4].X_T-ONLINE-DE_GuestAccess.RemainingActiveTime";

    /**
     * Adds no setup of its own, so construction is entirely done by GenericV2Router.
     */
    public GenericV2WithGuestWlan(NetworkBaseDevice baseDevice) {
        super(baseDevice);
    }

    @Override
    public void readRouterWlanData(final IRequestFinished requestFinished) {
        // A RouterCommunicationException from any get request below skips the remaining steps and
        // is reported through the catch at the end with its SpeedportError.
        try {
            // Request Wlan Network Setting "GetParams.getWifiMainCounters()"
            String[] servicePath = GetParams.getWifiMainCounters();

            // Make request and create response
            Response response = getRequest(servicePath, true, "GetWifiMainCounters");

            // Check the response
            SpeedportError error = checkGetResponse(response, "GetWifiMainCounters");

            // Only a counters response without error is parsed. The parse assigns a new
            // routerWlanData, so the entry counts used below always come from this read.
            if (error == SpeedportError.None) {
                // Parse the response
                this.routerWlanData = ResponseParserV2.parseWifiCounters(response);

                // Read all radio entries
                if (((WlanDataV2) routerWlanData).radioNumberOfEntries > 0){
                    // Get the Path for all ranges of each entrie
                    String[] servicePaths = GetParams.getWifiRadioEntries(((WlanDataV2) routerWlanData).radioNumberOfEntries);

                    // Make request and create response
                    Response responses = getRequest(servicePaths, true, "GetWifiRadioEntries");

                    // Check the response
                    SpeedportError errorRadio = checkGetResponse(responses, "GetWifiRadioEntries");

                    // Parse the responses
                    if (errorRadio == SpeedportError.None) {

                        // parse each response
                        for (int i = 1; i <= ((WlanDataV2) routerWlanData).radioNumberOfEntries; i++) {
                            ((WlanDataV2) routerWlanData).radios.add(ResponseParserV2.parseWifiRadio(responses, i));
                        }

                    }else {
                        // Report the error
                        requestFinished.requestFinished(new BaseResponse(errorRadio));
                        // Returning here leaves routerWlanData with counters but no radios, and
                        // the SSID, access point and guest reads are skipped.
                        return;
                    }

                }

                // Read all ssid entries
                if (((WlanDataV2) routerWlanData).ssidNumberOfEntries > 0){

                    // Get the Path for all ranges of each entrie
                    String[] servicePaths = GetParams.getWifiSSIDEntries(((WlanDataV2) routerWlanData).ssidNumberOfEntries);

                    // Make request and create response
                    Response responses = getRequest(servicePaths, true, "GetWifiSSIDEntries");

                    // Check the response
                    SpeedportError errorSSID = checkGetResponse(responses, "GetWifiSSIDEntries");

                    // Parse the responses
                    if (errorSSID == SpeedportError.None) {

                        // parse each response
                        for (int i = 1; i <= ((WlanDataV2) routerWlanData).ssidNumberOfEntries; i++) {
                            ((WlanDataV2) routerWlanData).ssids.add(ResponseParserV2.parseWifiSsid(responses, i));
                        }


                    }else {
                        // Report the error
                        requestFinished.requestFinished(new BaseResponse(errorSSID));
                        // As with radios, entries are indexed from 1, so three SSIDs parse entries
                        // 1, 2 and 3. A failure here keeps the radios already added.
                        return;
                    }

                }

                // Read all access point entries
                if (((WlanDataV2) routerWlanData).accessPointNumberOfEntries > 0){

                    // Get the Path for all ranges of each entrie
                    String[] servicePaths = GetParams.getWifiAccessPointEntries(((WlanDataV2) routerWlanData).accessPointNumberOfEntries);

                    // Make request and create response
                    Response responses = getRequest(servicePaths, true, "GetWifiAccessPointEntries");

                    // Check the response
                    SpeedportError errorAP = checkGetResponse(responses, "GetWifiAccessPointEntries");

                    // Parse the responses
                    if (errorAP == SpeedportError.None) {

                        // parse each response
                        for (int i = 1; i <= ((WlanDataV2) routerWlanData).accessPointNumberOfEntries; i++) {
                            ((WlanDataV2) routerWlanData).accessPoints.add(ResponseParserV2.parseWifiAccessPoint(responses, i));
                        }

                    }else {
                        // Report the error
                        requestFinished.requestFinished(new BaseResponse(errorAP));
                        // An access point failure returns before prepareWlanList, so the WLAN list
                        // is not built for this read.
                        return;
                    }

                }

                ((WlanDataV2) routerWlanData).prepareWlanList();
                //Read the Activation time of the guest wlan if there is one
                String[] guestWlanParams = new String[]{GUEST_WLAN_MAX_ACTIVE_TIME, GUEST_WLAN_REMAINING_ACTIVE_TIME};
                // The response and error variables are reused, and both guest time paths are
                // requested in a single call.
                response = getRequest(guestWlanParams, true, "GetGuestWlanActivationTime");
                error = checkGetResponse(response, "GetGuestWlanActivationTime");
                // A failed guest time request fails the whole read, even though the other WLAN
                // data is already stored in routerWlanData.
                if (error == SpeedportError.None) {
                    // The guest WLAN is looked up in the list built by prepareWlanList. If no
                    // guest-type WLAN exists, the times are ignored and the read still succeeds.
                    RouterWlan guestWlan = routerWlanData.getRouterWlanByType(RouterWlan.ApType.GUEST);
                    if (guestWlan != null) {
                        // The response map is built once per key. A missing or non-numeric value
                        // makes Integer.valueOf throw NumberFormatException, which reaches the
                        // caller because only RouterCommunicationException is caught.
                        guestWlan.setMaxActiveTime(Integer.valueOf(response.body.getParameterValuesResponse.createMap().get(GUEST_WLAN_MAX_ACTIVE_TIME)));
                        // The remaining time is assigned to the field directly, while the maximum
                        // time goes through its setter.
                        guestWlan.remainingActiveTime = Integer.valueOf(response.body.getParameterValuesResponse.createMap().get(GUEST_WLAN_REMAINING_ACTIVE_TIME));
                    }
                } else {
                    // This reports the guest time error rather than success, so callers see a
                    // failure after the WLAN data has been refreshed.
                    requestFinished.requestFinished(new BaseResponse(error));
                    return;
                }

                // Request was successful
                requestFinished.requestFinished(new BooleanResponse(true));

            } else {

                // Report the error
                requestFinished.requestFinished(new BaseResponse(error));

            }

        } catch (RouterCommunicationException exception) {

            // Report the Error back
            requestFinished.requestFinished(new BaseResponse(exception.getSpeedportError()));
        }
    }
}
