/*
 * Static facade over the SdkCore singleton. init configures and starts the core. The accessors
 * return shared facades (push, urls) or build new ones, and a new one receives a core service only
 * when the core is initialised, otherwise null. onResume and onStop forward to the
 * AppActivityWatcher service; before init they log an error and do nothing.
 */
package com.zenleren.sdk;

import android.app.Activity;
import android.content.Context;

import com.zenleren.sdk.core.SdkCore;
import com.zenleren.sdk.services.appactivity.AppActivityWatcher;
import com.zenleren.sdk.storage.KeyValueStorage;
import com.zenleren.sdk.utils.D360Logger;

/**
 * Entry point of the SDK: starts SdkCore and hands out the service facades.
 */
public final class D360 {
    private static final String LOG_PREFIX = "D360";

    /**
     * Created once when the class loads and shared by every caller, independent of init.
     */
    private static final D360PushService sPushService = new D360PushService();
    private static final D360UrlService sUrlService = new D360UrlService();

    private D360() {
    }

    /**
     * Starts the SDK with the given options; the context's application context is kept.
     */
    public static void init(Context context, D360Options options) {
        // Context and options are set on the core before init runs.
        SdkCore.getInstance().setContext(context).setSkdOptions(options).init();
    }

    public static D360Options getSdkOptions() {
        return SdkCore.getInstance().getSdkOptions();
    }

    public static D360DataService data() {
        // The initialised check is made on each call, so a facade fetched before init is built
        // with null.
        return new D360DataService(SdkCore.getInstance().isInitialized()
                ? SdkCore.getInstance().get360NetworkActionController() : null);
    }

    /** A new facade each time: it keeps the EventsController of the SDK start it first sees. */
    public static D360EventService events() {
        return new D360EventService();
    }

    public static D360PushService push() {
        return sPushService;
    }

    public static D360UrlService urls() {
        return sUrlService;
    }

    public static D360Identifiers ids() {
        // Same per-call check; the storage service is looked up by its string name and cast.
        return new D360Identifiers(SdkCore.getInstance().isInitialized()
                ? (KeyValueStorage) SdkCore.getInstance().getService("KeyValueStorage") : null);
    }

    public static void onResume(Activity activity) {
        AppActivityWatcher watcher = getAppActivityWatcher("onResume");
        if (watcher != null) {
            watcher.onResume(activity);
        }
    }

    public static void onStop(Activity activity) {
        AppActivityWatcher watcher = getAppActivityWatcher("onStop");
        if (watcher != null) {
            watcher.onStop(activity);
        }
    }

    private static AppActivityWatcher getAppActivityWatcher(String method) {
        // The guard shared by onResume and onStop; the method name is used only in the log text.
        if (!SdkCore.getInstance().isInitialized()) {
            D360Logger.e("[" + LOG_PREFIX + "#" + method + "()] Ignoring this call. SDK is not initialized.");
            return null;
        }
        return (AppActivityWatcher) SdkCore.getInstance().getService("AppActivityWatcher");
    }
}
