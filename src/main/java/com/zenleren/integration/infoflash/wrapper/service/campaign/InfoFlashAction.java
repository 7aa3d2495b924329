/*
 * InfoFlashAction is an Action that can be built from JSON, written back to JSON and passed
 * through an Android Parcel. Its InfoFlash fields (provider, body, category, validity,
 * personalisation, fade-out, frequency capping, social time, next action, action type) are
 * mirrored into a "meta" object inside the payload JSON string. Most setters call
 * addMetaToPayload, which reparses the payload, rewrites meta from the current fields and stores
 * the payload again. Because of this, the payload must be set before those fields if their values
 * are to reach meta. readMetaFromPayload does the reverse when an action is built from JSON.
 */
package com.zenleren.integration.infoflash.wrapper.service.campaign;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.tracking.d360.action.models.ActionTrigger;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoFlashAction extends Action implements Parcelable {

    private static final String TAG = "InfoFlashAction";

    public static final String PROVIDER = "infoflash";
    public static final String META = "meta";

    public static final String ACTION_IF_VALID_FROM = "valid_from";
    public static final String ACTION_IF_VALID_TO = "valid_to";
    public static final String ACTION_IF_TYPE = "actionType";
    public static final String ACTION_IF_CATEGORY = "category";
    public static final String ACTION_IF_BODY = "body";
    public static final String ACTION_IF_ORIGINAL_ACTION_TRIGGER = "originalActionTrigger";
    public static final String ACTION_IF_NEXT_ACTION = "nextAction";
    public static final String ACTION_IF_MESSAGE_FADE_OUT = "fade_out";
    public static final String ACTION_IF_FREQUENCY_CAPPING = "frequency_capping";
    public static final String ACTION_IF_SOCIAL_TIME_START_AT = "startAt";
    public static final String ACTION_IF_SOCIAL_TIME_END_AT = "endAt";
    public static final String ACTION_IF_PERSONALISATION = "personalisation";
    public static final String ACTION_PROVIDER = "provider";

    /**
     * Short top-level keys of the action JSON. The JSON constructor reads them and toJson writes
     * them, so renaming one breaks reading of earlier output.
     */
    private static final String ACTION_NAME = "n";
    private static final String ACTION_PAYLOAD = "p";
    private static final String ACTION_TRACKING_PAYLOAD = "tr";
    private static final String ACTION_TRIGGER = "trigger";
    private static final String ACTION_CONTEXTUAL_DATA = "ctx";
    private static final String ACTION_BACKEND_ID = "backend_id";
    private static final String ACTION_EXPIRES_AT = "expiresAt";
    private static final String ACTION_DELAY_FOR = "delayFor";

    public enum ActionType {
        DISPLAY,
        COMMAND
    }

    private String mProvider;
    private String mBody;
    private String mCategory;
    private String mValidFrom;
    private String mValidTo;
    private HashMap<String, String> mPersonalisation;

    /**
     * A nested action. addMetaToPayload writes it into meta.nextAction through its own toJson, so
     * a chain of actions is embedded recursively.
     */
    private InfoFlashAction mNextAction;

    private SocialTime mSocialTime;

    private MessageFadeOut mMessageFadeOut;
    /**
     * Zero means no capping: addMetaToPayload writes frequency_capping only when this is above
     * zero.
     */
    private int mFrequencyCapping = 0;

    private ActionTrigger mOriginalActionTrigger;

    /**
     * Not part of meta or the JSON form. This flag survives only a Parcel round trip.
     */
    private boolean mIsNextAction = false;

    /**
     * Stays DISPLAY when meta has no actionType or an unknown one, because the String setter
     * ignores both cases.
     */
    private ActionType mActionType = ActionType.DISPLAY;

    /**
     * Each top-level key is applied only when present, so absent keys leave the base Action
     * defaults. The payload is set before readMetaFromPayload runs, because the meta setters it
     * calls rewrite that payload.
     */
    public InfoFlashAction(JSONObject actionObject) {
        super();
        setName(actionObject.optString(ACTION_NAME));
        if (actionObject.has(ACTION_PAYLOAD)) setPayload(actionObject.optString(ACTION_PAYLOAD));
        if (actionObject.has(ACTION_CONTEXTUAL_DATA)) {
            setContextualData(actionObject.optJSONObject(ACTION_CONTEXTUAL_DATA));
        }
        if (actionObject.has(ACTION_TRIGGER)) {
            setActionTrigger(new ActionTrigger(actionObject.optString(ACTION_TRIGGER)));
        }
        if (actionObject.has(ACTION_TRACKING_PAYLOAD)) {
            setTrackingPayload(actionObject.optJSONObject(ACTION_TRACKING_PAYLOAD));
        }
        if (actionObject.has(ACTION_BACKEND_ID)) {
            setBackendId(actionObject.optString(ACTION_BACKEND_ID));
        }
        if (actionObject.has(ACTION_EXPIRES_AT)) {
            setExpiresAt(actionObject.optString(ACTION_EXPIRES_AT));
        }
        if (actionObject.has(ACTION_CONTEXTUAL_DATA)) {
            setContextualData(actionObject.optJSONObject(ACTION_CONTEXTUAL_DATA));
        }
        if (actionObject.has(ACTION_DELAY_FOR)) {
            setDelayFor(actionObject.optDouble(ACTION_DELAY_FOR));
        }
        // When "p" is absent, optString yields an empty string and the JSONObject constructor
        // throws. The catch below only logs this, so the action is still built, with no meta
        // fields.
        try {
            readMetaFromPayload(actionObject);
        } catch (JSONException e) {
            D360Logger.d(String.format("[%s#InfoFlashAction()] Invalid JSON received from payload. " +
                    "Message: %s", TAG, e.getMessage()));
            e.printStackTrace();
        }
    }

    /**
     * Reads values in exactly the order and types writeToParcel writes them, and any change must
     * be made in both places. The payload is read second, so every later setter that calls
     * addMetaToPayload has a payload to rewrite.
     */
    private InfoFlashAction(Parcel in) {
        setName(in.readString());
        setPayload(in.readString());
        setTrackingPayload(in.readString());
        setActionTrigger(in.readString());
        setExpiresAt(in.readString());
        setContextualData(in.readString());
        setOrigin(in.readString());
        setBackendId(in.readString());
        setActionType(in.readString());
        setBody(in.readString());
        setCategory(in.readString());
        setValidFrom(in.readString());
        setValidTo(in.readString());
        setProvider(in.readString());
        setDelayFor(in.readDouble());
        setDbId(in.readLong());
        setSuccess(in.readByte() == 1);
        setFrequencyCapping(in.readInt());
        setIsNextAction(in.readByte() == 1);
        // An empty map read back leaves mPersonalisation null, matching an action that never had
        // personalisation.
        HashMap<String, String> personalisation = new HashMap<String, String>();
        in.readMap(personalisation, HashMap.class.getClassLoader());
        if (!personalisation.isEmpty()) {
            setPersonalisation(personalisation);
        }
        setSocialTime((SocialTime) in.readParcelable(SocialTime.class.getClassLoader()));
        // Recurses through CREATOR for a nested next action. A null parcelable leaves mNextAction
        // null.
        setNextAction((InfoFlashAction) in.readParcelable(InfoFlashAction.class.getClassLoader()));
        setMessageFadeOut((MessageFadeOut) in.readParcelable(MessageFadeOut.class.getClassLoader()));
    }

    public ActionTrigger getOriginalActionTrigger() {
        return mOriginalActionTrigger;
    }

    /**
     * addMetaToPayload writes the current action trigger, not this field, into meta. Setting this
     * only refreshes meta.
     */
    public void setOriginalActionTrigger(ActionTrigger originalActionTrigger) {
        mOriginalActionTrigger = originalActionTrigger;
        addMetaToPayload();
    }

    public ActionType getActionType() {
        return mActionType;
    }

    public void setActionType(ActionType actionType) {
        mActionType = actionType;
        addMetaToPayload();
    }

    public String getProvider() {
        return mProvider;
    }

    public void setProvider(String provider) {
        mProvider = provider;
        addMetaToPayload();
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        mBody = body;
        addMetaToPayload();
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        mCategory = category;
        addMetaToPayload();
    }

    public String getValidFrom() {
        return mValidFrom;
    }

    public void setValidFrom(String validFrom) {
        mValidFrom = validFrom;
        addMetaToPayload();
    }

    public String getValidTo() {
        return mValidTo;
    }

    public void setValidTo(String validTo) {
        mValidTo = validTo;
        addMetaToPayload();
    }

    public HashMap<String, String> getPersonalisation() {
        return mPersonalisation;
    }

    public void setPersonalisation(HashMap<String, String> personalisation) {
        mPersonalisation = personalisation;
        addMetaToPayload();
    }

    public void setNextAction(InfoFlashAction infoFlashAction) {
        mNextAction = infoFlashAction;
        addMetaToPayload();
    }

    public InfoFlashAction getNextAction() {
        return mNextAction;
    }

    public SocialTime getSocialTime() {
        return mSocialTime;
    }

    public void setSocialTime(SocialTime socialTime) {
        mSocialTime = socialTime;
        addMetaToPayload();
    }

    public MessageFadeOut getMessageFadeOut() {
        return mMessageFadeOut;
    }

    public void setMessageFadeOut(MessageFadeOut messageFadeOut) {
        mMessageFadeOut = messageFadeOut;
        addMetaToPayload();
    }

    public int getFrequencyCapping() {
        return mFrequencyCapping;
    }

    public void setFrequencyCapping(int frequencyCapping) {
        mFrequencyCapping = frequencyCapping;
        addMetaToPayload();
    }

    public boolean isNextAction() {
        return mIsNextAction;
    }

    /**
     * Unlike the other setters, this does not touch the payload, because the flag is not stored in
     * meta.
     */
    public void setIsNextAction(boolean isNextAction) {
        mIsNextAction = isNextAction;
    }

    /**
     * Does nothing while the payload is null. An existing meta object is reused, so keys this
     * method does not manage stay as they are. Putting a null value with org.json removes the key,
     * so a null body, category, provider or validity date is dropped from meta. A payload that is
     * not valid JSON is only logged, and the payload is left unchanged.
     */
    public void addMetaToPayload() {
        if (getPayload() == null) return;
        String payload = getPayload();
        try {
            JSONObject payloadObject = new JSONObject(payload);
            JSONObject metaObject;
            if (payloadObject.has(META)) {
                metaObject = payloadObject.getJSONObject(META);
            } else {
                metaObject = new JSONObject();
            }
            metaObject.put(ACTION_PROVIDER, getProvider());
            metaObject.put(ACTION_IF_BODY, getBody());
            metaObject.put(ACTION_IF_CATEGORY, getCategory());
            // Personalisation, fade-out, frequency capping and social time are written only when
            // set. When they are unset, an earlier value already in meta is left in place.
            if (getPersonalisation() != null && !getPersonalisation().isEmpty()) {
                JSONObject personalisationObject = new JSONObject();
                for (String key : getPersonalisation().keySet()) {
                    personalisationObject.put(key, getPersonalisation().get(key));
                }
                metaObject.put(ACTION_IF_PERSONALISATION, personalisationObject);
            }

            metaObject.put(ACTION_IF_VALID_FROM, getValidFrom());
            metaObject.put(ACTION_IF_VALID_TO, getValidTo());
            // The enum name, for example "DISPLAY", is what the String setActionType parses back
            // with valueOf.
            metaObject.put(ACTION_IF_TYPE, getActionType().toString());

            // Null when there is no next action, which removes the key.
            metaObject.put(ACTION_IF_NEXT_ACTION, serialiseNextAction());

            if (getMessageFadeOut() != null) {
                metaObject.put(ACTION_IF_MESSAGE_FADE_OUT, getMessageFadeOut().toJson());
            }

            if (getFrequencyCapping() > 0) {
                metaObject.put(ACTION_IF_FREQUENCY_CAPPING, getFrequencyCapping());
            }

            if (getSocialTime() != null && getSocialTime().isValid()) {
                metaObject.put(ACTION_IF_SOCIAL_TIME_START_AT, getSocialTime().getStartAtString());
                metaObject.put(ACTION_IF_SOCIAL_TIME_END_AT, getSocialTime().getEndAtString());
            }

            // The trigger is recorded once. Later trigger changes do not overwrite an
            // originalActionTrigger already in meta.
            if (!metaObject.has(ACTION_IF_ORIGINAL_ACTION_TRIGGER) &&
                    getActionTrigger() != null) {
                metaObject.put(ACTION_IF_ORIGINAL_ACTION_TRIGGER, getActionTrigger().toJson());
            }

            payloadObject.put(META, metaObject);
            setPayload(payloadObject.toString());
        } catch (JSONException e) {
            D360Logger.d(String.format("[%s#addMetaToPayload()] Invalid JSON payload. " +
                    "Message: %s", TAG, e.getMessage()));
            e.printStackTrace();
        }
    }

    /**
     * Returns the next action's full action JSON, which readMetaFromPayload turns back into an
     * InfoFlashAction through the JSON constructor.
     */
    private JSONObject serialiseNextAction() throws JSONException {
        if (getNextAction() == null) return null;
        return getNextAction().toJson();
    }

    /**
     * Throws JSONException when "p" is not a JSON object. The constructor catches it.
     */
    private void readMetaFromPayload(JSONObject jsonObject) throws JSONException {
        JSONObject payloadObject = new JSONObject(jsonObject.optString(ACTION_PAYLOAD));
        if (!payloadObject.has(META)) {
            D360Logger.d(String.format("[%s#readMetaFromPayload()] No meta data contained within " +
                    "the Action", TAG));
            return;
        }

        // All values are read from this local copy. Each setter below rewrites the stored payload
        // from partly filled fields; for example, setProvider runs while body is still null and
        // removes body from the stored meta. The local copy still holds body for the next line.
        JSONObject metaObject = payloadObject.getJSONObject(META);
        setProvider(metaObject.optString(ACTION_PROVIDER, null));
        // Passing null as the default means a missing key leaves the field untouched instead of
        // setting an empty string.
        setActionType(metaObject.optString(ACTION_IF_TYPE, null));
        setBody(metaObject.optString(ACTION_IF_BODY, null));
        setCategory(metaObject.optString(ACTION_IF_CATEGORY, null));
        setValidFrom(metaObject.optString(ACTION_IF_VALID_FROM, null));
        setValidTo(metaObject.optString(ACTION_IF_VALID_TO, null));

        if (metaObject.has(ACTION_IF_MESSAGE_FADE_OUT)) {
            // The value is read as text and parsed again, so both a nested object and a JSON
            // string are accepted.
            setMessageFadeOut(MessageFadeOut.parse(new JSONObject(metaObject.optString(ACTION_IF_MESSAGE_FADE_OUT, "{}"))));
        }

        if (metaObject.has(ACTION_IF_FREQUENCY_CAPPING)) {
            setFrequencyCapping(metaObject.optInt(ACTION_IF_FREQUENCY_CAPPING));
        }

        HashMap<String, String> personalisationHashMap = new HashMap<>();
        if (metaObject.has(ACTION_IF_PERSONALISATION)) {
            // Every value is stored as a string, so a number such as 5 becomes "5".
            JSONObject personalisationObject = new JSONObject(metaObject.optString(ACTION_IF_PERSONALISATION));
            Iterator<String> iterator = personalisationObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                personalisationHashMap.put(key, personalisationObject.getString(key));
            }
            setPersonalisation(personalisationHashMap);
        }

        JSONObject nextActionObject = metaObject.optJSONObject(ACTION_IF_NEXT_ACTION);
        if (nextActionObject != null) {
            setNextAction(new InfoFlashAction(nextActionObject));
        }

        // Social time is built only when both startAt and endAt are present. With only one of
        // them, nothing is set.
        if (metaObject.optString(ACTION_IF_SOCIAL_TIME_START_AT, null) != null &&
                metaObject.optString(ACTION_IF_SOCIAL_TIME_END_AT, null) != null) {
            setSocialTime(new SocialTime(metaObject.optString(ACTION_IF_SOCIAL_TIME_START_AT), metaObject.optString(ACTION_IF_SOCIAL_TIME_END_AT)));
        }

        // The same ActionTrigger instance becomes both the original and the current trigger, so
        // later meta rewrites keep the stored original.
        JSONObject actionTriggerJSONObject = metaObject.optJSONObject(ACTION_IF_ORIGINAL_ACTION_TRIGGER);
        if (actionTriggerJSONObject != null) {
            String jsonString = actionTriggerJSONObject.toString();
            ActionTrigger actionTrigger = new ActionTrigger(jsonString);
            setOriginalActionTrigger(actionTrigger);
            setActionTrigger(actionTrigger);
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return toJson(false);
    }

    /**
     * Returns null when the payload is null or empty. withoutBulkyData removes d.preloadedHtml and
     * meta.body from a freshly parsed copy. The stored payload string keeps them.
     */
    public JSONObject toJson(boolean withoutBulkyData) throws JSONException {
        if (getPayload() == null || getPayload().isEmpty()) {
            D360Logger.d(String.format("[%s#toJson()] There's no payload the Action could be built from", TAG));
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        JSONObject payloadObject = new JSONObject(getPayload());

        if (withoutBulkyData) {
            if (payloadObject.has("d")) {
                JSONObject dObject = payloadObject.getJSONObject("d");
                dObject.remove("preloadedHtml");
                payloadObject.put("d", dObject);
            }

            if (payloadObject.has("meta")) {
                JSONObject metaObject = payloadObject.getJSONObject("meta");
                metaObject.remove("body");
                payloadObject.put("meta", metaObject);
            }
        }

        if (getBackendId() != null) jsonObject.put(ACTION_BACKEND_ID, getBackendId());
        if (getName() != null) jsonObject.put(ACTION_NAME, getName());
        // The payload is embedded as an object, not a string. The JSON constructor reads it back
        // with optString, which turns the object into its JSON text.
        if (getPayload() != null) jsonObject.put(ACTION_PAYLOAD, payloadObject);
        if (getTrackingPayload() != null) jsonObject.put(ACTION_TRACKING_PAYLOAD, getTrackingPayload());
        if (getActionTrigger() != null) jsonObject.put(ACTION_TRIGGER, getActionTrigger().toJson());
        if (getExpiresAt() != null) jsonObject.put(ACTION_EXPIRES_AT, getExpiresAt());
        if (getContextualData() != null) jsonObject.put(ACTION_CONTEXTUAL_DATA, getContextualData());
        if (getOrigin() != null) jsonObject.put("origin", getOrigin());
        // Always written, even when no delay was set.
        jsonObject.put(ACTION_DELAY_FOR, getDelayFor());
        return jsonObject;
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    /**
     * Writes values in the order the Parcel constructor reads them. JSON-valued members are
     * flattened to strings, and a null is written as a null string so the reader's null checks
     * skip it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getName());
        dest.writeString(getPayload());
        dest.writeString(getTrackingPayload() != null ? getTrackingPayload().toString() : null);
        dest.writeString(getActionTrigger() != null ? getActionTrigger().toString() : null);
        dest.writeString(getExpiresAt());
        dest.writeString(getContextualData() != null ? getContextualData().toString() : null);
        dest.writeString(getOrigin());
        dest.writeString(getBackendId());
        // Never null, because mActionType starts as DISPLAY and the String setter only assigns
        // parsed values.
        dest.writeString(mActionType.name());
        dest.writeString(getBody());
        dest.writeString(getCategory());
        dest.writeString(getValidFrom());
        dest.writeString(getValidTo());
        dest.writeString(getProvider());
        dest.writeDouble(getDelayFor());
        dest.writeLong(getDbId());
        dest.writeByte((byte) (isSuccess() ? 1 : 0));
        dest.writeInt(getFrequencyCapping());
        dest.writeByte((byte) (isNextAction() ? 1 : 0));
        dest.writeMap(getPersonalisation());
        // These three parcelables go last, in the order the Parcel constructor reads them. A null
        // is read back as null.
        dest.writeParcelable(getSocialTime(), 0);
        dest.writeParcelable(getNextAction(), 0);
        dest.writeParcelable(getMessageFadeOut(), 0);
    }

    /**
     * Required by Parcelable. Android uses it to rebuild instances through the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<InfoFlashAction> CREATOR
            = new Parcelable.Creator<InfoFlashAction>() {
        @Override
        public InfoFlashAction createFromParcel(Parcel in) {
            return new InfoFlashAction(in);
        }

        @Override
        public InfoFlashAction[] newArray(int size) {
            return new InfoFlashAction[size];
        }
    };

    /**
     * Used by the Parcel constructor. A null string is ignored, and text that is not valid JSON is
     * logged and ignored, so the tracking payload keeps its previous value.
     */
    private void setTrackingPayload(String trackingPayload) {
        if (trackingPayload == null) return;
        try {
            setTrackingPayload(new JSONObject(trackingPayload));
        } catch (JSONException e) {
            D360Logger.d(String.format("[%s#setTrackingPayload()] Invalid JSON received. Message: %s", TAG, e.getMessage()));
        }
    }

    /**
     * A null string is ignored, so a parcel written without a trigger leaves the trigger unset.
     */
    private void setActionTrigger(String actionTrigger) {
        if (actionTrigger == null) return;
        setActionTrigger(new ActionTrigger(actionTrigger));
    }

    /**
     * Same rule as the tracking payload: null is ignored, and invalid JSON is logged and dropped.
     */
    private void setContextualData(String contextualData) {
        if (contextualData == null) return;
        try {
            setContextualData(new JSONObject(contextualData));
        } catch (JSONException e) {
            D360Logger.d(String.format("[%s#setContextualData()] Invalid JSON received. Message: %s", TAG, e.getMessage()));
        }
    }

    private void setDelayFor(String delayFor) {
        if (delayFor == null) return;
        try {
            setDelayFor(Long.parseLong(delayFor));
        } catch (NumberFormatException e) {
            D360Logger.d(String.format("[%s#setDelayFor()] Can't create Long value for \"delayFor\". Received value: %s. Message: %s", TAG, delayFor, e.getMessage()));
        }
    }

    private void setDbId(String dbId) {
        if (dbId == null) return;
        try {
            setDbId(Long.parseLong(dbId));
        } catch (NumberFormatException e) {
            D360Logger.d(String.format("[%s#setDelayFor()] Can't create Long value for \"dbId\". Received value: %s. Message: %s", TAG, dbId, e.getMessage()));
        }
    }

    private void setSuccess(String success) {
        if (success == null) return;
        setSuccess(Boolean.parseBoolean(success));
    }

    /**
     * valueOf is case-sensitive, so "display" is rejected and logged, and the current type,
     * DISPLAY by default, stays.
     */
    private void setActionType(String type) {
        if (type == null) return;
        try {
            setActionType(ActionType.valueOf(type));
        } catch (IllegalArgumentException e) {
            D360Logger.d(String.format("[%s#$setActionType()] Invalid value for " +
                    "\"actionType\". Given value: %s. Message: %s", TAG, type, e.getMessage()));
        }
    }

}
