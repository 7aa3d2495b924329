/*
 * Gives the app installation a stable identifier. The constructor reads it from key-value storage
 * and, when it is missing or empty, creates a random UUID and saves it. Later instances built over
 * the same storage therefore return the same value.
 */
package com.zenleren.sdk.tracking.d360;

import com.zenleren.sdk.storage.KeyValueStorage;
import com.zenleren.sdk.utils.D360Logger;

import java.util.UUID;

public final class AppInstanceIdHelper {
    private static final String TAG = "AppInstanceIdHelper";
    private static final String APP_INSTANCE_ID = "AppInstanceId";

    private final String mAppInstanceId;

    public AppInstanceIdHelper(KeyValueStorage storage) {
        String instanceId = storage.getString(APP_INSTANCE_ID);

        if (instanceId == null || instanceId.isEmpty()) {
            instanceId = UUID.randomUUID().toString();

            D360Logger.d("[" + TAG + "#" + TAG + "()] New app_instance_id created: " + instanceId);
            storage.setString(APP_INSTANCE_ID, instanceId);
        }

        mAppInstanceId = instanceId;
    }

    public String getAppInstanceId() {
        return mAppInstanceId;
    }
}
