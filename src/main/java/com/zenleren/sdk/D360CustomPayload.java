package com.zenleren.sdk;

import org.json.JSONObject;

/**
 * Helper class to store custom payload data as received in the push notification.
 */
@SuppressWarnings("unused")
public class D360CustomPayload {
    private String mPayload;
    /**
     * The two fields are independent. setPayload does not update mContextualData, so they can stop
     * describing the same data.
     */
    private JSONObject mContextualData;

    /**
     * Creates a custom payload object to store data received in push notification.
     * @param payload String representation of the JSONObject containing the custom payload data.
     * @param contextualData JSONObject containing the custom payload data.
     */
    public D360CustomPayload(String payload, JSONObject contextualData) {
        this.mPayload = payload;
        // Both values are stored as given, with no parsing or check, and either may be null.
        this.mContextualData = contextualData;
    }

    /**
     * A setter for the key-value custom payload String.
     * @param payload String representation of the JSON object.
     */
    public void setPayload(String payload) {
        this.mPayload = payload;
    }

    /**
     * Getter for the key-value custom payload String.
     * @return String representation of the JSON object.
     */
    public String getPayload() {
        return mPayload;
    }

    /**
     * Getter for the key-value custom payload JSON object.
     * @return JSON object containing key-value data as received with the push notification.
     */
    public JSONObject getContextualData() {
        return mContextualData;
    }
}
