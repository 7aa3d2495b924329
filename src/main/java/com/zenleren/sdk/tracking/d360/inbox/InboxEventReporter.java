/*
 * Turns changes in an inbox message's read and deleted flags, and the removal of a message, into
 * internal system events sent through the EventsController given at construction. Each event
 * carries the message's tracking payload under "tr" when the message has one.
 */
package com.zenleren.sdk.tracking.d360.inbox;

import com.zenleren.sdk.D360InboxMessage;
import com.zenleren.sdk.services.events.EventsController;
import com.zenleren.sdk.tracking.models.Event;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Responsible for reporting inbox events.
 * Uses EventsController for logging events when InboxState changes.
 */
public class InboxEventReporter {

  private EventsController mEventsController;

  public InboxEventReporter(EventsController eventsController) {
    mEventsController = eventsController;
  }

  /**
   * Sends at most one event per call, checked in this order: becoming deleted while read sends
   * only "deleted", otherwise becoming read sends "read", otherwise becoming deleted sends
   * "deleted". For example, going from unread to read and deleted in one step sends just
   * "deleted". Turning a flag off sends nothing.
   */
  public void updateInboxMessageState(InboxMessage message, D360InboxMessage.State previous, D360InboxMessage.State current) {
    boolean deletedChanged = previous.isDeleted() != current.isDeleted();
    boolean readChanged = previous.isRead() != current.isRead();
    if (deletedChanged && current.isDeleted() && current.isRead()) {
      D360Logger.d("[InboxEventReporter#updateInboxMessageState()] " +
          "Updating InboxMessage state: read > read | deleted. Send only \"deleted\" event");
      logEvent("d360_report_inbox_deleted", message);
    } else if (readChanged && current.isRead()) {
      D360Logger.d("[InboxEventReporter#updateInboxMessageState()] " +
          "Updating InboxMessage state: read > read. Send \"read\" event");
      logEvent("d360_report_inbox_read", message);
    } else if (deletedChanged && current.isDeleted()) {
      D360Logger.d("[InboxEventReporter#updateInboxMessageState()] " +
          "Updating InboxMessage state: deleted > deleted. Send \"deleted\" event");
      logEvent("d360_report_inbox_deleted", message);
    }
  }

  public void removeInboxMessage(InboxMessage message) {
    logEvent("d360_report_inbox_removed", message);
  }

  private void logEvent(String eventName, InboxMessage message) {
    // With no controller every report is dropped without logging.
    if (mEventsController == null || eventName == null) return;

    Event event = mEventsController.buildInternalEvent(eventName, getEventPropertiesFromMessage(message));
    mEventsController.logSystemEvent(event);
  }

  private Map<String, Object> getEventPropertiesFromMessage(InboxMessage message){
    // Stays empty when the message has no tracking payload, so the event then has no properties.
    Map<String, Object> eventProperties = new HashMap<>();

    JSONObject payload = message.getTrackingPayload();
    if (payload != null) {
      eventProperties.put("tr", message.getTrackingPayload());
    }

    return eventProperties;
  }
}
