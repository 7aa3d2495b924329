package de.meldalio.android.customercenter.event.dslhilfe;

/**
 * Event to start the router communication
 */
public class StartRouterCommunicationEvent {
    /**
     * Carries no data; receivers react to the event type alone.
     */
    public StartRouterCommunicationEvent() {
    }
}
