/*
 * Gives the InfoFlash wrapper one access point to SDK collaborators. Some are looked up by string
 * key in the SdkCore service registry and cast; others are built fresh from a Context on each
 * call. The fresh objects are wired from the other getters: getEventsController combines the
 * registry's network and session controllers with a new ExternalPropertiesController over the
 * "D360settings" store and the SDK options. Only the RegistrationManager is cached on the
 * singleton, so the Context passed on its first call decides which stores it is built with.
 */
package com.zenleren.integration.infoflash.wrapper.core;

import android.content.Context;

import com.zenleren.sdk.D360;
import com.zenleren.sdk.core.SdkCore;
import com.zenleren.sdk.services.crypto.HashingEngine;
import com.zenleren.sdk.services.events.EventsController;
import com.zenleren.sdk.services.events.ExternalPropertiesController;
import com.zenleren.sdk.services.session.SessionController;
import com.zenleren.sdk.storage.KeyValueStorage;
import com.zenleren.sdk.storage.sql.SQLiteDatabaseController;
import com.zenleren.sdk.tracking.TrackingAdapterOptions;
import com.zenleren.sdk.tracking.TrackingNetworkController;
import com.zenleren.sdk.tracking.d360.AppInstanceIdHelper;
import com.zenleren.sdk.tracking.d360.RegistrationManager;
import com.zenleren.sdk.tracking.d360.action.ActionController;
import com.zenleren.sdk.tracking.d360.action.ActionReporter;
import com.zenleren.sdk.tracking.d360.event.model.Device;
import com.zenleren.sdk.tracking.d360.event.model.Environment;
import com.zenleren.sdk.tracking.d360.event.model.EventBatch;

public class SdkServiceBridge {

    /**
     * Built lazily by getRegistrationManager and then held by the singleton, so every later caller
     * gets the same manager.
     */
    private RegistrationManager mRegistrationManager;

    /**
     * Names of HTTP headers, kept as public constants so other classes refer to the same strings.
     */
    public static final String HTTP_HEADER_API_TOKEN = "D360-Api-Token";
    public static final String HTTP_HEADER_APP_ID = "D360-App-Id";
    public static final String HTTP_HEADER_DEVICE_ID = "D360-Device-Id";
    public static final String HTTP_HEADER_OS_NAME = "D360-Os-Name";
    public static final String HTTP_HEADER_SIGNATURE = "D360-Signature";

    public static final String OS_NAME = "Android";

    private SdkServiceBridge() {}

    /**
     * Initialization-on-demand holder: INSTANCE is created when getInstance first touches
     * Singleton, and class initialization runs once even under concurrent first calls, so no
     * locking is needed.
     */
    private static class Singleton {
        private static final SdkServiceBridge INSTANCE = new SdkServiceBridge();
    }

    public static SdkServiceBridge getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * Returns a new wrapper on each call; the legacy and v2 getters differ only in the store name
     * they pass.
     */
    public KeyValueStorage getKeyValueStore(Context context) {
        return new KeyValueStorage(context, "D360settings");
    }

    public KeyValueStorage getV2KeyValueStorage(Context context) {
        return new KeyValueStorage(context, "D360Preferences");
    }

    /**
     * Casts whatever the SdkCore registry holds under this key, so a different type registered
     * there surfaces as a ClassCastException here.
     */
    public TrackingNetworkController getTrackingNetworkController() {
        return (TrackingNetworkController) SdkCore.getInstance().getService("TrackingNetworkController");
    }

    public SessionController getSessionController() {
        return (SessionController) SdkCore.getInstance().getService("SessionController");
    }

    public ExternalPropertiesController getExternalPropertiesController(Context context) {
        return new ExternalPropertiesController(getKeyValueStore(context));
    }

    /**
     * Each call builds a fresh EventsController with a fresh ExternalPropertiesController. Only
     * the network and session controllers are shared, coming from the registry.
     */
    public EventsController getEventsController(Context context) {
        return new EventsController(
                context,
                getTrackingNetworkController(),
                getSessionController(),
                getExternalPropertiesController(context),
                D360.getSdkOptions()
        );
    }

    /**
     * The first Context passed fixes the stores used. Later calls return the cached manager
     * whatever Context they pass.
     */
    public RegistrationManager getRegistrationManager(Context context) {
        if (mRegistrationManager == null) {
            mRegistrationManager = new RegistrationManager(getEventsController(context), getKeyValueStore(context), getV2KeyValueStorage(context));
        }
        return mRegistrationManager;
    }

    public HashingEngine getHashingEngine() {
        return (HashingEngine) SdkCore.getInstance().getService("HashingEngine");
    }

    /**
     * Unlike the other lookups, this uses a dedicated SdkCore accessor rather than the
     * string-keyed registry.
     */
    public ActionController getActionController() {
        return SdkCore.getInstance().get360NetworkActionController();
    }

    public SQLiteDatabaseController getSQLiteDatabaseController() {
        return (SQLiteDatabaseController) SdkCore.getInstance().getService("DatabaseController");
    }

    public ActionReporter getActionReporter(Context context) {
        return new ActionReporter(getEventsController(context));
    }

    /**
     * Assembles an EventBatch carrying only the environment and device descriptions; no events are
     * added here.
     */
    public EventBatch createEventBatch(Context context) {
        EventBatch eventBatch = new EventBatch();
        // The instance id helper and the Device builder each get their own KeyValueStorage over
        // the same "D360settings" store.
        AppInstanceIdHelper instanceIdHelper = new AppInstanceIdHelper(getKeyValueStore(context));
        // Environment takes the SDK options wrapped in TrackingAdapterOptions rather than the raw
        // options object.
        TrackingAdapterOptions options = new TrackingAdapterOptions(SdkCore.getInstance().getSdkOptions());

        Device device = new Device.Builder(context, getKeyValueStore(context)).build();
        Environment environment = new Environment.Builder(context, options, instanceIdHelper).build();

        eventBatch.setEnvironment(environment);
        eventBatch.setDevice(device);

        return eventBatch;
    }
}
