/*
 * Assigns a priority and an event type to each event based on its name, through one lazily created
 * shared instance. init fills a table of four exact names and builds two fallback profiles.
 * decorateEvent tries the table first, then a rule for SDK-prefixed names, then the custom
 * default, and changes and returns the same event object.
 */
package com.zenleren.sdk.services.events;

import com.zenleren.sdk.tracking.d360.event.model.EventType;
import com.zenleren.sdk.tracking.models.Event;
import com.zenleren.sdk.tracking.models.EventPriority;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;

public class EventDecorator {

    /**
     * Exact-name overrides, all HIGH priority; a name found here skips the prefix rules below.
     */
    private HashMap<String, Properties> mEventProperties = new HashMap<>();
    private Properties mCustomEventProperties;
    private Properties mSystemEventProperties;

    private EventDecorator() {
        init();
    }

    public static EventDecorator getInstance() {
        return SingletonHolder.sInstance;
    }

    private static class SingletonHolder {
        /**
         * The holder class is initialized on the first getInstance call, and class initialization
         * builds the instance exactly once, even across threads.
         */
        public static final EventDecorator sInstance = new EventDecorator();
    }

    private void init() {
        // Setting a default priority and type for events
        mCustomEventProperties = new Properties()
                .setEventPriority(EventPriority.NORMAL)
                .setEventType(EventType.CUSTOM);
        mSystemEventProperties = new Properties()
                .setEventPriority(EventPriority.NORMAL)
                .setEventType(EventType.SDK_REGULAR);

        Properties sdkEventProperties = new Properties()
                .setEventPriority(EventPriority.HIGH)
                .setEventType(EventType.SDK_REGULAR);
        Properties registerProperties = new Properties()
                .setEventPriority(EventPriority.HIGH)
                .setEventType(EventType.SDK_REGISTRATION);
        Properties pushTokenProperties = new Properties()
                .setEventPriority(EventPriority.HIGH)
                .setEventType(EventType.SDK_PUSH_TOKEN);
        Properties eventTrackingProperties = new Properties()
                .setEventPriority(EventPriority.HIGH)
                .setEventType(EventType.SDK_EVENT_TRACKING);

        mEventProperties.put("d360_app_open", sdkEventProperties);
        mEventProperties.put("d360_register", registerProperties);
        mEventProperties.put("d360_push_token_update", pushTokenProperties);
        mEventProperties.put("d360_event_tracking_update", eventTrackingProperties);
    }

    /**
     * Overwrites any priority or type the event already carried.
     */
    public Event decorateEvent(Event event) {
        String eventName = event.getName();
        if (eventName == null) {
            D360Logger.e("[EventDecorator#decorateEvent()] " +
                    "Invalid event: no name provided!");
            // A nameless event comes back with its priority and type untouched.
            return event;
        }

        if (mEventProperties.containsKey(eventName)) {
            Properties properties = mEventProperties.get(eventName);
            event.setPriority(properties.getEventPriority())
                    .setEventType(properties.getEventType());
        } else if ((eventName.startsWith("d360_") &&
                !eventName.startsWith("d360_app_")) ||
                    eventName.equals("d360_app_open") ||
                    eventName.equals("d360_app_close")) {
            event.setPriority(mSystemEventProperties.getEventPriority())
                    .setEventType(mSystemEventProperties.getEventType());
        } else {
            // Any other name, such as "purchase", gets NORMAL priority and the CUSTOM type.
            event.setPriority(mCustomEventProperties.getEventPriority())
                    .setEventType(mCustomEventProperties.getEventType());
        }
        return event;
    }

    /**
     * Mutable holder; the table's instances are reused for every decoration, so changing one
     * affects all later events with that name.
     */
    public static class Properties {
        private EventPriority mEventPriority;
        private EventType mEventType;

        public EventType getEventType() {
            return mEventType;
        }

        public Properties setEventType(EventType eventType) {
            mEventType = eventType;
            return this;
        }

        public EventPriority getEventPriority() {
            return mEventPriority;
        }

        public Properties setEventPriority(EventPriority eventPriority) {
            mEventPriority = eventPriority;
            return this;
        }
    }
}
