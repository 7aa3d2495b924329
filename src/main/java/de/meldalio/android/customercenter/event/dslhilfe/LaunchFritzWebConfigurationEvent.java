package de.meldalio.android.customercenter.event.dslhilfe;

/**
 * Event to launch the Fritz web configuration
 */
public class LaunchFritzWebConfigurationEvent {
    /**
     * Carries no data; receivers react to the event type alone.
     */
    public LaunchFritzWebConfigurationEvent() {
    }
}
