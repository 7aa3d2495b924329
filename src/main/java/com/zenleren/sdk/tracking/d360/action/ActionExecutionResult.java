/*
 * Carries a dispatcher's execute outcome; the controller reports the action executed when the flag
 * is set, otherwise ignored with these parameters.
 */
package com.zenleren.sdk.tracking.d360.action;

import java.util.HashMap;

/**
 * Result of a successful or unsuccessful action execution.
 */
public class ActionExecutionResult {

    private boolean mExecuted;
    private HashMap<String, String> mIgnoreParams;

    public ActionExecutionResult() {
        this.mExecuted = false;
    }

    public void setExecuted(boolean executed) {
        this.mExecuted = executed;
    }

    public boolean isExecuted() {
        return mExecuted;
    }

    public void setIgnoreParams(HashMap<String, String> ignoreParams) {
        this.mIgnoreParams = ignoreParams;
    }

    /**
     * Null unless set; the reporter then adds no extra event parameters.
     */
    public HashMap<String, String> getIgnoreParams() {
        return mIgnoreParams;
    }
}
