package de.meldalio.android.connectivitymanagement;

/**
 * Registered through setSessionListener, which ignores it if init has not run.
 */
public interface SessionListener {
    /**
     * Called once a session ends.
     *
     * @param timeElapsed time elapsed in the session
     * @param consumption total volume of data used in the session
     */
    void onSessionFinished(long timeElapsed, double consumption);
}
