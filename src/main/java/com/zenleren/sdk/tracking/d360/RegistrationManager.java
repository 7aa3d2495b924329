/*
 * Keeps the API token and device id in one key-value store and builds the registration event,
 * adding an install id read from a second store when one is present. EventQueueDirector calls
 * isRegistered before each send and, while it is false, sends the event from
 * createRegistrationEvent first, skipping queued events if registration still fails.
 */
package com.zenleren.sdk.tracking.d360;

import com.zenleren.sdk.core.SdkCore;
import com.zenleren.sdk.services.events.EventsController;
import com.zenleren.sdk.storage.KeyValueStorage;
import com.zenleren.sdk.tracking.models.Event;

import java.util.HashMap;

/**
 * This class stores the key value pairs for Api-Token and Device-Id and
 * builds the registration event.
 *
 */
public class RegistrationManager {

    /**
     * Key read from the second store into the registration data as "v2_app_instance_id" and
     * cleared by removeV2Data.
     */
    private static final String V2_APP_INSTANCE_ID_KEY = "installId";

    private static final String API_TOKEN_KEY = "ApiToken";
    private static final String DEVICE_ID_KEY = "DeviceId";

    private EventsController mEventsController;
    private KeyValueStorage mKeyValueStorage;
    private KeyValueStorage mV2SharedPreferences;

    public RegistrationManager(EventsController eventsController, KeyValueStorage keyValueStorage, KeyValueStorage v2SharedPreferences) {
        mEventsController = eventsController;
        mKeyValueStorage = keyValueStorage;
        mV2SharedPreferences = v2SharedPreferences;
    }

    public Event createRegistrationEvent() {
        HashMap<String, Object> data = new HashMap<>();

        String v2AppInstanceId = mV2SharedPreferences != null ? mV2SharedPreferences.getString(V2_APP_INSTANCE_ID_KEY) : null;

        // A null or empty stored id is left out of the data, so the event carries no
        // "v2_app_instance_id" field.
        if (mV2SharedPreferences != null && v2AppInstanceId != null && !v2AppInstanceId.isEmpty()) {
            data.put("v2_app_instance_id", v2AppInstanceId);
        }
        //new_install is only sent when it is false.
        boolean newInstallValue = SdkCore.getInstance().getSdkOptions().isNewInstall();
        if (!newInstallValue) {
            data.put("new_install", newInstallValue);
        }

        return mEventsController.buildInternalEvent("d360_register", data).setId("0");
    }

    public boolean isRegistered() {
        // Only null is checked, so an empty string stored for either key still counts as
        // registered.
        return hasApiToken() && hasDeviceId();
    }

    public String getApiToken() {
        return mKeyValueStorage.getString(API_TOKEN_KEY);
    }

    public void setApiToken(String apiToken) {
        mKeyValueStorage.setString(API_TOKEN_KEY, apiToken);
    }

    /**
     * With the token removed, isRegistered turns false and the next handled intent sends the
     * registration event again; resetDeviceId works the same way.
     */
    public void resetApiToken() {
        mKeyValueStorage.remove(API_TOKEN_KEY);
    }

    public String getDeviceId() {
        return mKeyValueStorage.getString(DEVICE_ID_KEY);
    }

    public void setDeviceId(String deviceId) {
        mKeyValueStorage.setString(DEVICE_ID_KEY, deviceId);
    }

    private boolean hasApiToken() {
        return mKeyValueStorage.getString(API_TOKEN_KEY) != null;
    }

    private boolean hasDeviceId() {
        return mKeyValueStorage.getString(DEVICE_ID_KEY) != null;
    }

    public void resetDeviceId() {
        mKeyValueStorage.remove(DEVICE_ID_KEY);
    }

    public void removeV2Data() {
        mV2SharedPreferences.remove(V2_APP_INSTANCE_ID_KEY);
    }
}
