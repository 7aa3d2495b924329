package com.zenleren.sdk;

import com.zenleren.sdk.storage.KeyValueStorage;
import com.zenleren.sdk.utils.D360Logger;

/**
 * Unique identifiers object.
 */
public class D360Identifiers {
    /**
     * Each identifier stays null when its storage key is absent or the storage itself is missing.
     */
    private D360Identifier mDeviceId;
    private D360Identifier mAppInstanceId;

    /**
     * Reads the locally stored identifiers.
     * @param keyValueStorage In this context: Locally saved shared preferences.
     */
    D360Identifiers(KeyValueStorage keyValueStorage) {
        // With no storage, both getters return null instead of throwing.
        if(keyValueStorage != null) {
            // These key names must match the ones used where the identifiers are written.
            String deviceIdValue = keyValueStorage.getString("DeviceId");
            String appInstanceValue = keyValueStorage.getString("AppInstanceId");

            if (deviceIdValue != null) {
                // The identifier's name differs from its storage key: "DeviceId" is stored, and
                // "d360_device_id" is exposed.
                mDeviceId = new D360Identifier("d360_device_id", deviceIdValue);
            }
            if(appInstanceValue != null) {
                mAppInstanceId = new D360Identifier("d360_app_instance_id", appInstanceValue);
            }
        } else {
            D360Logger.e("[D360.ids()] Missing KeyValueStorage! Returned IDs will be null!");
        }
    }

    /**
     * Getter for unique device identifier.
     * @return D360Identifier object with the unique identifier of the user device.
     */
    public D360Identifier deviceId() {
        return mDeviceId;
    }

    /**
     * Getter for application data identifier.
     * @return D360Identifier object with the unique identifier of the application data.
     */
    public D360Identifier appInstanceId() {
        return mAppInstanceId;
    }

    /**
     * Describes the stored identifiers, e.g. for debugging.
     * @return Text listing both identifiers.
     */
    @Override
    public String toString() {
        // A null identifier prints as "null" through string concatenation.
        return getClass().getSimpleName() + ":\n" +
                "AppInstanceId: " + mAppInstanceId + "\n" +
                "DeviceId: " + mDeviceId;
    }
}
