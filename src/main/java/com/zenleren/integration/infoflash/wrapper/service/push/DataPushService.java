/*
 * Turns a custom push payload into a Campaign and hands it to the CampaignService looked up in the
 * shared container. The payload string is parsed as JSON and combined with the payload's
 * contextual data. If the JSON is malformed or the container entry has the wrong type, the error
 * is logged and the push is dropped.
 */
package com.zenleren.integration.infoflash.wrapper.service.push;

import com.zenleren.integration.infoflash.wrapper.service.campaign.Campaign;
import com.zenleren.integration.infoflash.wrapper.service.campaign.CampaignService;
import com.zenleren.integration.infoflash.wrapper.service.di.Container;
import com.zenleren.sdk.D360CustomPayload;
import com.zenleren.sdk.utils.D360Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class DataPushService {

    public final static String SERVICE_NAME = "com.zenleren.integration.infoflash.DataPushService";

    private static final String TAG = "DataPushService";

    public void handlePush(D360CustomPayload parsedPayload) {
        try {
            JSONObject payload = new JSONObject(parsedPayload.getPayload());
            Campaign campaign = new Campaign(payload, parsedPayload.getContextualData());

            Container di = Container.getInstance();
            // The cast throws ClassCastException when the object registered under this name is not
            // a CampaignService, and that is caught below.
            CampaignService campaignService = (CampaignService) di.get("com.zenleren.integration.infoflash.CampaignService");
            campaignService.dispatch(campaign);

        } catch (JSONException e) {
            D360Logger.d(String.format("[%s#handlePush()] Invalid JSON received. Message: %s", TAG, e.getMessage()));
            e.printStackTrace();
        } catch (ClassCastException e) {
            D360Logger.d(String.format("[%s#handlePush()] ClassCastException caught. Message: %s", TAG, e.getMessage()));
            e.printStackTrace();
        }
    }

}
