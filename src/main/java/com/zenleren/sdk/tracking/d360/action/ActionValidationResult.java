/*
 * Carries a dispatcher's validation outcome; when invalid, the controller notifies any callback of
 * failure and reports the action ignored with the invalidity parameters.
 */
package com.zenleren.sdk.tracking.d360.action;

import java.util.HashMap;

/**
 * Result of the action validation.
 */
public class ActionValidationResult {

    private boolean mValid;
    private HashMap<String, String> mInvalidityParams;

    /**
     * Defaults to invalid, so a dispatcher must set the flag before the action can execute.
     */
    public ActionValidationResult() {
        this.mValid = false;
    }

    public void setValid(boolean valid) {
        this.mValid = valid;
    }

    public boolean isValid() {
        return mValid;
    }

    public void setInvalidityParams(HashMap<String, String> invalidityParams) {
        this.mInvalidityParams = invalidityParams;
    }

    public HashMap<String, String> getInvalidityParams() {
        return mInvalidityParams;
    }
}
