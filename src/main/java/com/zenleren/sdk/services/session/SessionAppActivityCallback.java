package com.zenleren.sdk.services.session;

import com.zenleren.sdk.services.appactivity.AppStateCallback;

/**
 * Starts the session when the app is opened and suspends it when the app is closed.
 */
public class SessionAppActivityCallback implements AppStateCallback {

    private SessionController mSessionCtrl;

    public SessionAppActivityCallback(SessionController sessionController) {
        mSessionCtrl = sessionController;
    }

    /**
     * Every app open goes through start(), which reuses, restarts or replaces the session.
     */
    @Override
    public void onAppOpened(boolean isNewActivity) {
        mSessionCtrl.start();
    }

    @Override
    public void onActivityChange(String currActivityName) {

    }

    @Override
    public void onAppClosed() {
        // Relies on onAppOpened having run first so the controller holds a session.
        mSessionCtrl.suspend();
    }
}
