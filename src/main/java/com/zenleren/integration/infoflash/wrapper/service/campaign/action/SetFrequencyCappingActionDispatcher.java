/*
 * Applies a frequency capping value sent as a command. validate checks that the action payload is
 * a JSON object containing "frequency_capping", and execute reads it as an int and passes it to
 * the FrequencyCappingController's persistFrequencyCapping. The controller is looked up once in
 * the constructor from the CampaignService held by the Container, so that service must be
 * registered before this dispatcher is created. Failures come back as not-executed or invalid
 * results with a "reason" entry rather than as exceptions.
 */
package com.zenleren.integration.infoflash.wrapper.service.campaign.action;

import com.zenleren.integration.infoflash.wrapper.service.campaign.CampaignService;
import com.zenleren.integration.infoflash.wrapper.service.campaign.FrequencyCappingController;
import com.zenleren.integration.infoflash.wrapper.service.campaign.InfoFlashActionDispatcher;
import com.zenleren.integration.infoflash.wrapper.service.di.Container;
import com.zenleren.sdk.tracking.d360.action.ActionExecutionResult;
import com.zenleren.sdk.tracking.d360.action.ActionValidationResult;
import com.zenleren.sdk.tracking.d360.action.models.ActionChannel;
import com.zenleren.sdk.tracking.d360.action.models.ApplicationContext;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SetFrequencyCappingActionDispatcher extends InfoFlashActionDispatcher {

    public static final String CAPPING = "frequency_capping";
    public static final String NAME = "persistFrequencyCapping";

    private static final String TAG = "SetFrequencyCappingActionDispatcher";

    private FrequencyCappingController mFrequencyCappingController;

    public SetFrequencyCappingActionDispatcher() {
        super();
        // The container must hold a CampaignService under this key; otherwise the cast or the call
        // below fails while constructing.
        CampaignService campaignService = (CampaignService) Container.getInstance().get("com.zenleren.integration.infoflash.CampaignService");
        mFrequencyCappingController = campaignService.getFrequencyCappingController();
    }

    @Override
    public void preload(long initialDelay) {
        // no need to preload anything
    }

    @Override
    public ActionExecutionResult execute() {
        ActionExecutionResult actionExecutionResult = new ActionExecutionResult();

        if (getInfoFlashAction() == null) {
            HashMap<String, String> ignoreParams = new HashMap<>();
            ignoreParams.put("reason", "Invalid InfoFlashAction format!");

            actionExecutionResult.setIgnoreParams(ignoreParams);
            actionExecutionResult.setExecuted(false);
            return actionExecutionResult;
        }

        // Covers a controller that the service returned as null.
        if (mFrequencyCappingController == null) {
            HashMap<String, String> ignoreParams = new HashMap<>();
            ignoreParams.put("reason", "FrequencyCappingController is not available.");

            actionExecutionResult.setIgnoreParams(ignoreParams);
            actionExecutionResult.setExecuted(false);
            return actionExecutionResult;
        }

        try {
            JSONObject payloadJSON = new JSONObject(getInfoFlashAction().getPayload());

            // getInt accepts a number or a numeric string, so 3 and "3" both give 3 and 2.9 is
            // truncated to 2; a missing key or a non-numeric value throws and is reported as an
            // invalid JSON payload.
            int newCapping = payloadJSON.getInt(CAPPING);
            mFrequencyCappingController.persistFrequencyCapping(newCapping);
            D360Logger.d(String.format(Locale.getDefault(), "[%s#execute()] Setting frequency capping to %d", TAG, newCapping));

            actionExecutionResult.setExecuted(true);
        } catch (JSONException e) {
            HashMap<String, String> ignoreParams = new HashMap<>();
            ignoreParams.put("reason", "Invalid JSON payload");

            actionExecutionResult.setIgnoreParams(ignoreParams);
            actionExecutionResult.setExecuted(false);
        }

        return actionExecutionResult;
    }

    @Override
    public ActionValidationResult validate(ApplicationContext applicationContext, ActionChannel actionChannel) {
        ActionValidationResult actionValidationResult = new ActionValidationResult();
        // A single map serves whichever failure branch runs; each branch puts only one reason into
        // it.
        HashMap<String, String> invalidityParams = new HashMap<>();

        if (getInfoFlashAction() == null) {
            invalidityParams.put("reason", "Invalid InfoFlash format!");
            actionValidationResult.setInvalidityParams(invalidityParams);
            actionValidationResult.setValid(false);
            return actionValidationResult;
        }

        JSONObject payload;
        try {
            payload = new JSONObject(getInfoFlashAction().getPayload());
        } catch (JSONException e) {
            invalidityParams.put("reason", "Invalid Action's payload!");
            actionValidationResult.setInvalidityParams(invalidityParams);
            actionValidationResult.setValid(false);
            return actionValidationResult;
        }

        // Only the key's presence is checked here; its type is checked when execute calls getInt,
        // so a non-numeric value passes validation but is ignored at execution.
        if (!payload.has(CAPPING)) {
            invalidityParams.put("reason", "There's no \"frequency_capping\" param in Action definition");
            actionValidationResult.setInvalidityParams(invalidityParams);
            actionValidationResult.setValid(false);
            return actionValidationResult;
        }

        actionValidationResult.setValid(true);
        return actionValidationResult;
    }
}
