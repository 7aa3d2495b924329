/*
 * Holds one action: a name, a raw string payload, JSON tracking and contextual data, a trigger, an
 * origin, an expiry string, a delay, and storage bookkeeping (a database id and a success flag).
 * fromString reads a JSON object keyed by short names ("n", "p", "tr", "ctx", ...) and returns
 * null unless a usable name is found. toJson writes the same keys back, so the JSON fields
 * round-trip, but the database id and success flag never appear in JSON. To move between Android
 * components, the class flattens all eleven fields into one string array. writeToParcel and the
 * private Parcel constructor must agree on that array's index order.
 */
package com.zenleren.sdk.tracking.d360.action.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenleren.sdk.utils.D360Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class Action implements Parcelable {

    private static final String LOG_PREFIX = "Action";

    public static final String ACTION_ORIGIN_NOTIFICATION = "origin notification";
    public static final String ACTION_ORIGIN_INBOX = "origin inbox";
    public static final String ACTION_ORIGIN_OVERLAY = "origin overlay";
    public static final String ACTION_ORIGIN_DATA = "origin data";

    private static final String FIELD_ACTION_BACKEND_ID = "backend_id";
    /**
     * Unlike the other keys, this one is public, so code outside this class can read or write the
     * origin in the same JSON shape.
     */
    public static final String FIELD_ACTION_ORIGIN = "origin";
    private static final String FIELD_ACTION_NAME = "n";
    private static final String FIELD_ACTION_PAYLOAD = "p";
    private static final String FIELD_ACTION_TRACKING_PAYLOAD = "tr";
    private static final String FIELD_ACTION_TRIGGER = "trigger";
    private static final String FIELD_ACTION_CONTEXTUAL_DATA = "ctx";
    private static final String FIELD_ACTION_DELAY_FOR = "delayFor";
    private static final String FIELD_ACTION_EXPIRES_AT = "expiresAt";

    /**
     * The database id and success flag have no JSON key. They travel only through the parcel
     * array, at indexes 9 and 10.
     */
    private long mDbId;
    private String mBackendId;
    private String mOrigin;
    private String mName;
    private String mPayload;
    private JSONObject mTrackingPayload;
    private ActionTrigger mActionTrigger;
    private JSONObject mContextualData;
    private boolean mSuccess;
    /**
     * Defaults to 0, both for a new instance and when the JSON has no usable "delayFor".
     */
    private double mDelayFor;
    /**
     * Kept as the raw text from JSON; this class never parses it as a date.
     */
    private String mExpiresAt;

    public Action() {
    }

    public String getName() {
        return mName;
    }

    public Action setName(String name) {
        mName = name;
        return this;
    }

    public String getPayload() {
        return mPayload;
    }

    public Action setPayload(String payload) {
        mPayload = payload;
        return this;
    }

    public JSONObject getTrackingPayload() {
        return mTrackingPayload;
    }

    public Action setTrackingPayload(JSONObject trackingPayload) {
        mTrackingPayload = trackingPayload;
        return this;
    }

    public ActionTrigger getActionTrigger() {
        return mActionTrigger;
    }

    public Action setActionTrigger(ActionTrigger actionTrigger) {
        mActionTrigger = actionTrigger;
        return this;
    }

    public String getExpiresAt() {
        return mExpiresAt;
    }

    public Action setExpiresAt(String expiresAt) {
        mExpiresAt = expiresAt;
        return this;
    }

    public JSONObject getContextualData() {
        return mContextualData;
    }

    public Action setContextualData(JSONObject contextualData) {
        mContextualData = contextualData;
        return this;
    }

    public String getOrigin() {
        return mOrigin;
    }

    public Action setOrigin(String origin) {
        mOrigin = origin;
        return this;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public Action setSuccess(boolean success) {
        mSuccess = success;
        return this;
    }

    public double getDelayFor() {
        return mDelayFor;
    }

    public Action setDelayFor(double delayFor) {
        mDelayFor = delayFor;
        return this;
    }

    public long getDbId() {
        return mDbId;
    }

    public Action setDbId(long dbId) {
        mDbId = dbId;
        return this;
    }

    public String getBackendId() {
        return mBackendId;
    }

    public Action setBackendId(String backendId) {
        mBackendId = backendId;
        return this;
    }

    /**
     * Returns null for null input, for text that is not a JSON object (the error is logged), and
     * for an object without a usable "n". Every optional field is set only when present. optString
     * gives "" for a missing key, and the literal text "null" is also rejected, so {"n":null}
     * leaves the name unset and the whole result null.
     */
    public static Action fromString(String jsonString) {
        JSONObject actionJsonObject = null;
        if (jsonString != null) {
            try {
                actionJsonObject = new JSONObject(jsonString);
            } catch (JSONException e) {
                D360Logger.e("[" + LOG_PREFIX + "#fromString()] Invalid JSON Payload received. Message: " + e.getMessage());
            }
        }

        Action action = null;
        if (actionJsonObject != null) {
            action = new Action();

            String actionName = actionJsonObject.optString(FIELD_ACTION_NAME);
            if (!actionName.isEmpty() && !actionName.equalsIgnoreCase("null")) {
                action.setName(actionName);
            }

            String actionOrigin = actionJsonObject.optString(FIELD_ACTION_ORIGIN);
            if (!actionOrigin.isEmpty() && !actionOrigin.equalsIgnoreCase("null")) {
                action.setOrigin(actionOrigin);
            }

            String actionPayload = actionJsonObject.optString(FIELD_ACTION_PAYLOAD);
            if (!actionPayload.isEmpty() && !actionPayload.equalsIgnoreCase("null")) {
                action.setPayload(actionPayload);
            }

            // optJSONObject returns null when the value is missing or not an object, so a plain
            // string under "tr" is dropped rather than parsed.
            JSONObject actionTrackingPayload = actionJsonObject.optJSONObject(FIELD_ACTION_TRACKING_PAYLOAD);
            if (actionTrackingPayload != null) {
                action.setTrackingPayload(actionTrackingPayload);
            }

            String expiresAt = actionJsonObject.optString(FIELD_ACTION_EXPIRES_AT);
            if (!expiresAt.isEmpty() && !expiresAt.equalsIgnoreCase("null")) {
                action.setExpiresAt(expiresAt);
            }

            String actionBackendId = actionJsonObject.optString(FIELD_ACTION_BACKEND_ID);
            if (!actionBackendId.isEmpty() && !actionBackendId.equalsIgnoreCase("null")) {
                action.setBackendId(actionBackendId);
            }

            JSONObject actionContext = actionJsonObject.optJSONObject(FIELD_ACTION_CONTEXTUAL_DATA);
            if (actionContext != null) {
                action.setContextualData(actionContext);
            }

            // Always sets a trigger. A missing "trigger" yields "", which the ActionTrigger
            // constructor turns into a NOW trigger with no payload. A nested trigger object
            // arrives as its JSON text and is re-parsed. As a result, the trigger check below
            // cannot fail for a parsed object; only a missing name discards the action.
            action.setActionTrigger(new ActionTrigger(actionJsonObject.optString(FIELD_ACTION_TRIGGER)));
            // Falls back to 0 when "delayFor" is missing or cannot be read as a number.
            action.setDelayFor(actionJsonObject.optDouble(FIELD_ACTION_DELAY_FOR, 0));
        }

        if (action != null) {
            if (action.getName() != null && action.getActionTrigger() != null) {
                D360Logger.i("[" + LOG_PREFIX + "#fromString()] Action created: " + action);
            } else {
                D360Logger.e("[" + LOG_PREFIX + "#fromString()] Can't create a valid action from given payload");
                action = null;
            }
        } else {
            D360Logger.e("[" + LOG_PREFIX + "#fromString()] Action is null");
        }

        return action;
    }

    /**
     * Writes only non-null fields, so anything fromString skipped stays absent. delayFor is always
     * written, including 0. The trigger is nested as an object, which fromString reads back as
     * text and re-parses. The backend id is written, but the database id and success flag are not.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        if (getBackendId() != null) {
            jsonObject.put(FIELD_ACTION_BACKEND_ID, getBackendId());
        }

        if (mName != null) {
            jsonObject.put(FIELD_ACTION_NAME, mName);
        }

        if (mPayload != null) {
            jsonObject.put(FIELD_ACTION_PAYLOAD, mPayload);
        }

        if (mTrackingPayload != null) {
            jsonObject.put(FIELD_ACTION_TRACKING_PAYLOAD, mTrackingPayload);
        }

        if (mActionTrigger != null) {
            jsonObject.put(FIELD_ACTION_TRIGGER, mActionTrigger.toJson());
        }

        if (mExpiresAt != null) {
            jsonObject.put(FIELD_ACTION_EXPIRES_AT, mExpiresAt);
        }

        if (mContextualData != null) {
            jsonObject.put(FIELD_ACTION_CONTEXTUAL_DATA, mContextualData);
        }

        if (mOrigin != null) {
            jsonObject.put(FIELD_ACTION_ORIGIN, mOrigin);
        }

        jsonObject.put(FIELD_ACTION_DELAY_FOR, mDelayFor);

        return jsonObject;
    }

    @Override
    public String toString() {
        // The backend id, database id and success flag are left out of this log text.
        return "Action[" +
                "name=" + mName +
                ", origin=" + mOrigin +
                ", expiresAt=" + mExpiresAt +
                ", delayFor=" + mDelayFor +
                ", actionTrigger=" + mActionTrigger +
                ", trackingPayload=" + mTrackingPayload +
                ", contextualData=" + mContextualData +
                ", payload=" + mPayload +
                "]";
    }

    /**
     * Parcelable implementation
     */

    private Action(Parcel in) {
        // readStringArray fills a pre-sized array whose length must match the length written by
        // writeToParcel. Adding a field therefore means changing this size, both index lists, and
        // the writer's array together.
        String[] data = new String[11];

        in.readStringArray(data);

        mName = data[0];

        mPayload = data[1];
        String tempTrackingPayload = data[2];
        String tempTrigger = data[3];

        mExpiresAt = data[4];
        String tempContextualData = data[5];
        mOrigin = data[6];
        String tempDelayFor = data[7];
        mBackendId = data[8];
        String tempDbId = data[9];
        String tempSuccess = data[10];

        // Each JSON or numeric field arrives as text and is parsed here. A parse failure is only
        // logged at debug level and leaves the field at its default: null, 0, or false.
        if (tempTrackingPayload != null) {
            try {
                mTrackingPayload = new JSONObject(tempTrackingPayload);
            } catch (JSONException e) {
                D360Logger.d("[" + LOG_PREFIX + "#constructor(parcel)] Can't create tracking payload from received value: " + tempTrackingPayload + ".\nMessage: " + e.getMessage());
            }
        }

        // ActionTrigger.toString emits its JSON form, so passing it back through the string
        // constructor restores both the "when" value and any event payload.
        if (tempTrigger != null) {
            mActionTrigger = new ActionTrigger(tempTrigger);
        }

        if (tempContextualData != null) {
            try {
                mContextualData = new JSONObject(tempContextualData);
            } catch (JSONException e) {
                D360Logger.d("[" + LOG_PREFIX + "#constructor(parcel)] Can't create contextual data from received value: " + tempContextualData + ".\nMessage: " + e.getMessage());
            }
        }

        if (tempDelayFor != null) {
            try {
                mDelayFor = Double.parseDouble(tempDelayFor);
            } catch (NumberFormatException e) {
                D360Logger.d("[" + LOG_PREFIX + "#constructor(parcel)] Can't create Double value for \"delayFor\" from received value: " + tempDelayFor + ".\nMessage: " + e.getMessage());
            }
        }

        if (tempDbId != null) {
            try {
                mDbId = Long.parseLong(tempDbId);
            } catch (NumberFormatException e) {
                D360Logger.d("[" + LOG_PREFIX + "#constructor(parcel)] Can't create Long value for \"dbId\" from received value: " + tempDbId + ".\nMessage: " + e.getMessage());
            }
        }

        if (tempSuccess != null) {
            // parseBoolean gives true only for "true", ignoring case. Any other text leaves false.
            mSuccess = Boolean.parseBoolean(tempSuccess);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Missing JSON parts become null entries, which the reader's null checks leave unset. The
        // delay, id and success entries are never null because they come from primitives.
        String trackingPayload = mTrackingPayload != null ? mTrackingPayload.toString() : null;
        String trigger = mActionTrigger != null ? mActionTrigger.toString() : null;
        String contextualData = mContextualData != null ? mContextualData.toString() : null;
        String delayFor = Double.toString(mDelayFor);
        String dbId = Long.toString(mDbId);
        String isSuccess = Boolean.toString(mSuccess);

        String data[] = {
                mName,                      // 0
                mPayload,                   // 1
                trackingPayload,            // 2
                trigger,                    // 3
                mExpiresAt,                 // 4
                contextualData,             // 5
                mOrigin,                    // 6
                delayFor,                   // 7
                mBackendId,                 // 8
                dbId,                       // 9
                isSuccess                   // 10
        };

        dest.writeStringArray(data);
    }

    /**
     * Required by Parcelable; each parcel is decoded by the private constructor above.
     */
    public static final Parcelable.Creator<Action> CREATOR = new Parcelable.Creator<Action>() {
        @Override
        public Action createFromParcel(Parcel in) {
            return new Action(in);
        }

        @Override
        public Action[] newArray(int size) {
            return new Action[size];
        }
    };
}
