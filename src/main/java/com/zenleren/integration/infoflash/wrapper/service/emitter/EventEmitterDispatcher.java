/*
 * Runs an "emitEvent" action by parsing its JSON payload and logging a custom event through the
 * SDK events API with the payload's name and properties. validate matches an action by its name
 * alone, and preload does nothing. execute reports its outcome both in the returned result and
 * through the success or failure notification inherited from InfoFlashActionDispatcher.
 */
package com.zenleren.integration.infoflash.wrapper.service.emitter;

import android.content.Context;

import com.zenleren.integration.infoflash.wrapper.service.campaign.InfoFlashActionDispatcher;
import com.zenleren.sdk.D360;
import com.zenleren.sdk.tracking.d360.action.ActionExecutionResult;
import com.zenleren.sdk.tracking.d360.action.ActionValidationResult;
import com.zenleren.sdk.tracking.d360.action.models.ActionChannel;
import com.zenleren.sdk.tracking.d360.action.models.ApplicationContext;
import com.zenleren.sdk.utils.JSONHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventEmitterDispatcher extends InfoFlashActionDispatcher {

    public static final String NAME = "emitEvent";
    public static final String SERVICE_NAME = "com.zenleren.integration.infoflash.EventEmitterDispatcher";

    public EventEmitterDispatcher(Context context) {
        this.setContext(context);
    }



    @Override
    public ActionExecutionResult execute() {
        ActionExecutionResult result = new ActionExecutionResult();
        try {
            String payload = this.getAction().getPayload();
            JSONObject obj = new JSONObject(payload);
            // The payload must hold a "properties" JSON object and a "name" string; a missing key
            // or wrong type throws JSONException, and the event is not logged. For example,
            // {"name":"purchase","properties":{"sku":"A1"}} logs event "purchase" with the map
            // {sku=A1}.
            Map<String, Object> properties = JSONHelper.convertToMap(obj.getJSONObject("properties"));

            D360.events().logCustomEvent(obj.getString("name"), properties);
        } catch (JSONException e) {
            e.printStackTrace();

            HashMap<String, String> ignoredParams = new HashMap<>();
            ignoredParams.put(
                    "reason",
                    String.format("Invalid JSON created for event emission. Message: %s", e.getMessage())
            );

            // On a parse error the result is marked not executed and carries a "reason" entry with
            // the parser message. The early return keeps the success notification below from also
            // firing.
            result.setExecuted(false);
            result.setIgnoreParams(ignoredParams);

            this.notifyExecutionFailure();
            return result;
        }

        result.setExecuted(true);
        this.notifyExecutionSuccess();
        
        return result;
    }

    @Override
    public ActionValidationResult validate(ApplicationContext applicationContext, ActionChannel actionChannel) {
        ActionValidationResult result = new ActionValidationResult();
        // Only the action name is compared; a null action gives an invalid result instead of an
        // exception. The application context and channel are not consulted.
        boolean validationResult = this.getAction() != null ? NAME.equals(this.getAction().getName()) : false;

        result.setValid(validationResult);

        return result;
    }

    @Override
    public void preload(long expiration) {
        // NO OP
    }
}
