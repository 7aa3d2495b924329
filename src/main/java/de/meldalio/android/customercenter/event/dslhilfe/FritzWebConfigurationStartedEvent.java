package de.meldalio.android.customercenter.event.dslhilfe;

/**
 * Signals that the Fritz web configuration has started
 */
public class FritzWebConfigurationStartedEvent {
    /**
     * Carries no data; receivers react to the event type alone.
     */
    public FritzWebConfigurationStartedEvent() {
    }
}
