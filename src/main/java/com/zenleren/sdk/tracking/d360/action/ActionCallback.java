package com.zenleren.sdk.tracking.d360.action;

/**
 * Interface which informs event listener about action's execution status.
 */
public interface ActionCallback {

    /**
     * Called in case of successful action execution.
     */
    void onExecutionSuccess();

    /**
     * Called in case of action execution failure by any reason.
     */
    void onExecutionFailure();
}
