/*
 * Turns the session start and end broadcasts sent by SessionController into system events: it
 * reads the event name and the serialized session from the intent extras, parses the session and
 * passes both to the events controller. An events controller must be set before any session
 * broadcast arrives, since onReceive calls it directly.
 */
package com.zenleren.sdk.services.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenleren.sdk.services.events.EventsController;
import com.zenleren.sdk.tracking.models.Event;

/**
 * This class listen to the session lifecycle events.<br />
 * This will listen to broadcast events that thrown by session controller.
 */
public class SessionEventsReceiver extends BroadcastReceiver {

    public final static String RECEIVER_NAME = "com.zenleren.SESSION_EVENTS";
    private EventsController mEventsController;

    public void setEventsController(EventsController eventsController) {
        mEventsController = eventsController;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String eventName = intent.getStringExtra(SessionController.INTENT_EVENT_NAME);
        // Any other event name, or a missing one, is ignored.
        boolean isSessionEvent = eventName != null &&
                (eventName.contentEquals("d360_session_start") ||
                        eventName.contentEquals("d360_session_end"));
        if (isSessionEvent) {
            String sessionString = intent.getStringExtra(SessionController.INTENT_SESSION);
            Session session = Session.fromString(sessionString);
            // fromString returns null for text it cannot parse or that lacks an id or start time,
            // so such broadcasts produce no event.
            if (session != null) {
                Event event = mEventsController.buildSessionEvent(eventName, session);
                mEventsController.logSystemEvent(event);
            }
        }
    }
}
