package de.meldalio.android.customercenter.event.dslhilfe;

/**
 * Signals that the router GUI has started
 */
public class RouterGUIStartedEvent {
    /**
     * Carries no data; receivers react to the event type alone.
     */
    public RouterGUIStartedEvent() {
    }
}
