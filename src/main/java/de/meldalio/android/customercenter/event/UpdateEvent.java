package de.meldalio.android.customercenter.event;

/**
 * Provides basic information for all update-operation events.
 */
public class UpdateEvent {
    /**
     * No constructor sets these; subclass events get false or null until assigned.
     */
    public boolean isReloading;
    public boolean answerReceivedFromServer;
    public String timeOfServerAnswer;
    public BackendCommandErrorEvent errorEvent;
}
