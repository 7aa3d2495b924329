/*
 * Turns a campaign's JSON into an ActionTrigger that fires on the infoflash_sdk_trigger event when
 * a filter of event property conditions matches, and carries that state across processes as a
 * Parcelable. The public constructor runs parse, which reads valid_from and the triggers object,
 * and only on success runs createTrigger. createTrigger builds an AND of conditions: a gte check
 * on valid_from while that time is still ahead, then either one SMS or phone-call key condition,
 * or else the boolean and array conditions named in mConditions. SMS and phone numbers are
 * replaced in the filter by random keys recorded in the TriggerStorage fetched from Container. The
 * requires methods and getTimeWindowStart read the same parsed fields for callers that schedule
 * the campaign.
 */
package com.zenleren.integration.infoflash.wrapper.service.campaign;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.zenleren.integration.infoflash.wrapper.service.di.Container;
import com.zenleren.sdk.tracking.d360.action.models.ActionTrigger;
import com.zenleren.sdk.tracking.d360.action.models.ActionTriggerEventPayload;
import com.zenleren.sdk.utils.D360Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class which wraps up a Campaign triggers section.
 * Parses the section on its own and provides methods to construct an
 * {@link ActionTrigger}.
 *
 * Only the {@link CampaignTrigger#mConditions trigger conditions} known here,
 * with their {@link ConditionType types}, are turned into event trigger payload filters.
 */
public class CampaignTrigger implements Parcelable {

    private static final String TAG = "CampaignTrigger";
    public static final String TAG_TRIGGER = "[IFTrigger]";

    /**
     * Name of the event the built trigger listens for; createTrigger sets it on the payload.
     */
    public static final String EVENT_NAME = "infoflash_sdk_trigger";

    /**
     * Keys read from the triggers object; getTriggerKey prefixes each one with event.properties.
     * to name the matching property of the fired event.
     */
    public static final String EVENT_PROP_SMS_RECEIVED = "got_sms_from";
    public static final String EVENT_PROP_PHONE_CALL = "phone_call_from";
    public static final String EVENT_PROP_VALID_FROM = "valid_from";

    /**
     * Keys of the device-state conditions; each one is listed in mConditions, which decides how
     * buildConditions turns it into a filter.
     */
    public static final String EVENT_PROP_AIRPLANE_MODE = "airplane_mode";
    public static final String EVENT_PROP_DEVICE_IS_CHARGING = "device_is_charging";
    public static final String EVENT_PROP_DEVICE_IS_UNLOCKED = "device_is_unlocked";
    public static final String EVENT_PROP_DEVICE_STARTED = "device_started";
    public static final String EVENT_PROP_WIFI_SSID = "wifi_ssid";             // array
    public static final String EVENT_PROP_WIFI_AVAILABLE = "wifi_available";
    public static final String EVENT_PROP_NETWORK_IS_3G = "network_is_3g";
    public static final String EVENT_PROP_NETWORK_IS_4G = "network_is_4g";
    public static final String EVENT_PROP_NETWORK_IS_ROAMING = "network_is_roaming";

    /**
     * Lets Android rebuild instances from a Parcel through the private Parcel constructor.
     */
    public static final Creator<CampaignTrigger> CREATOR = new Creator<CampaignTrigger>() {
        @Override
        public CampaignTrigger createFromParcel(Parcel parcel) {
            return new CampaignTrigger(parcel);
        }

        @Override
        public CampaignTrigger[] newArray(int i) {
            return new CampaignTrigger[i];
        }
    };

    /**
     * Maps each condition key to the filter form it becomes: BOOLEAN keys give an eq filter and
     * ARRAY keys give an in filter. Keys that are not in this map are never turned into filters.
     * writeToParcel copies every entry, and the Parcel constructor writes them back over these
     * defaults.
     */
    private final HashMap<String, ConditionType> mConditions = new HashMap<String, ConditionType>() {
        {
            put(EVENT_PROP_WIFI_AVAILABLE, ConditionType.BOOLEAN);
            put(EVENT_PROP_DEVICE_IS_CHARGING, ConditionType.BOOLEAN);
            put(EVENT_PROP_DEVICE_IS_UNLOCKED, ConditionType.BOOLEAN);
            put(EVENT_PROP_DEVICE_STARTED, ConditionType.BOOLEAN);
            put(EVENT_PROP_WIFI_SSID, ConditionType.ARRAY);
            put(EVENT_PROP_NETWORK_IS_3G, ConditionType.BOOLEAN);
            put(EVENT_PROP_NETWORK_IS_4G, ConditionType.BOOLEAN);
            put(EVENT_PROP_NETWORK_IS_ROAMING, ConditionType.BOOLEAN);
            put(EVENT_PROP_AIRPLANE_MODE, ConditionType.BOOLEAN);
        }
    };

    /**
     * Start of validity, parsed from valid_from; null until parse succeeds, and the Unix epoch
     * after unparcelling an instance that had none.
     */
    private Date mValidFrom;

    /**
     * The campaign's triggers object, the source for every condition and for the SMS and phone
     * numbers.
     */
    private JSONObject mTriggers;

    /**
     * Result of createTrigger; stays null when parsing fails, when createTrigger hits a
     * JSONException, or when anything in the constructor throws.
     */
    private ActionTrigger mActionTrigger;

    /**
     * Filter form of a condition key, stored in the Parcel by name, so valueOf must be able to
     * read each stored name back.
     */
    private enum ConditionType {
        BOOLEAN, ARRAY
    }

    /**
     * Never throws: any failure, including a JSONException from a missing triggers object, is
     * logged and leaves mActionTrigger null, which hasActionTrigger reports.
     */
    public CampaignTrigger(JSONObject campaign, JSONObject action) {
        try {
            boolean isParsed = parse(campaign, action);
            if (isParsed) {
                mActionTrigger = createTrigger();
            }
        } catch (Exception e) {
            D360Logger.d("Parse exception caught. Message: " + e.getMessage());
        }
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: timestamp, triggers text,
     * action trigger text, then the conditions bundle. Changing one side alone misreads everything
     * after the change.
     */
    private CampaignTrigger(Parcel in) {
        long timestamp = in.readLong();
        String jsonTrigger = in.readString();
        String jsonActionTrigger = in.readString();
        Bundle conditions = in.readBundle(Bundle.class.getClassLoader());

        // Restores each condition type by its enum name; a name that is not a ConditionType
        // constant makes valueOf throw.
        for (String condition : conditions.keySet()) {
            mConditions.put(condition, ConditionType.valueOf(conditions.getString(condition)));
        }

        mValidFrom = new Date(timestamp);

        // A triggers text that no longer parses is only logged, which leaves mTriggers null so
        // every condition check reports false.
        if (jsonTrigger != null) {
            try {
                mTriggers = new JSONObject(jsonTrigger);
            } catch (JSONException e) {
                D360Logger.d(
                    String.format(
                        "[%s] Can't read the triggers JSON. Invalid format: %s. Message: %s",
                        TAG, jsonTrigger, e.getMessage()
                    )
                );
            }
        }

        // Rebuilds the trigger from the text form that writeToParcel stored instead of running
        // createTrigger again, so no new storage keys are made here.
        if (jsonActionTrigger != null) {
            mActionTrigger = new ActionTrigger(jsonActionTrigger);
        }
    }

    /**
     * Returns false when valid_from is absent, cannot be parsed, or is shorter than 19 characters;
     * a missing or non-object triggers value instead throws JSONException up to the constructor.
     */
    private boolean parse(JSONObject campaign, JSONObject action) throws JSONException {
        try {
            if (!campaign.has(EVENT_PROP_VALID_FROM)) {
                return false;
            }

            SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()
            );

            // Keeps only the first 19 characters, the date and time to the second, so any fraction
            // or zone suffix is dropped and the value is read in the device's default time zone;
            // for example, a value ending in .500Z loses those last 5 characters.
            mValidFrom = dateFormat.parse(campaign.getString(EVENT_PROP_VALID_FROM).substring(0, 19));
            mTriggers = campaign.getJSONObject("triggers");

            return true;
        } catch (ParseException e) {
            D360Logger.d("[CampaignTrigger@parse] Parse validity caught. Message: " + e.getMessage());
        } catch (StringIndexOutOfBoundsException e) {
            D360Logger.d("[CampaignTrigger@parse] Parse validity caught. Message: " + e.getMessage());
        }

        return false;
    }

    public boolean hasActionTrigger() {
        return mActionTrigger != null;
    }

    /**
     * Turns a key into a path into the event's properties, e.g. wifi_ssid becomes
     * event.properties.wifi_ssid.
     */
    private String getTriggerKey(String key) {
        return "event.properties." + key;
    }

    /**
     * Wraps a value in a single-operator object, e.g. op eq with value true gives an object
     * mapping eq to true.
     */
    private JSONObject getTriggerCondition(String op, Object value) throws JSONException {
        JSONObject object = new JSONObject();
        object.put(op, value);
        return object;
    }

    /**
     * Returns null on any JSONException; otherwise it returns an ActionTrigger, but that trigger
     * is only set to fire on the event when at least one condition was gathered.
     */
    private ActionTrigger createTrigger() {
        ActionTriggerEventPayload eventPayload = new ActionTriggerEventPayload();
        eventPayload.setEventName(EVENT_NAME);

        JSONArray conditions = new JSONArray();

        try {
            // Both sides of the comparison are in seconds, since getValidFrom divides by 1000; a
            // campaign whose start has already passed gets no valid_from filter.
            long now = System.currentTimeMillis() / 1000;
            if (now < getValidFrom()) {
                JSONObject validFrom = new JSONObject();
                validFrom.put(
                    getTriggerKey(EVENT_PROP_VALID_FROM),
                    getTriggerCondition("gte", getValidFrom())
                );

                conditions.put(validFrom);
            }

            // Both builders run before the choice, so each one records a key in TriggerStorage
            // when its number is present, even though an SMS condition keeps the phone-call one
            // out of the filter.
            JSONObject smsTrigger = buildSmsCondition();
            JSONObject phoneCallTrigger = buildPhoneCallCondition();
            // An SMS condition wins over a phone call, and either one replaces the device-state
            // conditions entirely; buildConditions adds those only when neither number is set.
            if (smsTrigger != null) {
                conditions.put(smsTrigger);
            } else if (phoneCallTrigger != null) {
                conditions.put(phoneCallTrigger);
            } else {
                conditions = buildConditions(conditions);
            }

            // All gathered conditions must hold together; e.g. a future valid_from plus
            // wifi_available true gives an AND over two entries.
            JSONObject globalCondition = new JSONObject();
            globalCondition.put("AND", conditions);
            eventPayload.setFilters(globalCondition.toString());
        } catch (JSONException ignored) {
            ignored.printStackTrace();
            return null;
        }

        ActionTrigger actionTrigger = new ActionTrigger();

        // With no conditions, e.g. a past valid_from and an empty triggers object, the trigger is
        // returned with neither when nor payload set.
        if (conditions.length() > 0) {
            actionTrigger.setWhen(ActionTrigger.When.EVENT);
            actionTrigger.setTriggerPayload(eventPayload);
        }

        return actionTrigger;
    }

    /**
     * Appends one filter for each key in mConditions that the triggers object carries, and returns
     * the same array it was given. HashMap iteration decides the order of the filters. A BOOLEAN
     * key whose value getBoolean cannot read as a boolean throws, which makes createTrigger return
     * null.
     */
    private JSONArray buildConditions(JSONArray filters) throws JSONException {
        for (Map.Entry<String, ConditionType> condition : mConditions.entrySet()) {
            switch (condition.getValue()) {
                case BOOLEAN:
                    if (requiresBooleanCondition(condition.getKey())) {
                        filters.put(
                            buildEqCondition(condition.getKey(), mTriggers.getBoolean(condition.getKey()))
                        );
                    }

                    break;

                case ARRAY:
                    // An ARRAY key counts only when its value is a JSON array; any other value is
                    // skipped instead of failing.
                    if (requiresJSONArrayCondition(condition.getKey())) {
                        filters.put(
                            buildInCondition(condition.getKey(), mTriggers.getJSONArray(condition.getKey()))
                        );
                    }

                    break;

                default:
                    break;
            }
        }

        return filters;
    }

    /**
     * Returns null below KitKat or when no non-empty SMS number is set, which lets createTrigger
     * fall through to the phone-call condition.
     */
    private JSONObject buildSmsCondition() throws JSONException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return null;
        }
        String smsNumber = getSmsNumber();
        if (smsNumber == null || smsNumber.isEmpty()) {
            return null;
        }

        TriggerStorage triggerStorage =
            (TriggerStorage) Container.
                getInstance().get("com.zenleren.integration.infoflash.TriggerStorage")
            ;

        // the filter compares against a random key stored for the number,
        // not against the number itself
        String key = UUID.randomUUID().toString();
        // Each call makes a fresh UUID, so the key kept under sms_storage and the one placed in
        // the filter match only because they come from the same call.
        triggerStorage.addToMap("sms_storage", smsNumber, key);

        JSONObject receivedSms = new JSONObject();
        receivedSms.put(
            getTriggerKey(EVENT_PROP_SMS_RECEIVED),
            getTriggerCondition("eq", key)
        );

        return receivedSms;
    }

    /**
     * Works like the SMS condition, but under phone_storage and phone_call_from and with no
     * platform version check.
     */
    private JSONObject buildPhoneCallCondition() throws JSONException {
        String phoneCallNumber = getPhoneNumber();
        if (phoneCallNumber == null || phoneCallNumber.isEmpty()) {
            return null;
        }

        TriggerStorage triggerStorage =
            (TriggerStorage) Container.
                getInstance().get("com.zenleren.integration.infoflash.TriggerStorage")
            ;

        // the filter compares against a random key stored for the number,
        // not against the number itself
        String key = UUID.randomUUID().toString();
        triggerStorage.addToMap("phone_storage", phoneCallNumber, key);

        JSONObject phoneCallFrom = new JSONObject();
        phoneCallFrom.put(
            getTriggerKey(EVENT_PROP_PHONE_CALL),
            getTriggerCondition("eq", key)
        );

        return phoneCallFrom;
    }

    /**
     * Seconds from now until valid_from, truncated to int; e.g. a start 90.4 s ahead gives 90400 /
     * 1000 = 90. Returns 2 when valid_from is unset, less than a second away or past, so the
     * result is always positive.
     */
    public int getTimeWindowStart() {
        int timeStart = 0;

        if (mValidFrom != null) {
            try {
                Date now = new Date();
                timeStart = (int) ((mValidFrom.getTime() - now.getTime()) / 1000);
            } catch (Exception e) {
                D360Logger.d(
                    String.format(
                        "[%s#getTimeWindowStart()] Unable to count the time window. Message: %s",
                        TAG, e.getMessage()
                    )
                );

                e.printStackTrace();
            }
        }

        return timeStart <= 0 ? 2 : timeStart;
    }

    /**
     * valid_from in Unix seconds, or 0 when unset; createTrigger compares it with the current time
     * in seconds.
     */
    long getValidFrom() {
        return mValidFrom != null ? mValidFrom.getTime() / 1000 : 0;
    }

    /**
     * True only when wifi_available is present and optBoolean reads it as true; a false or
     * non-boolean value gives false.
     */
    public boolean requiresWifi() {
        return requiresBooleanCondition(EVENT_PROP_WIFI_AVAILABLE)
            && mTriggers.optBoolean(EVENT_PROP_WIFI_AVAILABLE);
    }

    /**
     * Each of the other requires methods applies the same rule to its own key.
     */
    public boolean requiresCharging() {
        return requiresBooleanCondition(EVENT_PROP_DEVICE_IS_CHARGING)
            && mTriggers.optBoolean(EVENT_PROP_DEVICE_IS_CHARGING);
    }

    public boolean requires3gNetwork() {
        return requiresBooleanCondition(EVENT_PROP_NETWORK_IS_3G)
            && mTriggers.optBoolean(EVENT_PROP_NETWORK_IS_3G);
    }

    public boolean requires4gNetwork() {
        return requiresBooleanCondition(EVENT_PROP_NETWORK_IS_4G)
            && mTriggers.optBoolean(EVENT_PROP_NETWORK_IS_4G);
    }

    /**
     * Returns null when there is no triggers object or no got_sms_from key; the null fallback of
     * optString keeps that case null.
     */
    private String getSmsNumber() {
        return mTriggers != null
            ? mTriggers.optString(EVENT_PROP_SMS_RECEIVED, null)
            : null
        ;
    }

    private String getPhoneNumber() {
        return mTriggers != null
            ? mTriggers.optString(EVENT_PROP_PHONE_CALL, null)
            : null
        ;
    }

    public ActionTrigger getActionTrigger() {
        return mActionTrigger;
    }

    /**
     * Any present value counts, even false, which then yields an eq false filter in
     * buildConditions.
     */
    private boolean requiresBooleanCondition(String name) {
        return mTriggers != null && mTriggers.has(name);
    }

    private boolean requiresJSONArrayCondition(String name) {
        return mTriggers != null && mTriggers.optJSONArray(name) != null;
    }

    private JSONObject buildEqCondition(String name, boolean value) throws JSONException {
        JSONObject condition = new JSONObject();
        condition.put(
            getTriggerKey(name),
            getTriggerCondition("eq", value)
        );

        return condition;
    }

    /**
     * Nests the list under in; wifi_ssid, for example, yields an object keyed
     * event.properties.wifi_ssid whose value holds the in array.
     */
    private JSONObject buildInCondition(String name, JSONArray values) throws JSONException {
        JSONObject in = new JSONObject();
        in.put("in", values);

        JSONObject condition = new JSONObject();
        condition.put(getTriggerKey(name), in);

        return condition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // 0 stands for an unset date; on reading it becomes the epoch, which getValidFrom again
        // reports as 0.
        parcel.writeLong(mValidFrom != null ? mValidFrom.getTime() : 0);
        parcel.writeString(mTriggers != null ? mTriggers.toString() : null);
        parcel.writeString(mActionTrigger != null ? mActionTrigger.toString() : null);
        // Condition types are written as their enum name strings, which the Parcel constructor
        // reads back with valueOf.
        Bundle conditions = new Bundle();
        for (Map.Entry<String, ConditionType> condition : mConditions.entrySet()) {
            conditions.putString(condition.getKey(), condition.getValue().name());
        }

        parcel.writeBundle(conditions);
    }

    @Override
    public String toString() {
        // Lists valid_from, the SMS number and each device condition that is present as key=value
        // pairs inside brackets, after the default object text.
        StringBuilder result = new StringBuilder();
        result.append(super.toString());
        result.append("[");

        int i = 0;
        List<String> dump = new ArrayList<>();

        if (getValidFrom() > 0) {
            dump.add(
                EVENT_PROP_VALID_FROM + "=" + getValidFrom()
            );
        }

        if (getSmsNumber() != null) {
            dump.add(
                EVENT_PROP_SMS_RECEIVED + "=" + getSmsNumber()
            );
        }

        if (requiresBooleanCondition(EVENT_PROP_WIFI_AVAILABLE)) {
            dump.add(
                EVENT_PROP_WIFI_AVAILABLE + "=" +
                mTriggers.optBoolean(EVENT_PROP_WIFI_AVAILABLE)
            );
        }

        if (requiresBooleanCondition(EVENT_PROP_DEVICE_IS_CHARGING)) {
            dump.add(
                EVENT_PROP_DEVICE_IS_CHARGING + "=" +
                mTriggers.optBoolean(EVENT_PROP_DEVICE_IS_CHARGING)
            );
        }

        if (requiresBooleanCondition(EVENT_PROP_DEVICE_IS_UNLOCKED)) {
            dump.add(
                EVENT_PROP_DEVICE_IS_UNLOCKED + "=" +
                mTriggers.optBoolean(EVENT_PROP_DEVICE_IS_UNLOCKED)
            );
        }

        if (requiresBooleanCondition(EVENT_PROP_DEVICE_STARTED)) {
            dump.add(
                EVENT_PROP_DEVICE_STARTED + "=" +
                mTriggers.optBoolean(EVENT_PROP_DEVICE_STARTED)
            );
        }

        if (requiresJSONArrayCondition(EVENT_PROP_WIFI_SSID)) {
            dump.add(
                EVENT_PROP_WIFI_SSID + "=" +
                mTriggers.optJSONArray(EVENT_PROP_WIFI_SSID).toString()
            );
        }

        if (requiresBooleanCondition(EVENT_PROP_NETWORK_IS_3G)) {
            dump.add(
                EVENT_PROP_NETWORK_IS_3G + "=" +
                mTriggers.optBoolean(EVENT_PROP_NETWORK_IS_3G)
            );
        }

        if (requiresBooleanCondition(EVENT_PROP_NETWORK_IS_4G)) {
            dump.add(
                    EVENT_PROP_NETWORK_IS_4G + "=" +
                    mTriggers.optBoolean(EVENT_PROP_NETWORK_IS_4G)
            );
        }

        if (requiresBooleanCondition(EVENT_PROP_NETWORK_IS_ROAMING)) {
            dump.add(
                    EVENT_PROP_NETWORK_IS_ROAMING + "=" +
                    mTriggers.optBoolean(EVENT_PROP_NETWORK_IS_ROAMING)
            );
        }

        if (requiresBooleanCondition(EVENT_PROP_AIRPLANE_MODE)) {
            dump.add(
                    EVENT_PROP_AIRPLANE_MODE + "=" +
                    mTriggers.optBoolean(EVENT_PROP_AIRPLANE_MODE)
            );
        }

        int dumpSize = dump.size();
        for (; i < dumpSize; i++) {
            result.append(dump.get(i));
            // Adds a comma after every entry but the last; with 3 entries, commas follow indices 0
            // and 1.
            if (i <= dumpSize - 2) {
                result.append(",");
            }
        }

        result.append("]");

        return result.toString();
    }

}
