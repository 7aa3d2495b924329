/*
 * A tracked event whose fluent setters each return the same instance so calls can be chained.
 * toJson gives the stored form, which includes a metaData object with priority and event type.
 * toSendableJson gives the same JSON without metaData, and fromJsonString reads the stored form
 * back. A Parcel round trip writes seven strings and then two maps in a fixed order, which the
 * private constructor reads back in the same order.
 */
package com.zenleren.sdk.tracking.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenleren.sdk.tracking.d360.event.model.EventType;
import com.zenleren.sdk.tracking.d360.storage.EventEntity;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Event implements Parcelable {

    private String mId;
    private String mSessionId;
    private String mExternalUserId;
    private String mTimestamp;
    private String mName;
    private Map<String, Object> mProperties;

    private EventPriority mPriority;
    private EventType mEventType;

    private Map<String, Object> mPayload;

    /**
     * Priority starts as ANY and the event type as null, so toJson leaves out metaData until an
     * event type is set.
     */
    public Event(String name) {
        mName = name;
        mPriority = EventPriority.ANY;
    }

    public String getId() {
        return mId;
    }

    public Event setId(String id) {
        mId = id;
        return this;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public Event setSessionId(String sessionId) {
        mSessionId = sessionId;
        return this;
    }

    public String getExternalUserId() {
        return mExternalUserId;
    }

    public Event setExternalUserId(String externalUserId) {
        mExternalUserId = externalUserId;
        return this;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public Event setTimestamp(String timestamp) {
        mTimestamp = timestamp;
        return this;
    }

    public String getName() {
        return mName;
    }

    public Event setName(String name) {
        mName = name;
        return this;
    }

    public Map<String, Object> getProperties() {
        return mProperties;
    }

    public Event setProperties(Map<String, Object> properties) {
        mProperties = properties;
        return this;
    }

    public EventPriority getPriority() {
        return mPriority;
    }

    public Event setPriority(EventPriority priority) {
        mPriority = priority;
        return this;
    }

    public EventType getEventType() {
        return mEventType;
    }

    public Event setEventType(EventType eventType) {
        mEventType = eventType;
        return this;
    }

    public Map<String, Object> getPayload() {
        return mPayload;
    }

    public Event setPayload(Map<String, Object> payload) {
        mPayload = payload;
        return this;
    }

    /**
     * Session and external user ids are left out when null or empty. id, timestamp and name are
     * always put, but org.json drops a key whose value is null.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", getId());

        if (mSessionId != null && !mSessionId.isEmpty()) {
            json.put("session_id", mSessionId);
        }

        if (getExternalUserId() != null && !getExternalUserId().isEmpty()) {
            json.put("external_user_id", getExternalUserId());
        }

        json.put("timestamp", getTimestamp());
        json.put("name", getName());

        // metaData is written only when both values are set, so fromJsonString can restore them.
        if (getPriority() != null && getEventType() != null) {
            JSONObject metaData = new JSONObject();
            metaData.put("priority", getPriority().name());
            metaData.put("eventType", getEventType().name());

            json.put("metaData", metaData);
        }

        if (mProperties != null) {
            // Map values are wrapped by org.json as they are, and nested maps and collections
            // become nested JSON.
            JSONObject properties = new JSONObject(getProperties());
            json.put("properties", properties);
        }

        if (mPayload != null) {
            JSONObject payload = new JSONObject(getPayload());
            json.put("payload", payload);
        }

        return json;
    }

    /**
     * Builds the same JSON as toJson, minus the metaData object.
     */
    public JSONObject toSendableJson() throws JSONException {
        JSONObject json = toJson();
        if (json.has("metaData")) {
            json.remove("metaData");
        }
        return json;
    }

    /**
     * Any id inside the stored payload is replaced by the entity's database id, as a string.
     */
    public static Event fromEntity(EventEntity eventEntity) throws JSONException {
        Event event = Event.fromJsonString(eventEntity.getPayload());
        if (event != null) {
            event.setId(String.valueOf(eventEntity.getId()));
        }
        return event;
    }

    /**
     * Throws JSONException for text that is not a JSON object and returns null for "{}". Missing
     * string fields become "" rather than null. With no metaData, priority falls back to NORMAL
     * and type to CUSTOM, unlike the constructor's ANY. When metaData is present, valueOf throws
     * IllegalArgumentException for a missing or unknown name.
     */
    public static Event fromJsonString(String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);

        if (jsonObject.length() == 0) {
            return null;
        }

        String sessionId = jsonObject.optString("session_id");
        String userId = jsonObject.optString("external_user_id");
        String timestamp = jsonObject.optString("timestamp");
        String name = jsonObject.optString("name");
        EventPriority priority = EventPriority.NORMAL;
        EventType eventType = EventType.CUSTOM;

        JSONObject metaData = jsonObject.optJSONObject("metaData");
        if (metaData != null) {
            priority = EventPriority.valueOf(metaData.optString("priority"));
            eventType = EventType.valueOf(metaData.optString("eventType"));
        }

        HashMap<String, Object> properties = extractNestedObject(jsonObject, "properties");
        HashMap<String, Object> payload =  extractNestedObject(jsonObject, "payload");

        Event event = new Event(name);
        event.setSessionId(sessionId)
                .setExternalUserId(userId)
                .setTimestamp(timestamp)
                .setProperties(properties)
                .setPayload(payload)
                .setPriority(priority)
                .setEventType(eventType);

        // The null fallback keeps the id unset when absent, instead of the empty string optString
        // would give.
        String id = jsonObject.optString("id", null);
        if (id != null) {
            event.setId(id);
        }

        return event;
    }

    /**
     * Copies only the top-level keys; nested values stay as JSONObject or JSONArray. Returns null
     * when the key is missing or not an object.
     */
    private static HashMap<String, Object> extractNestedObject(JSONObject object, String key) {
        HashMap<String, Object> result = null;
        JSONObject nested = object.optJSONObject(key);

        if (nested != null) {
            result = new HashMap<>();

            Iterator<String> iterator = nested.keys();
            while (iterator.hasNext()) {
                String nestedKey = iterator.next();
                Object nestedObject = nested.opt(nestedKey);

                result.put(nestedKey, nestedObject);
            }
        }

        return result;
    }

    @Override
    public String toString() {
        // Kept as the fallback text if JSON conversion fails.
        String eventString = super.toString();

        try {
            eventString = this.toJson().toString();
        } catch(JSONException e) {
            D360Logger.e("[Event#toString()] Can't properly parse JSON Object. Message: " + e.getMessage());
        }

        return eventString;
    }

    private Event(Parcel in) {
        // Parcel.readStringArray needs an array of the same length that writeToParcel wrote, which
        // is seven.
        String[] stringData = new String[7];
        in.readStringArray(stringData);

        setId(stringData[0]);
        setSessionId(stringData[1]);
        setExternalUserId(stringData[2]);
        setTimestamp(stringData[3]);
        setName(stringData[4]);

        String priority = stringData[5];
        String eventType = stringData[6];

        if (priority != null) {
            setPriority(EventPriority.valueOf(priority));
        }

        if (eventType != null) {
            setEventType(EventType.valueOf(eventType));
        }

        HashMap<String, Object> properties = new HashMap<>();
        in.readMap(properties, properties.getClass().getClassLoader());

        // A null map written by writeToParcel comes back as an empty map, so both empty and null
        // maps are restored as null.
        if (!properties.isEmpty()) {
            setProperties(properties);
        }

        HashMap<String, Object> payload = new HashMap<>();
        in.readMap(payload, payload.getClass().getClassLoader());

        if (!payload.isEmpty()) {
            setPayload(payload);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        String priority = null;
        if (mPriority != null) {
            priority = mPriority.name();
        }

        String eventType = null;
        if (mEventType != null) {
            eventType = mEventType.name();
        }

        // The order here fixes the indexes the Parcel constructor reads; the two must change
        // together.
        String[] stringData = new String[]{mId, mSessionId, mExternalUserId, mTimestamp, mName, priority, eventType};

        dest.writeStringArray(stringData);

        // The maps must follow the string array, properties first, to match the read order.
        dest.writeMap(mProperties);
        dest.writeMap(mPayload);
    }

    /**
     * The Parcelable factory Android uses to rebuild events through the private Parcel
     * constructor.
     */
    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
