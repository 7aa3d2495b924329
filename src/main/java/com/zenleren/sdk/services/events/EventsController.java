/*
 * Builds analytics events, broadcasts them and forwards them for tracking. Each log path turns a
 * name and properties into an Event through EventDecorator and buildEvent, which adds the current
 * session id, the stored external user id and a timestamp. The event is then sent as JSON in a
 * local broadcast for in-app listeners. Only after that do the options decide whether it goes to
 * the tracking network controller, so listeners receive events even when tracking is disabled.
 */
package com.zenleren.sdk.services.events;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenleren.sdk.D360Options;
import com.zenleren.sdk.services.session.Session;
import com.zenleren.sdk.services.session.SessionController;
import com.zenleren.sdk.tracking.TrackingNetworkController;
import com.zenleren.sdk.tracking.d360.event.model.EventType;
import com.zenleren.sdk.tracking.models.Event;
import com.zenleren.sdk.utils.D360Logger;
import com.zenleren.sdk.utils.DateUtil;
import com.zenleren.sdk.utils.JSONHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventsController {

    private final String LOG_PREFIX = "EventsController";

    /**
     * Taken once from the options at construction; each log call reads its disabled flags.
     */
    private final D360Options.EventsOptions mOptions;
    private final Context mContext;
    private final TrackingNetworkController mTrackingNetworkController;
    private final SessionController mSessionController;
    private final ExternalPropertiesController mExternalPropertiesController;

    /**
     * Per-instance flags, so each disabled-tracking warning is logged at most once per controller.
     */
    private boolean mCustomEventsDisabledWarningDisplayed = false;
    private boolean mSystemEventsDisabledWarningDisplayed = false;

    public EventsController(
            final Context context,
            final TrackingNetworkController trackingNetworkController,
            final SessionController sessionController,
            final ExternalPropertiesController externalPropertiesController,
            final D360Options options
    ){

        mContext = context;
        mTrackingNetworkController = trackingNetworkController;
        mSessionController = sessionController;
        mExternalPropertiesController = externalPropertiesController;
        mOptions = options.getEventsOptions();

    }

    public D360Options.EventsOptions getOptions() {
        return mOptions;
    }

    /**
     * Log the custom event to D360 with eventName and list of properties
     *
     * @param eventName  - name of the event that can be any string not started with the "d360_" prefix
     *                   (except for the "d360_app_" prefix).
     *                   Event with a null name or with the "d360_" prefix will be considered as invalid and ignored.
     * @param properties - key-value pair of additional custom data that is associated with the event
     */
    public void logCustomEvent(
            final String eventName,
            final Map<String, Object> properties
    ) {
        // For example, null and "d360_purchase" are rejected, while "d360_app_rating" and
        // "purchase" pass.
        if (!isValidCustomEventName(eventName)) {
            D360Logger.bigE("Invalid event",
                    "Event \"" + eventName + "\" not sent. Invalid name.\n" +
                            "Event names shouldn't be null or start with \"" +
                            "d360_" + "\".");
            return;
        }

        Event event = buildCustomEvent(eventName, properties);

        // Listeners get the event before the disabled check, so they see it even when it is not
        // tracked.
        broadcastEventToListeners(event);
        if (getOptions().isTrackingDisabled()) {
            displayCustomEventsDisabledLog();
            return;
        }

        mTrackingNetworkController.logEvent(event);
    }



    // Logs an event without validating its name
    public void logAppCustomEvent(
            final String eventName,
            final Map<String, Object> properties
    ) {
        // Unlike logCustomEvent, an event named "d360_register" built here carries no session id.
        Event event = buildInternalEvent(eventName, properties);

        broadcastEventToListeners(event);
        if (getOptions().isTrackingDisabled()) {
            displayCustomEventsDisabledLog();
            return;
        }

        mTrackingNetworkController.logEvent(event);
    }



    // Registration, push token and event tracking events are sent even when system tracking is disabled
    public void logSystemEvent(final Event event) {
        broadcastEventToListeners(event);
        // Expects the event type to be set already, for example by decorateEvent; when system
        // tracking is off, every type outside the three exempt ones is dropped here.
        if (getOptions().isSystemTrackingDisabled()) {
            EventType eventType = event.getEventType();
            if (!eventType.equals(EventType.SDK_EVENT_TRACKING) &&
                    !eventType.equals(EventType.SDK_PUSH_TOKEN) &&
                    !eventType.equals(EventType.SDK_REGISTRATION)) {
                // This one-time warning is tracked separately from the custom events warning.
                if (!mSystemEventsDisabledWarningDisplayed) {
                    D360Logger.bigW("System event tracking disabled",
                            "Ignoring log event method call. Custom events tracking is disabled. " +
                                    "This message will only be displayed once.");
                    mSystemEventsDisabledWarningDisplayed = true;
                }
                return;
            }
        }

        mTrackingNetworkController.logEvent(event);
    }

    /**
     * Convert the input eventName and session to standard D360 session event. No event will be logged from here.
     *
     * @param eventName event name
     * @param session session to be associated
     * @return D360Event with given parameters
     */
    public Event buildSessionEvent(final String eventName, Session session) {
        // A null name is not rejected here; decorateEvent logs it and leaves priority and type
        // unset.
        Event event = new Event(eventName);
        Map<String, Object> properties = null;

        // Only a session end with a positive suspend time gets end_timestamp, e.g. a suspend time
        // of 1500 becomes "1500"; session must be non-null, since its id is read below.
        if (eventName != null &&
                eventName.contentEquals("d360_session_end") &&
                session.getSuspendTime() > 0) {
            properties = new HashMap<>();
            properties.put("end_timestamp", Long.toString(session.getSuspendTime()));
        }

        event = EventDecorator.getInstance().decorateEvent(event);
        return buildEvent(event, session.getId(), properties, null);
    }

    /**
     * Build Event with null payload and assign it to current session
     * @param eventName event name
     * @return built D360 Event
     */
    public Event buildInternalEvent(final String eventName, Map<String, Object> properties) {
        return buildInternalEvent(eventName, properties, null);
    }

    public Event buildInternalEvent(final String eventName, Map<String, Object> properties, Map<String, Object> payload) {
        Event event = new Event(eventName);
        event = EventDecorator.getInstance().decorateEvent(event);

        Session session = null;
        // Registration events carry no session id; every other name takes the current session, if
        // there is one.
        if (!"d360_register".contentEquals(eventName)) {
            session = mSessionController.getSession();
        }

        return buildEvent(
                event,
                session != null ? session.getId() : null,
                properties,
                payload);
    }

    public void flushAllEvents() {
        // Delegates directly; this class keeps no queue of its own.
        mTrackingNetworkController.flushAllEvents();
    }

    // Utils

    /**
     * Build Event with null payload and assign it to current session
     * @param eventName event name
     * @return built D360 Event
     */
    protected Event buildCustomEvent(final String eventName, Map<String, Object> properties) {
        // Unlike buildInternalEvent, this always attaches the current session, whatever the name.
        Event event = new Event(eventName);
        event = EventDecorator.getInstance().decorateEvent(event);

        Session session = mSessionController.getSession();
        return buildEvent(
                event,
                session != null ? session.getId() : null,
                properties,
                null);
    }

    private Event buildEvent(
            Event event,
            String sessionId,
            Map<String, Object> properties,
            Map<String, Object> payload) {

        // The external user id is read from storage on each build, so a change applies to every
        // event built after it.
        String externalUserId = mExternalPropertiesController.getExternalUserId();
        // The timestamp records when the event is built.
        String timestamp = DateUtil.currentTimestampAsString();

        event.setSessionId(sessionId)
                .setProperties(properties)
                .setPayload(payload)
                .setExternalUserId(externalUserId)
                .setTimestamp(timestamp);

        return event;
    }

    protected boolean isValidCustomEventName(String eventName) {
        return eventName != null && (!eventName.startsWith("d360_") || eventName.startsWith("d360_app_"));
    }


    /**
     * Checks whether the event's payload contains arrays or not
     */
    public boolean containsArray(Map map) {
        // Searches values recursively: a List, JSONArray or Set anywhere inside nested Maps or
        // JSONObjects counts, so {"a": {"b": [1]}} returns true; a null map returns false.
        if (map == null) return false;
        for (Object value : map.values()) {
            if (value instanceof List
                    || value instanceof JSONArray
                    || value instanceof Set) {
                return true;
            }
            if (value instanceof JSONObject || value instanceof Map) {
                Map sub;
                if (value instanceof JSONObject) {
                    JSONObject jsonObjectSub = (JSONObject) value;
                    try {
                        // Converting the JSONObject first lets both nested kinds share the same
                        // Map recursion.
                        Map sm = JSONHelper.convertToMap(jsonObjectSub);
                        sub = sm;
                    } catch (JSONException ex) {
                        D360Logger.e("[" + LOG_PREFIX + "#containsArray()] " +
                                "Unable to convert JSONObject to a Map");
                        // A JSONObject that fails to convert is skipped, not counted as holding an
                        // array.
                        continue;
                    }
                } else sub = (Map) value;
                // Returns early only on true, so remaining sibling values are still checked when a
                // nested map has no array.
                if (containsArray(sub)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void broadcastEventToListeners(Event event) {
        try {
            // If the sendable JSON can't be built, the broadcast is skipped, but the caller still
            // goes on to track the event.
            JSONObject jsonObject = event.toSendableJson();
            Intent intent = new Intent();
            // A receiver needs a filter with this action and category to get the event, which
            // arrives as a JSON string in the "event" extra.
            intent.setAction("com.zenleren.sdk.Rule");
            intent.addCategory("com.zenleren.sdk.Rule.Query");
            intent.putExtra("event", jsonObject.toString());
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        } catch (JSONException e) {
            D360Logger.d("[" + LOG_PREFIX + "#broadcastEventToListeners()] " +
                    "Can't build proper JSON payload from event's data");
        }
    }

    /**
     * Shared by logCustomEvent and logAppCustomEvent, so one warning covers both paths.
     */
    private void displayCustomEventsDisabledLog() {
        if (!mCustomEventsDisabledWarningDisplayed) {
            D360Logger.bigW("Custom event tracking disabled",
                    "Ignoring log event method call. Custom events tracking is disabled. " +
                            "This message will only be displayed once.");
            mCustomEventsDisabledWarningDisplayed = true;
        }
    }
}
