/*
 * Process-wide singleton that holds the app context, the options and the plugin list, wires every
 * SDK service into a lazy Container, and starts them. The expected order is setContext and
 * setSkdOptions, then init(). init() sets the log severity, registers a local shutdown receiver
 * and registers the service factories. Its startSdk step then builds EventsController with its
 * dependencies, routes session broadcasts to it, initialises the tracking network and the push
 * provider, and finally sets the initialized flag. The public D360 services check that flag before
 * forwarding. sdkShutdown clears the flag and drops the container.
 */
package com.zenleren.sdk.core;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenleren.sdk.D360Options;
import com.zenleren.sdk.services.appactivity.AppActivityWatcher;
import com.zenleren.sdk.services.crypto.HashingEngine;
import com.zenleren.sdk.services.crypto.HashingException;
import com.zenleren.sdk.services.crypto.provider.HmacSha512;
import com.zenleren.sdk.services.events.EventsController;
import com.zenleren.sdk.services.events.ExternalPropertiesController;
import com.zenleren.sdk.services.openurl.UrlController;
import com.zenleren.sdk.services.session.SessionAppActivityCallback;
import com.zenleren.sdk.services.session.SessionController;
import com.zenleren.sdk.services.session.SessionEventsReceiver;
import com.zenleren.sdk.storage.KeyValueStorage;
import com.zenleren.sdk.storage.sql.SQLiteDatabaseController;
import com.zenleren.sdk.tracking.TrackingAdapterOptions;
import com.zenleren.sdk.tracking.TrackingNetworkController;
import com.zenleren.sdk.tracking.d360.D360TrackingNetwork;
import com.zenleren.sdk.tracking.d360.action.ActionController;
import com.zenleren.sdk.tracking.d360.inapp.InAppController;
import com.zenleren.sdk.tracking.d360.inbox.InboxController;
import com.zenleren.sdk.tracking.d360.overlay.OverlayController;
import com.zenleren.sdk.tracking.d360.push.PushAppActivityCallback;
import com.zenleren.sdk.tracking.d360.push.PushController;
import com.zenleren.sdk.tracking.d360.storage.D360DatabaseUpgradeHandler;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;

/**
 * Core class for the 360dialog SDK. <br><br>
 * <p>
 * Use the static {@code getInstance()} method, to get an instance of this class.<br>
 * Call {@code setContext()} and {@code setSkdOptions()} to configure the SDK.
 * After that, call {@code init()} to start the 360dialog SDK.
 */

public class SdkCore
{
    /**
     * The flag is static, but there is only the one SingletonHolder instance, so it acts as a
     * single flag for the process. It becomes true only as the last step of startSdk, so an
     * exception part way through leaves the SDK reported as not initialised.
     */
    private static boolean sInitialized = false;
    /**
     * init() registers an SdkCoreBroadcastReceiver for this action on LocalBroadcastManager, so
     * the broadcast is seen only inside the app process.
     */
    public static final String BROADCAST_ACTION_SHUTDOWN = "com.zenleren.sdk.core.SdkCore:shutdown";
    private final static String LOG_PREFIX = SdkCore.class.getSimpleName();
    private static final String BROADCAST_ACTION_PREFIX = "com.zenleren.sdk.core.SdkCore";
    private Context mContext;
    /**
     * Stores options that controls behaviour for the SDK.
     */
    private D360Options mSdkOptions;
    /**
     * Created in initServices and set to null by sdkShutdown. getService reads it directly, so
     * every service lookup requires init() to have run and no shutdown to have happened since.
     */
    private Container mContainer;
    /**
     * Maps plugin id to version. The map is handed to TrackingAdapterOptions when the
     * TrackingNetworkController factory first runs during startSdk, so plugins should be
     * registered before init().
     */
    private final HashMap<String, String> mPlugins = new HashMap<>();

    private SdkCore()
    {

    }

    /**
     * Initialization-on-demand holder: the JVM creates the instance when SingletonHolder is first
     * touched, and class initialisation runs once, even across threads.
     */
    public static SdkCore getInstance()
    {
        return SdkCore.SingletonHolder.sInstance;
    }

    /**
     * Returns this so it can be chained with setContext before init(). The options must be set
     * first, because several service factories read getSdkOptions() without a null check.
     */
    public SdkCore setSkdOptions(D360Options options)
    {
        mSdkOptions = options;
        return this;
    }

