/*
 * Stores the external user id in key-value storage under one fixed key, so any instance using the
 * same storage sees it, and each event built by EventsController reads it back.
 */
package com.zenleren.sdk.services.events;

import com.zenleren.sdk.storage.KeyValueStorage;

public class ExternalPropertiesController {

    private final String USER_ID_STORAGE_KEY = "ExternalUserID";
    private KeyValueStorage mKeyValueStorage;

    public ExternalPropertiesController(KeyValueStorage keyValueStorage)
    {
        mKeyValueStorage = keyValueStorage;
    }

    public boolean isValidExternalUserId(String externalUserId) {
        return externalUserId != null && !externalUserId.isEmpty();
    }

    public void changeExternalUserId(final String externalUserId) {
        // No validation happens here; isValidExternalUserId is a separate check.
        mKeyValueStorage.setString(USER_ID_STORAGE_KEY, externalUserId);
    }

    public void removeExternalUserId() {
        mKeyValueStorage.remove(USER_ID_STORAGE_KEY);
    }

    public String getExternalUserId() {
        return mKeyValueStorage.getString(USER_ID_STORAGE_KEY);
    }
}
