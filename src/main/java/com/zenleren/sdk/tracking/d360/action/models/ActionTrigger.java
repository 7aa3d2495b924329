/*
 * Describes when an action fires. The default is NOW, firing at once; EVENT fires on an event and
 * carries an event payload. The string constructor parses trigger JSON with "when" and "p" keys,
 * and toJson and toString write it back in the same shape. That lets Action keep the trigger as
 * text in a parcel or in JSON and rebuild it later.
 */
package com.zenleren.sdk.tracking.d360.action.models;

import com.zenleren.sdk.utils.D360Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionTrigger {

    private static final String LOG_PREFIX = "ActionTrigger";

    private static final String FIELD_ACTION_TRIGGER_WHEN = "when";
    private static final String FIELD_ACTION_TRIGGER_PAYLOAD = "p";

    private When mWhen = When.NOW;
    private ActionTriggerPayload mTriggerPayload = null;

    public enum When {
        NOW,
        EVENT
    }

    public ActionTrigger() {
    }

    /**
     * Needs a non-null argument, since isEmpty is called on it. Empty text, "null", or text that
     * is not a JSON object leaves NOW with no payload. "when" matches "event" ignoring case, and
     * any other value, including a missing one, means NOW. A payload is parsed only for EVENT:
     * {"when":"EVENT","p":{"event":"purchase"}} gives a payload named purchase, while a "p" on a
     * NOW trigger is dropped.
     */
    public ActionTrigger(String fromJsonString) {
        this();
        if (!fromJsonString.isEmpty() && !fromJsonString.equalsIgnoreCase("null")) {
            JSONObject triggerJson = null;
            try {
                triggerJson = new JSONObject(fromJsonString);
            } catch (JSONException e) {
                D360Logger.e("[" + LOG_PREFIX + "#fromJsonString()] Invalid JSON Payload received. Message: " + e.getMessage());
            }
            if (triggerJson != null) {
                mWhen = parseTriggerWhen(triggerJson.optString(FIELD_ACTION_TRIGGER_WHEN));
                if (mWhen == When.EVENT) {
                    mTriggerPayload = ActionTriggerEventPayload.fromJsonString(triggerJson.optString(FIELD_ACTION_TRIGGER_PAYLOAD));
                }
            }
        }
    }

    public ActionTriggerPayload getTriggerPayload() {
        return mTriggerPayload;
    }

    public ActionTrigger setTriggerPayload(ActionTriggerPayload triggerPayload) {
        mTriggerPayload = triggerPayload;
        return this;
    }

    public When getWhen() {
        return mWhen;
    }

    public ActionTrigger setWhen(When when) {
        mWhen = when;
        return this;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        if (mWhen != null) {
            // Writes "NOW" or "EVENT", which parseTriggerWhen reads back ignoring case.
            jsonObject.put(FIELD_ACTION_TRIGGER_WHEN, mWhen.toString());
        }

        if (mTriggerPayload != null) {
            jsonObject.put(FIELD_ACTION_TRIGGER_PAYLOAD, mTriggerPayload.toJson());
        }

        return jsonObject;
    }

    @Override
    public String toString() {
        // If toJson throws, the default Object text is returned instead of JSON.
        String actionTriggerString = super.toString();

        try {
            actionTriggerString = this.toJson().toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return actionTriggerString;
    }

    private static When parseTriggerWhen(String whenString) {
        return "event".equalsIgnoreCase(whenString) ? When.EVENT : When.NOW;
    }

}
