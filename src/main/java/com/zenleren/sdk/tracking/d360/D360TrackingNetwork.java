/*
 * Wires up the D360 tracking network. initTrackingNetwork takes shared services from the container
 * and builds the registration manager, the D360TrackingAdapter, the event response parsers and
 * action dispatchers, the rule engine, and the push, overlay, in-app and inbox controllers, then
 * installs the adapter. postInitTrackingNetwork must run after init: it moves SENDING events back
 * to QUEUED, clears expired rule actions and deletes the HTTP cache directory. The class also
 * observes the events options and sends a tracking-settings event when the events-tracking options
 * change. shutdown removes the parsers, the observer, the adapter and the rule receiver.
 */
package com.zenleren.sdk.tracking.d360;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenleren.sdk.D360Channel;
import com.zenleren.sdk.D360Options;
import com.zenleren.sdk.core.Container;
import com.zenleren.sdk.services.appactivity.AppActivityWatcher;
import com.zenleren.sdk.services.events.EventsController;
import com.zenleren.sdk.services.openurl.UrlController;
import com.zenleren.sdk.storage.KeyValueStorage;
import com.zenleren.sdk.storage.sql.SQLiteDatabaseController;
import com.zenleren.sdk.tracking.AbstractTrackingNetwork;
import com.zenleren.sdk.tracking.TrackingAdapterOptions;
import com.zenleren.sdk.tracking.d360.action.AbstractActionDispatcher;
import com.zenleren.sdk.tracking.d360.action.ActionController;
import com.zenleren.sdk.tracking.d360.action.ActionDispatcherFactory;
import com.zenleren.sdk.tracking.d360.action.ActionReporter;
import com.zenleren.sdk.tracking.d360.action.context.ContextObserver;
import com.zenleren.sdk.tracking.d360.action.dispatcher.DataActionDispatcher;
import com.zenleren.sdk.tracking.d360.action.dispatcher.DeleteActionDispatcher;
import com.zenleren.sdk.tracking.d360.action.dispatcher.InboxMessageActionDispatcher;
import com.zenleren.sdk.tracking.d360.action.dispatcher.OpenUrlDispatcher;
import com.zenleren.sdk.tracking.d360.action.dispatcher.OverlayDispatcher;
import com.zenleren.sdk.tracking.d360.action.dispatcher.PingDispatcher;
import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.tracking.d360.event.model.EventType;
import com.zenleren.sdk.tracking.d360.event.response.EventParserFactory;
import com.zenleren.sdk.tracking.d360.event.response.parser.DefaultEventParser;
import com.zenleren.sdk.tracking.d360.event.response.parser.RegistrationEventParser;
import com.zenleren.sdk.tracking.d360.http.HttpExecutor;
import com.zenleren.sdk.tracking.d360.inapp.InAppController;
import com.zenleren.sdk.tracking.d360.inbox.InboxController;
import com.zenleren.sdk.tracking.d360.inbox.InboxEventReporter;
import com.zenleren.sdk.tracking.d360.overlay.OverlayController;
import com.zenleren.sdk.tracking.d360.push.PushController;
import com.zenleren.sdk.tracking.d360.rules.Engine;
import com.zenleren.sdk.tracking.d360.rules.RuleBroadcastReceiver;
import com.zenleren.sdk.tracking.models.Event;
import com.zenleren.sdk.utils.D360Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class D360TrackingNetwork extends AbstractTrackingNetwork implements Observer {
    public static final String NAME = "360 Tracking";

    private RuleBroadcastReceiver mRuleBroadcastReceiver;
    private Engine mRuleEngine;
    private EventsController mEventsController;
    private RegistrationManager mRegistrationManager;
    private Context mContext;
    private PushController mPushController;
    private ActionController mActionController;
    private OverlayController mOverlayController;
    private InAppController mInAppController;
    private InboxController mInboxController;

    public D360TrackingNetwork(TrackingAdapterOptions options) {
        super(options);
    }

    @Override
    public void initTrackingNetwork(Context context, Container container) {
        mContext = context;
        AppActivityWatcher appActivityWatcher = (AppActivityWatcher) container.get("AppActivityWatcher");
        // The container must hold an AppActivityWatcher, since this call uses it without a null
        // check. The ContextObserver singleton is registered for app-state changes.
        appActivityWatcher.addAppStateCallback(ContextObserver.getInstance());

        KeyValueStorage preferences = (KeyValueStorage) container
                .get("KeyValueStorage");

        // A second key-value store, under "v2SharedPreferences", passed to the registration
        // manager together with the main store.
        KeyValueStorage v2Preferences = (KeyValueStorage) container
                .get("v2SharedPreferences");

        SQLiteDatabaseController databaseController = (SQLiteDatabaseController) container
                .get("DatabaseController");

        mEventsController = (EventsController) container
                .get("EventsController");

        // Registers this class as an observer of the events options so that update() runs when
        // they change. shutdown removes it.
        mEventsController.getOptions().addObserver(this);

        mRegistrationManager = new RegistrationManager(
                mEventsController,
                preferences,
                v2Preferences
        );

        // Built early, but installed with setTrackingAdapter only near the end of init, so
        // getTrackingAdapter returns null until then.
        D360TrackingAdapter adapter = new D360TrackingAdapter(
                context,
                container,
                getTrackingAdapterOptions(),
                mRegistrationManager);

        // The parser registry is static. Registration events get their own parser, while regular,
        // push-token, event-tracking and custom events share one default parser. shutdown clears
        // the registry through removeEventResponseParsers.
        RegistrationEventParser registrationParser = new RegistrationEventParser(mRegistrationManager, context);
        DefaultEventParser defaultParser = new DefaultEventParser(databaseController, mRegistrationManager);

        EventParserFactory.addEventResponseParser(EventType.SDK_REGISTRATION, registrationParser);
        EventParserFactory.addEventResponseParser(EventType.SDK_REGULAR, defaultParser);
        EventParserFactory.addEventResponseParser(EventType.SDK_PUSH_TOKEN, defaultParser);
        EventParserFactory.addEventResponseParser(EventType.SDK_EVENT_TRACKING, defaultParser);
        EventParserFactory.addEventResponseParser(EventType.CUSTOM, defaultParser);

        // One reporter is shared by the action controller and the rule engine.
        ActionReporter actionReporter = new ActionReporter(mEventsController);

        mActionController = new ActionController(actionReporter, databaseController);

        mOverlayController = new OverlayController(mContext, mEventsController, mActionController);
        mInAppController = new InAppController(mOverlayController, mActionController);
        // The watcher is looked up again and, if present, also passes app-state changes to the
        // action controller.
        AppActivityWatcher activityWatcher = (AppActivityWatcher) container.get("AppActivityWatcher");
        if (activityWatcher != null) {
            activityWatcher.addAppStateCallback(mActionController);
        }

        UrlController urlController = (UrlController) container.get("UrlController");

        // Dispatchers are registered in the static factory under an action type string. Each
        // creator builds a new dispatcher for every action and ignores the action argument.
        ActionDispatcherFactory.registerCreator("ping", new ActionDispatcherFactory.DispatcherCreator() {
            @Override
            public AbstractActionDispatcher create(Action action) {
                return new PingDispatcher(mEventsController);
            }
        });

        ActionDispatcherFactory.registerCreator("overlay", new ActionDispatcherFactory.DispatcherCreator() {
            @Override
            public AbstractActionDispatcher create(Action action) {
                return new OverlayDispatcher(mInAppController, mOverlayController);
            }
        });

        ActionDispatcherFactory.registerCreator("openURL", new ActionDispatcherFactory.DispatcherCreator() {
            @Override
            public AbstractActionDispatcher create(Action action) {
                return new OpenUrlDispatcher(urlController);
            }
        });

        ActionDispatcherFactory.registerCreator("data", new ActionDispatcherFactory.DispatcherCreator() {
            @Override
            public AbstractActionDispatcher create(Action action) {
                return new DataActionDispatcher(mActionController);
            }
        });

        ActionDispatcherFactory.registerCreator("deleteEntry", new ActionDispatcherFactory.DispatcherCreator() {
            @Override
            public AbstractActionDispatcher create(Action action) {
                return new DeleteActionDispatcher(databaseController);
            }
        });

        // The creator reads mInboxController when create runs, not when it is registered, so it
        // gets the controller assigned further below.
        ActionDispatcherFactory.registerCreator("inbox", new ActionDispatcherFactory.DispatcherCreator() {
            @Override
            public AbstractActionDispatcher create(Action action) {
                return new InboxMessageActionDispatcher(mInboxController);
            }
        });

        mRuleEngine = new Engine(databaseController, actionReporter);
        mRuleBroadcastReceiver = new RuleBroadcastReceiver(mRuleEngine, mActionController);
        // Registered with the local broadcast manager using the receiver's own filter, and
        // unregistered in shutdown.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mRuleBroadcastReceiver, RuleBroadcastReceiver.createIntentFilter());
        mPushController = new PushController(context, mEventsController, mActionController, preferences, getTrackingAdapterOptions());
        // From this point the controller's logEvent and flushAllEvents reach this adapter.
        setTrackingAdapter(adapter);

        D360Options d360Options = getTrackingAdapterOptions().getSdkOptions();
        // If the SDK options are missing, the inbox options are null instead of causing a failure.
        D360Options.InboxOptions inboxOptions = d360Options != null ? d360Options.getInboxOptions() : null;

        mInboxController = new InboxController(
                context,
                inboxOptions,
                mActionController,
                databaseController,
                new InboxEventReporter(mEventsController));

        // Push callbacks are passed to the inbox controller.
        mPushController.setPushCallback(mInboxController);

        // If either system or app tracking is off at startup, the current settings are reported
        // once. With both on, nothing is sent here.
        if (d360Options != null && (d360Options.getEventsOptions().isSystemTrackingDisabled()
                || d360Options.getEventsOptions().isTrackingDisabled())) {
            sendEventTrackingUpdateEvent();
        }
    }

    public void postInitTrackingNetwork() {
        // Must run after init: logging needs mRegistrationManager, and the cast below expects the
        // adapter set in init to be a D360TrackingAdapter.
        logSdkValues();
        ((D360TrackingAdapter) getTrackingAdapter()).cleanEvents();
        mRuleEngine.clearExpiredActions();
        // The whole HTTP cache directory is removed on every post-init.
        deleteDirectoryRecursive(
                new File(
                        HttpExecutor.getCacheDir(mContext)
                )
        );
    }

    /**
     * Deletes children depth-first, because File.delete only removes empty directories, then
     * deletes the directory itself. Returns whether that last delete succeeded, which is also
     * false when the directory does not exist.
     */
    private boolean deleteDirectoryRecursive(File dir) {
        if (dir.exists()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectoryRecursive(file);
                } else {
                    file.delete();
                }
            }
        }

        return dir.delete();
    }

    @Override
    public void shutdown() {
        // Clears the static parser registry filled in init.
        EventParserFactory.removeEventResponseParsers();
        // These null checks let shutdown run even if init never ran.
        if (mEventsController != null) {
            mEventsController.getOptions().deleteObserver(this);
        }
        if (getTrackingAdapter() != null) {
            getTrackingAdapter().shutdown();
        }

        if (mContext != null && mRuleBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mRuleBroadcastReceiver);
        }
    }

    @Override
    public void updateChannel(D360Channel channel) {
        // Builds the attributes {"channel": {"type": name, "opted_in": optIn}} for an internal
        // d360_channel_settings event, which is logged as a system event. mEventsController must
        // already be set by init.
        Map<String, Object> data = new HashMap<>();
        data.put("type", channel.getName());
        data.put("opted_in", channel.getOptIn());
        Map<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("channel", data);
        Event event = mEventsController.buildInternalEvent("d360_channel_settings", eventAttributes);
        mEventsController.logSystemEvent(event);
    }

    private void logSdkValues() {
        // The banner is printed only when the registration manager returns a non-null id.
        String deviceId = mRegistrationManager.getDeviceId();
        if (deviceId != null) {
            D360Logger.i(" \n \n" +
                    "##################################### SDK device id #################################################\n" +
                    "   " + deviceId + "\n" +
                    "#####################################################################################################\n \n"
            );
        }
    }

    public PushController getPushController() {
        return mPushController;
    }

    public ActionController getActionController() {
        return mActionController;
    }

    public OverlayController getOverlayController() {
        return mOverlayController;
    }

    public InAppController getInAppController() {
        return mInAppController;
    }

    public InboxController getInboxController() {
        return mInboxController;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only the EVENTS_TRACKING category triggers a report. Other categories and arguments that
        // are not a Category are ignored.
        if (arg instanceof D360Options.EventsOptions.Category &&
                arg.equals(D360Options.EventsOptions.Category.EVENTS_TRACKING)
        ) {
            D360Logger.i("[D360TrackingNetwork#update()] Value(s) changed in D360EventService.Options");
            sendEventTrackingUpdateEvent();
        }
    }

    private void sendEventTrackingUpdateEvent() {
        Map<String, Object> eventAttributes = new HashMap<>();
        // The disabled flags are inverted into enabled flags. For example, system tracking
        // disabled and app tracking enabled gives system_events_enabled=false and
        // app_events_enabled=true. This needs non-null SDK options.
        D360Options.EventsOptions eventsOptions = getTrackingAdapterOptions().getSdkOptions().getEventsOptions();
        eventAttributes.put("system_events_enabled", !eventsOptions.isSystemTrackingDisabled());
        eventAttributes.put("app_events_enabled", !eventsOptions.isTrackingDisabled());
        Event event = mEventsController.buildInternalEvent("d360_event_tracking_update", eventAttributes);
        mEventsController.logSystemEvent(event);
    }

    @Override
    public String getTrackingNetworkName() {
        // This constant is the key under which the controller stores the network.
        return NAME;
    }
}
