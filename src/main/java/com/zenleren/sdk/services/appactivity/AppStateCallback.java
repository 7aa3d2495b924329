package com.zenleren.sdk.services.appactivity;

/**
 * Receives app state changes. onActivityChange fires on every resume before any open notification.
 * onAppOpened and onAppClosed fire only when the open or closed state actually changes.
 */
public interface AppStateCallback {

    /**
     * Called when the app has been open. There are 2 possible scenarios when the method can be called:
     * <br><br>
     * <strong>1. App just started (was not currently in background)</strong>
     * <br>In this case the method will be only immediately after the app has been opened. The
     * <code>isColdStart</code> parameter is passed to indicate whether the app was started as
     * a complete cold start (<code>isColdStart == true</code>) or the app was opened
     * in a "warm" way from the last visited activity (<code>isColdStart == false</code>).
     * <br><br>
     * <strong>2. App resumed from background</strong>
     * <br>In this case method will be called when the app becomes visible and the <code>isColdStart</code>
     * flag shall be equal to false.
     * @param isColdStart a flag indicating the "temperature" of the app start
     */
    void onAppOpened(boolean isColdStart);

    /**
     * Indicates that all of the activities has been stopped and the app went into background.
     */
    void onAppClosed();

    /**
     * Indicates that one of the activities has been resumed
     */
    void onActivityChange(String activityName);
}
