/*
 * Event adapter that stores regular and custom events in SQLite and asks a service, through
 * Intents built by EventQueueDirector, to send them. Other event types are not stored and reach
 * the service only if they are HIGH priority. The queue and a connectivity receiver follow the
 * app's foreground state: onAppOpened starts the queue and registers the receiver, and onAppClosed
 * stops the queue and unregisters the receiver. After shutdown, the flag makes both callbacks
 * return at once.
 */
package com.zenleren.sdk.tracking.d360;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.zenleren.sdk.core.Container;
import com.zenleren.sdk.services.appactivity.AppActivityWatcher;
import com.zenleren.sdk.services.appactivity.AppStateCallback;
import com.zenleren.sdk.services.crypto.HashingEngine;
import com.zenleren.sdk.storage.KeyValueStorage;
import com.zenleren.sdk.storage.sql.SQLiteDatabaseController;
import com.zenleren.sdk.tracking.TrackingAdapter;
import com.zenleren.sdk.tracking.TrackingAdapterOptions;
import com.zenleren.sdk.tracking.d360.http.NetworkStateReceiver;
import com.zenleren.sdk.tracking.d360.storage.EventEntity;
import com.zenleren.sdk.tracking.d360.storage.EventGateway;
import com.zenleren.sdk.tracking.models.Event;
import com.zenleren.sdk.utils.D360Logger;
import com.zenleren.sdk.utils.DateUtil;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 360dialog tracking adapter
 */
public class D360TrackingAdapter implements TrackingAdapter, AppStateCallback {
    private static final String LOG_PREFIX = "D360TrackingAdapter";

    private final Context mContext;
    private final SQLiteDatabaseController mDatabaseController;
    private EventQueueDirector mEventQueueDirector;
    private BroadcastReceiver mNetworkStateReceiver;
    /**
     * Set only by shutdown. The app-state callbacks read it so they stop restarting the queue or
     * re-registering the receiver.
     */
    private volatile boolean mIsShutdown;

    public D360TrackingAdapter(Context context, Container container, TrackingAdapterOptions options,
                               RegistrationManager registrationManager) {

        mContext = context;

        // Container services
        mDatabaseController = (SQLiteDatabaseController) container
                .get("DatabaseController");

        KeyValueStorage preferences = (KeyValueStorage) container
                .get("KeyValueStorage");

        HashingEngine hashingEngine = (HashingEngine) container.get("HashingEngine");

        AppActivityWatcher appActivityWatcher = (AppActivityWatcher) container.get("AppActivityWatcher");
        // The watcher may be missing from the container. In that case nothing here starts the
        // queue or registers the receiver.
        if (appActivityWatcher != null) {
            appActivityWatcher.addAppStateCallback(this);
        }

        mEventQueueDirector = new EventQueueDirector(
                mContext,
                options,
                registrationManager,
                mDatabaseController,
                preferences,
                hashingEngine);
        // Created here but registered only in onAppOpened. It is given the queue director.
        mNetworkStateReceiver = new NetworkStateReceiver(mEventQueueDirector);
    }

    public void setApiUrl(String apiUrl) {
        mEventQueueDirector.setApiUrl(apiUrl);
    }

    @Override
    public void logEvent(Event event) {
        // SDK_REGULAR and CUSTOM events are saved first and then notified. Every other type goes
        // straight to notifyService, so such an event below HIGH priority is neither stored nor
        // sent.
        switch (event.getEventType()) {
            case SDK_REGULAR:
            case CUSTOM:
                enqueueEvent(event);
                break;

            default:
                notifyService(event);
                break;
        }
    }

