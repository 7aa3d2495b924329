/*
 * Holds an API token and a device id taken from a registration reply. fromJsonObject returns null
 * unless both fields are present and non-empty.
 */
package com.zenleren.sdk.tracking.models;

import org.json.JSONObject;

public class RegistrationData {
    private String mApiToken;
    private String mDeviceId;

    public RegistrationData setApiToken(String apiToken) {
        mApiToken = apiToken;
        return this;
    }

    public String getApiToken() {
        return mApiToken;
    }
    public RegistrationData setDeviceId(String deviceId) {
        mDeviceId = deviceId;
        return this;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public static RegistrationData fromJsonObject(JSONObject jsonObject) {
        RegistrationData registrationData = null;

        // Both fields are required; one empty value makes the whole result null.
        if (jsonObject != null
                && !jsonObject.optString("api_token").isEmpty()
                && !jsonObject.optString("device_id").isEmpty()) {
            registrationData = new RegistrationData();
            registrationData.setApiToken(jsonObject.optString("api_token"))
                    .setDeviceId(jsonObject.optString("device_id"));
        }
        return registrationData;
    }

}
