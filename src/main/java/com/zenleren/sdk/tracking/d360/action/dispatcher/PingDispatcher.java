/*
 * Runs the "ping" action. validate accepts only an action whose name is exactly "ping". execute
 * builds an internal "d360_ping" event through the injected events controller and logs it as a
 * system event. Each call returns a new result object. Without a controller, the result is marked
 * not executed with a reason map, and the inherited failure notifier runs instead of the success
 * one. validate reads the action through the inherited getAction(), so an action must be set on
 * the base class before it is called.
 */
package com.zenleren.sdk.tracking.d360.action.dispatcher;

import com.zenleren.sdk.services.events.EventsController;
import com.zenleren.sdk.tracking.d360.action.AbstractActionDispatcher;
import com.zenleren.sdk.tracking.d360.action.ActionExecutionResult;
import com.zenleren.sdk.tracking.d360.action.ActionValidationResult;
import com.zenleren.sdk.tracking.d360.action.models.ActionChannel;
import com.zenleren.sdk.tracking.d360.action.models.ApplicationContext;
import com.zenleren.sdk.tracking.models.Event;

import java.util.HashMap;

public class PingDispatcher extends AbstractActionDispatcher {

    public static final String NAME = "ping";
    /**
     * May be null. execute checks it on every call instead of the constructor rejecting it.
     */
    private EventsController mEventsController;

    public PingDispatcher(EventsController eventsController) {
        this.mEventsController = eventsController;
    }

    @Override
    public void preload(long delay) {
        // nothing to do
    }

    @Override
    public ActionExecutionResult execute() {
        ActionExecutionResult actionExecutionResult = new ActionExecutionResult();
        if (mEventsController != null) {
            Event pingEvent = mEventsController.buildInternalEvent("d360_ping", null);
            mEventsController.logSystemEvent(pingEvent);
            actionExecutionResult.setExecuted(true);
            notifyExecutionSuccess();
        } else {
            HashMap<String, String> ignoreParams = new HashMap<>();
            ignoreParams.put("reason", "EventsController instance is not initialized. Ignoring PING");

            actionExecutionResult.setExecuted(false);
            actionExecutionResult.setIgnoreParams(ignoreParams);
            notifyExecutionFailure();
        }

        return actionExecutionResult;
    }

    @Override
    public ActionValidationResult validate(ApplicationContext applicationContext, ActionChannel actionChannel) {
        ActionValidationResult actionValidationResult = new ActionValidationResult();
        // The null checks turn a missing action or name into an invalid result instead of a
        // NullPointerException. The match is case-sensitive, so "Ping" is rejected.
        if (getAction() != null && getAction().getName() != null && getAction().getName().equals(NAME)) {
            actionValidationResult.setValid(true);
        } else {
            HashMap<String, String> invalidityParams = new HashMap<>();
            invalidityParams.put("reason", "The action name does not match the expected: " + NAME);

            actionValidationResult.setValid(false);
            actionValidationResult.setInvalidityParams(invalidityParams);
        }

        return actionValidationResult;
    }
}
