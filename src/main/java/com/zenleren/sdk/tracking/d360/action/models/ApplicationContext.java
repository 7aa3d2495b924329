/*
 * Carries the app's foreground or background state and the name of its last visible activity, and
 * is passed into action validation. Both fields stay null until set. Only the activity setter
 * returns the instance for chaining.
 */
package com.zenleren.sdk.tracking.d360.action.models;

public class ApplicationContext {

    private ApplicationState mApplicationState;

    private String mLastVisibleActivity;

    public ApplicationState getApplicationState() {
        return mApplicationState;
    }

    public void setApplicationState(ApplicationState applicationState) {
        mApplicationState = applicationState;
    }

    public String getLastVisibleActivity() {
        return mLastVisibleActivity;
    }

    public ApplicationContext setLastVisibleActivity(String lastVisibleActivity) {
        mLastVisibleActivity = lastVisibleActivity;
        return this;
    }

    public enum ApplicationState {
        FOREGROUND,
        BACKGROUND
    }

}