    /**
     * Getter for {@link D360Options} object.
     *
     * @return The {@link D360Options} object associated with this instance of SDK.
     */
    public D360Options getSdkOptions()
    {
        return mSdkOptions;
    }

    /**
     * Sets the context for the SDK.
     * Only the application context of the given context is kept.
     *
     * @param context Your app's context.
     * @return Returns this instance of the SdkCore class.
     */
    public SdkCore setContext(Context context)
    {
        D360Logger.d("[" + LOG_PREFIX + "#setContext()] Context object: " + context);
        // Keeping the application context stops the long-lived singleton from holding a
        // short-lived Activity. A null context throws here.
        mContext = context.getApplicationContext();
        return this;
    }

    public Context getContext()
    {
        return mContext;
    }

    /**
     * Starts the 360dialog SDK.
     * <p>
     * Sets the log level from the SDK options
     * <p>
     * Registers the shutdown broadcast receiver
     * <p>
     * Registers the services and starts the tracking network
     * <p>
     * The context and options objects have to be set before calling this method.
     */
    public void init()
    {
        // Missing options are only logged; init() carries on. The SessionController and
        // EventsController factories then dereference the options when startSdk loads them.
        if (getSdkOptions() != null) {
            D360Logger.getInstance().setSeverity(getSdkOptions().getLogLevel());
        } else {
            D360Logger.e("[" + LOG_PREFIX + "#init()] Fatal: SDK options object NULL!");
        }

        // Without a context, the shutdown receiver is not registered, and the storage and
        // controller factories receive a null context.
        if (mContext != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(BROADCAST_ACTION_SHUTDOWN);
            LocalBroadcastManager.getInstance(mContext).registerReceiver(
                new SdkCoreBroadcastReceiver(), filter);
        }

        D360Logger.i("[" + LOG_PREFIX + "#init()] Starting the 360dialog SDK v" + Version.get());
        // initServices only registers factories, and no service object exists until startSdk asks
        // for one, so this order is required.
        initServices();
        startSdk();
    }

    public Object getService(String name)
    {
        return mContainer.get(name);
    }

