/*
 * Server reply for an event: an id, a status string compared against the three constants, and
 * optional registration data. fromJsonObject builds it from a JSON object and returns null when
 * the status is missing or empty.
 */
package com.zenleren.sdk.tracking.models;

import org.json.JSONObject;

public class EventResponse {
    private String mId;
    private String mStatus;
    private RegistrationData mRegistrationData;

    public static final String STATUS_IGNORED = "ignored";
    public static final String STATUS_FAILURE = "failure";
    public static final String STATUS_SUCCESS = "success";

    public String getId() {
        return mId;
    }

    public EventResponse setId(String id) {
        mId = id;
        return this;
    }

    public String getStatus() {
        return mStatus;
    }

    public EventResponse setStatus(String status) {
        mStatus = status;
        return this;
    }

    public RegistrationData getRegistrationData() {
        return mRegistrationData;
    }

    public EventResponse setRegistrationData(RegistrationData registrationData) {
        mRegistrationData = registrationData;
        return this;
    }

    public static EventResponse fromJsonObject(JSONObject jsonObject) {
        EventResponse eventResponse = null;

        // A reply with no status or an empty one yields null. A missing id still yields a response
        // with id "".
        if (jsonObject != null && !jsonObject.optString("status").isEmpty()) {
            eventResponse = new EventResponse();

            eventResponse.setId(jsonObject.optString("id"));
            eventResponse.setStatus(jsonObject.optString("status"));

            // Registration data is parsed only when that key holds an object, and can still end up
            // null if its fields are empty.
            if (jsonObject.optJSONObject("registration_data") != null) {
                eventResponse.setRegistrationData(RegistrationData.fromJsonObject(
                        jsonObject.optJSONObject("registration_data")
                ));
            }
        }

        return eventResponse;
    }
}
