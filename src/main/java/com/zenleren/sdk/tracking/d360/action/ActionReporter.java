package com.zenleren.sdk.tracking.d360.action;

import com.zenleren.sdk.services.events.EventsController;
import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.tracking.models.Event;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the statuses of an action's lifecycle as D360 internal events.
 */
public class ActionReporter {

    /**
     * Class name used in internal logger.
     */
    private final String LOG_PREFIX = ActionReporter.class.getSimpleName();

    /**
     * The key for message text in the param maps that callers pass to onActionInvalid and
     * onActionIgnored.
     */
    public static final String EV_PARAM_MESSAGE = "message";
    public static final String EV_PARAM_REASON = "reason";

    /**
     * An enum to store the allowed {@link Action}s statuses which may occur during action's lifecycle.
     */
    private enum ActionStatus {

        /**
         * Any incoming action is generating this status.
         */
        RECEIVED,

        /**
         * The action can't be dispatched because, for instance, the {@link AbstractActionDispatcher}
         * can't be created for some reasons.
         */
        INVALID,

        /**
         * Incoming action is ignored by some reasons. One possible reason is that the action has
         * expired.
         */
        IGNORED,

        /**
         * Incoming action was executed successfully.
         */
        EXECUTED
    };

    /**
     * EventsController used for dispatching D360 internal events.
     */
    private EventsController mEventsController;

    // method start ---------------------------------------------------------------------------------

    public ActionReporter(EventsController eventsController) {
        this.mEventsController = eventsController;
    }

    /**
     * Reports about the received action to tracking systems if it needed.
     * @param action Reported action
     */
    public void onActionReceived(Action action) {
        D360Logger.d("[ActionReporter#onActionReceived] " + action);
        reportEvent(ActionStatus.RECEIVED, action);
    }

    /**
     * Reports about the invalid action to tracking systems if it needed.
     * @param action Reported action
     */
    public void onActionInvalid(Action action, HashMap<String, String> invalidParams) {
        D360Logger.d("[ActionReporter#onActionInvalid] " + action);
        reportEvent(ActionStatus.INVALID, action, invalidParams);
    }

    /**
     * Reports about the ignored action to tracking systems if it needed.
     * @param action Reported action
     */
    public void onActionIgnored(Action action, HashMap<String, String> ignoredData) {
        D360Logger.d("[ActionReporter#onActionIgnored] " + action);
        reportEvent(ActionStatus.IGNORED, action, ignoredData);
    }

    /**
     * Reports about the executed action to tracking systems if it needed.
     * @param action Reported action
     */
    public void onActionExecuted(Action action) {
        D360Logger.d("[ActionReporter#onActionExecuted] " + action);
        reportEvent(ActionStatus.EXECUTED, action);
    }

    /**
     * Sends a D360 internal event using {@link EventsController}.
     * @param action Event related action
     * @param status Event status
     */
    private void reportEvent(ActionStatus status, Action action) {
        reportEvent(status, action, null);
    }

    /**
     * Sends a D360 internal event using {@link EventsController}.
     * @param action Event related action
     * @param status Event status
     */
    private void reportEvent(ActionStatus status, Action action, HashMap<String, String> specificParams) {

        // The action must be non-null. "name" and "tr" are added only when the action provides
        // them.
        HashMap<String, Object> eventParams = new HashMap<>();
        if (action.getName() != null) {
            eventParams.put("name", action.getName());
        }

        if (action.getTrackingPayload() != null) {
            eventParams.put("tr", action.getTrackingPayload());
        }

        // put specific event params in case any exist
        if (specificParams != null) {
            // Specific params are copied after the base ones, so a "name" or "tr" key in them
            // overwrites the action's own value.
            for (Map.Entry<String, String> param : specificParams.entrySet()) {
                eventParams.put(param.getKey(), param.getValue());
            }
        }

        String eventName = null;

        // Each status maps to exactly one internal event name. A new enum value without a case
        // here leaves eventName null.
        switch (status) {
            case RECEIVED:
                eventName = "d360_report_action_received";
                break;
            case INVALID:
                eventName = "d360_report_action_invalid";
                break;
            case IGNORED:
                eventName = "d360_report_action_ignored";
                break;
            case EXECUTED:
                eventName = "d360_report_action_executed";
                break;
        }

        // Every status is sent as an internal event through logSystemEvent, including statuses
        // that come from validation and expiry checks.
        Event event = mEventsController.buildInternalEvent(eventName, eventParams);

        mEventsController.logSystemEvent(event);
    }
}
