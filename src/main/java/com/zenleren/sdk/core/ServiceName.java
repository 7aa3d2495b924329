/*
 * Defines fixed string names for the SDK's services: session, preferences, key-value storage,
 * database, activity watcher, hashing, events, external properties, URL and tracking network.
 */
package com.zenleren.sdk.core;

public class ServiceName {

    public static final String SESSION_CONTROLLER = "SessionController";
    public static final String V2_SHARED_PREFERENCES = "v2SharedPreferences";
    public static final String KEY_VALUE_STORAGE = "KeyValueStorage";
    public static final String DATABASE_CONTROLLER = "DatabaseController";
    public static final String APP_ACTIVITY_WATCHER = "AppActivityWatcher";
    public static final String CRYPTO_HASHING_ENGINE = "HashingEngine";
    public static final String EVENTS_CONTROLLER = "EventsController";
    public static final String EXTERNAL_PROPERTIES_CONTROLLER = "ExternalPropertiesController";
    public static final String URL_CONTROLLER = "UrlController";
    /**
     * The value differs from the constant's name, so use the constant rather than retyping the
     * string.
     */
    public static final String NETWORK_CONTROLLER = "TrackingNetworkController";
}