    private void initServices()
    {
        if (mContainer == null) {
            mContainer = new Container();
        }

        // Each factory runs on the first getService for its name, and getService calls inside a
        // factory load its dependencies in turn. Example: loading EventsController loads
        // TrackingNetworkController, then SessionController, which loads KeyValueStorage, then
        // ExternalPropertiesController, which reuses that cached KeyValueStorage.
        mContainer.registerService("KeyValueStorage", new Container.Injectable() {
            @Override
            public Object load()
            {
                return new KeyValueStorage(mContext, "D360settings");
            }
        });

        mContainer.registerService("v2SharedPreferences", new Container.Injectable() {
            @Override
            public Object load()
            {
                // Uses a different store name from "KeyValueStorage" above, so these are two
                // separate stores.
                return new KeyValueStorage(mContext, "D360Preferences");
            }
        });

        mContainer.registerService("DatabaseController", new Container.Injectable() {
            @Override
            public Object load()
            {
                String databaseName = "D360storage.db";
                // The version and D360DatabaseUpgradeHandler are passed together into
                // SQLiteDatabaseController, which receives the three tables below through
                // addTable.
                int databaseVersion = 4;
                D360DatabaseUpgradeHandler upgradeHandler = new D360DatabaseUpgradeHandler();

                SQLiteDatabaseController databaseController = new SQLiteDatabaseController(
                    mContext, databaseName, null, databaseVersion, upgradeHandler);

                // Every statement uses IF NOT EXISTS, so running it against a database that
                // already has the table leaves that table as it is.
                databaseController.addTable("events", "CREATE TABLE IF NOT EXISTS events(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "eventId TEXT, " +
                    "payload TEXT NOT NULL, " +
                    "status INTEGER NOT NULL, " +
                    "priority INTEGER DEFAULT 0, " +
                    "errorCount INTEGER DEFAULT 0, " +
                    "nextTryAt INTEGER DEFAULT 0, " +
                    "createdAt INTEGER NOT NULL, " +
                    "updatedAt INTEGER DEFAULT 0" +
                    ")");

                databaseController.addTable("actions",
                    "CREATE TABLE IF NOT EXISTS actions(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "backendId TEXT, " +
                        "payload TEXT NOT NULL, " +
                        "createdAt INTEGER NOT NULL, " +
                        "updatedAt INTEGER DEFAULT 0, " +
                        "triggerEventName TEXT, " +
                        "expiresAt INTEGER DEFAULT 0, " +
                        "executeAt INTEGER DEFAULT 0" +
                    ")");

                databaseController.addTable("inbox",
                    "CREATE TABLE IF NOT EXISTS inbox(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "pushId TEXT, " +
                        "state INTEGER NOT NULL, " +
                        "payload TEXT NOT NULL, " +
                        "createdAt INTEGER NOT NULL, " +
                        "updatedAt INTEGER DEFAULT 0" +
                    ")");

                return databaseController;
            }
        });

        // Builds one D360TrackingNetwork adapter from the SDK options plus the plugin map. The
        // get360Network accessors later look it up by the name "360 Tracking".
        mContainer.registerService("TrackingNetworkController", new Container.Injectable() {
            @Override
            public Object load()
            {
                TrackingNetworkController trackingNetworkController = new TrackingNetworkController();

                TrackingAdapterOptions options = new TrackingAdapterOptions(mSdkOptions);
                options.setPlugins(mPlugins);

                D360TrackingNetwork adapter = new D360TrackingNetwork(options);
                trackingNetworkController.addTrackingNetwork(adapter, options);

                return trackingNetworkController;
            }
        });

        mContainer.registerService("SessionController", new Container.Injectable() {
            @Override
            public Object load()
            {

                KeyValueStorage keyValueStorage = (KeyValueStorage) getService("KeyValueStorage");
                SessionController sessionController = new SessionController(keyValueStorage, getContext());
                // Reads the session background timeout from the options, so null options throw
                // here.
                sessionController.setTimeout(getSdkOptions().getSessionBackgroundTimeout());
                return sessionController;
            }
        });


        mContainer.registerService("AppActivityWatcher", new Container.Injectable() {
            @Override
            public Object load()
            {

                AppActivityWatcher appActivityWatcher = new AppActivityWatcher();


                // Callbacks are added in this order: session, push, then SdkInitActivityWatcher.
                // Loading the watcher also loads SessionController and EventsController if they
                // are not already cached.
                appActivityWatcher.addAppStateCallback(new SessionAppActivityCallback((SessionController) getService("SessionController")));
                appActivityWatcher.addAppStateCallback(new PushAppActivityCallback());

                appActivityWatcher.addAppStateCallback(new SdkInitActivityWatcher((EventsController) getService("EventsController")));

                return appActivityWatcher;

            }
        });

        mContainer.registerService("ExternalPropertiesController", new Container.Injectable() {
            @Override
            public Object load()
            {
                KeyValueStorage keyValueStorage = (KeyValueStorage) getService("KeyValueStorage");
                ExternalPropertiesController epc = new ExternalPropertiesController(keyValueStorage);

                return epc;
            }
        });

        mContainer.registerService("EventsController", new Container.Injectable() {
            @Override
            public Object load()
            {
                TrackingNetworkController trackingNetworkController = (TrackingNetworkController) getService("TrackingNetworkController");
                SessionController sessionController = (SessionController) getService("SessionController");
                ExternalPropertiesController epc = (ExternalPropertiesController) getService("ExternalPropertiesController");

                EventsController eventsController = new EventsController(mContext, trackingNetworkController, sessionController, epc, mSdkOptions);
                // Copies the flush interval from the SDK's event options onto the controller's own
                // options object.
                eventsController.getOptions().setEventFlushInterval(getSdkOptions().getEventsOptions().getEventFlushInterval());

                return eventsController;
            }
        });
        mContainer.registerService("UrlController", new Container.Injectable() {
            @Override
            public Object load()
            {
                return new UrlController(getContext());
            }
        });

        mContainer.registerService("HashingEngine", new Container.Injectable() {
            @Override
            public Object load()
            {
                HashingEngine engine = new HashingEngine();
                // With no options the key is null and is still handed to HmacSha512. If that
                // constructor throws HashingException, the engine is returned with no provider.
                final String apiKey = getSdkOptions() != null? getSdkOptions().getApiKey(): null;
                try {
                    HmacSha512 sha512Provider = new HmacSha512(apiKey);
                    engine.addProvider(sha512Provider);
                } catch (HashingException e) {
                    D360Logger.e("[" + LOG_PREFIX + "#initServices()] Can't use the HmacSha512 hashing provider. Message: " + e.getMessage());
                }

                return engine;
            }
        });
    }