    @Override
    public void flushAllEvents() {
        // Passing null builds the intent without a specific event. startService can throw
        // IllegalStateException when the app may not start services, for example from the
        // background; that is logged, not rethrown.
        Intent intent = mEventQueueDirector.createIntent(null);
        try {
            mContext.startService(intent);
        } catch (IllegalStateException e) {
            D360Logger.e("[" + LOG_PREFIX + "#flushAllEvents()] " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void shutdown() {
        // Set first, so app-state callbacks arriving after this point return early.
        mIsShutdown = true;
        mEventQueueDirector.stopQueue();
        mEventQueueDirector.removeBackgroundHandler();
        try {
            mContext.unregisterReceiver(mNetworkStateReceiver);
        } catch (IllegalArgumentException e) {
            // Receiver was not registered (app was in background)
        }
    }

    /**
     * Notify service when adding event and prepare the http task if necessary
     *
     * @param event logged event
     */
    private void notifyService(Event event) {
        // Only HIGH priority starts the service right away. Lower priorities are not pushed here,
        // and stored ones stay in the database.
        switch (event.getPriority()) {
            case HIGH:
                Intent intent = mEventQueueDirector.createIntent(event);
                // createIntent may return null, in which case nothing is started.
                if (intent != null) {
                    try {
                        mContext.startService(intent);
                    } catch (IllegalStateException e) {
                        D360Logger.e("[" + LOG_PREFIX + "#notifyService()] " +
                                "Unable to start registration service: " + e.getMessage());
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Enqueue event
     *
     * @param event instance of Event
     */
    private void enqueueEvent(final Event event) {
        mDatabaseController.enqueueTask(EventGateway.class, new SQLiteDatabaseController.TaskCallback<EventGateway>() {
            @Override
            public void run(EventGateway gateway) {
                JSONObject payloadObj;
                String payload = null;
                try {
                    // If serialisation throws or toJson returns null, the row is still created,
                    // with a null payload.
                    payloadObj = event.toJson();
                    if (payloadObj != null) {
                        payload = payloadObj.toString();
                    }
                } catch (JSONException e) {
                    D360Logger.e("[" + LOG_PREFIX + "#enqueueEvent()] JSON parsing exception. Message: " + e.getMessage());
                    e.printStackTrace();
                }

                // Each new row starts QUEUED with a fresh UUID as event id, zero errors, nextTryAt
                // 0 and updatedAt 0. createdAt comes from DateUtil.dbTimestamp().
                EventEntity entity = new EventEntity();
                entity.setEventId(UUID.randomUUID().toString())
                        .setPayload(payload)
                        .setStatus(EventEntity.Status.QUEUED)
                        .setPriority(event.getPriority())
                        .setErrorCount(0)
                        .setNextTryAt(0)
                        .setCreatedAt(DateUtil.dbTimestamp())
                        .setUpdatedAt(0);

                EventEntity savedEntity = gateway.create(entity);
                // The database row id becomes the event's id as a string, so row 42 gives "42". If
                // create returns null, the event keeps its previous id but is still notified.
                if (savedEntity != null) {
                    String localId = String.valueOf(savedEntity.getId());
                    event.setId(localId);
                }
                // Event saved, notify the service to send event
                notifyService(event);
            }

            // Nothing is done on task failure: the event is neither stored nor notified, and
            // nothing is logged.
            @Override
            public void onFail() {

            }
        });

    }

    /**
     * Revert Events that have status SENDING to QUEUE
     */
    void cleanEvents() {
        mDatabaseController.enqueueTask(EventGateway.class, new SQLiteDatabaseController.TaskCallback<EventGateway>() {
            @Override
            public void run(EventGateway gateway) {
                // Called from postInitTrackingNetwork. It asks findAllWithStatus for SENDING rows,
                // with 10 as the error-count argument, and sets each row back to QUEUED with one
                // update per row.
                int maxErrorCount = 10;
                ArrayList<EventEntity> constructionEvents =
                        gateway.findAllWithStatus(EventEntity.Status.SENDING, maxErrorCount);

                if (constructionEvents.size() > 0) {
                    D360Logger.w("[" + LOG_PREFIX + "#cleanEvents()] Cleaning " + constructionEvents.size() + " events.");
                    for (EventEntity event : constructionEvents) {
                        event.setStatus(EventEntity.Status.QUEUED);
                        gateway.updateEvent(event);
                    }
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Implementation of AppStateCallback interface, method called when app comes to foreground
     *
     * @param inForeground is app brought to foreground
     */
    public void onAppOpened(boolean inForeground) {
        // After shutdown the queue must stay stopped, so this callback does nothing.
        if (mIsShutdown) {
            return;
        }
        D360Logger.d("[" + LOG_PREFIX + "#onAppOpened()] Starting the events queue");
        mEventQueueDirector.startQueue();

        // The receiver listens for connectivity changes only while the app is in the foreground.
        // onAppClosed unregisters it, so opens and closes must alternate, because Android rejects
        // unregistering a receiver that is not registered.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.registerReceiver(mNetworkStateReceiver, intentFilter);
    }

    /**
     * Implementation of AppStateCallback interface,
     * method called when apps goes to background or upon exit
     */
    public void onAppClosed() {
        if (mIsShutdown) {
            return;
        }
        D360Logger.d("[" + LOG_PREFIX + "#onAppClosed()] Stopping the events queue");
        mEventQueueDirector.stopQueue();
        mContext.unregisterReceiver(mNetworkStateReceiver);
    }

    /**
     * Activity changes do not affect the queue.
     */
    public void onActivityChange(String newActivityName) {
        // do nothing
    }
}
