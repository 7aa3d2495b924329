/*
 * Decides whether and how an overlay is shown, and reports its lifecycle as internal events.
 * openOverlay validates the overlay and either shows it at once or, when its definition must be
 * preloaded, sends it as a string in an intent to D360BackgroundService. The service hands that
 * intent back to onHandleIntent on this registered handler, which loads the content through a
 * type-specific loader and then shows the overlay or passes it to the action controller. Showing
 * stores the overlay in a concurrent map keyed by id and starts D360OverlayActivity with that id;
 * the activity pops the entry, which clears the map.
 */
package com.zenleren.sdk.tracking.d360.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenleren.sdk.D360BackgroundService;
import com.zenleren.sdk.D360InAppMessage;
import com.zenleren.sdk.services.events.EventsController;
import com.zenleren.sdk.tracking.d360.action.ActionController;
import com.zenleren.sdk.tracking.d360.action.context.ContextObserver;
import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.tracking.d360.action.models.ActionChannel;
import com.zenleren.sdk.tracking.d360.action.models.ApplicationContext;
import com.zenleren.sdk.tracking.d360.inapp.InAppDelegate;
import com.zenleren.sdk.tracking.d360.inapp.OverlayInAppMessage;
import com.zenleren.sdk.tracking.d360.overlay.models.Overlay;
import com.zenleren.sdk.tracking.d360.overlay.models.OverlayDefinition;
import com.zenleren.sdk.tracking.d360.overlay.models.OverlayDefinitionHtml;
import com.zenleren.sdk.tracking.d360.overlay.models.OverlayPreloadDataResult;
import com.zenleren.sdk.tracking.models.Event;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OverlayController implements D360BackgroundService.BackgroundActionHandler {
    private static final String LOG_PREFIX = "OverlayController";
    /**
     * The constructor registers this controller with D360BackgroundService under this action, and
     * createIntent sets it, so preload intents are routed back to onHandleIntent.
     */
    private static final String INTENT_ACTION = "OverlayController:loadingData";
    private static final String INTENT_EXTRA_OVERLAY = "Extra overlay";
    private static final String INTENT_EXTRA_ACTION_ENTITY_ID = "Action entity Id";
    /**
     * Public because D360OverlayActivity reads the overlay id from this extra.
     */
    public static final String INTENT_EXTRA_OVERLAY_ID = "Extra overlay id";
    private final ActionController mActionController;
    private final Context mContext;
    /**
     * Overlays waiting for D360OverlayActivity to pick them up, keyed by overlay id; a second
     * overlay with the same id replaces the first.
     */
    private final ConcurrentHashMap<String, Overlay> mPendingOverlays;
    private final EventsController mEventsController;
    /**
     * Optional: every use is null-checked, so without a delegate errors only reach the logger and
     * the events controller.
     */
    private InAppDelegate mInAppDelegate;


    public OverlayController(Context context, EventsController eventsController, ActionController actionController) {
        mContext = context;
        mEventsController = eventsController;
        mActionController = actionController;
        mPendingOverlays = new ConcurrentHashMap<>();
        D360BackgroundService.addBackgroundActionHandler(INTENT_ACTION, this);
    }

    public void setInAppDelegate(InAppDelegate pInAppDelegate) {
        mInAppDelegate = pInAppDelegate;
    }

    /**
     * Three guards run first: a null overlay, a missing definition and an overlay activity already
     * in front. Each one reports an error and returns.
     */
    public void openOverlay(Overlay overlay) {
        if (overlay == null) {
            String message = "[" + LOG_PREFIX + "#openOverlay()] Overlay couldn't open. Overlay object was not found, or is invalid";
            D360Logger.e(message);
            if (mInAppDelegate != null) {
                mInAppDelegate.onInAppMessageError(null, message);
            }
            return;
        }

        if (overlay.getDefinition() == null) {
            String errorMessage = "[" + LOG_PREFIX + "#openOverlay()] Overlay couldn't open. The Overlay has no definition.";
            logEventError(errorMessage, overlay.getTrackingPayload());
            if (mInAppDelegate != null) {
                OverlayInAppMessage inAppMessage = OverlayInAppMessage.fromOverlay(overlay);
                mInAppDelegate.onInAppMessageError(inAppMessage, errorMessage);
            }
            return;
        }

        // The name of the last visible activity, as tracked by ContextObserver, is how an overlay
        // already on screen is detected.
        ApplicationContext appContext = ContextObserver.getInstance().getApplicationContext();
        String overlayActivityName = D360OverlayActivity.class.getName();
        if (appContext != null && appContext.getLastVisibleActivity() != null && appContext.getLastVisibleActivity().equals(overlayActivityName)) {
            String errorMessage = "[" + LOG_PREFIX + "#openOverlay()] Overlay couldn't open. An overlay is already opened";
            logEventError(errorMessage, overlay.getTrackingPayload());
            if (mInAppDelegate != null) {
                OverlayInAppMessage inAppMessage = OverlayInAppMessage.fromOverlay(overlay);
                mInAppDelegate.onInAppMessageError(inAppMessage, errorMessage);
            }
            return;
        }

        // Content counts as not loaded when the preloaded string is null, empty or the literal
        // "null" in any case, for example "NULL". A definition flagged for preloading is then sent
        // to the background service with no action entity id (-1), and any other definition is
        // shown directly.
        String preloadedOverlay = overlay.getDefinition().getPreloadedOverlay();
        if (preloadedOverlay == null || preloadedOverlay.isEmpty() || preloadedOverlay.equalsIgnoreCase("null")) {
            if (overlay.getDefinition().isPreload()) {
                Intent intent = createIntent(overlay, -1);
                try {
                    mContext.startService(intent);
                } catch (IllegalStateException e) {
                    D360Logger.e("[" + LOG_PREFIX + "#openOverlay()] Unable to start registration service: " + e.getMessage());
                }
            } else {
                showOverlay(overlay);
            }
        } else {
            showOverlay(overlay);
        }
    }

    /**
     * Refuses when the app state is unknown, the app is not in the foreground, or the overlay
     * activity is already the last visible one; otherwise it starts the overlay activity.
     */
    private void showOverlay(Overlay overlay) {

        OverlayInAppMessage inAppMessage = OverlayInAppMessage.fromOverlay(overlay);

        ApplicationContext appContext = ContextObserver.getInstance().getApplicationContext();
        if (appContext == null || appContext.getApplicationState() != ApplicationContext.ApplicationState.FOREGROUND
                || D360OverlayActivity.class.getName().equals(appContext.getLastVisibleActivity())) {

            if (mInAppDelegate != null) {
                mInAppDelegate.onInAppMessageError(inAppMessage,
                        "[" + LOG_PREFIX + "#showOverlay()] Ignoring overlay. The app is closed");
                D360Logger.d("[" + LOG_PREFIX + "#showOverlay()] Ignoring overlay. The app is closed");
            }

            // fromOverlay may return null, so the error event is sent only when the message
            // carries its overlay.
            if (inAppMessage != null && inAppMessage.getOverlay() != null) {
                Overlay errorOverlay = inAppMessage.getOverlay();
                logEventError("[" + LOG_PREFIX + "#showOverlay()] Ignoring overlay. The app is closed",
                        errorOverlay.getTrackingPayload());
            }

        } else {
            // The delegate may choose the activity to launch from; otherwise the stored context is
            // used, and FLAG_ACTIVITY_NEW_TASK is added in both cases.
            Activity activity = null;
            if (mInAppDelegate != null) {
                activity = mInAppDelegate.getActivityToDisplayInAppMessage(inAppMessage);
            }

            Intent overlayIntent;
            if (activity != null) {
                overlayIntent = new Intent(activity, D360OverlayActivity.class);
            } else {
                overlayIntent = new Intent(mContext, D360OverlayActivity.class);
            }

            overlayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Enqueued before the activity starts, so the activity's onCreate finds the entry when
            // it pops by id.
            enqueueOverlay(overlay);

            overlayIntent.putExtra(INTENT_EXTRA_OVERLAY_ID, overlay.getId());
            if (activity != null) {
                activity.startActivity(overlayIntent);
            } else {
                mContext.startActivity(overlayIntent);
            }
        }
    }

    /**
     * An IllegalStateException from starting the service is logged and swallowed, as in
     * openOverlay.
     */
    public void startService(Intent intent) {
        try {
            mContext.startService(intent);
        } catch (IllegalStateException e) {
            D360Logger.e("[" + LOG_PREFIX + "#startService()] Unable to start registration service: " + e.getMessage());
        }
    }

    /**
     * Tags the action with the OVERLAY channel before passing it to the action controller.
     */
    public void onActionReceived(Action action) {
        mActionController.onActionReceived(action, ActionChannel.OVERLAY);
    }

    public void onActionFailed(Action action, HashMap<String, String> errorMessage) {
        mActionController.onActionFailed(action, errorMessage);
    }

    /**
     * The overlay travels as its toString() form, which getOverlayFromIntent parses back with
     * Overlay.fromJsonString. A negative actionEntityId, such as the -1 from openOverlay, is left
     * out, so onHandleIntent reads its default of -1 and shows the overlay itself. A null overlay
     * produces an intent with no extras, which onHandleIntent rejects.
     */
    public Intent createIntent(Overlay overlay, long actionEntityId) {
        Intent intent = new Intent(mContext, D360BackgroundService.class);
        intent.setAction(INTENT_ACTION);
        if (overlay != null) {
            intent.putExtra(INTENT_EXTRA_OVERLAY, overlay.toString());
            if (actionEntityId >= 0) {
                intent.putExtra(INTENT_EXTRA_ACTION_ENTITY_ID, actionEntityId);
            }
        }
        return intent;
    }

    @Override
    public void onHandleIntent(Intent intent) {
        String message = null;
        if (intent == null) {
            message = "#onHandleIntent()] Overlay couldn't be retrieved from null Intent";
            logErrorMessage(null, "[" + LOG_PREFIX + message);
            return;
        }

        Overlay overlay = getOverlayFromIntent(intent);
        long actionEntityId = intent.getLongExtra(INTENT_EXTRA_ACTION_ENTITY_ID, -1);

        if (overlay == null) {
            message = "[" + LOG_PREFIX + "#onHandleIntent()] Overlay couldn't be retrieved from Intent";
            logErrorMessage(null, message);
            return;
        }

        // get the definition loader for the overlay type
        OverlayDefinitionLoader overlayLoader = OverlayFactory.getDefinitionLoader(mContext, overlay.getType());

        // preload definition
        if (overlayLoader != null) {
            // Stays false on every failure path; it is reported as "success" in the
            // d360_report_overlay_preloaded event.
            boolean isSuccess = false;

            OverlayPreloadDataResult preloadDataResult = overlayLoader.preloadOverlay(overlay);

            // Null or empty data counts as a failure, and the loader's own error message is
            // reported instead.
            if (preloadDataResult.getData() != null && !preloadDataResult.getData().isEmpty()) {
                D360Logger.d("[" + LOG_PREFIX + "#onHandleIntent()] preloadDataResult.getData() is not null " +
                        "and has " + preloadDataResult.getData().length() + " chars.");

                // Add to overlay object data
                OverlayDefinition definition = overlay.getDefinition();

                if (definition != null) {
                    D360Logger.d("[" + LOG_PREFIX + "#onHandleIntent()] overlay definition...");

                    // HTML definitions take the base URL from the preload result as their URL.
                    if (definition instanceof OverlayDefinitionHtml) {
                        ((OverlayDefinitionHtml) definition).setUrl(preloadDataResult.getBaseUrl());
                    }

                    // The returned definition is stored back, so the serialized overlay given to
                    // the action controller carries the loaded content.
                    overlay.setDefinition(definition.setPreloadedOverlay(preloadDataResult.getData()));

                    // An action entity id of 0 or more sends the result back to the action
                    // controller; -1, as set by openOverlay, shows the overlay immediately.
                    if (actionEntityId >= 0) {
                        mActionController.onDefinitionPreloadedSucceeded(actionEntityId, overlay.toString());
                    } else {
                        showOverlay(overlay);
                    }
                    isSuccess = true;
                } else {
                    message = "[" + LOG_PREFIX + "#onHandleIntent()] overlay definition is nullretrieved from Intent";
                    logErrorMessage(OverlayInAppMessage.fromOverlay(overlay), message);
                    if (actionEntityId >= 0) {
                        mActionController.onDefinitionPreloadedFailed(actionEntityId);
                    }
                }

            } else {
                message = preloadDataResult.getErrorMessage();
                logErrorMessage(OverlayInAppMessage.fromOverlay(overlay), message);
                if (actionEntityId >= 0) {
                    mActionController.onDefinitionPreloadedFailed(actionEntityId);
                }
            }

            // Sent once for each intent that had a loader, whether or not it succeeded; "message"
            // holds the error when there is one and is absent on success.
            HashMap<String, Object> data = new HashMap<>();
            data.put("success", isSuccess);
            if (message != null) {
                data.put("message", message);
            }
            logEvent("d360_report_overlay_preloaded", data, overlay.getTrackingPayload());
        } else {
            // OverlayFactory only has a loader for HTML overlays, so any other type ends here with
            // an error and no preloaded event.
            message = "#onHandleIntent()] Couldn't find DefinitionLoader";
            logErrorMessage(OverlayInAppMessage.fromOverlay(overlay),
                    "[" + LOG_PREFIX + message);
        }
    }

    /**
     * Logs and notifies the delegate but, unlike logEventError, sends no tracking event.
     */
    private void logErrorMessage(D360InAppMessage pInAppMessage, String message) {
        D360Logger.e(message);
        if (mInAppDelegate != null) {
            mInAppDelegate.onInAppMessageError(pInAppMessage, message);
        }
    }

    /**
     * Returns null when the extra is missing or its JSON can't be parsed.
     */
    Overlay getOverlayFromIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey
                (INTENT_EXTRA_OVERLAY)) {
            try {
                return Overlay.fromJsonString(intent.getStringExtra(INTENT_EXTRA_OVERLAY));
            } catch (JSONException e) {
                D360Logger
                        .e("[" + LOG_PREFIX + "#getOverlayFromIntent()] Can't create the Overlay object from the JSON String provided. Message: " +
                                e.getMessage());
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Keyed by overlay id, so getId() must be non-null: ConcurrentHashMap rejects null keys with a
     * NullPointerException.
     */
    public synchronized void enqueueOverlay(Overlay overlay) {
        D360Logger.i("[" + LOG_PREFIX + "#enqueueOverlay()] Saving Overlay for id: " + overlay.getId());
        mPendingOverlays.put(overlay.getId(), overlay);
    }

    /**
     * Returns the overlay for the id and drops every other pending one, sending an error event for
     * each, so only one overlay opens at a time. For example, with pending ids a and b, popping
     * "a" returns a, reports b and leaves the map empty; an unknown id returns null and leaves the
     * map unchanged. Synchronized with enqueueOverlay so nothing is added between the remove and
     * the clear.
     */
    public synchronized Overlay popOverlayFromQueue(String overlayId) {
        if (mPendingOverlays.containsKey(overlayId)) {
            Overlay overlay = mPendingOverlays.remove(overlayId);
            // go through all the other pending overlays and report an error
            for (Map.Entry<String, Overlay> entry : mPendingOverlays.entrySet()) {
                String errorMessage = "[" + LOG_PREFIX + "#popOverlayFromQueue()] Overlay couldn't open. " +
                        "Another overlay is already opening.";
                logEventError(errorMessage, entry.getValue().getTrackingPayload());
            }
            mPendingOverlays.clear();
            return overlay;
        } else {
            return null;
        }
    }

    /**
     * Each report method sends a fixed event id carrying the overlay's tracking payload.
     */
    public void reportOverlayOpened(Overlay overlay) {
        logEvent("d360_report_overlay_opened", null, overlay.getTrackingPayload());
    }

    public void reportOverlayCLicked(Overlay overlay) {
        logEvent("d360_report_overlay_clicked", null, overlay.getTrackingPayload());
    }

    public void reportOverlayClosed(Overlay overlay) {
        logEvent("d360_report_overlay_closed", null, overlay.getTrackingPayload());
    }

    public void reportOverlayError(Overlay overlay, String message) {
        logEventError(message, overlay.getTrackingPayload());
    }

    /**
     * Logs the message and also sends it as a d360_report_overlay_error event.
     */
    private void logEventError(String message, JSONObject trackingPayload) {
        D360Logger.e(message);
        HashMap<String, Object> data = new HashMap<>();
        data.put("message", message);
        logEvent("d360_report_overlay_error", data, trackingPayload);
    }

    /**
     * A null data map is replaced by an empty one; the tracking payload is added under "tr", which
     * also modifies a map passed in by the caller, and the result is sent as a system event.
     */
    private void logEvent(String eventId, HashMap<String, Object> data, JSONObject trackingPayload) {
        if (data == null) {
            data = new HashMap<>();
        }

        if (trackingPayload != null) {
            data.put("tr", trackingPayload);
        }
        D360Logger.d("[" + LOG_PREFIX + "#logEvent()] " + eventId + "\u00a0|\u00a0" + data.toString());
        Event event = mEventsController.buildInternalEvent(eventId, data);
        mEventsController.logSystemEvent(event);
    }

    /**
     * A random (version 4) UUID in its standard string form.
     */
    public static String generateId() {
        return UUID.randomUUID().toString();
    }
}
