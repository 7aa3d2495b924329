package com.zenleren.sdk.tracking.d360.action;

import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.tracking.d360.action.models.ActionChannel;
import com.zenleren.sdk.tracking.d360.action.models.ApplicationContext;

/**
 * Base class with basic methods. Implementors return their results as
 * {@link ActionValidationResult} and {@link ActionExecutionResult}.
 */
public abstract class AbstractActionDispatcher {

    /**
     * Related action.
     */
    private Action mAction;

    /**
     * Callback for communicating the action execution status to an external component.
     */
    private ActionCallback mActionCallback;

    public Action getAction() {
        return mAction;
    }

    /**
     * Returns this so it can be chained with setActionCallback. Both setters only assign a field,
     * so their order in a chain does not matter.
     */
    public AbstractActionDispatcher setAction(Action action) {
        this.mAction = action;
        return this;
    }

    /**
     * Sets an optional callback.
     * @param actionCallback callback to notify about the execution status
     */
    AbstractActionDispatcher setActionCallback(ActionCallback actionCallback) {
        this.mActionCallback = actionCallback;
        return this;
    }

    /**
     * Called in case the action execution was failed by any reason.
     */
    public void notifyExecutionFailure() {
        // The callback is optional. Without one, success and failure notifications are dropped
        // without any effect.
        if (mActionCallback != null) {
            mActionCallback.onExecutionFailure();
        }
    }

    /**
     * Called in case the action execution was successful.
     */
    public void notifyExecutionSuccess() {
        if (mActionCallback != null) {
            mActionCallback.onExecutionSuccess();
        }
    }

    /**
     * Validates the action.
     * @param applicationContext application context data
     * @param channel determine the window in application's lifecycle when the action is happend
     * @return validation result
     */
    public abstract ActionValidationResult validate(ApplicationContext applicationContext,
                                                    ActionChannel channel);

    /**
     * Executes the action.
     * @return execution result
     */
    public abstract ActionExecutionResult execute();

    /**
     * Called for preloading some action's related data if it's needed. Useful for UI actions.
     * @param actionEntityId initial ActionEntity id
     */
    public abstract void preload(long actionEntityId);
}
