/*
 * Describes an event trigger: the name of the event that fires the action, plus its filters kept
 * as raw JSON text. fromJsonString reads the "event" and "filters" keys from a JSON object. toJson
 * writes them back, turning the filters text into a nested object again, and toString returns that
 * JSON text. ActionTrigger relies on that text form to re-parse the payload.
 */
package com.zenleren.sdk.tracking.d360.action.models;

import com.zenleren.sdk.utils.D360Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionTriggerEventPayload implements ActionTriggerPayload {

    private static final String LOG_PREFIX = "ActionTriggerEventPayload";

    private static final String FIELD_TRIGGER_EVENT_NAME = "event";
    private static final String FIELD_TRIGGER_EVENT_FILTERS = "filters";

    private String mEventName;
    /**
     * Stored as the text of a JSON object and not parsed until toJson.
     */
    private String mFilters;

    public String getEventName() {
        return mEventName;
    }

    public void setEventName(String eventName) {
        mEventName = eventName;
    }

    public String getFilters() {
        return mFilters;
    }

    public void setFilters(String filters) {
        mFilters = filters;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        if (mEventName != null) {
            jsonObject.put(FIELD_TRIGGER_EVENT_NAME, mEventName);
        }
        if (getFilters() != null) {
            // The stored filters must be the text of a JSON object. Anything else, such as array
            // text read from a "filters" array, makes toJson throw JSONException, and toString
            // then falls back to the default Object text.
            jsonObject.put(FIELD_TRIGGER_EVENT_FILTERS, new JSONObject(getFilters()));
        }
        return jsonObject;
    }

    public String toString() {
        String actionTriggerPayloadString = super.toString();

        try {
            actionTriggerPayloadString = this.toJson().toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return actionTriggerPayloadString;
    }

    /**
     * Returns null for null input or text that is not a JSON object. For any valid object it
     * returns an instance, even when both keys are missing. optString turns a nested filters
     * object into its JSON text, which is how the filters end up stored as a string. Empty or
     * "null" values leave the matching field null.
     */
    public static ActionTriggerEventPayload fromJsonString(String fromJsonString) {
        ActionTriggerEventPayload actionTriggerEventPayload = null;
        JSONObject actionTriggerPayloadJson = null;
        if (fromJsonString != null) {
            try {
                actionTriggerPayloadJson = new JSONObject(fromJsonString);
            } catch (JSONException e) {
                D360Logger.e("[" + LOG_PREFIX + "#fromJsonString()] Invalid JSON Payload received. Message: " + e.getMessage());
            }
        }
        if (actionTriggerPayloadJson != null) {
            actionTriggerEventPayload = new ActionTriggerEventPayload();
            String triggerEventName = actionTriggerPayloadJson.optString(FIELD_TRIGGER_EVENT_NAME);
            if (!triggerEventName.isEmpty() && !triggerEventName.equalsIgnoreCase("null")) {
                actionTriggerEventPayload.setEventName(triggerEventName);
            }
            String triggerEventFilters = actionTriggerPayloadJson.optString(FIELD_TRIGGER_EVENT_FILTERS);
            if (!triggerEventFilters.isEmpty() && !triggerEventFilters.equalsIgnoreCase("null")) {
                actionTriggerEventPayload.setFilters(triggerEventFilters);
            }
        }
        return actionTriggerEventPayload;
    }

}