    private void startSdk()
    {
        // This first lookup builds the whole EventsController chain described above.
        EventsController eventsController = (EventsController) getService("EventsController");


        SessionController sessionController = (SessionController) getService("SessionController");

        SessionEventsReceiver sessionEventsReceiver = new SessionEventsReceiver();
        sessionEventsReceiver.setEventsController(eventsController);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zenleren.SESSION_EVENTS");
        // Session events reach EventsController through the "com.zenleren.SESSION_EVENTS"
        // broadcast.
        sessionController.registerReceiver(sessionEventsReceiver, filter);

        TrackingNetworkController trackingNetworkController = (TrackingNetworkController) getService("TrackingNetworkController");
        // The container is passed in so the tracking network can pull further services by name.
        // postInitTrackingNetwork runs only after initTrackingNetwork has returned.
        trackingNetworkController.initTrackingNetwork(mContext, mContainer);
        trackingNetworkController.postInitTrackingNetwork();

        // The push provider's init() runs while sInitialized is still false, so any D360 service
        // call it makes synchronously is rejected.
        if(getSdkOptions() != null && getSdkOptions().getPushProvider() != null){
            getSdkOptions().getPushProvider().init();
        }

        sInitialized = true;
    }

    public boolean isInitialized()
    {
        return sInitialized;
    }

    public void sdkShutdown()
    {
        // The flag is cleared first, so the public services stop forwarding before the tracking
        // networks are shut down.
        sInitialized = false;

        // If the tracking network was never loaded, this lookup builds it just to shut it down.
        TrackingNetworkController trackingNetwork = (TrackingNetworkController) getService("TrackingNetworkController");
        trackingNetwork.shutDownTrackingNetworks();

        // A later init() creates a new Container, and every service is then built again from its
        // factory.
        mContainer = null;
    }

    public void registerPlugin(String pluginId, String version)
    {
        D360Logger.d(String.format("[%s#registerPlugin()] Registering plugin: %s v%s", LOG_PREFIX, pluginId, version));
        mPlugins.put(pluginId, version);
    }

    /**
     * This and the four accessors below share one pattern: they resolve TrackingNetworkController,
     * look up the network named "360 Tracking", cast it to D360TrackingNetwork and return its
     * controller, or return null when either lookup yields null.
     */
    public PushController get360NetworkPushController()
    {
        TrackingNetworkController trackingNetworkController = (TrackingNetworkController) getService("TrackingNetworkController");
        if (trackingNetworkController != null) {
            D360TrackingNetwork network = (D360TrackingNetwork) trackingNetworkController.getTrackingNetwork("360 Tracking");
            if (network != null) {
                return network.getPushController();
            }
        }

        return null;
    }

    public ActionController get360NetworkActionController()
    {
        TrackingNetworkController trackingNetworkController = (TrackingNetworkController) getService("TrackingNetworkController");
        if (trackingNetworkController != null) {
            D360TrackingNetwork network = (D360TrackingNetwork) trackingNetworkController.getTrackingNetwork("360 Tracking");
            if (network != null) {
                return network.getActionController();
            }
        }

        return null;
    }


    public OverlayController get360NetworkOverlayController()
    {
        TrackingNetworkController trackingNetworkController = (TrackingNetworkController) getService("TrackingNetworkController");
        if (trackingNetworkController != null) {
            D360TrackingNetwork network = (D360TrackingNetwork) trackingNetworkController.getTrackingNetwork("360 Tracking");
            if (network != null) {
                return network.getOverlayController();
            }
        }

        return null;
    }

    public InAppController get360NetworkInAppController()
    {
        TrackingNetworkController trackingNetworkController = (TrackingNetworkController) getService("TrackingNetworkController");
        if (trackingNetworkController != null) {
            D360TrackingNetwork network = (D360TrackingNetwork) trackingNetworkController.getTrackingNetwork("360 Tracking");
            if (network != null) {
                return network.getInAppController();
            }
        }

        return null;
    }

    /**
     * Same lookup as the accessors above, but it returns the inbox controller.
     */
    public InboxController get360InboxController()
    {
        TrackingNetworkController trackingNetworkController = (TrackingNetworkController) getService("TrackingNetworkController");
        if (trackingNetworkController != null) {
            D360TrackingNetwork network = (D360TrackingNetwork) trackingNetworkController.getTrackingNetwork("360 Tracking");
            if (network != null) {
                return network.getInboxController();
            }
        }

        return null;
    }

    private static class SingletonHolder
    {

        public static final SdkCore sInstance = new SdkCore();
    }
}
