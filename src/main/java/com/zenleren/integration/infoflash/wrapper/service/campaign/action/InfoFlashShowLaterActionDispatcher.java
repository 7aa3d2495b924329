/*
 * Handles the "show later" command, whose payload holds another action as serialized JSON plus a
 * choice id. execute reports these, together with the tracking payload, as a high-priority
 * internal event named d360_report_display_later. buildShowLaterAction wraps an action to be shown
 * later into such a command, taking the choice id from the source action's payload. validate
 * checks only that an action is present and serializes; payload parsing happens in execute, which
 * turns every failure into a not-executed result with a reason. The events controller must be set
 * before execute runs.
 */
package com.zenleren.integration.infoflash.wrapper.service.campaign.action;

import android.content.Context;

import com.zenleren.integration.infoflash.wrapper.service.campaign.InfoFlashAction;
import com.zenleren.integration.infoflash.wrapper.service.campaign.InfoFlashActionDispatcher;
import com.zenleren.sdk.services.events.EventsController;
import com.zenleren.sdk.tracking.d360.action.ActionExecutionResult;
import com.zenleren.sdk.tracking.d360.action.ActionValidationResult;
import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.tracking.d360.action.models.ActionChannel;
import com.zenleren.sdk.tracking.d360.action.models.ApplicationContext;
import com.zenleren.sdk.tracking.models.Event;
import com.zenleren.sdk.tracking.models.EventPriority;
import com.zenleren.sdk.utils.D360Logger;
import com.zenleren.sdk.utils.JSONHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoFlashShowLaterActionDispatcher extends InfoFlashActionDispatcher {
    /**
     * Choice id kept by buildShowLaterAction when the source action is null or has no payload.
     */
    public static final String CHOICE_DEFAULT = "1";
    public static final String NAME = "infoflashShowLater";
    public static final String PAYLOAD_CHOICE = "choice_id";
    public static final String EVENT_NAME = "d360_report_display_later";
    public static final String NAME_HTML = "showLater";


    private static final String TAG = "InfoFlashShowLaterActionDispatcher";
    private EventsController mSdkEventsController;

    public InfoFlashShowLaterActionDispatcher(Context context) {
        super();
        setContext(context);
    }

    public void setSdkEventsController(EventsController sdkEventsController) {
        this.mSdkEventsController = sdkEventsController;
    }

    @Override
    public void preload(long initialDelay) {
        // no need to preload anything
    }

    @Override
    public ActionExecutionResult execute() {
        ActionExecutionResult actionExecutionResult = new ActionExecutionResult();
        if (getInfoFlashAction() == null) {
            actionExecutionResult = getIgnoredActionResult("Invalid InfoFlashAction format!");
            return actionExecutionResult;
        }

        if (mSdkEventsController == null) {
            actionExecutionResult = getIgnoredActionResult("SDK EventsController not available.");
            return actionExecutionResult;
        }

        // Stays null when there is no tracking payload or it fails to convert; the event then
        // carries a null "tr" value.
        Map<String, Object> trackingMap = null;

        JSONObject trackingObject = getInfoFlashAction().getTrackingPayload();
        if (trackingObject != null) {
            try {
                trackingMap = JSONHelper.convertToMap(trackingObject);
            } catch (JSONException e) {
                D360Logger.d(String.format("[%s#execute()] Invalid tracking payload received", TAG));
            }
        }

        String action;
        String choice;
        try {
            // The payload must parse as a JSON object; a parse failure is returned as an ignored
            // result carrying the parser message. optString gives "" for missing keys, so a
            // payload without "action" reaches the empty check below.
            JSONObject actionJsonObject = new JSONObject(getInfoFlashAction().getPayload());
             // Every backslash character in the embedded action string is removed before it is
             // reported.
             action = actionJsonObject
                     .optString("action")
                     .replace("\\", "");
             choice = actionJsonObject.optString("choice_id");
        } catch (JSONException e) {
            String reason = String.format("Can't read the action's payload! Message: %s", e.getMessage());
            D360Logger.d(String.format("[%s#execute()] %s", TAG, reason));
            return getIgnoredActionResult(reason);
        }

        // An empty action string, whether missing or emptied by the backslash removal, gives an
        // ignored result and no event.
        if (!action.isEmpty()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("tr", trackingMap);
            params.put("action", action);
            params.put("choice_id", choice);

            Event event = mSdkEventsController.buildInternalEvent(EVENT_NAME, params);
            // The event is raised to HIGH priority before it is logged.
            event.setPriority(EventPriority.HIGH);
            mSdkEventsController.logSystemEvent(event);

            actionExecutionResult.setExecuted(true);
        } else {
            actionExecutionResult = getIgnoredActionResult("Can't read action that has to be shown later!");
        }

        return actionExecutionResult;
    }

    @Override
    public ActionValidationResult validate(ApplicationContext applicationContext, ActionChannel actionChannel) {
        ActionValidationResult actionValidationResult = new ActionValidationResult();

        if (getInfoFlashAction() == null) {
            actionValidationResult = getInvalidActionResult("Invalid InfoFlashAction format!");
            return actionValidationResult;
        }

        try {
            InfoFlashAction action = getInfoFlashAction();

            // The only content check here is that the action serializes through toJson; a null
            // result and a JSONException give the same invalid reason, and the payload itself is
            // not inspected.
            if (action.toJson() == null) {
                actionValidationResult = getInvalidActionResult("There is no action attached to show later");
                return actionValidationResult;
            }
        } catch (JSONException e) {
            actionValidationResult = getInvalidActionResult("There is no action attached to show later");
            return actionValidationResult;
        }

        actionValidationResult.setValid(true);
        return actionValidationResult;
    }

    /**
     * Shared builders for the failure results, each holding a single "reason" entry.
     */
    private ActionValidationResult getInvalidActionResult(String reason) {
        HashMap<String, String> invalidityParams = new HashMap<>();
        invalidityParams.put("reason", reason);

        ActionValidationResult actionValidationResult = new ActionValidationResult();
        actionValidationResult.setInvalidityParams(invalidityParams);
        actionValidationResult.setValid(false);

        return actionValidationResult;
    }

    private ActionExecutionResult getIgnoredActionResult(String reason) {
        HashMap<String, String> ignoreParams = new HashMap<>();
        ignoreParams.put("reason", reason);

        ActionExecutionResult actionExecutionResult = new ActionExecutionResult();
        actionExecutionResult.setIgnoreParams(ignoreParams);
        actionExecutionResult.setExecuted(false);

        return actionExecutionResult;
    }

    /**
     * Example: with a source payload {"choice_id":"2"}, the command's "p" is {"action": serialized
     * action, "choice_id":"2"}; with a null source or an empty payload the choice stays "1". A
     * source payload without choice_id gives "" from optString, not the default.
     */
    public static InfoFlashAction buildShowLaterAction(Action sourceAction, InfoFlashAction actionToShowLater) throws JSONException {
        JSONObject showLaterActionJson = new JSONObject();
        JSONObject payloadJson = new JSONObject();

        String choice = CHOICE_DEFAULT;
        if (sourceAction != null && sourceAction.getPayload() != null && !sourceAction.getPayload().isEmpty()) {
            // A non-empty source payload that is not a JSON object throws JSONException to the
            // caller.
            JSONObject sourceActionPayload = new JSONObject(sourceAction.getPayload());
            choice = sourceActionPayload.optString(PAYLOAD_CHOICE);
        }

        showLaterActionJson.put("n", InfoFlashShowLaterActionDispatcher.NAME);
        payloadJson.put("action", actionToShowLater.toJson(true));
        payloadJson.put(PAYLOAD_CHOICE, choice);
        showLaterActionJson.put("p", payloadJson);
        // The tracking payload is copied from the action to show later, not from the source
        // action.
        showLaterActionJson.put("tr", actionToShowLater.getTrackingPayload());

        InfoFlashAction action = new InfoFlashAction(showLaterActionJson);
        action.setActionType(InfoFlashAction.ActionType.COMMAND);

        return action;
    }
}
